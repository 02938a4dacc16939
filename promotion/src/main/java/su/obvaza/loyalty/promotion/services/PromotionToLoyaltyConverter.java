/*
 * Converts an incoming promotion description into a DiscountCampaign, and a promotion reference
 * into the item and shop codes to remove. convertPromotionToDiscountCampaign validates the
 * promotion, fills the base properties, builds the results and then rewrites the name from those
 * results. Promotion type 0 yields one kit result; type 1 yields one impact result per list
 * detail. Each converted list detail also becomes a new Catalog added to the campaign. Shop
 * matching fetches a configured shop group from the campaign data service on every call and keeps
 * only those labels whose names equal the promotion's location codes.
 */
package su.obvaza.loyalty.promotion.services;

import com.oracle.retail.integration.base.bo.promotiondesc.v1.DiscountLadder;
import com.oracle.retail.integration.base.bo.promotiondesc.v1.ItemList;
import com.oracle.retail.integration.base.bo.promotiondesc.v1.ListDtl;
import com.oracle.retail.integration.base.bo.promotiondesc.v1.ListGroup;
import com.oracle.retail.integration.base.bo.promotiondesc.v1.PromotionDesc;
import com.oracle.retail.integration.base.bo.promotionref.v1.ItemListRef;
import com.oracle.retail.integration.base.bo.promotionref.v1.ListDtlRef;
import com.oracle.retail.integration.base.bo.promotionref.v1.ListGroupRef;
import com.oracle.retail.integration.base.bo.promotionref.v1.LocationListRef;
import com.oracle.retail.integration.base.bo.promotionref.v1.PromotionRef;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.xml.datatype.XMLGregorianCalendar;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

import su.obvaza.loyalty.domain.CampaignCondition;
import su.obvaza.loyalty.domain.CampaignObjectType;
import su.obvaza.loyalty.domain.CampaignResult;
import su.obvaza.loyalty.domain.CampaignResultImpact;
import su.obvaza.loyalty.domain.CampaignResultKitObject;
import su.obvaza.loyalty.domain.CampaignResultKitObjectItem;
import su.obvaza.loyalty.domain.CampaignState;
import su.obvaza.loyalty.domain.ConditionTags;
import su.obvaza.loyalty.domain.DiscountCampaign;
import su.obvaza.loyalty.domain.DiscountRate;
import su.obvaza.loyalty.domain.DiscountRatePercent;
import su.obvaza.loyalty.domain.DiscountRateSum;
import su.obvaza.loyalty.domain.ShopGroupLabel;
import su.obvaza.loyalty.domain.ShopLabel;
import su.obvaza.loyalty.domain.catalogs.Catalog;
import su.obvaza.loyalty.domain.catalogs.CatalogItem;
import su.obvaza.loyalty.domain.template.ConditionType;
import su.obvaza.loyalty.promotion.conf.ProperyServiceImpl;
import su.obvaza.loyalty.service.exeptions.ClientException;
import su.obvaza.loyalty.service.impl.LoyaltyGenerateIdService;
import su.obvaza.loyalty.service.impl.RestCampaignDataService;

/**
 * Converter promotion to DiscountCampaign
 */
@Service
public class PromotionToLoyaltyConverter {
    private static final Logger log = LoggerFactory.getLogger(PromotionToLoyaltyConverter.class);

    @Autowired
    private RestCampaignDataService restCampaignServiceData;
    @Autowired
    private LoyaltyGenerateIdService generateIdService;
    @Autowired
    private ProperyServiceImpl propertyService;

    /**
     * Name of the shop group picked from the campaign data service, defaulting to "Магазин"; it is
     * compared by exact String.equals, so case and spacing must match the group name there.
     */
    @Value("${nameDiscountGroupLabel:Магазин}")
    private String nameDiscountGroupLabel;

