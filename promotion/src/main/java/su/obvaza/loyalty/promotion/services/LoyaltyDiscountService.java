package su.obvaza.loyalty.promotion.services;

import com.oracle.retail.integration.base.bo.promotiondesc.v1.PromotionDesc;
import com.oracle.retail.integration.base.bo.promotionref.v1.PromotionRef;
import com.rits.cloning.Cloner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.util.Pair;
import org.springframework.stereotype.Service;

import su.obvaza.loyalty.domain.Campaign;
import su.obvaza.loyalty.domain.CampaignResult;
import su.obvaza.loyalty.domain.CampaignState;
import su.obvaza.loyalty.domain.CatalogRemovalMetaInfo;
import su.obvaza.loyalty.domain.DiscountCampaign;
import su.obvaza.loyalty.domain.ShopGroupLabel;
import su.obvaza.loyalty.domain.ShopLabel;
import su.obvaza.loyalty.domain.catalogs.Catalog;
import su.obvaza.loyalty.domain.catalogs.CatalogItem;
import su.obvaza.loyalty.promotion.adapters.DiscountMongoRepositoryAdapter;
import su.obvaza.loyalty.promotion.utils.CompareUtils;
import su.obvaza.loyalty.service.CampaignChangeOperationsService;
import su.obvaza.loyalty.service.ServiceLoyaltyException;
import su.obvaza.loyalty.service.dao.CatalogMongoRepository;
import su.obvaza.loyalty.service.dao.CatalogRemovalMetaInfoMongoRepository;
import su.obvaza.loyalty.service.exeptions.ClientException;
import su.obvaza.loyalty.service.impl.DiscountCampaignServiceMongo;

/**
 * Class for working with a discount campaign. All retrieval of discount campaign-specific data occurs in the adapters.
 * After retrieving data from the database, manipulations are performed with them and the web service
 * sends the data to the database using adapters
 *
 * @see DiscountMongoRepositoryAdapter
 */
@Service
public class LoyaltyDiscountService {

    private final static Logger log = LoggerFactory.getLogger(LoyaltyDiscountService.class);

    @Autowired
    private DiscountCampaignServiceMongo discountCampaignServiceMongo;

    @Autowired
    private CatalogMongoRepository catalogMongoRepository;

    @Autowired
    private CatalogRemovalMetaInfoMongoRepository catalogRemovalMetaInfoMongoRepository;

    @Autowired
    private DiscountMongoRepositoryAdapter discountCampaignAdapter;

    @Autowired
    private PromotionToLoyaltyConverter discountConverter;

    @Autowired
    private DiscountCamapignOptimizer optimizer;

    @Autowired
    private ChangeCampaignBlockerService changeCampaignBlocker;

    @Autowired
    private CampaignChangeOperationsService operationService;

    /**
     * Name of the shop group treated as the campaign's shop list, configurable with a built-in
     * default.
     */
    @Value("${nameDiscountGroupLabel:Магазин}")
    private String nameDiscountGroupLabel;

    /**
     * Converting PromotionDesc to DiscountCampaign with further saving to the bd
     *
     * @param promotionDesc
     * @throws ClientException           в случае, если по заданным кодам нет ресурсов коммерции или адресов в базе
     * @throws ServiceLoyaltyException   если возникла проблема в бд
     * @throws InterruptedException      если поток, ожидающий освобождения кампании, был прерван
     */
    public void convertAndSaveDiscountCampaign(PromotionDesc promotionDesc) throws ClientException,
            ServiceLoyaltyException, InterruptedException {
        DiscountCampaign discountCampaign = discountConverter.convertPromotionToDiscountCampaign(promotionDesc);
        saveDiscountCampaign(discountCampaign);
    }

    /**
     * Сохранение скидочной кампании
     *
     * @param discountCampaign
     * @throws ClientException           если найдено больше одной подходящей кампании или разделение кампаний не удалось
     * @throws ServiceLoyaltyException   если возникла проблема в бд
     * @throws InterruptedException      если поток, ожидающий освобождения кампании, был прерван
     */
    private void saveDiscountCampaign(DiscountCampaign discountCampaign) throws ClientException,
            ServiceLoyaltyException, InterruptedException {
        // The block is taken before the try, so if waiting is interrupted nothing is unblocked.
        // Everything after it, including the optimizer run, happens while the code is held and is
        // released in the finally below.
        waitWhileCampaignWillFree(discountCampaign.getCode());
        try {
            // This must run before the lookup and save, because it adds items to the new
            // campaign's catalog. For example, old (a, b, c) and new (a, d) saves as (a, d, b, c).
            restoreOldCatalog(discountCampaign);
            // Zero matches gives null, one match reuses its id so the save overwrites it, and more
            // than one throws ClientException before anything is written.
            Campaign findedCampaign = findCampaignWithCompareLabels(discountCampaign);
            if (findedCampaign != null) {
                discountCampaign.setId(findedCampaign.getId());
            } else if (isExistCampaigns(discountCampaign)) {
                splitCampaigns(discountCampaign);
            }
            discountCampaignServiceMongo.saveCampaignWithCatalogs(discountCampaign);
            optimizer.combineSameDiscountCampaignByCode(discountCampaign.getCode());
        } finally {
            changeCampaignBlocker.unblockCampaignByCode(discountCampaign.getCode());
        }
    }

