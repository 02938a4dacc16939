// Stand-in for the loyalty core library (it can't be had): the state of a campaign.
package su.obvaza.loyalty.domain;

public enum CampaignState {
    ACTIVE, CLOSE, END_TIME
}
