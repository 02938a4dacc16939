// Stand-in for the loyalty core library (it can't be had): gives a campaign's catalogs new catalogIds and points its results at them.
package su.obvaza.loyalty.service;

import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Supplier;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import su.obvaza.loyalty.domain.Campaign;
import su.obvaza.loyalty.domain.CampaignCondition;
import su.obvaza.loyalty.domain.CampaignResult;
import su.obvaza.loyalty.domain.CampaignResultImpact;
import su.obvaza.loyalty.domain.CampaignResultKitObject;
import su.obvaza.loyalty.domain.CampaignResultKitObjectItem;
import su.obvaza.loyalty.domain.LoyaltyUser;
import su.obvaza.loyalty.domain.catalogs.Catalog;
import su.obvaza.loyalty.service.impl.LoyaltyGenerateIdService;

@Service
public class CampaignChangeOperationsService {

    @Autowired
    private LoyaltyGenerateIdService generateIdService;

    public Campaign changeCatalogIdRandom(Campaign campaign) {
        return changeCatalogIds(campaign, () -> ThreadLocalRandom.current().nextLong(1, Long.MAX_VALUE));
    }

    public Campaign changeCatalogIdServer(Campaign campaign, LoyaltyUser user) {
        return changeCatalogIds(campaign, () -> generateIdService.generateId("SEQUENCE_CATALOG"));
    }

    private Campaign changeCatalogIds(Campaign campaign, Supplier<Long> nextCatalogId) {
        for (Catalog catalog : campaign.getCampaignCatalogs()) {
            String oldId = String.valueOf(catalog.getCatalogId());
            catalog.setCatalogId(nextCatalogId.get());
            String newId = String.valueOf(catalog.getCatalogId());
            for (CampaignResult result : campaign.getResults()) {
                if (result instanceof CampaignResultImpact) {
                    for (CampaignCondition condition : ((CampaignResultImpact) result).getConditions()) {
                        condition.setExpression(condition.getExpression().replace(
                                "cf.hasInventCatalogs([u'" + oldId + "'])", "cf.hasInventCatalogs([u'" + newId + "'])"));
                    }
                } else if (result instanceof CampaignResultKitObject) {
                    for (CampaignResultKitObjectItem item : ((CampaignResultKitObject) result).getKitItems()) {
                        if (oldId.equals(item.getCatalog())) {
                            item.setCatalog(newId);
                        }
                    }
                }
            }
        }
        return campaign;
    }
}