    /**
     * Обновление скидочной кампании
     *
     * @param promotionDesc
     * @throws ClientException в случае, если по заданным кодам нет ресурсов коммерции или адресов в базе
     * @throws ServiceLoyaltyException
     * @throws InterruptedException    если поток, ожидающий освобождения кампании, был прерван
     */
    public void editDiscountCampaigns(PromotionDesc promotionDesc) throws ClientException,
            ServiceLoyaltyException, InterruptedException {
        DiscountCampaign campaign = discountConverter.convertPromotionToDiscountCampaign(promotionDesc);
        editDiscountCampaign(campaign);
    }

    private void restoreOldCatalog(DiscountCampaign discountCampaign) {
        Collection<Campaign> campaigns = discountCampaignAdapter.findEqualsCampaignsForCreate(discountCampaign);

        for (Campaign campaign : campaigns) {
            Optional<ShopGroupLabel> newShopsGroupLabel = getDefaultShopGroupLabel(discountCampaign);
            Optional<ShopGroupLabel> oldShopsGroupLabel = getDefaultShopGroupLabel(campaign);

            // Only applies when the old default group holds every shop of the new one and both
            // campaigns have exactly one catalog. Any other case leaves the new catalog as it is.
            if (oldShopsGroupLabel.isPresent() && newShopsGroupLabel.isPresent()) {
                if (oldShopsGroupLabel.get().getLabels().containsAll(newShopsGroupLabel.get().getLabels())) {
                    if(discountCampaign.getCampaignCatalogs() == null || campaign.getCampaignCatalogs() == null)
                        continue;

                    if(discountCampaign.getCampaignCatalogs().size() != 1 || campaign.getCampaignCatalogs().size() != 1)
                        continue;

                    Catalog newCatalog = discountCampaign.getCampaignCatalogs().get(0);
                    for(CatalogItem oldCatalogItem : campaign.getCampaignCatalogs().get(0).getCatalogItems()) {
                        boolean isRemovedTmc = newCatalog.getCatalogItems().stream().
                                noneMatch(item -> item.getCode().equals(oldCatalogItem.getCode()));

                        if(isRemovedTmc) {
                            // Clearing the id and pointing the item at the new catalog makes the
                            // save store it as a new item of that catalog rather than move the old
                            // record.
                            oldCatalogItem.setId(null);
                            oldCatalogItem.setCatalogId(newCatalog.getId());
                            newCatalog.getCatalogItems().add(oldCatalogItem);
                        }
                    }
                }
            }
        }

    }

    private void closeCampaignById(String id) throws ServiceLoyaltyException {
        Campaign campaign = discountCampaignServiceMongo.getCampaign(id);
        // Only the state changes, so the campaign document stays in the database.
        campaign.setState(CampaignState.CLOSE);
        discountCampaignServiceMongo.saveCampaign(campaign);
        log.info("Campaign with id {} closed", id);
    }


    /**
     * Кейс1: активная скидочная кампания при создании новой с тем же названием и тем же списком товаров,
     * но с другим списком адресов: необходимо исключить те магазины, на которые была создана новая кампания.
     * Кейс2: кампании с одним и тем же кодом, разные списки адресов и частично совпадающие или не совпадающие перечни тмц:
     * необходимо разделить старую кампанию на два магазина и из нее удалить адреса новой кампании.
     *
     * @param discountCampaign
     * @return кампании, из которых были исключены магазины новой кампании
     * @throws ClientException если при разделении кампаний произошла ошибка
     */
    private Collection<Campaign> splitCampaigns(DiscountCampaign discountCampaign) throws ClientException {
        Collection<Campaign> cutOffCampaigns = new ArrayList<>();
        Collection<Campaign> existDiscountCampaigns = discountCampaignAdapter.findEqualsCampaignsForCreate(discountCampaign);

        if (!existDiscountCampaigns.isEmpty()) {
            log.debug("The number of discount campaigns with code {} is more then one. " +
                    "Selecting discount campaign that are suitable by location.", discountCampaign.getCode());

            Optional<ShopGroupLabel> newShopGroupLabel = getDefaultShopGroupLabel(discountCampaign);
            List<Campaign> camapignsForUpdate = new ArrayList<>();
            List<Campaign> camapignsForRemove = new ArrayList<>();

            for (Campaign campaign : existDiscountCampaigns) {
                Optional<ShopGroupLabel> optionalSplitedShopGroupLabel = getDefaultShopGroupLabel(campaign);
                if (optionalSplitedShopGroupLabel.isPresent()) {

                    ShopGroupLabel shopGroupLabel = optionalSplitedShopGroupLabel.get();
                    // removeAll changes the stored campaign's labels in place and returns true
                    // only if a shop was actually removed. Campaigns with no shared shop are left
                    // out of both lists. The new campaign must carry the default group, or get()
                    // throws.
                    if (shopGroupLabel.getLabels().removeAll(newShopGroupLabel.get().getLabels())) {
                        if (CollectionUtils.isEmpty(shopGroupLabel.getLabels())) {
                            camapignsForRemove.add(campaign);
                        } else {
                            camapignsForUpdate.add(campaign);
                        }
                        cutOffCampaigns.add(campaign);
                    }
                }
            }
            // Removals run before updates and nothing is rolled back. A failure midway keeps
            // whatever was already written and is reported only as a ClientException.
            removeAndUpdateCampaignsPseudoTransaction(camapignsForRemove, camapignsForUpdate);
        }
        return cutOffCampaigns;
    }

