/*
 * Stores a copy of campaign 700 that differs only in its shop, then starts a second application
 * instance on the same Mongo URI. The test checks that this startup merged the two copies into one
 * campaign with a new catalog, while campaign 800 stayed as it was.
 */
package su.obvaza.loyalty.promotion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringApplication;
import org.springframework.context.ConfigurableApplicationContext;

import su.obvaza.loyalty.domain.Campaign;
import su.obvaza.loyalty.service.impl.DiscountCampaignServiceMongo;

class StartupMergeTest extends ServiceTestBase {

    @Autowired
    DiscountCampaignServiceMongo store;

    @Test
    void mergesStoredDuplicatesWhenTheServiceStarts() {
        send(create(700, E1, 101));
        send(create(800, E1, 102));
        Campaign duplicate = campaigns.getCampaignsByCode("700").get(0);
        Long catalogId = duplicate.getCampaignCatalogs().get(0).getCatalogId();
        // Clearing the ids and renaming the catalog lets the save store a separate copy instead of
        // overwriting the first; the copy's shop label becomes 103.
        duplicate.setId(null);
        duplicate.getShopGroupLabels().get(0).getLabels().get(0).setName("103");
        duplicate.getCampaignCatalogs().get(0).setId("duplicate");
        duplicate.getCampaignCatalogs().get(0).getCatalogItems().forEach(item -> {
            item.setId(null);
            item.setCatalogId("duplicate");
        });
        store.saveCampaignWithCatalogs(duplicate);
        Campaign other = campaigns.getCampaignsByCode("800").get(0);

        // Port 0 takes a free port, and try-with-resources closes the second context after the
        // checks.
        try (ConfigurableApplicationContext started = SpringApplication.run(LoyaltyPromotionApplication.class,
                "--server.port=0", "--spring.data.mongodb.uri=" + MONGO_URI)) {
            List<Campaign> merged = campaigns.getCampaignsByCode("700");
            assertEquals(1, merged.size());
            assertEquals(List.of("101", "103"), shops(merged.get(0)));
            // The merged campaign has a catalog whose id differs from the original one.
            assertNotEquals(catalogId, merged.get(0).getCampaignCatalogs().get(0).getCatalogId());
            assertConditionNamesOwnCatalog(merged.get(0));

            List<Campaign> untouched = campaigns.getCampaignsByCode("800");
            assertEquals(1, untouched.size());
            // Campaign 800 keeps its id, its shop and its catalog id.
            assertEquals(other.getId(), untouched.get(0).getId());
            assertEquals(List.of("102"), shops(untouched.get(0)));
            assertEquals(other.getCampaignCatalogs().get(0).getCatalogId(), untouched.get(0).getCampaignCatalogs().get(0).getCatalogId());
        }
    }
}
