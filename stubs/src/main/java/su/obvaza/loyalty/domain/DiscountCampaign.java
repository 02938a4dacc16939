// Stand-in for the loyalty core library (it can't be had): a campaign of type DISCOUNT.
package su.obvaza.loyalty.domain;

public class DiscountCampaign extends Campaign {

    public DiscountCampaign() {
        setCampaignType(CampaignType.DISCOUNT);
    }
}
