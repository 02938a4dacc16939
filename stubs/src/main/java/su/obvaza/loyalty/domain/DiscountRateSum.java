// Stand-in for the loyalty core library (it can't be had): a discount rate of type SUM.
package su.obvaza.loyalty.domain;

import java.math.BigDecimal;

import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class DiscountRateSum extends DiscountRate {

    public DiscountRateSum(BigDecimal discountValue) {
        setDiscountValue(discountValue);
    }

    @Override
    public RateType getType() {
        return RateType.SUM;
    }
}
