package com.oracle.retail.integration.base.bo.promotionref.v1;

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
 *         &lt;element ref="PromotionRef"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "promotionRef" })
@XmlRootElement(name = "multiBuyPromoDelRequest")
public class MultiBuyPromoDelRequest {

    // This stays null until it is set or unmarshalled from a document that carries PromotionRef,
    // so callers must check it before dereferencing. The root element name starts with a lowercase
    // letter, unlike the nested element names.
    @XmlElement(name = "PromotionRef", required = true)
    protected PromotionRef promotionRef;

    /**
     * Gets the value of the promotionRef property.
     * 
     * @return
     *     possible object is
     *     {@link PromotionRef }
     *     
     */
    public PromotionRef getPromotionRef() {
        return promotionRef;
    }

    /**
     * Sets the value of the promotionRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link PromotionRef }
     *     
     */
    public void setPromotionRef(PromotionRef value) {
        this.promotionRef = value;
    }

}
