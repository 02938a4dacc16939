// Stand-in for the loyalty core library (it can't be had): a campaign as it is stored in MongoDB.
package su.obvaza.loyalty.domain;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import org.springframework.data.annotation.Id;

import su.obvaza.loyalty.domain.catalogs.Catalog;

@Getter
@Setter
public class Campaign {

    public enum CampaignType {
        DISCOUNT
    }

    @Id
    private String id;
    private String code;
    private String name;
    private CampaignState state;
    private CampaignType campaignType;
    private CampaignObjectType objectType;
    private Date begin;
    private Date end;
    private List<String> labels;
    private boolean minPriceIgnored;
    private boolean actualWithAll;
    private boolean manualActivate;
    private List<ShopGroupLabel> shopGroupLabels;
    private List<Catalog> campaignCatalogs;
    private List<CampaignResult> results = new ArrayList<>();
    private String resultTemplate;

    public void addResult(CampaignResult result) {
        results.add(result);
    }
}