    /**
     * Конвертация промо-акции RMS в дисконтную кампанию
     *
     * @param sourcePromotionDesc - Промо-акция RMS
     * @return DiscountCampaign - дисконтная кампания
     */
    public DiscountCampaign convertPromotionToDiscountCampaign(PromotionDesc sourcePromotionDesc) throws ClientException {
        // Logs the whole promotion through its toString, both before and after conversion.
        log.info("Converting promotion {} to discount campaign", sourcePromotionDesc);
        // Validation runs first, so a malformed promotion throws ClientException before the remote
        // shop group lookup or any catalog id is generated.
        checkCorrectStructPromotionForLoyalty(sourcePromotionDesc);
        DiscountCampaign discountCampaign = new DiscountCampaign();
        // The order matters: fillImpactResults branches on the object type set here, and
        // transmuteName appends to the name set here.
        fillBaseProperties(discountCampaign, sourcePromotionDesc);
        fillImpactResults(discountCampaign, sourcePromotionDesc);
        log.info("Converted discount campaign from promotion {}", sourcePromotionDesc);
        return discountCampaign;
    }

    /**
     * Shop codes come from every location reference, and item numbers from every item reference
     * under every group and detail. Both lists may hold repeats, which collapse in the
     * RemoveItemsInfo sets.
     */
    public RemoveItemsInfo convertPromotionRefToRemoveInfo(PromotionRef promotionRef) {
        List<String> shopCodes = promotionRef.getLocationListRef().stream()
                .map(LocationListRef::getLocation)
                .map(String::valueOf)
                .collect(Collectors.toList());
        List<String> tmcCodes = promotionRef.getListGroupRef().stream()
                .map(ListGroupRef::getListDtlRef)
                .flatMap(listDtlRef -> listDtlRef.stream())
                .map(ListDtlRef::getItemListRef)
                .flatMap(itemListRef -> itemListRef.stream())
                .map(ItemListRef::getItemNum)
                .collect(Collectors.toList());
        return new RemoveItemsInfo(tmcCodes, shopCodes);
    }

    /**
     * Location numbers are turned into text with String.valueOf, e.g. location 1024 becomes
     * "1024", so they can be compared with shop label names.
     */
    public ShopGroupLabel convertLocationsToShopGroupLabel(PromotionDesc promotionDesc) throws ClientException {
        List<String> locationsCodes = promotionDesc.getLocationList().stream()
                .map(location -> String.valueOf(location.getLocation()))
                .collect(Collectors.toList());
        return convertLocationsToShopGroupLabel(locationsCodes);
    }

    public ShopGroupLabel convertLocationsToShopGroupLabel(PromotionRef promotionRef) throws ClientException {
        List<String> locationsCodes = promotionRef.getLocationListRef().stream()
                .map(locationRef -> String.valueOf(locationRef.getLocation()))
                .collect(Collectors.toList());
        return convertLocationsToShopGroupLabel(locationsCodes);
    }

    /**
     * Заполнение базовых свойств дисконтной кампании
     *
     * @param discountCampaign - обновляемый объект дисконтной кампании
     * @param sourcePromotionDesc - Промо-акция RMS
     */
    private void fillBaseProperties(DiscountCampaign discountCampaign,
                                    PromotionDesc sourcePromotionDesc) throws ClientException {
        log.debug("Fill base campaign's properties");
        // The promo name is the starting point; transmuteName later appends a discount summary to
        // it.
        discountCampaign.setName(sourcePromotionDesc.getPromoName());
        discountCampaign.setCode(String.valueOf(sourcePromotionDesc.getPromoCompId()));
        // A missing start or end date stays null rather than failing.
        discountCampaign.setBegin(xmlCalendarToDate(sourcePromotionDesc.getStartDate()));
        discountCampaign.setEnd(xmlCalendarToDate(sourcePromotionDesc.getEndDate()));
        // Every converted campaign gets the same single label list.
        discountCampaign.setLabels(Arrays.asList("NOBONUS"));
        discountCampaign.setMinPriceIgnored(false);
        discountCampaign.setState(CampaignState.ACTIVE);
        discountCampaign.setActualWithAll(false);
        discountCampaign.setManualActivate(false);

        // Throws for any type other than 0 or 1, although validation has already rejected those.
        discountCampaign.setObjectType(convertPromotionTypeToCampaignType(sourcePromotionDesc));

        // Throws ClientException when no location matches a label of the configured shop group, so
        // the campaign always has at least one shop label.
        ShopGroupLabel locationShopsGroupLabel = convertLocationsToShopGroupLabel(sourcePromotionDesc);
        discountCampaign.setShopGroupLabels(Arrays.asList(locationShopsGroupLabel));
    }

