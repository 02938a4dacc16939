// Stand-in for the central loyalty server (CS), which can't be had: the shop groups with their
// labels, read from the JSON file that the setting cs.shopGroupsFile names.
package su.obvaza.loyalty.service.impl;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.List;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.io.Resource;
import org.springframework.stereotype.Service;

import su.obvaza.loyalty.domain.LoyaltyUser;
import su.obvaza.loyalty.domain.ShopGroupLabel;

@Service
public class RestCampaignDataService {

    @Value("${cs.shopGroupsFile}")
    private Resource shopGroupsFile;

    public List<ShopGroupLabel> getDiscountGroupsWithTags(LoyaltyUser user) {
        try (InputStream in = shopGroupsFile.getInputStream()) {
            return new ObjectMapper().readValue(in, new TypeReference<List<ShopGroupLabel>>() { });
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
