// Stand-in for the loyalty core library (it can't be had): catalogs queued for removal, in MongoDB.
package su.obvaza.loyalty.service.dao;

import org.springframework.data.mongodb.repository.MongoRepository;

import su.obvaza.loyalty.domain.CatalogRemovalMetaInfo;

public interface CatalogRemovalMetaInfoMongoRepository extends MongoRepository<CatalogRemovalMetaInfo, String> {
}