    private void removeAndUpdateCampaignsPseudoTransaction(List<Campaign> camapignsForRemove,
                                                           List<Campaign> camapignsForUpdate) throws ClientException {
        if (!camapignsForUpdate.isEmpty() || !camapignsForRemove.isEmpty()) {
            log.info("WARNING. The start of the split campaigns");
            try {
                for (Campaign rmCampaign : camapignsForRemove) {
                    discountCampaignServiceMongo.removeCampaign(rmCampaign.getId());
                    removeCatalogsLatter(rmCampaign.getCampaignCatalogs());
                    log.info("Campign {} was delete", rmCampaign.getId());
                }
                for (Campaign saveCampaign : camapignsForUpdate) {
                    discountCampaignServiceMongo.saveCampaign(saveCampaign);
                    log.info("Campaign {} was update", saveCampaign.getId());
                }
            } catch (Exception e) {
                throw new ClientException("An error occurred while splitting campaigns. " +
                        "It is necessary to restore the discount by logs");
            }
            log.info("WARNING. Campaign's split is successful");
        }
    }


    /**
     * Finds all campaigns that have the same label and code with the campaign specified.
     *
     * @param campaign
     * @return collection of campaigns suitable.
     */
    public List<Campaign> findCampaignsWithCompareLabels(Campaign campaign) throws ClientException {
        Collection<Campaign> existCampaigns = discountCampaignAdapter.findEqualsCampaignsForCreate(campaign);
        ArrayList<Campaign> likeCampaigns = new ArrayList<>();
        // Requires the given campaign to carry the default group. Without it, get() throws
        // NoSuchElementException.
        ShopGroupLabel desiredShopGroupLabel = getDefaultShopGroupLabel(campaign).get();

        for (Campaign existCampaign : existCampaigns) {
            Optional<ShopGroupLabel> existShopGroupLabel = getDefaultShopGroupLabel(existCampaign);
            if (existShopGroupLabel.isPresent() &&
                    CompareUtils.isEqualShopGroupLabels(existShopGroupLabel.get(), desiredShopGroupLabel)) {
                likeCampaigns.add(existCampaign);
            }
        }
        return likeCampaigns;
    }

    /**
     * Finds the campaign that have the same label and code with the campaign specified.
     *
     * @param campaign
     * @return campaign or null
     * @throws ClientException
     */
    public Campaign findCampaignWithCompareLabels(Campaign campaign) throws ClientException {
        List<Campaign> likeCampaigns = findCampaignsWithCompareLabels(campaign);
        if (CollectionUtils.isEmpty(likeCampaigns)) {
            return null;
        } else if (likeCampaigns.size() == 1) {
            return likeCampaigns.get(0);
        } else {
            throw new ClientException("Suitable campaigns are more then one. " +
                    "Campaigns was found by code and location.");
        }
    }

    private void editDiscountCampaign(DiscountCampaign discountCampaign) throws ServiceLoyaltyException,
            InterruptedException, ClientException {
        // Only the first result's type picks kit handling. An empty result list goes to simple
        // handling.
        if (CollectionUtils.isNotEmpty(discountCampaign.getResults())
                && discountCampaign.getResults().get(0).getType() == CampaignResult.ResultType.KIT_OBJECT) {
            editDiscountKitCampaign(discountCampaign);
        } else {
            editDiscountSimpleCampaign(discountCampaign);
        }
    }

