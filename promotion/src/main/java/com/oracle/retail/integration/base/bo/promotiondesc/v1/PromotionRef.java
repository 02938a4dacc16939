package com.oracle.retail.integration.base.bo.promotiondesc.v1;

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
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "promoId", "promoCompId", "promoDtlId", "locationListRef", "listGroupRef" })
@XmlRootElement(name = "PromotionRef")
public class PromotionRef {

    // Primitive long fields, so a missing promo_id element unmarshals as 0 and cannot be told
    // apart from an explicit zero. Elements are written in propOrder order, not in field order.
    @XmlElement(name = "promo_id")
    protected long promoId;
    @XmlElement(name = "promo_comp_id")
    protected long promoCompId;
    @XmlElement(name = "promo_dtl_id")
    protected long promoDtlId;
    // required=true only shapes a generated schema. JAXB does not reject a document that lacks
    // this element unless a schema is set on the unmarshaller.
    @XmlElement(name = "LocationListRef", required = true)
    protected List<LocationListRef> locationListRef;
    @XmlElement(name = "ListGroupRef", required = true)
    protected List<ListGroupRef> listGroupRef;

    /**
     * Gets the value of the promoId property.
     * 
     */
    public long getPromoId() {
        return promoId;
    }

    /**
     * Sets the value of the promoId property.
     * 
     */
    public void setPromoId(long value) {
        this.promoId = value;
    }

    /**
     * Gets the value of the promoCompId property.
     * 
     */
    public long getPromoCompId() {
        return promoCompId;
    }

    /**
     * Sets the value of the promoCompId property.
     * 
     */
    public void setPromoCompId(long value) {
        this.promoCompId = value;
    }

    /**
     * Gets the value of the promoDtlId property.
     * 
     */
    public long getPromoDtlId() {
        return promoDtlId;
    }

    /**
     * Sets the value of the promoDtlId property.
     * 
     */
    public void setPromoDtlId(long value) {
        this.promoDtlId = value;
    }

    /**
     * Gets the value of the locationListRef property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the locationListRef property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getLocationListRef().add(newItem);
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
        // The list is created on first access, so callers always get a non-null list to add to. A
        // message with no LocationListRef entries yields an empty list here, not null.
        if (locationListRef == null) {
            locationListRef = new ArrayList<LocationListRef>();
        }
        return this.locationListRef;
    }

    /**
     * Gets the value of the listGroupRef property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the listGroupRef property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getListGroupRef().add(newItem);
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
        // Same lazy creation as the location list. The returned list is the one that gets
        // marshalled, so adding to or removing from it changes the output directly.
        if (listGroupRef == null) {
            listGroupRef = new ArrayList<ListGroupRef>();
        }
        return this.listGroupRef;
    }

}
