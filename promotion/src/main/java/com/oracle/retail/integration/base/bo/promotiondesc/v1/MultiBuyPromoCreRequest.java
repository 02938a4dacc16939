/*
 * Is the root element multiBuyPromoCreRequest wrapping a single PromotionDesc child. It has the
 * same shape as MultiBuyPromoModRequest, and only the root element name tells a create request
 * from a modify request in XML.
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
@XmlRootElement(name = "multiBuyPromoCreRequest")
public class MultiBuyPromoCreRequest {

    @XmlElement(name = "PromotionDesc", required = true)
    protected PromotionDesc promotionDesc;

    public PromotionDesc getPromotionDesc() {
        return promotionDesc;
    }

    public void setPromotionDesc(PromotionDesc value) {
        this.promotionDesc = value;
    }

}