    /**
     * Кейс1: Находим активную кампанию с действующим результатом набор (кит),
     * у которой перечень магазинов пересекается с перечнем магазинов из новой кампании и
     * перечень тмц полностью соответствует перечню тмц из новой кампании, то:
     * при полном пересечении из "старой" кампании удаляем все те магазины, которые мы указали в запросе, и сохраняем;
     * при частичном пересечении удаляем только пересекающиеся магазины и сохраняем новую и частично измененную старые кампании.
     *
     * @throws ServiceLoyaltyException
     * @throws InterruptedException    если поток, ожидающий освобождения кампании, был прерван
     */
    private void editDiscountKitCampaign(DiscountCampaign discountCampaign) throws ServiceLoyaltyException,
            InterruptedException {
        Collection<String> targetShopsCodes = getDefaultShopGroupLabel(discountCampaign).
                orElse(new ShopGroupLabel("-1", "NullObject")).getLabels().
                stream().map(ShopLabel::getName).collect(Collectors.toList());

        Collection<Campaign> campaigns = discountCampaignAdapter
                .findActiveDiscountCampaignsWhichContainsShopCodes(targetShopsCodes);
        Collection<Campaign> campaignsForUpdate = new ArrayList<>();
        Collection<String> findedShopCodes = new HashSet<>();

        for (Campaign campaign : campaigns) {
            boolean isEqualsResults =
                    CompareUtils.isResultsHaveOnlyOneImpactAndEquals(campaign.getResults(),
                            discountCampaign.getResults());
            boolean isEqualsCatalogList = CompareUtils.
                    isEqualsCatalogs(campaign.getCampaignCatalogs(), discountCampaign.getCampaignCatalogs());

            if (isEqualsCatalogList && isEqualsResults) {
                getDefaultShopGroupLabel(campaign).ifPresent(shopGroupLabel -> {
                    findedShopCodes.addAll(shopGroupLabel.getLabels().
                            stream().map(ShopLabel::getName).collect(Collectors.toSet()));
                    shopGroupLabel.getLabels().removeIf(label -> targetShopsCodes.contains(label.getName()));
                });
                campaignsForUpdate.add(campaign);
            }
        }

        // Thrown before anything is saved, so a kit edit with no match changes nothing.
        if (campaignsForUpdate.isEmpty()) {
            throw new IllegalArgumentException("The kit campaign you are looking for does not exist or it is closed");
        }

        for (Campaign campaignForUpdate : campaignsForUpdate) {
            Optional<ShopGroupLabel> optionalShopGrOptional = getDefaultShopGroupLabel(campaignForUpdate);
            // An old kit left with no shops is deleted and its catalogs are queued for removal a
            // day later. Otherwise the trimmed kit is saved.
            if (optionalShopGrOptional.isPresent() &&
                    CollectionUtils.isNotEmpty(optionalShopGrOptional.get().getLabels())) {
                discountCampaignServiceMongo.saveCampaign(campaignForUpdate);
            } else {
                discountCampaignServiceMongo.removeCampaign(campaignForUpdate.getId());
                removeCatalogsLatter(campaignForUpdate.getCampaignCatalogs());
            }
        }

        // The new kit keeps only the shops where a matching old kit was active. For example,
        // targets (m, s, p) with a match only on (m, s) saves the new kit for (m, s).
        getDefaultShopGroupLabel(discountCampaign).ifPresent(shopGroupLabel ->
                shopGroupLabel.getLabels().removeIf(label -> !findedShopCodes.contains(label.getName()))
        );

        discountCampaignServiceMongo.saveCampaignWithCatalogs(discountCampaign);

        // Each distinct code is held only around its own combine step and released in finally.
        for (String campaignCode : campaignsForUpdate.stream().
                map(Campaign::getCode).collect(Collectors.toSet())) {
            waitWhileCampaignWillFree(campaignCode);
            try {
                optimizer.combineSameDiscountCampaignByCode(campaignCode);
            } finally {
                changeCampaignBlocker.unblockCampaignByCode(campaignCode);
            }
        }
    }

