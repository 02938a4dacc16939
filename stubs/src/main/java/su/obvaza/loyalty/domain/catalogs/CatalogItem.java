// Stand-in for the loyalty core library (it can't be had): one item of a catalog; catalogId is the id of its catalog.
package su.obvaza.loyalty.domain.catalogs;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Document("catalogItems")
public class CatalogItem {

    @Id
    private String id;
    private String code;
    private String catalogId;
}
