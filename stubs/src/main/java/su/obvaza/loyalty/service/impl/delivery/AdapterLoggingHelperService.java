// Stand-in for the loyalty core library (it can't be had): logs the work of the exchange adapters.
package su.obvaza.loyalty.service.impl.delivery;

public interface AdapterLoggingHelperService {
}
