/*
 * Checks that DiscountCamapignOptimizer, when merging the campaigns stored under one code, leaves
 * the originals in place if saving the merged campaign fails.
 */
package su.obvaza.loyalty.promotion.services;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.doThrow;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.mockito.InjectMocks;
import org.mockito.Mock;
import org.mockito.junit.jupiter.MockitoExtension;

import su.obvaza.loyalty.promotion.adapters.DiscountMongoRepositoryAdapter;
import su.obvaza.loyalty.promotion.conf.ProperyServiceImpl;
import su.obvaza.loyalty.service.CampaignChangeOperationsService;
import su.obvaza.loyalty.service.ServiceLoyaltyException;

@ExtendWith(MockitoExtension.class)
class DiscountCamapignOptimizerTest {

    @Mock
    DiscountMongoRepositoryAdapter store;
    @Mock
    CampaignChangeOperationsService operations;
    @Mock
    ProperyServiceImpl properties;
    @InjectMocks
    DiscountCamapignOptimizer optimizer;

    @Test
    void keepsTheCampaignsWhenTheMergedOneCannotBeSaved() throws Exception {
        // Two campaigns that differ only in shop, so they can be merged.
        when(store.getCampaignsByCode("500")).thenReturn(new ArrayList<>(List.of(
                CombinedCampaignTest.campaign("101", 31, 10, "A1"), CombinedCampaignTest.campaign("102", 31, 10, "A1"))));
        // MockitoExtension fails a test whose stubs go unused, so this also proves that the
        // optimizer reads the campaigns and tries to save the merged one.
        doThrow(new ServiceLoyaltyException()).when(store).saveCampaignWithCatalogs(any());

        // An exception escaping here would fail the test before the check below.
        optimizer.combineSameDiscountCampaignByCode("500");

        verify(store, never()).removeCampaign(any());
    }
}
