/*
 * Is the root element multiBuyPromoDelRequest holding one PromotionRef child, where the create and
 * modify requests carry a full PromotionDesc instead. The field is bound directly and stays null
 * until it is set or unmarshalled.
 */
package com.oracle.retail.integration.base.bo.promotiondesc.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "promotionRef"
})
@XmlRootElement(name = "multiBuyPromoDelRequest")
public class MultiBuyPromoDelRequest {

    @XmlElement(name = "PromotionRef", required = true)
    protected PromotionRef promotionRef;

    public PromotionRef getPromotionRef() {
        return promotionRef;
    }

    public void setPromotionRef(PromotionRef value) {
        this.promotionRef = value;
    }

}