    /**
     * Заполнение шаблона результата выполнения акции
     *
     * @param discountCampaign - обновляемый объект дисконтной кампании
     * @param promotionDesc    - входящая промо-акция
     */
    private void fillImpactResults(DiscountCampaign discountCampaign,
                                  PromotionDesc promotionDesc) throws ClientException {
        // Results and the result template are reset, so the campaign carries only the results
        // built from this promotion.
        discountCampaign.getResults().clear();
        discountCampaign.setResultTemplate(null);

        // Any other object type adds no results, but the name is still rewritten.
        if (discountCampaign.getObjectType() == CampaignObjectType.KIT_OBJECT) {
            fillKitResult(discountCampaign, promotionDesc);
        } else if (discountCampaign.getObjectType() == CampaignObjectType.POSITION) {
            fillPositionResults(discountCampaign, promotionDesc);
        }

        // Runs last because the appended summary is read from the finished results.
        transmuteName(discountCampaign);
    }

    /**
     * Изменение наименования кампании на наименование + список скидок
     * @param discountCampaign - кампания
     */
    private void transmuteName(DiscountCampaign discountCampaign) throws ClientException {
        // Appends a summary of each result to the name, e.g. "Sale" with one 10 percent impact
        // becomes "Sale (Скидка: 10 %)", and one without a rate "Sale (Без скидки)". A result of
        // any other type aborts the conversion.
        StringBuilder name = new StringBuilder(discountCampaign.getName());
        name.append(" (");
        // With no results the name still gains the brackets, e.g. "Sale ()".
        for (CampaignResult result : discountCampaign.getResults()) {
            if (result.getType() == CampaignResult.ResultType.IMPACT) {
                CampaignResultImpact resultImpact = (CampaignResultImpact) result;
                if (resultImpact.getRate() == null) {
                    name.append("Без скидки");
                } else if (resultImpact.getRate().getType() == DiscountRate.RateType.PERCENT) {
                    name.append("Скидка: ");
                    name.append(resultImpact.getRate().getDiscountValue());
                    name.append(" %");
                } else {
                    name.append("Суммовая скидка: ");
                    name.append(resultImpact.getRate().getDiscountValue());
                }
            } else if (result.getType() == CampaignResult.ResultType.KIT_OBJECT) {
                name.append("Наборная акция ");
                CampaignResultKitObject resultKit = (CampaignResultKitObject) result;
                // Kit items from ladder type -1 have a null rate, so the summary describes the
                // first item that actually carries a discount.
                CampaignResultKitObjectItem item = resultKit.getKitItems().stream().filter(
                        kitItem -> kitItem.getRate() != null
                ).findFirst().orElse(null);
                if (item == null) {
                    name.append("без скидки");
                } else if (item.getRate().getType() == DiscountRate.RateType.PERCENT) {
                    name.append("со скидкой ");
                    name.append(item.getRate().getDiscountValue());
                    name.append(" %");
                } else {
                    name.append("с суммовой скидкой ");
                    name.append(item.getRate().getDiscountValue());
                }
            } else {
                throw new ClientException("Error while modificate campaign's name. Unknow type " + result.getType());
            }
        }
        name.append(")");

        discountCampaign.setName(name.toString());
    }

    /**
     * Конвертировать тип кампании RMS в тип кампании CS
     * @param promotionDesc - кампания RMS
     * @return - тип кампании CS
     */
    private CampaignObjectType convertPromotionTypeToCampaignType(
            PromotionDesc promotionDesc) throws ClientException {
        // Type 0 maps to a kit campaign and type 1 to a per-position campaign.
        if (promotionDesc.getPromoCompType() == 0) {
            return CampaignObjectType.KIT_OBJECT;
        } else if (promotionDesc.getPromoCompType() == 1) {
            return CampaignObjectType.POSITION;
        } else {
            throw new ClientException("Unknown promotion type " + promotionDesc.getPromoCompType());
        }
    }

