/*
 * Merges duplicate active discount campaigns that share a code. For each code, campaigns are
 * grouped greedily with CombinedCampaign, and only groups of two or more are kept.
 * replacementCampaignsPseudoTransaction then writes each kept group back: it gives the catalogs
 * new ids, asks CampaignChangeOperationsService to apply the change as the configured user, saves
 * the merged campaign and deletes the rest. combineSameDiscountCampaignAll repeats this for every
 * distinct stored code and is called by the endpoint at startup.
 */
package su.obvaza.loyalty.promotion.services;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import su.obvaza.loyalty.domain.Campaign;
import su.obvaza.loyalty.domain.CampaignState;
import su.obvaza.loyalty.promotion.adapters.DiscountMongoRepositoryAdapter;
import su.obvaza.loyalty.promotion.conf.ProperyServiceImpl;
import su.obvaza.loyalty.service.CampaignChangeOperationsService;
import su.obvaza.loyalty.service.ServiceLoyaltyException;

@Service
public class DiscountCamapignOptimizer {

    private static final Logger log = LoggerFactory.getLogger(DiscountCamapignOptimizer.class);

    @Autowired
    private DiscountMongoRepositoryAdapter discountServiceMongo;
    @Autowired
    private CampaignChangeOperationsService campaignChangeOperationsService;
    @Autowired
    private ProperyServiceImpl propertyService;

    public void combineSameDiscountCampaignByCode(String code) {
        // Campaigns in any state other than ACTIVE are filtered out here, so they are never merged
        // or deleted.
        List<Campaign> existCampaigns = discountServiceMongo.getCampaignsByCode(code).stream()
                .filter(e -> e.getState() == CampaignState.ACTIVE).collect(Collectors.toList());
        Collection<CombinedCampaign> uniqueCampaigns = new ArrayList<>();
        while (!existCampaigns.isEmpty()) {
            // The head of the list seeds a group, and each remaining campaign is compared with the
            // group's merged state. Example: with [A, B, C, D], where B and D match A, the first
            // pass builds {A, B, D} and leaves [C]. C then forms a group of one, which is dropped.
            final CombinedCampaign combinedCampaign = new CombinedCampaign(existCampaigns.remove(0));
            Collection<Campaign> sameCompaigns = new ArrayList<>();
            for (Campaign campaign : existCampaigns) {
                if (combinedCampaign.addIfPossible(campaign)) {
                    sameCompaigns.add(campaign);
                }
            }
            // Absorbed campaigns are removed after the loop rather than during it, because
            // changing the ArrayList while iterating over it would throw
            // ConcurrentModificationException.
            existCampaigns.removeAll(sameCompaigns);
            // A group of one means no duplicate was found, so that campaign is left untouched in
            // storage.
            if (combinedCampaign.countCampaigns() > 1) {
                uniqueCampaigns.add(combinedCampaign);
            }
        }

        replacementCampaignsPseudoTransaction(uniqueCampaigns);
    }

    public void combineSameDiscountCampaignAll() {
        // The set collapses repeated codes, so each code is processed once; campaigns of every
        // state are read here and filtered per code later.
        Set<String> codes = discountServiceMongo.getCampaigns().stream().map(Campaign::getCode).collect(Collectors.toSet());
        for (String code : codes) {
            combineSameDiscountCampaignByCode(code);
        }
    }

    /**
     * The merged campaign keeps the first campaign's id and is saved over it; only then are the
     * other stored campaigns removed. A ServiceLoyaltyException is only logged, leaves them all
     * stored, and the next group is still processed.
     */
    private void replacementCampaignsPseudoTransaction(Collection<CombinedCampaign> uniqueCampaigns) {
        for (CombinedCampaign combinedCampaign : uniqueCampaigns) {
            log.info("WARNING. The start of the combine campaigns");
            try {
                // Each catalog gets a fresh random id, and its items are pointed at that id, so
                // the merged campaign's catalogs share no ids with the catalogs of the campaigns
                // being replaced.
                combinedCampaign.getCampaign().getCampaignCatalogs().forEach(catalog -> {
                    String newCatalogId = UUID.randomUUID().toString();
                    catalog.setId(newCatalogId);
                    catalog.getCatalogItems().forEach(item -> item.setCatalogId(catalog.getId()));
                });
                // Runs before the save, acting as the user from getUser. If it throws
                // ServiceLoyaltyException, nothing for this group is saved or removed.
                campaignChangeOperationsService.changeCatalogIdServer(combinedCampaign.getCampaign(), propertyService.getUser());
                discountServiceMongo.saveCampaignWithCatalogs(combinedCampaign.getCampaign());
                for (String id : combinedCampaign.getRemovedIds()) {
                    // The seed's id is also in getRemovedIds, and deleting it here would delete
                    // the merged campaign that was just saved.
                    if (!id.equals(combinedCampaign.getCampaign().getId())) {
                        discountServiceMongo.removeCampaign(id);
                    }
                }
            } catch (ServiceLoyaltyException ex) {
                log.error("Save combined campaign from campaigns {} is't possible", combinedCampaign.getRemovedIds());
            }
            // This line is logged after the catch block, so it also appears when the group failed;
            // only the error line before it shows that a failure happened.
            log.info("WARNING. Campaign's combine is successful");
        }
    }

}
