/*
 * Wraps one required item_num element inside a ListDtl's ItemList list. It has the same layout as
 * ItemListRef, and only the root element name ItemList separates the two in XML.
 */
package com.oracle.retail.integration.base.bo.promotiondesc.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "itemNum"
})
@XmlRootElement(name = "ItemList")
public class ItemList {

    @XmlElement(name = "item_num", required = true)
    protected String itemNum;

    public String getItemNum() {
        return itemNum;
    }

    public void setItemNum(String value) {
        this.itemNum = value;
    }

}
