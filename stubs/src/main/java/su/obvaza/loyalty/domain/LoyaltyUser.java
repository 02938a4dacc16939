// Stand-in for the loyalty core library (it can't be had): the user on whose behalf the core is called.
package su.obvaza.loyalty.domain;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class LoyaltyUser {

    private String userName;
    private String password;
}
