// Stand-in for the loyalty core library (it can't be had): records changes of campaigns.
package su.obvaza.loyalty.service.impl;

import su.obvaza.loyalty.domain.Campaign;
import su.obvaza.loyalty.service.ServiceLoyaltyException;

public interface CampaignLoggingHelperService {

    <T extends Campaign> void logAction(T oldCampaign, T newCampaign) throws ServiceLoyaltyException;

    <T extends Campaign> String buildActionMessage(T oldCampaign, T newCampaign) throws ServiceLoyaltyException;
}
