// Stand-in for the loyalty core library (it can't be had): the size of a discount; rates with the same values are equal.
package su.obvaza.loyalty.domain;

import java.math.BigDecimal;

import lombok.Data;

@Data
public abstract class DiscountRate {

    public enum RateType {
        PERCENT, SUM
    }

    public enum CalculationType {
        CALCULATED
    }

    private BigDecimal discountValue;
    private CalculationType calculationType;
    private String calculateExpression;

    public abstract RateType getType();
}
