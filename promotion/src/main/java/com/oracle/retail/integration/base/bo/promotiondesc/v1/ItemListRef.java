/*
 * Carries one item_num element for the ItemListRef entries of a ListDtlRef. Its layout matches
 * ItemList, and only the root element name ItemListRef tells the two apart in XML.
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
@XmlRootElement(name = "ItemListRef")
public class ItemListRef {

    @XmlElement(name = "item_num", required = true)
    protected String itemNum;

    public String getItemNum() {
        return itemNum;
    }

    public void setItemNum(String value) {
        this.itemNum = value;
    }

}
