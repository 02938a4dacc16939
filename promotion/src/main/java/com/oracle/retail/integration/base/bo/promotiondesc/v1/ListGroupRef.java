/*
 * Refers to a ListGroup by listgroup_id with ListDtlRef children. It is the reference-side
 * counterpart of ListGroup and holds only ids and item numbers.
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
    "listgroupId",
    "listDtlRef"
})
@XmlRootElement(name = "ListGroupRef")
public class ListGroupRef {

    @XmlElement(name = "listgroup_id")
    protected long listgroupId;
    @XmlElement(name = "ListDtlRef", required = true)
    protected List<ListDtlRef> listDtlRef;

    public long getListgroupId() {
        return listgroupId;
    }

    public void setListgroupId(long value) {
        this.listgroupId = value;
    }

    // Lazily creates and returns the live list, so a new ListGroupRef reports an empty list rather
    // than null. Adding to that list is the only way to set its entries.
    public List<ListDtlRef> getListDtlRef() {
        if (listDtlRef == null) {
            listDtlRef = new ArrayList<ListDtlRef>();
        }
        return this.listDtlRef;
    }

}
