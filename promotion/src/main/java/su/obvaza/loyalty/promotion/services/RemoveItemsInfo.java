/*
 * Holds the item codes and shop codes to remove. Each given collection is copied into its own
 * HashSet, which drops duplicate codes and keeps later changes to the inputs out.
 */
package su.obvaza.loyalty.promotion.services;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class RemoveItemsInfo {
    private final Set<String> tmcCodes;
    private final Set<String> shopCodes;

    public RemoveItemsInfo(Collection<String> tmcCodes, Collection<String> shopCodes) {
        this.tmcCodes = new HashSet<>();
        this.tmcCodes.addAll(tmcCodes);
        this.shopCodes = new HashSet<>();
        this.shopCodes.addAll(shopCodes);
    }

    public Set<String> getTmcCodes() {
        return tmcCodes;
    }

    public Set<String> getShopCodes() {
        return shopCodes;
    }
}
