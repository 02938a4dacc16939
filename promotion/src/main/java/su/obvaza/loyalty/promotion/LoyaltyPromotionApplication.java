/*
 * Starts the loyalty promotion service as a Spring Boot application, with component scanning
 * pointed at the configuration package.
 */
package su.obvaza.loyalty.promotion;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.ComponentScan;

@SpringBootApplication
@ComponentScan("su.obvaza.loyalty.promotion.conf")
public class LoyaltyPromotionApplication {

	public static void main(String[] args) {
		SpringApplication.run(LoyaltyPromotionApplication.class, args);
	}

}
