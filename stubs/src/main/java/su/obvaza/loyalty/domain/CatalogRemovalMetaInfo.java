// Stand-in for the loyalty core library (it can't be had): catalogs queued for removal at a given time.
package su.obvaza.loyalty.domain;

import java.util.Date;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

import su.obvaza.loyalty.domain.catalogs.Catalog;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Document("catalogRemovalMetaInfo")
public class CatalogRemovalMetaInfo {

    @Id
    private String id;
    private List<Catalog> catalogs;
    private Date timeToRemove;
}
