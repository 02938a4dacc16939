/*
 * Holds one item-at-location retail entry that a PromotionDesc lists under ItemLocSimpleRet,
 * binding four fields directly in propOrder sequence.
 */
package com.oracle.retail.integration.base.bo.promotiondesc.v1;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "itemNum",
    "location",
    "sellingRetail",
    "sellingUom"
})
@XmlRootElement(name = "ItemLocSimpleRet")
public class ItemLocSimpleRet {

    @XmlElement(name = "item_num", required = true)
    protected String itemNum;
    // With no @XmlElement, this field maps to an element named location, after the field. As a
    // primitive long it reads 0 when that element is absent.
    protected long location;
    // BigDecimal keeps the retail amount's scale as read, so 9.90 is not turned into 9.9.
    @XmlElement(name = "selling_retail")
    protected BigDecimal sellingRetail;
    @XmlElement(name = "selling_uom")
    protected String sellingUom;

    public String getItemNum() {
        return itemNum;
    }

    public void setItemNum(String value) {
        this.itemNum = value;
    }

    public long getLocation() {
        return location;
    }

    public void setLocation(long value) {
        this.location = value;
    }

    public BigDecimal getSellingRetail() {
        return sellingRetail;
    }

    public void setSellingRetail(BigDecimal value) {
        this.sellingRetail = value;
    }

    public String getSellingUom() {
        return sellingUom;
    }

    public void setSellingUom(String value) {
        this.sellingUom = value;
    }

}