    /**
     * Кейс1. Находим все активные скидочные кампании, в которых пересекается хотя бы один магазин с магазинами из новой кампании.
     *
     * Кейс1.1: вновь созданная кампания обновляет любую существующую актиную кампанию, если в ней пересекаются хотя бы один магазин.
     * Перечень магазинов, на которых действует кампания в новой и старой кампании, делятся независимо друг от друга.
     * Перечень тмц в обеих кампаниях при этом разделяется общим образом.
     *
     * Пример.
     * Было:
     * Кампания 1 - тмц (петя, вася), магазины (мск, спб)
     *
     * Стало:
     * Кампания 1 - тмц (петя, вася, петя2, вася2) магазины(мск)
     * Кампания 2 - тмц (петя, петя2) магазины (спб, пск)
     *
     * Пример 2.
     * Было:
     * Кампания 1 - тмц (петя, петя2, вася, вася2), магазины (мск, спб)
     * Кампания 2 - тмц (петя, петя2), магазины (пск)
     *
     * Стало:
     * Кампания 1 - тмц (петя, вася, вася2) магазины(спб, мск)
     * Кампания 2 - тмц (петя, петя2) магазины (мск, свс, пск)
     */
    private void editDiscountSimpleCampaign(DiscountCampaign discountCampaign) throws InterruptedException,
            ClientException, ServiceLoyaltyException {
        Collection<Campaign> allCampaigns = discountCampaignAdapter.findActiveCamapignsForEdit(discountCampaign);
        // Campaigns without the default group are dropped here, so the get() calls further down
        // cannot fail on them. The new campaign itself must have that group and at least one
        // catalog, and only its first catalog's items count.
        Collection<Campaign> campaigns = allCampaigns.stream()
                .filter(campaign -> getDefaultShopGroupLabel(campaign).isPresent()).collect(Collectors.toList());

        Collection<ShopLabel> shopLabels = getDefaultShopGroupLabel(discountCampaign).get().getLabels();
        List<String> tmcs = discountCampaign.getCampaignCatalogs().get(0).getCatalogItems().
                stream().map(CatalogItem::getCode).collect(Collectors.toList());
        Map<String, HashSet<String>> tmcsByShops = new HashMap<>();
        shopLabels.forEach(shopLabel -> tmcsByShops.put(shopLabel.getName(), new HashSet<>(tmcs)));

        //проходимся по всем активным кампаниям и вычленяем из разделяемые магазины, а также исключаем из них разделяемые тмц
        for (Campaign campaign : campaigns) {
            ShopGroupLabel campaignShopGroupLabel = getDefaultShopGroupLabel(campaign).get();

            if (CollectionUtils.containsAny(campaignShopGroupLabel.getLabels(), shopLabels)) {
                Campaign cloneCampaign = cloneCampaign(campaign);
                List<ShopLabel> shopLabelsOriginalCampaign = new ArrayList<>();
                List<ShopLabel> shopLabelsCloneCampaign = new ArrayList<>();

                //разбиение перечня оригинальных магазинов на новые и старые
                for (ShopLabel shopLabel : campaignShopGroupLabel.getLabels()) {
                    if (shopLabels.contains(shopLabel)) {
                        shopLabelsCloneCampaign.add(shopLabel);
                    } else {
                        shopLabelsOriginalCampaign.add(shopLabel);
                    }
                }

                getDefaultShopGroupLabel(campaign).ifPresent(shopGroupName ->
                        shopGroupName.setLabels(shopLabelsOriginalCampaign));
                getDefaultShopGroupLabel(cloneCampaign).ifPresent(shopGroupName ->
                        shopGroupName.setLabels(shopLabelsCloneCampaign));
                Catalog catalog = cloneCampaign.getCampaignCatalogs().get(0);

                //собираем перечень тмцшек для каждого магазина (ключ магазин, значение перечень тмц)
                //и вычленяем в аналогичных спискахновой кампании тмц, кот. пересекаются с системными
                for (CatalogItem catalogItem : catalog.getCatalogItems()) {
                    if (tmcs.contains(catalogItem.getCode())) {
                        for (ShopLabel shopLabel : shopLabelsCloneCampaign) {
                            if (!tmcsByShops.containsKey(shopLabel.getName())) {
                                tmcsByShops.put(shopLabel.getName(), new HashSet<>());
                            }
                            tmcsByShops.get(shopLabel.getName()).add(catalogItem.getCode());
                        }
                    }
                }
                // The split-off part keeps only the old items the new campaign doesn't have, and
                // it is saved only if some remain. In the example above, the clone is (b) at (s)
                // and the original stays (a, b) at (m).
                catalog.getCatalogItems().removeIf(catalogItem -> tmcs.contains(catalogItem.getCode()));
                if (!catalog.getCatalogItems().isEmpty()) {
                    discountCampaignServiceMongo.saveCampaignWithCatalogs(cloneCampaign);
                }

                // If every shop of the old campaign moved to the clone, the original is deleted
                // instead of being saved empty.
                if (shopLabelsOriginalCampaign.isEmpty()) {
                    discountCampaignServiceMongo.removeCampaign(campaign.getId());
                    removeCatalogsLatter(campaign.getCampaignCatalogs());
                } else {
                    discountCampaignServiceMongo.saveCampaign(campaign);
                }
            }
        }

        List<Pair<Set<String>, Set<String>>> optimizedTmcsByShops = new ArrayList<>();

        /*
        делим разделяемые тмц относительно магазинов, чтобы они не пересекались.
        В оптимизированном списке перечень магазинов(1 эл-нт пары) может иметь только один перечень
        уникальных тмц (2 эл-нт пары).
         */
        for (String shopCode : tmcsByShops.keySet()) {
            boolean isUniqueTmcsSet = true;

            //поиск перечня тмц для магазина и ведение подсчета по оптимизированному списку
            for (Pair<Set<String>, Set<String>> pair : optimizedTmcsByShops) {
                // isEqualCollection ignores order, so shops with the same item set share one pair.
                // For example, {m: {a, b}, s: {b, a}, p: {c}} becomes [({m, s}, {a, b}), ({p},
                // {c})]. HashMap order can change the pair order but not the grouping.
                if (CollectionUtils.isEqualCollection(pair.getSecond(), tmcsByShops.get(shopCode))) {
                    pair.getFirst().add(shopCode);
                    isUniqueTmcsSet = false;
                    break;
                }
            }

            //если такой перечень тмц отсутствует для магазина, добавляем в список
            if (isUniqueTmcsSet) {
                //создаются новые перечни магазинов и тмц, чтобы при дальнейшей модификации они не
                //влияли на tmcsByShops
                HashSet<String> shopCodesSet = new HashSet<>();
                shopCodesSet.add(shopCode);
                HashSet<String> tmcsSet = new HashSet<>();
                tmcsSet.addAll(tmcsByShops.get(shopCode));
                optimizedTmcsByShops.add(Pair.of(shopCodesSet, tmcsSet));
            }
        }

        //сохраняем в бд новые кампании с визуально не пересекающимися перечнеми тмц для магазинов.
        //Ситуация визуального пересечения означает, что для рамзых магазинов может быт общий перечень тмц.
        for (Pair<Set<String>, Set<String>> pair : optimizedTmcsByShops) {
            // Each pair gets its own deep copy of the new campaign, cut down to that pair's shops
            // and items. The copy has a null id, so it is saved as a new campaign.
            Campaign cloneNewCampaign = cloneCampaign(discountCampaign);
            getDefaultShopGroupLabel(cloneNewCampaign).get().getLabels().removeIf(label ->
                    !pair.getFirst().contains(label.getName()));
            cloneNewCampaign.getCampaignCatalogs().get(0).getCatalogItems().removeIf(item ->
                    !pair.getSecond().contains(item.getCode()));

            discountCampaignServiceMongo.saveCampaignWithCatalogs(cloneNewCampaign);
        }

        waitWhileCampaignWillFree(discountCampaign.getCode());
        try {
            optimizer.combineSameDiscountCampaignByCode(discountCampaign.getCode());
        } finally {
            changeCampaignBlocker.unblockCampaignByCode(discountCampaign.getCode());
        }
        Set<String> codes = campaigns.stream().map(Campaign::getCode).collect(Collectors.toSet());
        // Each code found among the overlapping campaigns is combined under its own block.
        for (String code : codes){
            waitWhileCampaignWillFree(code);
            try {
                optimizer.combineSameDiscountCampaignByCode(code);
            } finally {
                changeCampaignBlocker.unblockCampaignByCode(code);
            }
        }
    }

