/*
 * Is the root element multiBuyPromoModRequest wrapping one PromotionDesc. JAXB picks this class
 * over MultiBuyPromoCreRequest only by the root element name, because the two bodies are
 * identical. The field stays null until it is set or read from XML.
 */
package com.oracle.retail.integration.base.bo.promotiondesc.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "promotionDesc"
})
@XmlRootElement(name = "multiBuyPromoModRequest")
public class MultiBuyPromoModRequest {

    @XmlElement(name = "PromotionDesc", required = true)
    protected PromotionDesc promotionDesc;

    public PromotionDesc getPromotionDesc() {
        return promotionDesc;
    }

    public void setPromotionDesc(PromotionDesc value) {
        this.promotionDesc = value;
    }

}
