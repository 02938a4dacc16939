/*
 * Holds one DiscountLadder element, a step that a ListDtl lists, with JAXB binding its eight
 * fields directly to snake_case elements in propOrder sequence. Every field is a wrapper type
 * (Integer, BigDecimal or String), so each can be null. An absent element therefore reads as null
 * and is left out on marshal, instead of defaulting to 0 as the long fields in sibling classes do.
 */
package com.oracle.retail.integration.base.bo.promotiondesc.v1;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Every name in propOrder must match a field here exactly, because JAXB checks this when the
 * context is built.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "chgType",
    "chgAmt",
    "chgCurrency",
    "chgPercent",
    "chgSellingUom",
    "qualType",
    "qualValue",
    "chgDuration"
})
@XmlRootElement(name = "DiscountLadder")
public class DiscountLadder {

    // chgType and qualType are Integer codes whose meanings this class does not define, and any
    // value passes through unchecked.
    @XmlElement(name = "chg_type")
    protected Integer chgType;
    // BigDecimal keeps the decimal text exactly as read, so 12.50 stays 12.50 with scale 2, where
    // a double could round.
    @XmlElement(name = "chg_amt")
    protected BigDecimal chgAmt;
    @XmlElement(name = "chg_currency")
    protected String chgCurrency;
    @XmlElement(name = "chg_percent")
    protected BigDecimal chgPercent;
    @XmlElement(name = "chg_selling_uom")
    protected String chgSellingUom;
    @XmlElement(name = "qual_type")
    protected Integer qualType;
    @XmlElement(name = "qual_value")
    protected BigDecimal qualValue;
    @XmlElement(name = "chg_duration")
    protected BigDecimal chgDuration;

    public Integer getChgType() {
        return chgType;
    }

    public void setChgType(Integer value) {
        this.chgType = value;
    }

    public BigDecimal getChgAmt() {
        return chgAmt;
    }

    public void setChgAmt(BigDecimal value) {
        this.chgAmt = value;
    }

    public String getChgCurrency() {
        return chgCurrency;
    }

    public void setChgCurrency(String value) {
        this.chgCurrency = value;
    }

    public BigDecimal getChgPercent() {
        return chgPercent;
    }

    public void setChgPercent(BigDecimal value) {
        this.chgPercent = value;
    }

    public String getChgSellingUom() {
        return chgSellingUom;
    }

    public void setChgSellingUom(String value) {
        this.chgSellingUom = value;
    }

    public Integer getQualType() {
        return qualType;
    }

    public void setQualType(Integer value) {
        this.qualType = value;
    }

    public BigDecimal getQualValue() {
        return qualValue;
    }

    public void setQualValue(BigDecimal value) {
        this.qualValue = value;
    }

    public BigDecimal getChgDuration() {
        return chgDuration;
    }

    public void setChgDuration(BigDecimal value) {
        this.chgDuration = value;
    }

}
