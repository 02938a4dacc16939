// Stand-in for the loyalty core library (it can't be had): a catalog of goods: id keys its items, catalogId is the number that conditions name.
package su.obvaza.loyalty.domain.catalogs;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import org.springframework.data.annotation.Transient;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class Catalog {

    private String id;
    private Long catalogId;
    private String name;
    /** Items are kept apart from the catalog, keyed by its id. */
    @Transient
    private List<CatalogItem> catalogItems;
}
