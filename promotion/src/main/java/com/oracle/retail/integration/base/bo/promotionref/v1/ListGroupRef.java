package com.oracle.retail.integration.base.bo.promotionref.v1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="listgroup_id" type="{http://www.w3.org/2001/XMLSchema}long"/&gt;
 *         &lt;element ref="ListDtlRef" maxOccurs="unbounded"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "listgroupId", "listDtlRef" })
@XmlRootElement(name = "ListGroupRef")
public class ListGroupRef {

	// Primitive, so a missing listgroup_id reads back as 0, the same as an explicit zero.
	@XmlElement(name = "listgroup_id")
	protected long listgroupId;
	// The schema requires at least one ListDtlRef, but an empty or never-touched list is not
	// rejected here. It just produces no ListDtlRef elements.
	@XmlElement(name = "ListDtlRef", required = true)
	protected List<ListDtlRef> listDtlRef;

	/**
	 * Gets the value of the listgroupId property.
	 */
	public long getListgroupId() {
		return listgroupId;
	}

	/**
	 * Sets the value of the listgroupId property.
	 */
	public void setListgroupId(long value) {
		this.listgroupId = value;
	}

	/**
	 * Gets the value of the listDtlRef property.
	 * 
	 * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore
	 * any modification you make to the returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the listDtlRef property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *	 getListDtlRef().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link ListDtlRef }
	 * 
	 * 
	 */
	public List<ListDtlRef> getListDtlRef() {
		// Never returns null. The list is created on first call, and later edits through the
		// returned reference change what gets marshalled.
		if (listDtlRef == null) {
			listDtlRef = new ArrayList<ListDtlRef>();
		}
		return this.listDtlRef;
	}

}
