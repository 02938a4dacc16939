// Stand-in for the loyalty core library (it can't be had): catalogs in MongoDB; a catalog is stored in its campaign and its items apart.
package su.obvaza.loyalty.service.dao;

import org.springframework.data.mongodb.repository.Query;
import org.springframework.data.repository.Repository;

import su.obvaza.loyalty.domain.catalogs.CatalogItem;

public interface CatalogMongoRepository extends Repository<CatalogItem, String> {

    /** Deletes the items of the catalog with this id. */
    @Query(value = "{'catalogId': ?0}", delete = true)
    void removeCatalogWithItems(String catalogId);
}
