// Stand-in for the loyalty core library (it can't be had): what a condition is checked against.
package su.obvaza.loyalty.domain;

public enum ConditionTags {
    CHECK, POSITION
}
