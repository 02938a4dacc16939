// Stand-in for the loyalty core library (it can't be had): a discount rate of type PERCENT.
package su.obvaza.loyalty.domain;

import java.math.BigDecimal;

import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class DiscountRatePercent extends DiscountRate {

    public DiscountRatePercent(BigDecimal discountValue) {
        setDiscountValue(discountValue);
    }

    @Override
    public RateType getType() {
        return RateType.PERCENT;
    }
}
