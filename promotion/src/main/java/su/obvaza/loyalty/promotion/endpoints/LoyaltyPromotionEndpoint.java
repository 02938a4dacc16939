/*
 * Receives three multi-buy promotion SOAP messages and passes each payload to
 * LoyaltyDiscountService. Create and modify requests carry a promotion description in one
 * namespace, and delete requests carry a promotion reference in another. Once the bean is
 * initialised, it asks DiscountCamapignOptimizer to merge duplicate active campaigns that are
 * already stored. Handlers return nothing, and exceptions thrown by the service propagate to
 * Spring-WS.
 */
package su.obvaza.loyalty.promotion.endpoints;

import com.oracle.retail.integration.base.bo.promotiondesc.v1.MultiBuyPromoCreRequest;
import com.oracle.retail.integration.base.bo.promotiondesc.v1.MultiBuyPromoModRequest;
import com.oracle.retail.integration.base.bo.promotionref.v1.MultiBuyPromoDelRequest;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.ws.server.endpoint.annotation.Endpoint;
import org.springframework.ws.server.endpoint.annotation.PayloadRoot;
import org.springframework.ws.server.endpoint.annotation.RequestPayload;
import org.springframework.ws.server.endpoint.annotation.ResponsePayload;

import su.obvaza.loyalty.promotion.services.DiscountCamapignOptimizer;
import su.obvaza.loyalty.promotion.services.LoyaltyDiscountService;
import su.obvaza.loyalty.service.ServiceLoyaltyException;
import su.obvaza.loyalty.service.exeptions.ClientException;

@Endpoint
public class LoyaltyPromotionEndpoint {

    private static final String NAMESPACE_DESC_URI = "http://www.oracle.com/retail/integration/base/bo/PromotionDesc/v1";
    private static final String NAMESPACE_REF_URI = "http://www.oracle.com/retail/integration/base/bo/PromotionRef/v1";

    @Autowired
    private LoyaltyDiscountService loyaltyDiscountService;

    @Autowired
    private DiscountCamapignOptimizer optimizer;

    @PostConstruct
    private void init() {
        // This pass covers every stored campaign code during bean initialisation. Startup time
        // therefore grows with the number of campaigns, and a runtime exception thrown here fails
        // creation of this bean.
        optimizer.combineSameDiscountCampaignAll();
    }

    @PayloadRoot(namespace = NAMESPACE_DESC_URI, localPart = "multiBuyPromoCreRequest")
    @ResponsePayload
    public void multiBuyPromoCre(@RequestPayload MultiBuyPromoCreRequest multiBuyPromoCreRequest) throws ClientException,
            ServiceLoyaltyException, InterruptedException {
        // The method returns void, so no response payload is produced for the caller.
        loyaltyDiscountService.convertAndSaveDiscountCampaign(multiBuyPromoCreRequest.getPromotionDesc());
    }

    @PayloadRoot(namespace = NAMESPACE_DESC_URI, localPart = "multiBuyPromoModRequest")
    @ResponsePayload
    private void mutliBuyPromoMod(@RequestPayload MultiBuyPromoModRequest multiBuyPromoModRequest) throws ClientException,
            ServiceLoyaltyException, InterruptedException {

        // A modify request goes to editDiscountCampaigns, which takes the same promotion
        // description type that creation uses.
        loyaltyDiscountService.editDiscountCampaigns(multiBuyPromoModRequest.getPromotionDesc());
    }

    @PayloadRoot(namespace = NAMESPACE_REF_URI, localPart = "multiBuyPromoDelRequest")
    @ResponsePayload
    private void multiBuyPromoDel(@RequestPayload MultiBuyPromoDelRequest multiBuyPromoDelRequest) throws ClientException,
            ServiceLoyaltyException, InterruptedException {

        // A delete request uses the reference namespace, and only the promotion reference is
        // passed on.
        loyaltyDiscountService.removeDiscountCampaign(multiBuyPromoDelRequest.getPromotionRef());
    }
}
