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
 *         &lt;element name="listdtl_id" type="{http://www.w3.org/2001/XMLSchema}long"/&gt;
 *         &lt;element ref="ItemListRef" maxOccurs="unbounded"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "listdtlId", "itemListRef" })
@XmlRootElement(name = "ListDtlRef")
public class ListDtlRef {

	// Primitive, so a missing listdtl_id reads back as 0, the same as an explicit zero.
	@XmlElement(name = "listdtl_id")
	protected long listdtlId;
	// The schema requires at least one ItemListRef, yet nothing here enforces that. An empty list
	// simply marshals no ItemListRef elements.
	@XmlElement(name = "ItemListRef", required = true)
	protected List<ItemListRef> itemListRef;

	/**
	 * Gets the value of the listdtlId property.
	 */
	public long getListdtlId() {
		return listdtlId;
	}

	/**
	 * Sets the value of the listdtlId property.
	 */
	public void setListdtlId(long value) {
		this.listdtlId = value;
	}

	/**
	 * Gets the value of the itemListRef property.
	 * 
	 * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore
	 * any modification you make to the returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the itemListRef property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *	 getItemListRef().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link ItemListRef }
	 * 
	 * 
	 */
	public List<ItemListRef> getItemListRef() {
		// A freshly built object holds no list until this is first called. After that, the same
		// list instance is returned every time and edits to it go straight into the marshalled
		// output.
		if (itemListRef == null) {
			itemListRef = new ArrayList<ItemListRef>();
		}
		return this.itemListRef;
	}

}
