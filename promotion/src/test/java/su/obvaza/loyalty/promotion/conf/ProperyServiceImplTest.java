/*
 * Checks that ProperyServiceImpl reads settings from the Environment in its env field, which is
 * set here by reflection. exchanger.rest.login comes back as stored, while exchanger.rest.shop
 * gives All although the setting says 101.
 */
package su.obvaza.loyalty.promotion.conf;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.springframework.mock.env.MockEnvironment;
import org.springframework.test.util.ReflectionTestUtils;

class ProperyServiceImplTest {

    @Test
    void takesTheExchangerLoginFromTheSettings() {
        ProperyServiceImpl properties = new ProperyServiceImpl();
        ReflectionTestUtils.setField(properties, "env", new MockEnvironment()
                .withProperty("exchanger.rest.login", "shop").withProperty("exchanger.rest.shop", "101"));

        assertEquals("shop", properties.getProperty("exchanger.rest.login"));
        assertEquals("All", properties.getProperty("exchanger.rest.shop"));
    }
}