    /**
     * Конвертация списка кодов магазинов в тег скидочной группы магазинов
     * @param namesLabels - коды магазинов
     * @return - тег скидочной группы магазинов кампании
     */
    private ShopGroupLabel convertLocationsToShopGroupLabel(List<String> namesLabels) throws ClientException {
        log.debug("Converting shop's labels");

        // This makes a remote call on every conversion; nothing is cached.
        ShopGroupLabel shopGroupLabelFromCs = fetchShopGroupLabelFromCs();
        // A copy with the same id, name and cluster but no labels is built, so that only matching
        // labels are added to it.
        ShopGroupLabel loyaltyGroupLabel = new ShopGroupLabel(
                shopGroupLabelFromCs.getId(),
                shopGroupLabelFromCs.getName(),
                shopGroupLabelFromCs.getClusterId());
        // Matching is an exact, case-sensitive comparison of each label name with each location
        // code.
        for (ShopLabel shopLabel : shopGroupLabelFromCs.getLabels()) {
            for (String nameLabel : namesLabels) {
                if (shopLabel.getName().equals(nameLabel)) {
                    loyaltyGroupLabel.addLabel(shopLabel);
                }
            }
        }

        if (CollectionUtils.isEmpty(loyaltyGroupLabel.getLabels())) {
            throw new ClientException("Promotion's locations and loyalty's lables don't have any match");
        }

        log.debug("Converted shop's labels");
        return loyaltyGroupLabel;
    }

    /**
     * Получение группы магазинов (тега) с CS по её наименованию
     */
    private ShopGroupLabel fetchShopGroupLabelFromCs() throws ClientException {
        // The request is made with the user taken from the property service.
        List<ShopGroupLabel> shopGroupLabels = restCampaignServiceData.getDiscountGroupsWithTags(
                propertyService.getUser()
        );
        // If several groups share the configured name, findAny may return any one of them.
        Optional<ShopGroupLabel> optional = shopGroupLabels.stream()
                .filter(groupLabel -> groupLabel.getName().equals(nameDiscountGroupLabel))
                .findAny();

        if (optional.isPresent()) {
            return optional.get();
        } else {
            throw new ClientException("Shop group " + nameDiscountGroupLabel + " don't exist on CS");
        }
    }

    /**
     * Заполнение результатов в виде созданной или изменяемой в ALV кампании наборной скидки
     *
     * @param discountCampaign - обновляемый объект дисконтной кампании
     * @param promotionDesc    - входящая промо-акция
     */
    private void fillKitResult(DiscountCampaign discountCampaign,
                               PromotionDesc promotionDesc) throws ClientException {
        // The whole promotion becomes a single kit result, named from promoCompDesc and added to
        // the campaign even if it ends up with no items.
        CampaignResultKitObject kitObjectResult = new CampaignResultKitObject();
        kitObjectResult.setName(promotionDesc.getPromoCompDesc());
        kitObjectResult.setByTmc(false);
        kitObjectResult.setCartesian(false);
        // A fresh list replaces any earlier catalogs, so the only catalogs are those created
        // below.
        discountCampaign.setCampaignCatalogs(new ArrayList<>());

        Collection<ListGroup> listGroup = promotionDesc.getListGroup();
        for (ListGroup group : listGroup) {
            // Only the first list detail of each group is used; validation guarantees every group
            // has at least one.
            ListDtl listDtl = group.getListDtl().get(0);

            Catalog catalog = convertDtlToCatalog(listDtl);
            discountCampaign.getCampaignCatalogs().add(catalog);

            for (DiscountLadder ladder : listDtl.getDiscountLadder()) {
                CampaignResultKitObjectItem itemResult = new CampaignResultKitObjectItem();
                itemResult.setCatalog(catalog.getCatalogId().toString());
                // The total passed here covers the ladders of every list detail in every group,
                // not just the first detail of each group.
                itemResult.setCount(calcCountTmcInKitItem(ladder, listGroup));
                // наименование группы, в которую включён данный товар
                itemResult.setName("kit-promotion-" + listDtl.getListdtlId());
                itemResult.setRate(convertLadderToDiscountRate(ladder));
                // Items whose count is zero or negative are left out of the kit.
                if (itemResult.getCount() > 0) {
                    kitObjectResult.addKitItem(itemResult);
                }
            }
        }

        discountCampaign.addResult(kitObjectResult);
    }

