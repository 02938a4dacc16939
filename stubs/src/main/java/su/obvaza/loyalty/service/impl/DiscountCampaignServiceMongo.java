// Stand-in for the loyalty core library (it can't be had): discount campaigns in MongoDB; catalog items live apart, keyed by their catalog's id.
package su.obvaza.loyalty.service.impl;

import static org.springframework.data.mongodb.core.query.Criteria.where;
import static org.springframework.data.mongodb.core.query.Query.query;

import java.util.Collection;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.stereotype.Service;

import su.obvaza.loyalty.domain.Campaign;
import su.obvaza.loyalty.domain.CampaignState;
import su.obvaza.loyalty.domain.catalogs.Catalog;
import su.obvaza.loyalty.service.dao.CatalogItemMongoRepository;

@Service
public class DiscountCampaignServiceMongo {

    private static final String COLLECTION = "campaigns";

    @Autowired
    private MongoTemplate mongoTemplate;

    @Autowired
    private CatalogItemMongoRepository catalogItemRepository;

    public Campaign getCampaign(String id) {
        return mongoTemplate.findById(id, Campaign.class, COLLECTION);
    }

    public List<Campaign> getCampaignsByCode(String code) {
        return mongoTemplate.find(query(where("code").is(code)), Campaign.class, COLLECTION);
    }

    public List<Campaign> getActiveCampaigns() {
        return mongoTemplate.find(query(where("state").is(CampaignState.ACTIVE)), Campaign.class, COLLECTION);
    }

    public List<Campaign> getActiveByShopGroupAndShopLabelsNames(String groupName, Collection<String> labelNames) {
        return mongoTemplate.find(query(where("state").is(CampaignState.ACTIVE).and("shopGroupLabels")
                .elemMatch(where("name").is(groupName).and("labels.name").in(labelNames))), Campaign.class, COLLECTION);
    }

    public void saveCampaign(Campaign campaign) {
        mongoTemplate.save(campaign, COLLECTION);
    }

    public void saveCampaignWithCatalogs(Campaign campaign) {
        saveCampaign(campaign);
        for (Catalog catalog : campaign.getCampaignCatalogs()) {
            catalogItemRepository.saveAll(catalog.getCatalogItems());
        }
    }

    public void removeCampaign(String id) {
        mongoTemplate.remove(query(where("id").is(id)), Campaign.class, COLLECTION);
    }
}
