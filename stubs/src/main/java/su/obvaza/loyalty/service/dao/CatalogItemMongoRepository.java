// Stand-in for the loyalty core library (it can't be had): the items of catalogs in MongoDB.
package su.obvaza.loyalty.service.dao;

import java.util.List;

import org.springframework.data.mongodb.repository.MongoRepository;

import su.obvaza.loyalty.domain.catalogs.CatalogItem;

public interface CatalogItemMongoRepository extends MongoRepository<CatalogItem, String> {

    List<CatalogItem> findCatalogItemsByCatalogId(String catalogId);
}
