// Stand-in for the loyalty core library (it can't be had): a result of a campaign.
package su.obvaza.loyalty.domain;

public abstract class CampaignResult {

    public enum ResultType {
        IMPACT, KIT_OBJECT
    }

    public abstract ResultType getType();
}
