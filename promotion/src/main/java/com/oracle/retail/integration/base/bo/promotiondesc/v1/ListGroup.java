/*
 * Groups ListDtl elements under one listgroup_id. A PromotionDesc carries a list of these, so the
 * tree runs from PromotionDesc to ListGroup to ListDtl, and then to DiscountLadder and ItemList.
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
    "listDtl"
})
@XmlRootElement(name = "ListGroup")
public class ListGroup {

    @XmlElement(name = "listgroup_id")
    protected long listgroupId;
    @XmlElement(name = "ListDtl", required = true)
    protected List<ListDtl> listDtl;

    public long getListgroupId() {
        return listgroupId;
    }

    public void setListgroupId(long value) {
        this.listgroupId = value;
    }

    // Never returns null: a missing list is created empty on the first call and returned live for
    // callers to fill.
    public List<ListDtl> getListDtl() {
        if (listDtl == null) {
            listDtl = new ArrayList<ListDtl>();
        }
        return this.listDtl;
    }

}
