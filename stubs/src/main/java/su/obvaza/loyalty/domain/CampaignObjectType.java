// Stand-in for the loyalty core library (it can't be had): what a campaign's results apply to.
package su.obvaza.loyalty.domain;

public enum CampaignObjectType {
    KIT_OBJECT, POSITION
}