    /**
     * For ladder type -1 the count is the ladder's own qualifying value minus the sum of all the
     * other ladders' values, computed as twice its own value minus the grand total. For example,
     * own 5 and others 2: 5+5-7 = 3. Other types use the qualifying value as it stands.
     */
    private Double calcCountTmcInKitItem(DiscountLadder ladder,
                                         Collection<ListGroup> listGroup) {
        if (ladder.getChgType().intValue() == -1) {
            BigDecimal totalCount = listGroup.stream()
                    .flatMap(group -> group.getListDtl().stream())
                    .flatMap(listDtl -> listDtl.getDiscountLadder().stream())
                    .map(DiscountLadder::getQualValue)
                    .reduce(BigDecimal.ZERO, (a, b) -> a.add(b));
            return ladder.getQualValue().add(ladder.getQualValue()).subtract(totalCount).doubleValue();
        } else {
            return ladder.getQualValue().doubleValue();
        }
    }

    /**
     * Заполнение результатов для создаваемых или изменяемых в ALV кампаний скидочной
     *
     * @param discountCampaign - обновляемый объект дисконтной кампании
     * @param promotionDesc    - промо-акция RMS
     */
    private void fillPositionResults(DiscountCampaign discountCampaign, PromotionDesc promotionDesc) throws ClientException {
        // The catalog list is replaced, and each list detail below adds one catalog to it.
        discountCampaign.setCampaignCatalogs(new ArrayList<>());
        for (ListGroup listGroup : promotionDesc.getListGroup()) {
            for (ListDtl listDtl : listGroup.getListDtl()) {
                // Every list detail in every group becomes its own impact result, and all of them
                // share the promotion's description as their name.
                fillPositionResult(discountCampaign, listDtl,
                        promotionDesc.getPromoCompDesc());
            }
        }
    }

    /**
     * Заполнение результата (скидка) на какую-то определённую TMC
     *
     * @param discountCampaign - обновляемый объект дисконтной кампании
     * @param listDtl          - скидка на одну TMC
     * @param description      - наименование результата
     */
    private void fillPositionResult(DiscountCampaign discountCampaign, ListDtl listDtl, String description) throws ClientException {
        CampaignResultImpact resultImpact = new CampaignResultImpact();
        resultImpact.setName(description);
        for (DiscountLadder ladder : listDtl.getDiscountLadder()) {
            DiscountRate rate = convertLadderToDiscountRate(ladder);
            // A sum rate becomes a calculated rate whose expression multiplies the rate's value by
            // the position quantity. For example, value 30 gives "30*object['bquant']".
            if (rate != null && rate.getType() == DiscountRate.RateType.SUM) {
                rate.setCalculationType(DiscountRate.CalculationType.CALCULATED);
                rate.setCalculateExpression(rate.getDiscountValue() + "*object['bquant']");
            }
            resultImpact.setRate(rate);
        }

        // The card condition's expression is the constant "True" and it is tagged CHECK, so it
        // applies to the receipt as a whole.
        CampaignCondition anyCardCondition = new CampaignCondition();
        anyCardCondition.setExpression("True");
        anyCardCondition.setDescription("В чеке должна быть применена любая карта");
        anyCardCondition.setType(ConditionType.CARD);
        anyCardCondition.setTags(Arrays.asList(ConditionTags.CHECK));
        // The catalogId of this detail's new catalog is embedded in the position condition. For
        // example, id 42 gives cf.hasInventCatalogs([u'42']).
        Catalog catalog = convertDtlToCatalog(listDtl);
        discountCampaign.getCampaignCatalogs().add(catalog);
        CampaignCondition catalogCondition = new CampaignCondition();
        catalogCondition.setExpression("cf.hasInventCatalogs([u'" + catalog.getCatalogId() + "'])");
        catalogCondition.setDescription("Товар должен быть из каталога");
        catalogCondition.setTags(Arrays.asList(ConditionTags.POSITION));
        resultImpact.setConditions(Arrays.asList(anyCardCondition, catalogCondition));

        discountCampaign.addResult(resultImpact);
    }

