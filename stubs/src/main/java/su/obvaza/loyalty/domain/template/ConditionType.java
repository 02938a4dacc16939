// Stand-in for the loyalty core library (it can't be had): the kind of a condition.
package su.obvaza.loyalty.domain.template;

public enum ConditionType {
    CARD
}