    /**
     * Удаление скидочной кампании. Все кампании, в которых просматривается полное или частичное пересечение магазинов,
     * дробятся или удаляются.
     * Кейс1 : При найденном пересечении на один магазин проверяется содержит ли данная кампания код удлаемых тмц.
     * 1.1 если кода нет, кампания не изменяется
     * 1.2 если код есть, из его списка удаляем перечень тмц и сохраняем кампанию.
     * Кейс2 : Если пересечение найдено на множество магазинов, то проверяем все ли магазины из
     * найденного набора содержатся в удаляемом наборе магазинов.
     * 2.1 Если есть, то рассматриваем его как в первом кейсе
     * 2.2 Если нет, то разбиваем кампанию на две части с разными наборами магазинов.
     *     utmcs IN umagazins - 1я кампания. Если в ней оказывается пустой перечень тмц, то эту кампанию закрываем
     *     utmcs IN magazins/umagazins - 2я кампания с остальными магазинами, с первоначальным перечнем тмц.
     *
     * @param promotionRef
     * @throws ServiceLoyaltyException в случае проблемы с сохранением бд
     */
    public void removeDiscountCampaign(PromotionRef promotionRef) throws ServiceLoyaltyException, InterruptedException {
        RemoveItemsInfo removeItemsInfo = discountConverter.convertPromotionRefToRemoveInfo(promotionRef);
        Collection<Campaign> campaigns = discountCampaignAdapter
                .findActiveDiscountCampaignsWhichContainsShopCodes(removeItemsInfo.getShopCodes());
        campaigns.removeIf(campaign -> campaign.getResultTemplate() != null);
        // A campaign is skipped if none of its catalogs holds any of the removed codes. Campaigns
        // with a result template are skipped before that.
        campaigns.removeIf(campaign -> campaign.getCampaignCatalogs().stream().map(Catalog::getCatalogItems).
                flatMap(Collection::stream).noneMatch(catalogItem ->
                        removeItemsInfo.getTmcCodes().contains(catalogItem.getCode())));

        Collection<Campaign> campaignForUpdateLabels = new ArrayList<>();
        Collection<Campaign> campaignForRemoveTmc = new ArrayList<>();

        for(Campaign campaign : campaigns) {
            ShopGroupLabel campaignDefaultGroupLabel = getDefaultShopGroupLabel(campaign).get();
            // True when the campaign also runs in shops outside the removal set. For example,
            // shops (m, s) with removal shops (s) keep (m) on the original with its full items,
            // and the items are removed only from the (s) clone.
            boolean isCampaignWorkingInOtherShops = !removeItemsInfo.getShopCodes().containsAll(
                        campaignDefaultGroupLabel.getLabels().stream().map(ShopLabel::getName).collect(Collectors.toSet()));

            if(isCampaignWorkingInOtherShops) {
                Campaign cloneCampaign = cloneCampaign(campaign);
                List<ShopLabel> shopLabelsOriginalCampaign = new ArrayList<>();
                List<ShopLabel> shopLabelsCloneCampaign = new ArrayList<>();

                for (ShopLabel shopLabel : getDefaultShopGroupLabel(campaign).get().getLabels()) {
                    if(removeItemsInfo.getShopCodes().contains(shopLabel.getName())) {
                        shopLabelsCloneCampaign.add(shopLabel);
                    } else {
                        shopLabelsOriginalCampaign.add(shopLabel);
                    }
                }

                getDefaultShopGroupLabel(campaign).ifPresent(shopGroupName ->
                        shopGroupName.setLabels(shopLabelsOriginalCampaign));
                getDefaultShopGroupLabel(cloneCampaign).ifPresent(shopGroupName ->
                        shopGroupName.setLabels(shopLabelsCloneCampaign));

                campaignForUpdateLabels.add(campaign);
                campaignForRemoveTmc.add(cloneCampaign);
            } else {
                campaignForRemoveTmc.add(campaign);
            }
        }

        //Удаляем тмц из кампании. Если перечень тмц оказался пуст, то кампанию закрываем
        for(Campaign campaign : campaignForRemoveTmc) {
            boolean isCampaignHasEmptyCatalog = false;
            // Stops at the first catalog that ends up empty. Later catalogs of that campaign are
            // not stripped, but the campaign is closed anyway.
            for(Catalog catalog : campaign.getCampaignCatalogs()) {
                catalog.getCatalogItems().removeIf(catalogItem -> removeItemsInfo.getTmcCodes().contains(catalogItem.getCode()));
                if(CollectionUtils.isEmpty(catalog.getCatalogItems())) {
                    isCampaignHasEmptyCatalog = true;
                    break;
                }
            }
            if(isCampaignHasEmptyCatalog) {
                campaign.setState(CampaignState.CLOSE);
            }
        }

        // Originals with their reduced shop lists are saved before any clone is written.
        for(Campaign campaign : campaignForUpdateLabels) {
            discountCampaignServiceMongo.saveCampaign(campaign);
        }

        for(Campaign campaign : campaignForRemoveTmc) {
            // Only a stored campaign can be deleted. A closed clone has no id, so it goes to the
            // else branch and is saved with state CLOSE.
            if(campaign.getState() == CampaignState.CLOSE && campaign.getId() != null) {
                discountCampaignServiceMongo.removeCampaign(campaign.getId());
                removeCatalogsLatter(campaign.getCampaignCatalogs());
            } else {

                List<String> oldCatalogIds = new ArrayList<>();
                if(campaign.getId() != null) {
                    removeCatalogsLatter(campaign.getCampaignCatalogs());

                    for (Catalog catalog : campaign.getCampaignCatalogs()) {
                        // The old id must be read before setId. Re-keying makes the save write
                        // fresh catalog documents, and the old ones are deleted by id after it.
                        String oldCatalogId = catalog.getId();
                        catalog.setId(UUID.randomUUID().toString());
                        catalog.getCatalogItems().forEach(item -> item.setCatalogId(catalog.getId()));
                        oldCatalogIds.add(oldCatalogId);
                    }
                    campaign = operationService.changeCatalogIdRandom(campaign);
                }

                discountCampaignServiceMongo.saveCampaignWithCatalogs(campaign);
                oldCatalogIds.forEach(catalogMongoRepository::removeCatalogWithItems);
            }
        }

        for(String campaignCode : campaignForRemoveTmc.stream().
                map(Campaign::getCode).collect(Collectors.toSet())) {
            waitWhileCampaignWillFree(campaignCode);
            try {
                optimizer.combineSameDiscountCampaignByCode(campaignCode);
            } finally {
                changeCampaignBlocker.unblockCampaignByCode(campaignCode);
            }
        }
    }

