// Stand-in for the loyalty core library (it can't be had): one item of a kit; catalog is the catalogId of the catalog it takes its goods from.
package su.obvaza.loyalty.domain;

import java.util.List;

import lombok.Data;

@Data
public class CampaignResultKitObjectItem {

    private String catalog;
    private Double count;
    private String name;
    private DiscountRate rate;
    private List<String> inventIds;
}
