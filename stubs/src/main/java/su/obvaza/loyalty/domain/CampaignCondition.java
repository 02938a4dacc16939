// Stand-in for the loyalty core library (it can't be had): a condition of a campaign result, a Python expression.
package su.obvaza.loyalty.domain;

import java.util.List;

import lombok.Data;

import su.obvaza.loyalty.domain.template.ConditionType;

@Data
public class CampaignCondition {

    private String expression;
    private String description;
    private ConditionType type;
    private List<ConditionTags> tags;
}