    public void removeDiscountCampaignOld(PromotionRef promotionRef) throws ClientException,
            ServiceLoyaltyException, InterruptedException {
        RemoveItemsInfo removeItemsInfo = discountConverter.convertPromotionRefToRemoveInfo(promotionRef);
        Collection<Campaign> campaigns = discountCampaignAdapter.
                findActiveDiscountCampaignsWhichContainsShopCodes(removeItemsInfo.getShopCodes());
        List<Campaign> campaignForUpdate = new ArrayList<>();
        List<Campaign> campaignForRemove = new ArrayList<>();
        for (Campaign campaign : campaigns) {
            // Only campaigns with exactly one catalog and a default group are handled. Others are
            // skipped but still go through the optimizer below.
            if (campaign.getCampaignCatalogs().size() != 1) {
                continue;
            }

            Optional<ShopGroupLabel> optionalShopGroupLabel = getDefaultShopGroupLabel(campaign);
            if (!optionalShopGroupLabel.isPresent()) {
                continue;
            }

            ShopGroupLabel shopGroupLabel = optionalShopGroupLabel.get();
            if (removeItemsInfo.getShopCodes().containsAll(shopGroupLabel.getLabels()
                    .stream().map(ShopLabel::getName).collect(Collectors.toSet()))) {

                Catalog catalog = campaign.getCampaignCatalogs().get(0);
                List<CatalogItem> remainedItems = catalog.getCatalogItems().stream().filter(catalogItem ->
                        !removeItemsInfo.getTmcCodes().contains(catalogItem.getCode())).collect(Collectors.toList());

                if (remainedItems.isEmpty()) {
                    campaignForRemove.add(campaign);
                } else {
                    // The new catalog is saved before the old one is deleted by its captured id,
                    // so the campaign is never written without a catalog.
                    String oldCatalogId = catalog.getId();
                    catalog.setId(UUID.randomUUID().toString());
                    remainedItems.forEach(item -> item.setCatalogId(catalog.getId()));
                    catalog.setCatalogItems(remainedItems);

                    campaign = operationService.changeCatalogIdRandom(campaign);
                    discountCampaignServiceMongo.saveCampaignWithCatalogs(campaign);
                    catalogMongoRepository.removeCatalogWithItems(oldCatalogId);
                }

            } else {
                Campaign splitedCampaign = cloneCampaign(campaign);
                List<ShopLabel> shopLabelsOriginalCampaign = new ArrayList<>();
                List<ShopLabel> shopLabelsSplitedCampaign = new ArrayList<>();

                for(ShopLabel shopLabel : getDefaultShopGroupLabel(campaign).get().getLabels()) {
                    if(removeItemsInfo.getShopCodes().contains(shopLabel.getName())) {
                        shopLabelsSplitedCampaign.add(shopLabel);
                    } else {
                        shopLabelsOriginalCampaign.add(shopLabel);
                    }
                }

                getDefaultShopGroupLabel(campaign).ifPresent(shopGroupName ->
                        shopGroupName.setLabels(shopLabelsOriginalCampaign));
                getDefaultShopGroupLabel(splitedCampaign).ifPresent(shopGroupName ->
                        shopGroupName.setLabels(shopLabelsSplitedCampaign));

                Catalog catalog = splitedCampaign.getCampaignCatalogs().get(0);
                List<CatalogItem> remainedItems = new ArrayList<>();
                catalog.getCatalogItems().forEach(catalogItem -> {
                    if(!removeItemsInfo.getTmcCodes().contains(catalogItem.getCode())) {
                        remainedItems.add(catalogItem);
                    }
                });

                // The clone for the removal shops is saved only if items remain. The original
                // keeps its other shops and is always saved.
                if(!remainedItems.isEmpty()) {
                    catalog.setCatalogItems(remainedItems);
                    discountCampaignServiceMongo.saveCampaignWithCatalogs(splitedCampaign);
                }

                discountCampaignServiceMongo.saveCampaignWithCatalogs(campaign);

            }
        }

        removeAndUpdateCampaignsPseudoTransaction(campaignForRemove, campaignForUpdate);

        for(String campaignCode : campaigns.stream()
                .map(Campaign::getCode).collect(Collectors.toSet())) {
            waitWhileCampaignWillFree(campaignCode);
            try {
                optimizer.combineSameDiscountCampaignByCode(campaignCode);
            } finally {
                changeCampaignBlocker.unblockCampaignByCode(campaignCode);
            }
        }
    }

