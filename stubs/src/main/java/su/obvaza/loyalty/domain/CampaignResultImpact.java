// Stand-in for the loyalty core library (it can't be had): a discount on positions that meet the conditions.
package su.obvaza.loyalty.domain;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class CampaignResultImpact extends CampaignResult {

    private String name;
    private DiscountRate rate;
    private List<CampaignCondition> conditions;

    @Override
    public ResultType getType() {
        return ResultType.IMPACT;
    }
}
