/*
 * Holds one CreditDetail element, with JAXB binding its six fields directly to snake_case child
 * elements in propOrder sequence; the getters and setters are used by Java callers and not by the
 * binding. The four long fields are primitives, so an element missing on unmarshal leaves 0, and
 * marshal always writes a value. The comments element takes its name from the field, because its
 * annotation gives none.
 */
package com.oracle.retail.integration.base.bo.promotiondesc.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means renaming a field leaves the XML unchanged, but its propOrder entry must be
 * renamed with it, or building the JAXB context fails.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "creditDetailId",
    "creditType",
    "binNumberFrom",
    "binNumberTo",
    "commisionRate",
    "comments"
})
@XmlRootElement(name = "CreditDetail")
public class CreditDetail {

    @XmlElement(name = "credit_detail_id")
    protected long creditDetailId;
    @XmlElement(name = "credit_type", required = true)
    protected String creditType;
    @XmlElement(name = "bin_number_from")
    protected long binNumberFrom;
    @XmlElement(name = "bin_number_to")
    protected long binNumberTo;
    @XmlElement(name = "commision_rate")
    protected long commisionRate;
    @XmlElement(required = true)
    protected String comments;

    public long getCreditDetailId() {
        return creditDetailId;
    }

    public void setCreditDetailId(long value) {
        this.creditDetailId = value;
    }

    public String getCreditType() {
        return creditType;
    }

    public void setCreditType(String value) {
        this.creditType = value;
    }

    public long getBinNumberFrom() {
        return binNumberFrom;
    }

    public void setBinNumberFrom(long value) {
        this.binNumberFrom = value;
    }

    public long getBinNumberTo() {
        return binNumberTo;
    }

    public void setBinNumberTo(long value) {
        this.binNumberTo = value;
    }

    public long getCommisionRate() {
        return commisionRate;
    }

    public void setCommisionRate(long value) {
        this.commisionRate = value;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String value) {
        this.comments = value;
    }

}
