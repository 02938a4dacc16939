package su.obvaza.loyalty.promotion.conf;

import org.springframework.boot.web.servlet.ServletRegistrationBean;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.FilterType;
import org.springframework.context.annotation.Import;
import org.springframework.core.io.ClassPathResource;
import org.springframework.data.mongodb.repository.config.EnableMongoRepositories;
import org.springframework.ws.config.annotation.EnableWs;
import org.springframework.ws.config.annotation.WsConfigurerAdapter;
import org.springframework.ws.transport.http.MessageDispatcherServlet;
import org.springframework.ws.wsdl.wsdl11.DefaultWsdl11Definition;
import org.springframework.xml.xsd.SimpleXsdSchema;
import org.springframework.xml.xsd.XsdSchema;

import su.obvaza.loyalty.domain.Campaign;
import su.obvaza.loyalty.service.ServiceLoyaltyException;
import su.obvaza.loyalty.service.impl.CampaignLoggingHelperService;
import su.obvaza.loyalty.service.impl.DiscountExchangeService;
import su.obvaza.loyalty.service.impl.DiscountUnloadService;
import su.obvaza.loyalty.service.impl.delivery.AdapterLoggingHelperService;
import su.obvaza.loyalty.service.impl.delivery.AdapterLoggingHelperServiceImpl;
import su.obvaza.loyalty.service.impl.delivery.DeliveryLoggingHelperService;
import su.obvaza.loyalty.service.impl.delivery.DeliveryLoggingHelperServiceImpl;
import su.obvaza.loyalty.service.impl.schedulingservice.QuartzSchedulingService;

/**
 * The REGEX filter matches fully qualified class names anywhere under the discountscheme package.
 * ASSIGNABLE_TYPE also excludes any scanned subclass or implementation of the three listed
 * classes, not only the classes themselves.
 */
@EnableWs
@Configuration
@ComponentScan(basePackages = {
    "su.obvaza.loyalty.promotion",
    "su.obvaza.loyalty.service",
    // Ресолвер последовательностей.
    "su.obvaza.loyalty.domain.sequences"
}, excludeFilters = {
    // Спринг при трансляции классов с аннотацией @Service на классы проверяет их
    // поля, а так как сервис для скидочных схем лежит в core, в данном микросервисе
    // он не поддерживается, то спринг падает с ошибкой при запуске. Исключаем пакет.
    @ComponentScan.Filter(
        type = FilterType.REGEX,
        pattern = "su\\.obvaza\\.loyalty\\.service\\.discountscheme\\..*"
    ),
    // Исключаем классы которые использую shared lock, такие действия
    // приведут к блокировке основной инфраструктуры, что неприемлемо.
    @ComponentScan.Filter(
        type = FilterType.ASSIGNABLE_TYPE,
        classes = {
            DiscountUnloadService.class,
            DiscountExchangeService.class,
            QuartzSchedulingService.class
        }
    )
})
@EnableMongoRepositories("su.obvaza.loyalty.service.dao")
@Import({MongoContextConfig.class})
public class WebServiceConfig extends WsConfigurerAdapter {

    @Bean
    public ServletRegistrationBean messageDispatcherServlet(ApplicationContext applicationContext) {
        MessageDispatcherServlet servlet = new MessageDispatcherServlet();
        // Handing the servlet the application context lets it find the endpoint and WSDL beans
        // defined here, instead of building a context of its own.
        servlet.setApplicationContext(applicationContext);
        // Rewrites the address in each served WSDL to match the host and port of the incoming
        // request, so the relative "/ws" location URI becomes a full address for the client.
        servlet.setTransformWsdlLocations(true);
        // Each DefaultWsdl11Definition bean is served under this mapping by its bean name, for
        // example /ws/promotionDesc.wsdl.
        return new ServletRegistrationBean(servlet, "/ws/*");
    }

    // The bean name sets the WSDL path. The parameter name matches the loyaltySchemaDesc bean
    // below, which Spring uses to choose between the two XsdSchema beans.
    @Bean(name = "promotionDesc")
    public DefaultWsdl11Definition defaultWsdl11DefinitionDesc(XsdSchema loyaltySchemaDesc) {
        DefaultWsdl11Definition wsdl11Definition = new DefaultWsdl11Definition();
        wsdl11Definition.setPortTypeName("PromotionDesc");
        wsdl11Definition.setLocationUri("/ws");
        // This is the same string as NAMESPACE_DESC_URI in LoyaltyPromotionEndpoint, so the two
        // should be kept in step when either changes.
        wsdl11Definition.setTargetNamespace("http://www.oracle.com/retail/integration/base/bo/PromotionDesc/v1");
        wsdl11Definition.setSchema(loyaltySchemaDesc);
        return wsdl11Definition;
    }

    // The reference schema comes from the matching loyaltySchemaRef bean, and its namespace equals
    // NAMESPACE_REF_URI, which the delete handler uses.
    @Bean(name = "promotionRef")
    public DefaultWsdl11Definition defaultWsdl11DefinitionRef(XsdSchema loyaltySchemaRef) {
        DefaultWsdl11Definition wsdl11Definition = new DefaultWsdl11Definition();
        wsdl11Definition.setPortTypeName("PromotionRef");
        wsdl11Definition.setLocationUri("/ws");
        wsdl11Definition.setTargetNamespace("http://www.oracle.com/retail/integration/base/bo/PromotionRef/v1");
        wsdl11Definition.setSchema(loyaltySchemaRef);
        return wsdl11Definition;
    }

    @Bean
    public XsdSchema loyaltySchemaDesc() {
        // The file must be on the classpath under xsd/; the schema is read from that resource when
        // the bean is initialised.
        return new SimpleXsdSchema(new ClassPathResource("xsd/LoyaltyPromotion.xsd"));
    }

    @Bean
    public XsdSchema loyaltySchemaRef() {
        return new SimpleXsdSchema(new ClassPathResource("xsd/LoyaltyPromotionRef.xsd"));
    }

    @Bean
    public CampaignLoggingHelperService campaignLoggingHelperService() {
        // An anonymous implementation whose methods record nothing, and whose buildActionMessage
        // returns null. Campaign changes made in this service are therefore not logged through
        // this bean.
        return new CampaignLoggingHelperService() {
            public void logSimpleMessage(String arg0, String arg1) {

            }

            public void logSimpleMessage(String message) {

            }

            @Override
            public <T extends Campaign> void logAction(T oldCampaign, T newCampaign) throws ServiceLoyaltyException {

            }

            @Override
            public <T extends Campaign> String buildActionMessage(T oldCampaign, T newCampaign) throws ServiceLoyaltyException {
                return null;
            }
        };
    }
    
    @Bean
    public AdapterLoggingHelperService adapterLoggingHelperService(){
        return new AdapterLoggingHelperServiceImpl();
    }
    
    @Bean
    public DeliveryLoggingHelperService deliveryLoggingHelperService(){
        return new DeliveryLoggingHelperServiceImpl();
    }

}
