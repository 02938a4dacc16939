/*
 * Sends create requests to the SOAP endpoint and checks the campaigns stored in Mongo: state, a
 * name built from promo_name and the rate, shop labels, catalog items, and the result's rate or
 * kit. Further tests cover merging campaigns that differ only in shops, the three ladder forms
 * (percent, sum and none), waiting while the campaign code is blocked, and faults that leave
 * nothing stored. The base class empties the database before each test.
 */
package su.obvaza.loyalty.promotion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import su.obvaza.loyalty.domain.Campaign;
import su.obvaza.loyalty.domain.CampaignResultImpact;
import su.obvaza.loyalty.domain.CampaignResultKitObject;
import su.obvaza.loyalty.domain.CampaignState;
import su.obvaza.loyalty.domain.DiscountRate;
import su.obvaza.loyalty.domain.DiscountRatePercent;
import su.obvaza.loyalty.promotion.services.ChangeCampaignBlockerService;

class CreatePromotionTest extends ServiceTestBase {

    /**
     * Holds a campaign code from the test itself, so a create request for that code has to wait.
     */
    @Autowired
    ChangeCampaignBlockerService blocker;

    @Test
    void storesAPositionPromotionAsADiscountCampaign() {
        send(create(500, E1, 101));

        List<Campaign> stored = campaigns.getCampaignsByCode("500");
        assertEquals(1, stored.size());
        Campaign campaign = stored.get(0);
        assertEquals(CampaignState.ACTIVE, campaign.getState());
        // The name joins promo_name "Spring", not the component description "Spring sale", with a
        // suffix derived from the percent ladder.
        assertEquals("Spring (Скидка: 10 %)", campaign.getName());
        assertEquals("Магазин", campaign.getShopGroupLabels().get(0).getName());
        assertEquals(List.of("101"), shops(campaign));
        assertEquals(1, campaign.getCampaignCatalogs().size());
        assertEquals(List.of("A1", "A2"), items(campaign, 0));
        // A ladder with chg_percent -10 is stored as a positive percent rate of 10.
        assertEquals(new DiscountRatePercent(new BigDecimal("10")), ((CampaignResultImpact) campaign.getResults().get(0)).getRate());
        assertConditionNamesOwnCatalog(campaign);
    }

    @Test
    void mergesCampaignsThatDifferOnlyInShops() {
        send(create(500, E1, 101));
        // Records the first catalog id so the merge below can be shown to replace the catalog.
        Long firstCatalogId = campaigns.getCampaignsByCode("500").get(0).getCampaignCatalogs().get(0).getCatalogId();

        // The same code with shop 102 adds no second campaign; the shop joins the stored one,
        // which gets a catalog with a higher id that its condition names.
        send(create(500, E1, 102));

        List<Campaign> stored = campaigns.getCampaignsByCode("500");
        assertEquals(1, stored.size());
        assertEquals(List.of("101", "102"), shops(stored.get(0)));
        assertTrue(stored.get(0).getCampaignCatalogs().get(0).getCatalogId() > firstCatalogId);
        assertConditionNamesOwnCatalog(stored.get(0));
    }

    @Test
    void storesAKitWithOneItemPerLadder() {
        // The kit request has two groups: K1 with a 15 percent ladder of qualifying value 2, and
        // K2 with value 1. Each group gets its own campaign catalog.
        send(kit("multiBuyPromoCreRequest", E1, 101));

        List<Campaign> stored = campaigns.getCampaignsByCode("600");
        assertEquals(1, stored.size());
        Campaign campaign = stored.get(0);
        assertEquals(CampaignState.ACTIVE, campaign.getState());
        assertTrue(campaign.getName().endsWith("(Наборная акция со скидкой 15 %)"), campaign.getName());
        assertEquals(1, campaign.getResults().size());
        CampaignResultKitObject kit = (CampaignResultKitObject) campaign.getResults().get(0);
        assertEquals(2, campaign.getCampaignCatalogs().size());
        assertEquals(List.of("K1"), items(campaign, 0));
        assertEquals(2, kit.getKitItems().size());
        // The count 2.0 of the first kit item comes from the qual_value 2 on K1's ladder.
        assertEquals(2.0, kit.getKitItems().get(0).getCount());
        // A kit item refers to its catalog by the catalog id written as a string.
        assertEquals(String.valueOf(campaign.getCampaignCatalogs().get(1).getCatalogId()), kit.getKitItems().get(1).getCatalog());
    }

