/*
 * Registers, through @XmlRegistry, factory methods that each return a new, empty instance of one
 * bound class. A JAXBContext created from this package name reads this ObjectFactory to find the
 * package's classes. No method here sets any field, so every list and value starts at its default.
 */
package com.oracle.retail.integration.base.bo.promotiondesc.v1;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    /**
     * The public no-argument constructor lets JAXB create the registry itself.
     */
    public ObjectFactory() {
    }

    public MultiBuyPromoModRequest createMultiBuyPromoModRequest() {
        return new MultiBuyPromoModRequest();
    }

    public PromotionDesc createPromotionDesc() {
        return new PromotionDesc();
    }

    public LocationList createLocationList() {
        return new LocationList();
    }

    public ListGroup createListGroup() {
        return new ListGroup();
    }

    public ListDtl createListDtl() {
        return new ListDtl();
    }

    public DiscountLadder createDiscountLadder() {
        return new DiscountLadder();
    }

    public ItemList createItemList() {
        return new ItemList();
    }

    public ItemLocSimpleRet createItemLocSimpleRet() {
        return new ItemLocSimpleRet();
    }

    public CreditDetail createCreditDetail() {
        return new CreditDetail();
    }

    public MultiBuyPromoCreRequest createMultiBuyPromoCreRequest() {
        return new MultiBuyPromoCreRequest();
    }

    public MultiBuyPromoDelRequest createMultiBuyPromoDelRequest() {
        return new MultiBuyPromoDelRequest();
    }

}
