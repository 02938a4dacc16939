package su.obvaza.loyalty.promotion.conf;

import org.springframework.context.annotation.Configuration;

/**
 * The Mongo context. Spring Boot builds the client, the MongoTemplate and the mapping from the
 * spring.data.mongodb settings in application.properties.
 */
@Configuration
public class MongoContextConfig {
}
