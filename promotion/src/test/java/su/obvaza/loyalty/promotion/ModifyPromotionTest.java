/*
 * Sends modify requests for promotions that were already created and checks how the stored
 * campaigns change. Shops named in the modify move to a campaign with the new end date and its own
 * catalog, while the other shops stay on the old campaign. A modify that covers every existing
 * shop gives a single campaign, and a blocked code delays the modify. A kit modify for a shop
 * without that kit is refused and leaves the stored kit unchanged.
 */
package su.obvaza.loyalty.promotion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import su.obvaza.loyalty.domain.Campaign;
import su.obvaza.loyalty.promotion.services.ChangeCampaignBlockerService;

class ModifyPromotionTest extends ServiceTestBase {

    /**
     * Holds code 500 from the test while the modify waits.
     */
    @Autowired
    ChangeCampaignBlockerService blocker;

    @Test
    void splitsThePositionCampaignByTheModifiedShops() throws Exception {
        send(create(500, E1, 101, 102));

        // The modify names only shop 102 with end date E2, so shop 101 keeps the created campaign
        // ending at E1.
        send(promotion("multiBuyPromoModRequest", 500, 1, "Spring sale", E2, List.of(102), group(percent(10, 1), "A1", "A2")));

        assertEquals(2, campaigns.findActiveDiscountCampaignsByCode("500").size());
        Campaign old = campaignAt("500", "101");
        Campaign modified = campaignAt("500", "102");
        assertEquals(List.of("101"), shops(old));
        assertEquals(date(E1), old.getEnd());
        assertEquals(List.of("102"), shops(modified));
        assertEquals(date(E2), modified.getEnd());
        assertEquals(List.of("A1", "A2"), items(old, 0));
        assertEquals(List.of("A1", "A2"), items(modified, 0));
        // The two campaigns get separate catalogs, and each impact condition names its own
        // catalog.
        assertNotEquals(old.getCampaignCatalogs().get(0).getCatalogId(), modified.getCampaignCatalogs().get(0).getCatalogId());
        assertConditionNamesOwnCatalog(old);
        assertConditionNamesOwnCatalog(modified);
    }

    @Test
    void keepsTheNewShopsAndItemsOfTheModifiedCampaign() throws Exception {
        send(create(500, E1, 101));

        // The modify adds shop 102 and item A3 and sets end date E2, all within one stored
        // campaign.
        send(promotion("multiBuyPromoModRequest", 500, 1, "Spring sale", E2, List.of(101, 102), group(percent(10, 1), "A1", "A2", "A3")));

        List<Campaign> stored = campaigns.getCampaignsByCode("500");
        assertEquals(1, stored.size());
        assertEquals(List.of("101", "102"), shops(stored.get(0)));
        assertEquals(List.of("A1", "A2", "A3"), items(stored.get(0), 0));
        assertEquals(date(E2), stored.get(0).getEnd());
    }

    @Test
    void combinesTheModifiedCodeOnlyOnceItIsFree() throws Exception {
        // No campaign exists for code 500 yet; the modify waits until the code is released and
        // then stores a campaign for shop 103 alone.
        assertTrue(blocker.blockCampaignByCode("500"));
        Thread request = new Thread(() -> send(promotion("multiBuyPromoModRequest", 500, 1, "Spring sale", E2, List.of(103),
                group(percent(10, 1), "A1"))));
        try {
            request.start();
            request.join(2500);
            assertTrue(request.isAlive());
        } finally {
            blocker.unblockCampaignByCode("500");
        }
        request.join();
        assertEquals(List.of("103"), shops(campaigns.getCampaignsByCode("500").get(0)));
    }

    @Test
    void movesTheModifiedShopsToTheNewKit() throws Exception {
        send(kit("multiBuyPromoCreRequest", E1, 101, 102));
        String oldId = campaigns.getCampaignsByCode("600").get(0).getId();

        // Modifying the kit for shop 101 only leaves the original campaign, with its id and end
        // date E1, to shop 102. Shop 101 moves to a new campaign ending at E2.
        send(kit("multiBuyPromoModRequest", E2, 101));

        assertEquals(2, campaigns.findActiveDiscountCampaignsByCode("600").size());
        Campaign old = campaignAt("600", "102");
        Campaign modified = campaignAt("600", "101");
        assertEquals(oldId, old.getId());
        assertEquals(List.of("102"), shops(old));
        assertEquals(date(E1), old.getEnd());
        assertEquals(List.of("101"), shops(modified));
        assertEquals(date(E2), modified.getEnd());
    }

    @Test
    void answersAFaultForAKitThatIsNotActiveThere() {
        send(kit("multiBuyPromoCreRequest", E1, 101, 102));

        // Shop 103 has no active kit 600, so the modify is answered with a fault and the stored
        // kit keeps shops 101 and 102.
        sendExpectingFault(kit("multiBuyPromoModRequest", E2, 103),
                "The kit campaign you are looking for does not exist or it is closed");

        List<Campaign> stored = campaigns.getCampaignsByCode("600");
        assertEquals(1, stored.size());
        assertEquals(List.of("101", "102"), shops(stored.get(0)));
    }
}
