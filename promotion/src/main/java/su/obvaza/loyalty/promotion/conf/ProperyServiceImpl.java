/*
 * Supplies configuration values to the shared loyalty code. getProperty answers first from a fixed
 * in-memory map filled in the constructor and otherwise from the Spring Environment, so the keys
 * in that map cannot be set from configuration. After field injection, init builds a LoyaltyUser
 * from the injected name and password, and getUser returns it; DiscountCamapignOptimizer passes
 * that user to changeCatalogIdServer. Most other PropertyService methods do nothing or return null
 * or false, and two throw UnsupportedOperationException.
 */
package su.obvaza.loyalty.promotion.conf;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;

import su.obvaza.loyalty.domain.LoyaltyUser;
import su.obvaza.loyalty.util.service.PropertyChangeListener;
import su.obvaza.loyalty.util.service.PropertyService;

/**
 * Профили, а так же различные property (в том числе и хардкоженые) которые
 * требует ядро для корректной работы.
 */
@Service
public class ProperyServiceImpl implements PropertyService {

    /**
     * Информация о параметрах из настроечного файла.
     */
    @Autowired
    private Environment env;

    /**
     * Параметры которые нельзя задавать извне.
     */
    private Map<String, String> hiddenParameters = new HashMap<>();

    /**
     * Assigned once in init and null until then, so getUser is meaningful only after
     * post-construction has run.
     */
    private LoyaltyUser user;

    /**
     * Имя пользователя, от имени которого будут вызываться методы Core Service
     * при формировании кампаний.
     */
    @Value("${userCsName:admin}")
    private String userCsName;

    /**
     * Пароль пользователя, от имени которого будут вызываться методы Core
     * Service при формировании кампании по умолчанию.
     */
    @Value("${userCsPassword:admin}")
    private String userCsPassword;

    public void addPropertyChangeListener(PropertyChangeListener pcl) {
    }

    public ProperyServiceImpl() {
        // The constructor fills the map before Spring injects env, so these four entries are
        // present for every getProperty call and take precedence over any key of the same name in
        // the Environment.
        hiddenParameters.put("exchanger.rest.contextpath", "/");
        hiddenParameters.put("exchanger.rest.shop", "All");
        hiddenParameters.put("sale.renderer.host", "127.0.0.1");
        hiddenParameters.put("sale.renderer.port", "38067");
    }

    /**
     * Пользователь строится после внедрения значений полей.
     */
    @PostConstruct
    private void init() {
        // Both injected values are already resolved here, with each falling back to its
        // placeholder default when its key is absent; building the user in the constructor would
        // see null fields instead.
        this.user = LoyaltyUser.builder().userName(userCsName).password(userCsPassword).build();
    }

    public String getCompatibilityBuildNumberCS() {
        return null;
    }

    public String getCompatibilityBuildTypeCS() {
        return null;
    }

    public String getCompatibilityVersionCS() {
        return null;
    }

    public String getProfile() {
        return null;
    }

    public Properties getProperties() {
        return null;
    }

    public String getProperty(String key) {
        // Hidden keys win. For example, getProperty("exchanger.rest.shop") returns "All" even if
        // the configuration file sets that key. Any other key goes to env.getProperty, which
        // returns null when the key is undefined.
        if (hiddenParameters.containsKey(key)) {
            return hiddenParameters.get(key);
        }
        return env.getProperty(key);
    }

    public String getRuntimeSoapAuthEnabled() {
        return null;
    }

    public boolean isBuildSecondTree() {
        throw new UnsupportedOperationException("Method isBuildSecondTree don't supported for promotion's converter service");
    }

    public boolean isPurgeOnCreate() {
        return false;
    }

    public void loadProperties(String key) {
    }

    public void notifyProfileChangeListeners() {
    }

    public void saveProperties(String arg0) {
    }

    public void setCompatibilityBuildNumberCS(String n) {
    }

    public void setCompatibilityBuildTypeCS(String n) {
    }

    public void setCompatibilityVersionCS(String n) {
    }

    public Object setProperty(String key, String value) {
        return null;
    }

    public void setPurgeOnCreate(boolean purgeOnCreate) {
    }

    public void setRuntimeSoapAuthEnabled(String n) {
    }

    public boolean isUnloadByShops() {
        throw new UnsupportedOperationException("Method isUnloadByShops don't supported for promotion's converter service");
    }

    /**
     * Returns the same instance built in init on every call.
     */
    public LoyaltyUser getUser() {
        return user;
    }
}
