// Stand-in for the loyalty core library (it can't be had): the settings that the core reads.
package su.obvaza.loyalty.util.service;

public interface PropertyService {
}
