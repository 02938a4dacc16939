/*
 * Checks that CombinedCampaign, started from one campaign, takes in others through addIfPossible
 * only when they differ from it in shops alone, and merges their shop labels into its own
 * campaign. Lists such as labels and results compare equal whatever their order, but kits with
 * different items do not.
 */
package su.obvaza.loyalty.promotion.services;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import su.obvaza.loyalty.domain.Campaign;
import su.obvaza.loyalty.domain.CampaignResultImpact;
import su.obvaza.loyalty.domain.CampaignResultKitObject;
import su.obvaza.loyalty.domain.CampaignResultKitObjectItem;
import su.obvaza.loyalty.domain.CampaignState;
import su.obvaza.loyalty.domain.DiscountCampaign;
import su.obvaza.loyalty.domain.DiscountRatePercent;
import su.obvaza.loyalty.domain.ShopGroupLabel;
import su.obvaza.loyalty.domain.ShopLabel;
import su.obvaza.loyalty.domain.catalogs.Catalog;
import su.obvaza.loyalty.domain.catalogs.CatalogItem;

class CombinedCampaignTest {

    @Test
    void takesInOnlyCampaignsThatDifferInShops() {
        CombinedCampaign combined = new CombinedCampaign(campaign("101", 31, 10, "A1"));

        // Each of the next three differs from the first in end day, rate or catalog item as well
        // as in shop, and is refused.
        assertFalse(combined.addIfPossible(campaign("102", 30, 10, "A1")));
        assertFalse(combined.addIfPossible(campaign("102", 31, 15, "A1")));
        assertFalse(combined.addIfPossible(campaign("102", 31, 10, "A2")));
        // Accepted although its id differs from the first one's, so ids take no part in the
        // comparison.
        assertTrue(combined.addIfPossible(campaign("102", 31, 10, "A1")));
        // Shop 101 a second time is still accepted and counted, but its label is not added again,
        // as the check below shows.
        assertTrue(combined.addIfPossible(campaign("101", 31, 10, "A1")));

        assertEquals(3, combined.countCampaigns());
        // Exactly two names in the first shop group means the repeated 101 was merged away;
        // sorting makes the check independent of the order in which labels were added.
        assertEquals(List.of("101", "102"), combined.getCampaign().getShopGroupLabels().get(0).getLabels().stream()
                .map(ShopLabel::getName).sorted().collect(Collectors.toList()));
    }

    @Test
    void comparesListsWhateverTheirOrder() {
        Campaign first = campaign("101", 31, 10, "A1");
        first.setLabels(Arrays.asList("NOBONUS", "SPRING"));
        Campaign second = campaign("102", 31, 10, "A1");
        second.setLabels(Arrays.asList("SPRING", "NOBONUS"));
        assertTrue(new CombinedCampaign(first).addIfPossible(second));

        // setResults replaces the whole list and drops the 10 percent impact from both campaigns,
        // so only the kits are compared.
        first.setResults(new ArrayList<>(List.of(kit("I1"))));
        second.setResults(new ArrayList<>(List.of(kit("I1"))));
        assertTrue(new CombinedCampaign(first).addIfPossible(second));
        second.setResults(new ArrayList<>(List.of(kit("I2"))));
        assertFalse(new CombinedCampaign(first).addIfPossible(second));
    }

    private static CampaignResultKitObject kit(String inventId) {
        CampaignResultKitObjectItem item = new CampaignResultKitObjectItem();
        item.setCount(1.0);
        item.setInventIds(List.of(inventId));
        CampaignResultKitObject kit = new CampaignResultKitObject();
        kit.addKitItem(item);
        return kit;
    }

    /**
     * Builds a discount campaign that differs from the others made here only in the four
     * arguments; code 500, name, state and begin at the epoch are fixed. The id joins the
     * arguments, e.g. 101, 31, 10, A1 gives 1013110A1.
     */
    static Campaign campaign(String shop, int endDay, int percent, String item) {
        DiscountCampaign campaign = new DiscountCampaign();
        campaign.setId(shop + endDay + percent + item);
        campaign.setCode("500");
        campaign.setName("Spring");
        campaign.setState(CampaignState.ACTIVE);
        campaign.setBegin(new Date(0));
        // endDay whole days after the epoch: 31 gives 2,678,400,000 ms, above the int range, hence
        // the long literal.
        campaign.setEnd(new Date(endDay * 86_400_000L));
        ShopLabel label = new ShopLabel();
        label.setName(shop);
        ShopGroupLabel group = new ShopGroupLabel("1", "Магазин");
        group.addLabel(label);
        campaign.setShopGroupLabels(Arrays.asList(group));
        campaign.setCampaignCatalogs(Arrays.asList(Catalog.builder().id(campaign.getId()).catalogId(1L)
                .catalogItems(new ArrayList<>(Arrays.asList(CatalogItem.builder().code(item).build()))).build()));
        CampaignResultImpact result = new CampaignResultImpact();
        result.setRate(new DiscountRatePercent(new BigDecimal(percent)));
        campaign.addResult(result);
        return campaign;
    }
}
