// Stand-in for the loyalty core library (it can't be had): exchanges discounts with the shops under a shared lock; this service leaves it out of its scan.
package su.obvaza.loyalty.service.impl;

public class DiscountExchangeService {
}
