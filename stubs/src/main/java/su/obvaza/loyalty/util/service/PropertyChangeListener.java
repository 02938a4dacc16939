// Stand-in for the loyalty core library (it can't be had): is told of changed settings.
package su.obvaza.loyalty.util.service;

public interface PropertyChangeListener {
}
