/*
 * Wraps the discount campaign service and the catalog item repository, so callers get campaigns
 * whose catalogs already hold their items. The lookup methods fetch campaigns from the service,
 * optionally filter them by state, type or a CompareUtils comparison, and fill catalogs through
 * fetchCatalogs. That filling mutates the returned Campaign objects in place.
 */
package su.obvaza.loyalty.promotion.adapters;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import su.obvaza.loyalty.domain.Campaign;
import su.obvaza.loyalty.domain.CampaignState;
import su.obvaza.loyalty.domain.catalogs.Catalog;
import su.obvaza.loyalty.domain.catalogs.CatalogItem;
import su.obvaza.loyalty.promotion.utils.CompareUtils;
import su.obvaza.loyalty.service.ServiceLoyaltyException;
import su.obvaza.loyalty.service.dao.CatalogItemMongoRepository;
import su.obvaza.loyalty.service.impl.DiscountCampaignServiceMongo;

@Service
public class DiscountMongoRepositoryAdapter {

    @Autowired
    private DiscountCampaignServiceMongo discountCampaignRepository;

    @Autowired
    private CatalogItemMongoRepository catalogItemRepository;

    public List<Campaign> getCampaignsByCode(String promotionalCode) {
        List<Campaign> campaigns = discountCampaignRepository.getCampaignsByCode(promotionalCode);
        fetchCatalogs(campaigns);
        return campaigns;
    }

    public void removeCampaign(String campaignId) {
        discountCampaignRepository.removeCampaign(campaignId);
    }

    public void saveCampaignWithCatalogs(Campaign campaign) throws ServiceLoyaltyException {
        discountCampaignRepository.saveCampaignWithCatalogs(campaign);
    }

    /**
     * Unlike the other lookups, this returns active campaigns without loading catalog items.
     */
    public List<? extends Campaign> getCampaigns() {
        return discountCampaignRepository.getActiveCampaigns();
    }

    /**
     * Candidates are the active discount campaigns sharing the given campaign's code. Only those
     * CompareUtils.equalsCampaigns judges equal are kept, so an empty result means no match.
     */
    public Collection<Campaign> findEqualsCampaignsForCreate(Campaign campaign) {
        Collection<Campaign> campaigns = findActiveDiscountCampaignsByCode(campaign.getCode());
        campaigns = campaigns.stream().filter(c -> CompareUtils.equalsCampaigns(c, campaign)).collect(Collectors.toList());
        return campaigns;
    }

    public Collection<Campaign> findActiveCamapignsForEdit(Campaign campaign) {
        Collection<? extends Campaign> campaigns = discountCampaignRepository.getActiveCampaigns();
        // The raw cast lets the wildcard-typed collection reach fetchCatalogs. Items are loaded
        // before filtering, so the edit comparison sees filled catalogs.
        fetchCatalogs((Collection) campaigns);

        campaigns = campaigns.stream().filter(c -> CompareUtils.equalsCampaignsForEditing(c, campaign)).collect(Collectors.toList());
        return (Collection<Campaign>) campaigns;
    }

    /**
     * Keeps campaigns not in CLOSE or END_TIME state and of DISCOUNT type. Example: three
     * campaigns for a code, one CLOSE and one of another type, yields one.
     */
    public Collection<Campaign> findActiveDiscountCampaignsByCode(String code) {
        List<Campaign> existCampaigns = getCampaignsByCode(code);
        return existCampaigns.stream().filter(
                        campaign -> campaign.getState() != CampaignState.CLOSE
                        && campaign.getState() != CampaignState.END_TIME
                        && campaign.getCampaignType() == Campaign.CampaignType.DISCOUNT).collect(Collectors.toList());
    }

    public Collection<Campaign> findActiveDiscountCampaignsWhichContainsShopCodes(Collection<String> shopCodes) {
        Collection<Campaign> campaigns = discountCampaignRepository.getActiveByShopGroupAndShopLabelsNames("Магазин", shopCodes);
        fetchCatalogs(campaigns);
        return campaigns;
    }

    /**
     * For each catalog of each campaign, loads its items by catalog id, stamps that id on every
     * item, and assigns the list to the catalog. A null catalog throws and aborts the loop,
     * leaving earlier campaigns already filled.
     */
    private void fetchCatalogs(Collection<Campaign> campaigns) {
        for (Campaign campaign: campaigns) {
            for (Catalog catalog : campaign.getCampaignCatalogs()) {
                if (catalog == null) {
                    throw new IllegalStateException(String.format("Campaign %s have empty catalog ", campaign.getId()));
                }
                List<CatalogItem> items = catalogItemRepository.findCatalogItemsByCatalogId(catalog.getId());
                // The guard skips stamping on a null or empty result, but the result is still
                // assigned below.
                if (CollectionUtils.isNotEmpty(items)) {
                    items.forEach(item -> item.setCatalogId(catalog.getId()));
                }
                catalog.setCatalogItems(items);
            }
        }
    }
}
