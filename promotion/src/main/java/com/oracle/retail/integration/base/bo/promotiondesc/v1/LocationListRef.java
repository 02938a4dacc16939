/*
 * Carries a single location number under a LocationListRef root element. The field has no
 * annotation, so its element name is location, and it reads as 0 when the element is absent.
 */
package com.oracle.retail.integration.base.bo.promotiondesc.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "location"
})
@XmlRootElement(name = "LocationListRef")
public class LocationListRef {

    protected long location;

    public long getLocation() {
        return location;
    }

    public void setLocation(long value) {
        this.location = value;
    }

}
