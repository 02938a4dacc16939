// Stand-in for the loyalty core library (it can't be had): a kit: a discount on a set of items bought together.
package su.obvaza.loyalty.domain;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class CampaignResultKitObject extends CampaignResult {

    private String name;
    private boolean byTmc;
    private boolean cartesian;
    private List<CampaignResultKitObjectItem> kitItems = new ArrayList<>();

    public void addKitItem(CampaignResultKitObjectItem kitItem) {
        kitItems.add(kitItem);
    }

    @Override
    public ResultType getType() {
        return ResultType.KIT_OBJECT;
    }
}
