/*
 * Binds one LocationList entry of a PromotionDesc: a numeric location and a required loc_type
 * string, in that element order.
 */
package com.oracle.retail.integration.base.bo.promotiondesc.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "location",
    "locType"
})
@XmlRootElement(name = "LocationList")
public class LocationList {

    // With no annotation, this field's element is named location. As a primitive long, marshal
    // always writes it, and an absent element reads as 0.
    protected long location;
    @XmlElement(name = "loc_type", required = true)
    protected String locType;

    public long getLocation() {
        return location;
    }

    public void setLocation(long value) {
        this.location = value;
    }

    public String getLocType() {
        return locType;
    }

    public void setLocType(String value) {
        this.locType = value;
    }

}