    /**
     * The default group is the one whose name equals nameDiscountGroupLabel, compared null-safely.
     * If several groups share that name, findAny may return any of them.
     */
    private Optional<ShopGroupLabel> getDefaultShopGroupLabel(Campaign campaign) {
        return campaign.getShopGroupLabels().stream().
                filter(e -> StringUtils.equals(e.getName(), nameDiscountGroupLabel)).findAny();
    }

    private boolean isExistCampaigns(Campaign campaign) {
        // Uses the same lookup as restoreOldCatalog and splitCampaigns, and is true as soon as one
        // campaign is found.
        return discountCampaignAdapter.findEqualsCampaignsForCreate(campaign).size() > 0;
    }

    /**
     * Polls once a second for as long as blockCampaignByCode returns false, with no timeout, so a
     * code that is never unblocked keeps the caller here until the thread is interrupted. Every
     * caller pairs this with unblockCampaignByCode in a finally block.
     */
    private void waitWhileCampaignWillFree(String codeCampaign) throws InterruptedException {
        while (!changeCampaignBlocker.blockCampaignByCode(codeCampaign)) {
            Thread.sleep(1000);
        }
    }

    /**
     * A deep clone, so changing the copy's labels or items leaves the source object alone. The
     * null id and new catalog UUIDs make it save as new records. Only the first catalog's items
     * get their ids cleared and are repointed to that catalog.
     */
    private Campaign cloneCampaign(Campaign originalCampaign) {
        Cloner cloner = new Cloner();
        Campaign cloneCampaign = cloner.deepClone(originalCampaign);
        cloneCampaign.setId(null);
        cloneCampaign.getCampaignCatalogs().forEach(catalog -> catalog.setId(UUID.randomUUID().toString()));
        cloneCampaign = operationService.changeCatalogIdRandom(cloneCampaign);

        Catalog catalog = cloneCampaign.getCampaignCatalogs().get(0);
        catalog.getCatalogItems().forEach(catalogItem -> {
            catalogItem.setId(null);
            catalogItem.setCatalogId(catalog.getId());
        });

        return cloneCampaign;
    }

    /**
     * Records the catalogs for deletion one calendar day from now in the default time zone. For
     * example, a call at 14:00 on Jan 31 schedules deletion for 14:00 on Feb 1.
     */
    private void removeCatalogsLatter(List<Catalog> catalogs) {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);

        catalogRemovalMetaInfoMongoRepository.save(CatalogRemovalMetaInfo.builder()
                .catalogs(catalogs).timeToRemove(tomorrow.getTime()).build());
    }
}
