/*
 * Checks that the running service publishes two WSDL documents under /ws. The PromotionDesc one
 * carries the create and modify operations, the PromotionRef one carries the delete operation, and
 * each names as its endpoint the /ws address on the test server's own port.
 */
package su.obvaza.loyalty.promotion;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.boot.test.web.server.LocalServerPort;

class WsdlTest extends ServiceTestBase {

    @Autowired
    TestRestTemplate http;
    @LocalServerPort
    int port;

    @Test
    void servesBothWsdlsAtTheRequestsAddress() {
        String desc = http.getForObject("/ws/promotionDesc.wsdl", String.class);
        assertTrue(desc.contains("<wsdl:portType name=\"PromotionDesc\">"), desc);
        assertTrue(desc.contains("<wsdl:operation name=\"multiBuyPromoCre\">"), desc);
        assertTrue(desc.contains("<wsdl:operation name=\"multiBuyPromoMod\">"), desc);
        // The port changes from run to run, so the expected location is built from the injected
        // port; a WSDL with a fixed address would fail here.
        assertTrue(desc.contains("location=\"http://localhost:" + port + "/ws\""), desc);

        String ref = http.getForObject("/ws/promotionRef.wsdl", String.class);
        assertTrue(ref.contains("<wsdl:portType name=\"PromotionRef\">"), ref);
        assertTrue(ref.contains("<wsdl:operation name=\"multiBuyPromoDel\">"), ref);
        assertTrue(ref.contains("location=\"http://localhost:" + port + "/ws\""), ref);
    }
}
