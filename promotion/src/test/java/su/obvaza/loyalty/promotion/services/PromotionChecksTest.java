/*
 * Checks the order in which PromotionToLoyaltyConverter.checkCorrectStructPromotionForLoyalty
 * rejects a promotion. Each step fixes the fault just reported, so the next check's
 * ClientException message surfaces, until the promotion passes.
 */
package su.obvaza.loyalty.promotion.services;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import javax.xml.datatype.DatatypeFactory;

import com.oracle.retail.integration.base.bo.promotiondesc.v1.ListDtl;
import com.oracle.retail.integration.base.bo.promotiondesc.v1.ListGroup;
import com.oracle.retail.integration.base.bo.promotiondesc.v1.PromotionDesc;
import org.junit.jupiter.api.Test;

import su.obvaza.loyalty.service.exeptions.ClientException;

class PromotionChecksTest {

    @Test
    void rejectsPromotionsThatCannotBecomeACampaign() throws Exception {
        PromotionDesc promotion = new PromotionDesc();
        promotion.setPromoCompDesc("Spring sale");
        promotion.setPromoCompType(1);
        promotion.setStartDate(DatatypeFactory.newInstance().newXMLGregorianCalendar("2027-03-31T00:00:00"));
        promotion.setEndDate(DatatypeFactory.newInstance().newXMLGregorianCalendar("2027-03-01T00:00:00"));
        // The start date is later than the end date and there are no list groups, yet only the
        // missing results are reported, so that check comes first.
        assertRejected(promotion, "Promotion don't have results");

        promotion.getListGroup().add(new ListGroup());
        // One empty list group passes the first check but fails the second.
        assertRejected(promotion, "Promoton's impacts don't have impacts");

        promotion.getListGroup().get(0).getListDtl().add(new ListDtl());
        promotion.setPromoCompType(2);
        // A single empty ListDtl is enough for the impacts check; type 2 is then refused, while
        // type 1 had got past this point.
        assertRejected(promotion, "Unknown type promotion. Can be 0 (impact) or 1 (kit)");

        promotion.setPromoCompType(0);
        // With type 0, only the dates are still wrong.
        assertRejected(promotion, "Promotion begin date after campaign end date.");

        promotion.setEndDate(null);
        // With a null end date, no begin-after-end rejection occurs and the promotion passes.
        PromotionToLoyaltyConverter.checkCorrectStructPromotionForLoyalty(promotion);
    }

    private static void assertRejected(PromotionDesc promotion, String message) {
        // Messages are compared character for character, spelling included.
        assertEquals(message, assertThrows(ClientException.class,
                () -> PromotionToLoyaltyConverter.checkCorrectStructPromotionForLoyalty(promotion)).getMessage());
    }
}
