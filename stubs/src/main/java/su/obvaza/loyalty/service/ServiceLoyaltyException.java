// Stand-in for the loyalty core library (it can't be had): a failure inside the core.
package su.obvaza.loyalty.service;

public class ServiceLoyaltyException extends Exception {
}