    /**
     * Конвертирование проданной по акции TMC в каталог сегмента CS
     *
     * @param listDtl - TMC
     * @return - каталог CS
     */
    private Catalog convertDtlToCatalog(ListDtl listDtl) {
        // A catalog has two identifiers: a random UUID that its items point back to, and a
        // catalogId drawn from SEQUENCE_CATALOG, which results and conditions refer to.
        Catalog catalog = Catalog.builder()
                .id(UUID.randomUUID().toString())
                .catalogId(generateIdService.generateId("SEQUENCE_CATALOG"))
                .name("PromotionCatalog" + listDtl.getListdtlId())
                .build();
        List<CatalogItem> items = new ArrayList<>();
        for (ItemList item : listDtl.getItemList()) {
            items.add(CatalogItem.builder()
                    .code(item.getItemNum())
                    .catalogId(catalog.getId())
                    .build());
        }
        catalog.setCatalogItems(items);
        return catalog;
    }

    /**
     * Конвертирование лесенки в размер скидки
     *
     * @param ladder - скидочная лесенка промо-акции
     * @return DiscountRate - размер скидки, используемый в Loyalty
     * @throws ClientException - если получен некорректный тип лесенки
     */
    private static DiscountRate convertLadderToDiscountRate(DiscountLadder ladder) throws ClientException {
        // Type 0 takes the absolute percent. Type 1 takes the absolute amount times the qualifying
        // value, e.g. amount -5 with value 3 gives a sum of 15. Type -1 gives null, and any other
        // type throws.
        if (ladder.getChgType().intValue() == 0) {
            return new DiscountRatePercent(ladder.getChgPercent().abs());
        } else if (ladder.getChgType().intValue() == 1) {
            return new DiscountRateSum(ladder.getChgAmt().abs().multiply(ladder.getQualValue()));
        } else if (ladder.getChgType().intValue() == -1) {
            // тип -1 скидки не задаёт
            return null;
        } else {
            throw new ClientException("Unknown discount rate type " + ladder.getChgType()
                    + ". Expected 0 (percent) or 1 (sum).");
        }
    }

    /**
     * Конвертирование XMLGregorianCalendar в java Date
     *
     * @param calendar - значение XMLGregorianCalendar промо-акции
     * @return Date
     */
    private static Date xmlCalendarToDate(XMLGregorianCalendar calendar) {
        // A null calendar maps to null, which isFirstDateBeforeSecond accepts.
        if (calendar == null) {
            return null;
        }
        return calendar.toGregorianCalendar().getTime();
    }

    /**
     * The checks run in order and the first failure throws. They require a non-blank
     * promoCompDesc, at least one list group, a non-empty list detail in every group, a type of 0
     * or 1, and an end date strictly after the start date.
     */
    public static void checkCorrectStructPromotionForLoyalty(PromotionDesc promotionDesc) throws ClientException {
        log.debug("Check struct of promotion");

        if (isStringTrimEmpty(promotionDesc.getPromoCompDesc())) {
            throw new ClientException("Discount campaign name is empty (promotionDesc.getPromoCompDesc() is empty)");
        } else if (CollectionUtils.isEmpty(promotionDesc.getListGroup())) {
            throw new ClientException("Promotion don't have results");
        } else if (promotionDesc.getListGroup().stream().filter(listGroup -> CollectionUtils.isEmpty(listGroup.getListDtl())).count() > 0) {
            throw new ClientException("Promoton's impacts don't have impacts");
        } else if (!Arrays.asList(0, 1).contains(promotionDesc.getPromoCompType())) {
            throw new ClientException("Unknown type promotion. Can be 0 (impact) or 1 (kit)");
        } else if (!isFirstDateBeforeSecond(xmlCalendarToDate(promotionDesc.getStartDate()), xmlCalendarToDate(promotionDesc.getEndDate()))) {
            throw new ClientException("Promotion begin date after campaign end date.");
        }
    }

    /**
     * This is true for null, for an empty string and for a string of only whitespace.
     */
    public static boolean isStringTrimEmpty(String name) {
        return StringUtils.isEmpty(name) || name.trim().isEmpty();
    }

    /**
     * Missing dates pass, while equal dates fail because after() is strict.
     */
    public static boolean isFirstDateBeforeSecond(Date first, Date second) {
        return first == null || second == null || second.after(first);
    }
}
