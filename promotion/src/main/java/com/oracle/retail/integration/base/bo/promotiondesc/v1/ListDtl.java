/*
 * Holds one ListDtl element of a ListGroup: an id, a reward code, a description, a list of
 * DiscountLadder steps and a list of ItemList entries. Scalars bind by field access. The two lists
 * have getters but no setters, so callers add to the live list that the getter returns.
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
    "rewardApplication",
    "description",
    "discountLadder",
    "itemList"
})
@XmlRootElement(name = "ListDtl")
public class ListDtl {

    @XmlElement(name = "listdtl_id")
    protected long listdtlId;
    @XmlElement(name = "reward_application")
    protected Integer rewardApplication;
    // With no annotation, this field's element name is taken from the field, description.
    protected String description;
    @XmlElement(name = "DiscountLadder")
    protected List<DiscountLadder> discountLadder;
    @XmlElement(name = "ItemList", required = true)
    protected List<ItemList> itemList;

    public long getListdtlId() {
        return listdtlId;
    }

    public void setListdtlId(long value) {
        this.listdtlId = value;
    }

    public Integer getRewardApplication() {
        return rewardApplication;
    }

    public void setRewardApplication(Integer value) {
        this.rewardApplication = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    // Creates the list on the first call, so the result is never null. An empty list writes no
    // DiscountLadder elements on marshal.
    public List<DiscountLadder> getDiscountLadder() {
        if (discountLadder == null) {
            discountLadder = new ArrayList<DiscountLadder>();
        }
        return this.discountLadder;
    }

    // Returns the same list object on each call, so changes made through it stay in this ListDtl.
    public List<ItemList> getItemList() {
        if (itemList == null) {
            itemList = new ArrayList<ItemList>();
        }
        return this.itemList;
    }

}
