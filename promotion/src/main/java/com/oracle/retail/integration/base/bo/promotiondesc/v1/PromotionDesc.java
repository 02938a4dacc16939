/*
 * Describes one promotion as the PromotionDesc element that the create and modify requests carry.
 * It holds ids and texts, an apply order, a start date and an optional end date, and four child
 * lists: locations, list groups, item-location retails and credit details. Scalar setters replace
 * values. Each list has only a getter, which creates the list on the first call and returns it
 * live, so callers fill it by adding to it.
 */
package com.oracle.retail.integration.base.bo.promotiondesc.v1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * propOrder fixes the marshalled element order. Every name here must match a field, and a new
 * field must also be listed here, or building the context fails.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "promoId",
    "promoName",
    "promoDescription",
    "promoCompId",
    "promoCompDesc",
    "promoCompType",
    "promoDtlId",
    "applyOrder",
    "startDate",
    "endDate",
    "exceptionParentId",
    "locationList",
    "listGroup",
    "itemLocSimpleRet",
    "customerTypeId",
    "creditDetail"
})
@XmlRootElement(name = "PromotionDesc")
public class PromotionDesc {

    // The id fields are primitive long, so an absent element leaves 0 and marshal always writes a
    // value, which means a 0 cannot be told apart from a missing element.
    @XmlElement(name = "promo_id")
    protected long promoId;
    @XmlElement(name = "promo_name")
    protected String promoName;
    @XmlElement(name = "promo_description")
    protected String promoDescription;
    @XmlElement(name = "promo_comp_id")
    protected long promoCompId;
    @XmlElement(name = "promo_comp_desc")
    protected String promoCompDesc;
    // promoCompType and applyOrder are plain ints that default to 0 in the same way, and no range
    // is checked here.
    @XmlElement(name = "promo_comp_type")
    protected int promoCompType;
    @XmlElement(name = "promo_dtl_id")
    protected long promoDtlId;
    @XmlElement(name = "apply_order")
    protected int applyOrder;
    // @XmlSchemaType dateTime writes the calendar in xs:dateTime lexical form, with a time zone
    // only if the calendar holds one.
    @XmlElement(name = "start_date", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar startDate;
    @XmlElement(name = "end_date")
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar endDate;
    // This is a Long rather than a long, so null means no exception parent and the element is left
    // out; unlike the primitive ids, it has no 0 default.
    @XmlElement(name = "exception_parent_id")
    protected Long exceptionParentId;
    @XmlElement(name = "LocationList", required = true)
    protected List<LocationList> locationList;
    @XmlElement(name = "ListGroup", required = true)
    protected List<ListGroup> listGroup;
    @XmlElement(name = "ItemLocSimpleRet")
    protected List<ItemLocSimpleRet> itemLocSimpleRet;
    @XmlElement(name = "customer_type_id")
    protected Long customerTypeId;
    @XmlElement(name = "CreditDetail")
    protected List<CreditDetail> creditDetail;

    public long getPromoId() {
        return promoId;
    }

    public void setPromoId(long value) {
        this.promoId = value;
    }

    public String getPromoName() {
        return promoName;
    }

    public void setPromoName(String value) {
        this.promoName = value;
    }

    public String getPromoDescription() {
        return promoDescription;
    }

    public void setPromoDescription(String value) {
        this.promoDescription = value;
    }

    public long getPromoCompId() {
        return promoCompId;
    }

    public void setPromoCompId(long value) {
        this.promoCompId = value;
    }

    public String getPromoCompDesc() {
        return promoCompDesc;
    }

    public void setPromoCompDesc(String value) {
        this.promoCompDesc = value;
    }

    public int getPromoCompType() {
        return promoCompType;
    }

    public void setPromoCompType(int value) {
        this.promoCompType = value;
    }

    public long getPromoDtlId() {
        return promoDtlId;
    }

    public void setPromoDtlId(long value) {
        this.promoDtlId = value;
    }

    public int getApplyOrder() {
        return applyOrder;
    }

    public void setApplyOrder(int value) {
        this.applyOrder = value;
    }

    public XMLGregorianCalendar getStartDate() {
        return startDate;
    }

    public void setStartDate(XMLGregorianCalendar value) {
        this.startDate = value;
    }

    public XMLGregorianCalendar getEndDate() {
        return endDate;
    }

    public void setEndDate(XMLGregorianCalendar value) {
        this.endDate = value;
    }

    public Long getExceptionParentId() {
        return exceptionParentId;
    }

    public void setExceptionParentId(Long value) {
        this.exceptionParentId = value;
    }

    // Lazily creates the LocationList list and returns the stored list, so adds and removes
    // through it change this promotion.
    public List<LocationList> getLocationList() {
        if (locationList == null) {
            locationList = new ArrayList<LocationList>();
        }
        return this.locationList;
    }

    public List<ListGroup> getListGroup() {
        if (listGroup == null) {
            listGroup = new ArrayList<ListGroup>();
        }
        return this.listGroup;
    }

    // Unlike the location and list-group lists, this one is not flagged required, yet it is
    // created the same way and is empty, not null, until filled.
    public List<ItemLocSimpleRet> getItemLocSimpleRet() {
        if (itemLocSimpleRet == null) {
            itemLocSimpleRet = new ArrayList<ItemLocSimpleRet>();
        }
        return this.itemLocSimpleRet;
    }

    public Long getCustomerTypeId() {
        return customerTypeId;
    }

    public void setCustomerTypeId(Long value) {
        this.customerTypeId = value;
    }

    // Credit details follow the same live-list pattern, so clearing the returned list removes them
    // all from the next marshal.
    public List<CreditDetail> getCreditDetail() {
        if (creditDetail == null) {
            creditDetail = new ArrayList<CreditDetail>();
        }
        return this.creditDetail;
    }

}
