/*
 * Folds stored campaigns that differ only in ignored fields into one merged campaign. The first
 * campaign seeds the result. Each addIfPossible call compares a candidate with the current merged
 * campaign and, when they match, replaces it with a deep copy whose shop group labels are the
 * union of both, then records the candidate's id. removedIds holds every absorbed id, including
 * the seed's, so a countCampaigns value above one means at least one merge happened.
 * DiscountCamapignOptimizer reads getCampaign and getRemovedIds to save the result and delete the
 * others.
 */
package su.obvaza.loyalty.promotion.services;

import com.rits.cloning.Cloner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import su.obvaza.loyalty.domain.Campaign;
import su.obvaza.loyalty.domain.ShopGroupLabel;
import su.obvaza.loyalty.domain.ShopLabel;
import su.obvaza.loyalty.promotion.utils.CompareUtils;

public class CombinedCampaign {

    private Campaign campaign;
    private List<String> removedIds;

    public CombinedCampaign(Campaign campaign) {
        this.campaign = campaign;
        this.removedIds = new ArrayList<>();
        // The seed's id is listed too. The merged copy keeps that id, so the optimizer skips it
        // when deleting.
        removedIds.add(campaign.getId());
    }

    public boolean addIfPossible(Campaign campaign) {
        if (isSameCampaign(campaign)) {
            // Later candidates are compared with the merged campaign, not with the seed. This
            // still works because shopGroupLabels, the only part merging changes, is ignored by
            // isSameCampaign.
            this.campaign = combineCampaigns(this.campaign, campaign);
            this.removedIds.add(campaign.getId());
            return true;
        }
        return false;
    }

    public int countCampaigns() {
        return removedIds.size();
    }

    public boolean isSameCampaign(Campaign second) {
        if (campaign == second) {
            return true;
        }
        if (campaign == null || second == null) {
            return campaign == second;
        }
        if (campaign.getClass() != second.getClass()) {
            return false;
        }

        // These fields may differ between merged campaigns. Shop labels are unioned, results and
        // catalogs get their own checks below, and kitItems are not compared at all.
        List<String> ignoringFields = Arrays.asList("id", "shopGroupLabels", "create",
                "campaignCatalogs", "kitItems", "results");
        boolean equalsObjects = CompareUtils.equalsObjectsIgnoreFields(campaign, second, ignoringFields);
        equalsObjects &= CompareUtils.isResultsHaveOnlyOneImpactAndEquals(campaign.getResults(), second.getResults());
        // When either catalog list is null, the pair matches only if both lists are null.
        if (campaign.getCampaignCatalogs() == null || second.getCampaignCatalogs() == null) {
            equalsObjects &= campaign.getCampaignCatalogs() == second.getCampaignCatalogs();
        }
        // The catalog comparison is the last check and runs only when every earlier check has
        // passed.
        if (equalsObjects) {
            equalsObjects &= CompareUtils.isEqualsCatalogs(campaign.getCampaignCatalogs(), second.getCampaignCatalogs());
        }
        return equalsObjects;
    }

    private Campaign combineCampaigns(final Campaign firstCampaign, final Campaign secondCampaign) {
        Cloner cloner = new Cloner();
        // The union starts as a deep copy, so the stored campaigns' objects are left unchanged;
        // the copy keeps the first campaign's id and all of its other fields.
        Campaign unionCampaign = cloner.deepClone(firstCampaign);
        List<ShopGroupLabel> unionGroupLabels = new ArrayList<>();
        List<ShopGroupLabel> firstGroupsLabels = firstCampaign.getShopGroupLabels();
        List<ShopGroupLabel> secondGroupLabels = secondCampaign.getShopGroupLabels();
        for (ShopGroupLabel firstGroup : firstGroupsLabels) {
            unionGroupLabels.add(cloner.deepClone(firstGroup));
        }

        // Example: the first campaign has groups A{s1} and B{s2}, and the second has A{s3} and
        // C{s4}. The result is A{s1,s3}, B{s2} and a copy of C{s4}. A second-campaign group that
        // matches several union groups is merged into each of them.
        for (ShopGroupLabel secondGroup : secondGroupLabels) {
            boolean isUniqueGroup = true;
            for (ShopGroupLabel unionGroup : unionGroupLabels) {
                if (CompareUtils.isSameGroups(unionGroup, secondGroup)) {
                    unionGroup.setLabels(unionLabels(unionGroup.getLabels(), secondGroup.getLabels()));
                    isUniqueGroup = false;
                }
            }
            if (isUniqueGroup) {
                unionGroupLabels.add(cloner.deepClone(secondGroup));
            }
        }
        unionCampaign.setShopGroupLabels(unionGroupLabels);
        return unionCampaign;
    }

    private List<ShopLabel> unionLabels(Collection<ShopLabel> donarLabels, Collection<ShopLabel> dublicatLabels) {
        // The HashSet drops labels that are equal under ShopLabel.equals, and the resulting list
        // has no guaranteed order.
        Set<ShopLabel> setCampaigns = new HashSet<>(donarLabels);
        setCampaigns.addAll(dublicatLabels);
        return new ArrayList<>(setCampaigns);
    }

    public Campaign getCampaign() {
        return campaign;
    }

    public List<String> getRemovedIds() {
        return removedIds;
    }

}
