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
 *         &lt;element name="promo_id" type="{http://www.w3.org/2001/XMLSchema}long"/&gt;
 *         &lt;element name="promo_comp_id" type="{http://www.w3.org/2001/XMLSchema}long"/&gt;
 *         &lt;element name="promo_dtl_id" type="{http://www.w3.org/2001/XMLSchema}long"/&gt;
 *         &lt;element ref="LocationListRef" maxOccurs="unbounded"/&gt;
 *         &lt;element ref="ListGroupRef" maxOccurs="unbounded"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "promoId", "promoCompId", "promoDtlId", "locationListRef", "listGroupRef" })
@XmlRootElement(name = "PromotionRef")
public class PromotionRef {

	// Primitive long fields, so an absent promo_id, promo_comp_id or promo_dtl_id unmarshals as 0.
	// Output order follows propOrder rather than declaration order.
	@XmlElement(name = "promo_id")
	protected long promoId;
	@XmlElement(name = "promo_comp_id")
	protected long promoCompId;
	@XmlElement(name = "promo_dtl_id")
	protected long promoDtlId;
	// required=true only affects a generated schema. Without a schema on the unmarshaller, a
	// document missing these lists still loads.
	@XmlElement(name = "LocationListRef", required = true)
	protected List<LocationListRef> locationListRef;
	@XmlElement(name = "ListGroupRef", required = true)
	protected List<ListGroupRef> listGroupRef;

	/**
	 * Gets the value of the promoId property.
	 */
	public long getPromoId() {
		return promoId;
	}

	/**
	 * Sets the value of the promoId property.
	 */
	public void setPromoId(long value) {
		this.promoId = value;
	}

	/**
	 * Gets the value of the promoCompId property.
	 */
	public long getPromoCompId() {
		return promoCompId;
	}

	/**
	 * Sets the value of the promoCompId property.
	 */
	public void setPromoCompId(long value) {
		this.promoCompId = value;
	}

	/**
	 * Gets the value of the promoDtlId property.
	 */
	public long getPromoDtlId() {
		return promoDtlId;
	}

	/**
	 * Sets the value of the promoDtlId property.
	 */
	public void setPromoDtlId(long value) {
		this.promoDtlId = value;
	}

	/**
	 * Gets the value of the locationListRef property.
	 * 
	 * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore
	 * any modification you make to the returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the locationListRef property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *	 getLocationListRef().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link LocationListRef }
	 * 
	 * 
	 */
	public List<LocationListRef> getLocationListRef() {
		// The list is created lazily, so this never returns null, and an object built in code has
		// no list until first access. Changes to the returned list are what get marshalled.
		if (locationListRef == null) {
			locationListRef = new ArrayList<LocationListRef>();
		}
		return this.locationListRef;
	}

	/**
	 * Gets the value of the listGroupRef property.
	 * 
	 * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore
	 * any modification you make to the returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the listGroupRef property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *	 getListGroupRef().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link ListGroupRef }
	 * 
	 * 
	 */
	public List<ListGroupRef> getListGroupRef() {
		// Same lazy, live-list behaviour as the location list. There is no setter, so content is
		// changed only through this reference.
		if (listGroupRef == null) {
			listGroupRef = new ArrayList<ListGroupRef>();
		}
		return this.listGroupRef;
	}

}