    @Test
    void storesASumLadderAsARateCalculatedOnTheQuantity() {
        // A sum ladder of chg_amt -15 with qual_value 2 gives 30, which is 15 times 2. The value
        // 30 appears in the name and in the calculated expression 30*object['bquant'].
        send(promotion("multiBuyPromoCreRequest", 500, 1, "Spring sale", E1, List.of(101),
                group(ladder(1, "<chg_amt>-15</chg_amt>", 2), "A1")));

        Campaign campaign = campaigns.getCampaignsByCode("500").get(0);
        assertEquals("Spring (Суммовая скидка: 30)", campaign.getName());
        DiscountRate rate = ((CampaignResultImpact) campaign.getResults().get(0)).getRate();
        assertEquals(DiscountRate.RateType.SUM, rate.getType());
        assertEquals(0, new BigDecimal("30").compareTo(rate.getDiscountValue()));
        assertEquals(DiscountRate.CalculationType.CALCULATED, rate.getCalculationType());
        assertEquals("30*object['bquant']", rate.getCalculateExpression());
    }

    @Test
    void namesAndMergesPositionCampaignsWithoutRate() {
        // One group carries a 10 percent ladder followed by a ladder of type -1 with no change
        // element. The expected campaign has no rate and the no-rate name suffix, and the two
        // sends still merge into one campaign with shops 101 and 102.
        String ladders = percent(10, 1) + ladder(-1, "", 1);
        send(promotion("multiBuyPromoCreRequest", 500, 1, "Spring sale", E1, List.of(101), group(ladders, "A1")));
        send(promotion("multiBuyPromoCreRequest", 500, 1, "Spring sale", E1, List.of(102), group(ladders, "A1")));

        List<Campaign> stored = campaigns.getCampaignsByCode("500");
        assertEquals(1, stored.size());
        assertEquals("Spring (Без скидки)", stored.get(0).getName());
        assertNull(((CampaignResultImpact) stored.get(0).getResults().get(0)).getRate());
        assertEquals(List.of("101", "102"), shops(stored.get(0)));
    }

    @Test
    void waitsWhileTheCodeIsBlocked() throws Exception {
        // Takes the hold on code 500 before the request starts; the assertion shows the call
        // reports success as true.
        assertTrue(blocker.blockCampaignByCode("500"));
        Thread request = new Thread(() -> send(create(500, E1, 101)));
        try {
            request.start();
            // After waiting 2.5 seconds the request thread is still blocked and nothing has been
            // stored.
            request.join(2500);
            assertTrue(request.isAlive());
            assertEquals(0, campaigns.getCampaignsByCode("500").size());
        } finally {
            // Releasing the code in finally frees the waiting thread even if an assertion fails,
            // so the join below cannot hang.
            blocker.unblockCampaignByCode("500");
        }
        request.join();
        assertEquals(1, campaigns.getCampaignsByCode("500").size());
        // The code can be blocked again after the request finishes, which shows the request left
        // it free; it is then released again.
        assertTrue(blocker.blockCampaignByCode("500"));
        blocker.unblockCampaignByCode("500");
    }

    @Test
    void countsAKitItemWithoutRateAgainstTheOthers() {
        // Sends three kit groups: K1 with a type -1 ladder of qualifying value 3, K2 with 15
        // percent at value 1, and K3 with a type -1 ladder at value 1. The stored kit has two
        // items: the first has count 1 and no rate, and the name takes its 15 percent from K2.
        send(promotion("multiBuyPromoCreRequest", 600, 0, "Kit sale", E1, List.of(101),
                group(ladder(-1, "", 3), "K1"), group(percent(15, 1), "K2"), group(ladder(-1, "", 1), "K3")));

        CampaignResultKitObject kit = (CampaignResultKitObject) campaigns.getCampaignsByCode("600").get(0).getResults().get(0);
        assertEquals(2, kit.getKitItems().size());
        assertEquals(1.0, kit.getKitItems().get(0).getCount());
        assertNull(kit.getKitItems().get(0).getRate());
        assertEquals(1.0, kit.getKitItems().get(1).getCount());
        assertTrue(campaigns.getCampaignsByCode("600").get(0).getName().endsWith("(Наборная акция со скидкой 15 %)"));
    }

    @Test
    void answersAFaultAndStoresNothingForAnInvalidPromotion() {
        // A description of a single space counts as empty and is answered with a fault.
        sendExpectingFault(promotion("multiBuyPromoCreRequest", 500, 1, " ", E1, List.of(101), group(percent(10, 1), "A1")),
                "Discount campaign name is empty (promotionDesc.getPromoCompDesc() is empty)");
        // Shop 999 matches none of the loyalty labels, so the request is refused.
        sendExpectingFault(create(500, E1, 999), "Promotion's locations and loyalty's lables don't have any match");

        // Neither faulted request may leave anything in the campaigns collection.
        assertEquals(0, mongo.getCollection("campaigns").countDocuments());
    }
}
