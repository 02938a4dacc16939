/*
 * Starts the Spring Boot application against an in-memory MongoServer and sends SOAP payloads to
 * its endpoints through MockWebServiceClient. It also provides builders for the XML requests and
 * readers for the stored campaigns. The server is bound when the class loads, and a
 * DynamicPropertySource feeds its URI into the context. The database is dropped before every test,
 * so each test sees only what it sends itself.
 */
package su.obvaza.loyalty.promotion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.ws.test.server.RequestCreators.withPayload;
import static org.springframework.ws.test.server.ResponseMatchers.noFault;
import static org.springframework.ws.test.server.ResponseMatchers.serverOrReceiverFault;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.xml.datatype.DatatypeFactory;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;
import org.junit.jupiter.api.BeforeEach;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.ws.test.server.MockWebServiceClient;
import org.springframework.xml.transform.StringSource;

import su.obvaza.loyalty.domain.Campaign;
import su.obvaza.loyalty.domain.CampaignResultImpact;
import su.obvaza.loyalty.domain.catalogs.CatalogItem;
import su.obvaza.loyalty.promotion.adapters.DiscountMongoRepositoryAdapter;

/**
 * Starts the application once, on the MongoDB stand-in in-process, and sends it SOAP requests
 * through its endpoint.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
abstract class ServiceTestBase {

    /**
     * Binds the server to a free port when the class loads. Every subclass, and the second
     * application started in StartupMergeTest, reaches the same data through this URI.
     */
    static final String MONGO_URI =
            "mongodb://127.0.0.1:" + new MongoServer(new MemoryBackend()).bind().getPort() + "/loyalty";
    /**
     * End date for create requests; E2 is the end date used by modify requests. The start date is
     * fixed inside promotion().
     */
    static final String E1 = "2027-03-31T00:00:00";
    static final String E2 = "2027-04-30T00:00:00";

    @DynamicPropertySource
    static void mongo(DynamicPropertyRegistry registry) {
        // Points the application's Mongo connection at the in-process server before the context is
        // built.
        registry.add("spring.data.mongodb.uri", () -> MONGO_URI);
    }

    @Autowired
    ApplicationContext context;
    @Autowired
    MongoTemplate mongo;
    @Autowired
    DiscountMongoRepositoryAdapter campaigns;

    @BeforeEach
    void emptyDatabase() {
        // Drops the whole database, so campaigns, catalogs and removal entries left by earlier
        // tests are gone.
        mongo.getDb().drop();
    }

    void send(String payload) {
        // Fails the test if the endpoint answers with any SOAP fault.
        MockWebServiceClient.createClient(context).sendRequest(withPayload(new StringSource(payload))).andExpect(noFault());
    }

    void sendExpectingFault(String payload, String message) {
        // Expects a server or receiver fault with the given message; a normal response fails the
        // test.
        MockWebServiceClient.createClient(context).sendRequest(withPayload(new StringSource(payload)))
                .andExpect(serverOrReceiverFault(message));
    }

    /** A create or modify request of promotion id; type 1 is a position promotion, 0 a kit. */
    static String promotion(String root, int id, int type, String description, String end, List<Integer> shops,
                            String... groups) {
        // Uses fixed values for promo id 1, promo_name Spring, detail id 1, apply order 1 and the
        // start date. It writes one LocationList of loc_type S per shop, followed by the groups in
        // the given order. The description and values are inserted without XML escaping.
        return "<" + root + " xmlns='http://www.oracle.com/retail/integration/base/bo/PromotionDesc/v1'><PromotionDesc>"
                + "<promo_id>1</promo_id><promo_name>Spring</promo_name><promo_comp_id>" + id + "</promo_comp_id>"
                + "<promo_comp_desc>" + description + "</promo_comp_desc><promo_comp_type>" + type + "</promo_comp_type>"
                + "<promo_dtl_id>1</promo_dtl_id><apply_order>1</apply_order>"
                + "<start_date>2027-03-01T00:00:00</start_date><end_date>" + end + "</end_date>"
                + shops.stream().map(shop -> "<LocationList><location>" + shop + "</location><loc_type>S</loc_type></LocationList>")
                        .collect(Collectors.joining())
                + String.join("", groups) + "</PromotionDesc></" + root + ">";
    }

    static String create(int id, String end, Integer... shops) {
        // A position promotion with one group: a 10 percent ladder of qualifying value 1 on items
        // A1 and A2.
        return promotion("multiBuyPromoCreRequest", id, 1, "Spring sale", end, List.of(shops), group(percent(10, 1), "A1", "A2"));
    }

    /** One list group with one detail: the ladder on the items. */
    static String group(String ladder, String... items) {
        // listgroup_id and listdtl_id are always 1, so a request with several groups repeats those
        // ids.
        return "<ListGroup><listgroup_id>1</listgroup_id><ListDtl><listdtl_id>1</listdtl_id>" + ladder + Stream.of(items).map(item -> "<ItemList><item_num>" + item + "</item_num></ItemList>")
                        .collect(Collectors.joining()) + "</ListDtl></ListGroup>";
    }

    /** A ladder of change type (0 percent, 1 sum, -1 none), its change element and qualifying value. */
    static String ladder(int type, String change, int qual) {
        // The change element is passed through as written; an empty string leaves the ladder
        // without one.
        return "<DiscountLadder><chg_type>" + type + "</chg_type>" + change + "<qual_value>" + qual + "</qual_value></DiscountLadder>";
    }

    static String percent(int percent, int qual) {
        // Writes the percent as a negative number, so percent(10, 1) gives chg_percent -10 with
        // qual_value 1.
        return ladder(0, "<chg_percent>-" + percent + "</chg_percent>", qual);
    }

    static String kit(String root, String end, Integer... shops) {
        // Kit promotion 600 with K1 at 15 percent and qualifying value 2, and K2 at 15 percent and
        // value 1.
        return promotion(root, 600, 0, "Kit sale", end, List.of(shops), group(percent(15, 2), "K1"), group(percent(15, 1), "K2"));
    }

    static String delete(int shop, String item) {
        // Always names component 500, group and detail 1, one shop and one item, in the
        // PromotionRef v1 namespace.
        return "<multiBuyPromoDelRequest xmlns='http://www.oracle.com/retail/integration/base/bo/PromotionRef/v1'>"
                + "<PromotionRef><promo_id>1</promo_id><promo_comp_id>500</promo_comp_id><promo_dtl_id>1</promo_dtl_id>"
                + "<LocationListRef><location>" + shop + "</location></LocationListRef><ListGroupRef><listgroup_id>1</listgroup_id>"
                + "<ListDtlRef><listdtl_id>1</listdtl_id><ItemListRef><item_num>" + item + "</item_num></ItemListRef>"
                + "</ListDtlRef></ListGroupRef></PromotionRef></multiBuyPromoDelRequest>";
    }

    static Date date(String dateTime) throws Exception {
        // The strings have no zone, so toGregorianCalendar interprets them in the JVM's default
        // time zone.
        return DatatypeFactory.newInstance().newXMLGregorianCalendar(dateTime).toGregorianCalendar().getTime();
    }

    /** The stored campaign of this code that holds the shop. */
    Campaign campaignAt(String code, String shop) {
        // Searches only the active discount campaigns and throws NoSuchElementException when none
        // holds the shop.
        return campaigns.findActiveDiscountCampaignsByCode(code).stream().filter(c -> shops(c).contains(shop))
                .findFirst().orElseThrow();
    }

    static List<String> shops(Campaign campaign) {
        // Reads the names from the first shop group label only, sorted so that comparisons do not
        // depend on stored order.
        return campaign.getShopGroupLabels().get(0).getLabels().stream().map(label -> label.getName()).sorted()
                .collect(Collectors.toList());
    }

    static List<String> items(Campaign campaign, int catalog) {
        // Item codes of the catalog at the given index, sorted.
        return campaign.getCampaignCatalogs().get(catalog).getCatalogItems().stream().map(CatalogItem::getCode).sorted()
                .collect(Collectors.toList());
    }

    /** The impact result's catalog condition names the campaign's own catalog. */
    static void assertConditionNamesOwnCatalog(Campaign campaign) {
        // Checks the second condition of the first result. The catalog id is quoted as a Python
        // unicode literal, the same form AstParser reads in AsttreeTest.
        assertEquals("cf.hasInventCatalogs([u'" + campaign.getCampaignCatalogs().get(0).getCatalogId() + "'])",
                ((CampaignResultImpact) campaign.getResults().get(0)).getConditions().get(1).getExpression());
    }
}
