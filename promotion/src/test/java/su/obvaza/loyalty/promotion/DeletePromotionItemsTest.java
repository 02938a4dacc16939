/*
 * Sends delete requests that take one item away from one shop of promotion 500. The tests check
 * that the campaign splits by shop, and that a campaign left without items is removed with its
 * catalog queued for removal one day later. A delete for a shop without the campaign changes
 * nothing, and the PromotionDesc JAXB classes can also read a delete request.
 */
package su.obvaza.loyalty.promotion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;
import java.util.List;

import javax.xml.bind.JAXBContext;

import com.oracle.retail.integration.base.bo.promotiondesc.v1.MultiBuyPromoDelRequest;
import com.oracle.retail.integration.base.bo.promotiondesc.v1.ObjectFactory;
import org.junit.jupiter.api.Test;

import su.obvaza.loyalty.domain.Campaign;
import su.obvaza.loyalty.domain.CatalogRemovalMetaInfo;

class DeletePromotionItemsTest extends ServiceTestBase {

    /**
     * One day in milliseconds, the delay expected before a queued catalog is removed.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    @Test
    void splitsOffTheShopWithoutTheItem() {
        send(create(500, E1, 101, 102));

        // Removing A1 at shop 101 splits the campaign: shop 102 keeps A1 and A2, and shop 101 gets
        // a catalog of its own holding only A2.
        send(delete(101, "A1"));

        assertEquals(2, campaigns.findActiveDiscountCampaignsByCode("500").size());
        Campaign other = campaignAt("500", "102");
        Campaign reduced = campaignAt("500", "101");
        assertEquals(List.of("102"), shops(other));
        assertEquals(List.of("A1", "A2"), items(other, 0));
        assertEquals(List.of("101"), shops(reduced));
        assertEquals(List.of("A2"), items(reduced, 0));
        assertNotEquals(other.getCampaignCatalogs().get(0).getId(), reduced.getCampaignCatalogs().get(0).getId());
    }

    @Test
    void removesTheCampaignLeftWithoutItemsAndQueuesItsCatalogs() {
        send(create(500, E1, 101, 102));
        send(delete(101, "A1"));
        // Remembers the catalog of shop 101's campaign, which now holds only A2 and is emptied by
        // the next delete.
        String emptiedCatalog = campaignAt("500", "101").getCampaignCatalogs().get(0).getId();

        // The removal time must lie one day after the window measured around the send.
        long before = System.currentTimeMillis();
        send(delete(101, "A2"));
        long after = System.currentTimeMillis();

        List<Campaign> stored = campaigns.getCampaignsByCode("500");
        assertEquals(1, stored.size());
        assertEquals(List.of("102"), shops(stored.get(0)));
        assertEquals(List.of("A1", "A2"), items(stored.get(0), 0));
        List<CatalogRemovalMetaInfo> removals = mongo.findAll(CatalogRemovalMetaInfo.class);
        assertEquals(1, removals.size());
        assertEquals(emptiedCatalog, removals.get(0).getCatalogs().get(0).getId());
        long removeAt = removals.get(0).getTimeToRemove().getTime();
        assertTrue(removeAt >= before + DAY && removeAt <= after + DAY);

        // Shop 103 holds no campaign, so this delete leaves shop 102's campaign as it was.
        send(delete(103, "A1"));
        assertEquals(List.of("102"), shops(campaigns.getCampaignsByCode("500").get(0)));
    }

    @Test
    void readsTheDeleteRequestOfTheDescPackage() throws Exception {
        // The same payload with its namespace switched to PromotionDesc v1 unmarshals through that
        // package's ObjectFactory.
        String request = delete(101, "A1").replace("PromotionRef/v1", "PromotionDesc/v1");

        MultiBuyPromoDelRequest read = (MultiBuyPromoDelRequest) JAXBContext.newInstance(ObjectFactory.class)
                .createUnmarshaller().unmarshal(new StringReader(request));

        assertEquals(500, read.getPromotionRef().getPromoCompId());
    }
}
