/*
 * Refers to one ListDtl by listdtl_id and lists ItemListRef entries, in that element order. It
 * mirrors ListDtl without the reward, description or ladder fields.
 */
package com.oracle.retail.integration.base.bo.promotiondesc.v1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "listdtlId",
    "itemListRef"
})
@XmlRootElement(name = "ListDtlRef")
public class ListDtlRef {

    @XmlElement(name = "listdtl_id")
    protected long listdtlId;
    @XmlElement(name = "ItemListRef", required = true)
    protected List<ItemListRef> itemListRef;

    public long getListdtlId() {
        return listdtlId;
    }

    public void setListdtlId(long value) {
        this.listdtlId = value;
    }

    // Creates the list lazily and returns the live list. With no setter, entries can only be added
    // through the returned list.
    public List<ItemListRef> getItemListRef() {
        if (itemListRef == null) {
            itemListRef = new ArrayList<ItemListRef>();
        }
        return this.itemListRef;
    }

}
