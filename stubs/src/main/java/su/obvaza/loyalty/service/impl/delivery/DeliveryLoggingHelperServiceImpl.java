// Stand-in for the loyalty core library (it can't be had): logs the delivery of discounts to the shops.
package su.obvaza.loyalty.service.impl.delivery;

public class DeliveryLoggingHelperServiceImpl implements DeliveryLoggingHelperService {
}
