package su.obvaza.loyalty.promotion.utils;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.Equator;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;

import su.obvaza.loyalty.domain.Campaign;
import su.obvaza.loyalty.domain.CampaignResult;
import su.obvaza.loyalty.domain.CampaignResultImpact;
import su.obvaza.loyalty.domain.CampaignResultKitObject;
import su.obvaza.loyalty.domain.CampaignResultKitObjectItem;
import su.obvaza.loyalty.domain.ShopGroupLabel;
import su.obvaza.loyalty.domain.catalogs.Catalog;
import su.obvaza.loyalty.domain.catalogs.CatalogItem;

/**
 * Набор статических методов для сравнения различных объектов.
 */
public abstract class CompareUtils {

  /**
   * No instances: only the static methods are used.
   */
  private CompareUtils() {}

  /**
   * Проверка на равенство двух ShopGroupLabels.
   *
   * @return истина, если labels совпадают не зависимо от последовательности,
   *     иначе ложь
   */
  public static boolean isEqualShopGroupLabels(final ShopGroupLabel firstGroup,
      final ShopGroupLabel secondGroup) {

    if (isSameGroups(firstGroup, secondGroup)) {
      // Labels are compared by element counts, so duplicates matter but order does not.
      return CollectionUtils.isEqualCollection(firstGroup.getLabels(), secondGroup.getLabels());
    }

    return false;
  }

  /**
   * Проверка, что две ShopGroupLabels относятся к одной группе.
   *
   * @return истина, если совпадают имя и идентификатор кластера,
   *     иначе ложь
   */
  public static boolean isSameGroups(final ShopGroupLabel firstGroup,
      final ShopGroupLabel secondGroup) {
    // Null names or cluster ids match only each other; the groups themselves must not be null.
    return StringUtils.equals(firstGroup.getName(), secondGroup.getName()) 
        && StringUtils.equals(firstGroup.getClusterId(), secondGroup.getClusterId());
  }

  /**
   * Проверка на равенство двух коллекций каталогов.
   *
   * @return истина, если коллекции совпадают не зависимо от последовательности,
   *     иначе ложь
   */
  public static boolean isSameCatalogs(final Collection<CatalogItem> firstCatalog,
      final Collection<CatalogItem> secondCatalog) {

    // Two null collections are equal; one null is not.
    if (firstCatalog == null || secondCatalog == null) {
      return firstCatalog == secondCatalog;
    }

    return CollectionUtils.isEqualCollection(firstCatalog, secondCatalog, new Equator<CatalogItem>() {
      @Override
      public boolean equate(CatalogItem o1, CatalogItem o2) {
        // Item codes must be non-null here and in hash below.
        return o1.getCode().equals(o2.getCode());
      }

      @Override
      public int hash(CatalogItem o) {
        // The hash uses the same code as equate, as isEqualCollection needs for consistent
        // grouping.
        return o.getCode().hashCode();
      }
    });
  }

  /**
   * Метод проверки объектов на равенство, с учетом возможных полей, которые необходимо исключить.
   *
   * @param first - первый объект.
   * @param second - второй объект.
   * @param ignoreFields - поля, которые необходимо исключить.
   * @return истина, если объекты равны за вычетом полей, иначе ложно.
   */
  public static boolean equalsObjectsIgnoreFields(Object first, Object second, List<String> ignoreFields) {

    if (null == first || null == second) {
      return first == second;
    }

    try {
      Class classFirstObject = first.getClass();
      // Fields are collected from the first object's class and its ancestors, and each is read
      // from both objects. A second object that lacks such a field makes get throw
      // IllegalArgumentException, which surfaces as the RuntimeException below.
      Set<Field> fields = getAllDeclaredFields(classFirstObject);
      for (Field field : fields) {
        field.setAccessible(true);

        // Ignoring is by simple name, so a listed name skips every same-named field in the
        // hierarchy. ignoreFields must not be null.
        if (ignoreFields.contains(field.getName())) {
          continue;
        }

        // Collections holding the same elements are equal whatever their order.
        if ((Collection.class.isAssignableFrom(field.getType())) && field.get(first) != null && field.get(second) != null
            && CollectionUtils.isEqualCollection(((Collection) field.get(first)),
            ((Collection) field.get(second)))) {
          continue;
        }

        if (isEqualsFieldSimpleObjects(field, first, second)) {
          continue;
        }

        return false;
      }
    } catch (IllegalArgumentException | IllegalAccessException e) {
      throw new RuntimeException("Error while equals comapigns", e);
    }
    return true;
  }

  /**
   * Метод получения всех аттрибутов класса и его предков.
   *
   * @param clazz - класс.
   * @return все аттрибуты.
   */
  private static Set<Field> getAllDeclaredFields(Class clazz) {
    // Field equality includes the declaring class, so a field hidden by a same-named subclass
    // field is kept and compared too.
    Set<Field> result = new HashSet<>(Arrays.asList(clazz.getDeclaredFields()));
    if (clazz.getSuperclass() != null) {
      result.addAll(getAllDeclaredFields(clazz.getSuperclass()));
    }
    return result;
  }

  /**
   * Метод сравнения простых полей объектов.
   *
   * @param field аттрибут класса.
   * @param first первый объект.
   * @param second второй объект.
   * @return истина, если аттрибуты объектов равны или оба null, иначе ложь.
   */
  private static boolean isEqualsFieldSimpleObjects(Field field, Object first, Object second)
      throws IllegalArgumentException, IllegalAccessException {

    // Two null values count as equal, one null does not; otherwise the first value's equals
    // decides.
    if (null == field.get(first) || null == field.get(second)) {
      return (field.get(first) == field.get(second));
    }

    return field.get(first).equals(field.get(second));
  }


  /**
   * Метод проверки кампаний на счет одинаковых дат начал, концов и результатов коды для них.
   *
   * @param campaign1 кампания1 для сопоставления.
   * @param campaign2 кампания2 для сопоставления.
   * @return истина, если по критериям равны, иначе ложь.
   */
  public static boolean equalsCampaigns(Campaign campaign1, Campaign campaign2) {

    // Any missing begin or end date makes the campaigns unequal. Truncating to MILLISECOND keeps
    // every field, so dates must match to the millisecond.
    return campaign1.getBegin() != null && campaign2.getBegin() != null
        && campaign1.getEnd() != null && campaign2.getEnd() != null
        && DateUtils.truncatedEquals(campaign1.getBegin(), campaign2.getBegin(),
        Calendar.MILLISECOND)
        && DateUtils.truncatedEquals(campaign1.getEnd(), campaign2.getEnd(),
        Calendar.MILLISECOND)
        && isResultsHaveOnlyOneImpactAndEquals(campaign1.getResults(), campaign2.getResults());
  }

  /**
   * Метод проверки кампаний на счет одинаковых дат начал, каталогов и результатов.
   *
   * @param campaign1 кампания1 для сопоставления.
   * @param campaign2 кампания2 для сопоставления.
   * @return истина, если по критериям равны, иначе ложь.
   */
  public static boolean equalsCampaignsForEditing(Campaign campaign1, Campaign campaign2) {

    // End dates must be non-null but, unlike equalsCampaigns, are not compared.
    return campaign1.getBegin() != null && campaign2.getBegin() != null
        && campaign1.getEnd() != null && campaign2.getEnd() != null
        && DateUtils.truncatedEquals(campaign1.getBegin(), campaign2.getBegin(),
        Calendar.MILLISECOND)
        && equalsCatalogs(campaign1, campaign2)
        && isResultsHaveOnlyOneImpactAndEquals(campaign1.getResults(), campaign2.getResults());
  }


  /**
   * Метод проверки сбора результатов, на их кол-во и направление их отчислений.
   *
   * @param results1 список результатов для сопоставления.
   * @param results2 список результатов для сопоставления.
   * @return истина, если по критериям равны, иначе ложь.
   */
  public static boolean isResultsHaveOnlyOneImpactAndEquals(List<CampaignResult> results1,
      List<CampaignResult> results2) {

    // Null and empty lists both count as 0 and never match, because exactly one result is required
    // on each side.
    return getSizeCollection(results1) == getSizeCollection(results2)
        && getSizeCollection(results1) == 1
        && equalsResults(results1.get(0), results2.get(0));
  }

  /**
   * Метод проверки каталогов на одинаковые инвенты для сравнения в кампаниях.
   *
   * @param campaign1 кампания1 для сопоставления.
   * @param campaign2 кампания2 для сопоставления.
   * @return истина, если по критериям равны, иначе ложь.
   */
  private static boolean equalsCatalogs(final Campaign campaign1, final Campaign campaign2) {

    // A null catalog list counts as size 0, so get(0) is reached only when both campaigns have
    // exactly one catalog.
    return getSizeCollection(campaign1.getCampaignCatalogs()) == getSizeCollection(campaign2.getCampaignCatalogs())
        && getSizeCollection(campaign1.getCampaignCatalogs()) == 1
        && CollectionUtils.containsAny(campaign1.getCampaignCatalogs().get(0).getCatalogItems().stream()
            .map(CatalogItem::getCode).collect(Collectors.toSet()),
            campaign2.getCampaignCatalogs().get(0).getCatalogItems().stream()
            .map(CatalogItem::getCode).collect(Collectors.toSet()));
  }

  /**
   * Метод проверки результатов, на их кол-во и направление их отчислений.
   *
   * @param result1 первый результат для сопоставления.
   * @param result2 второй результат для сопоставления.
   * @return истина, если по критериям равны, иначе ложь.
   */
  private static boolean equalsResults(CampaignResult result1, CampaignResult result2) {

    // Types are checked first so the casts below apply to both results alike.
    if (result1.getType() != result2.getType()) {
      return false;
    }

    switch (result1.getType()) {

      case IMPACT:
        return Objects.equals(((CampaignResultImpact) result1).getRate(),
            ((CampaignResultImpact) result2).getRate());
      case KIT_OBJECT:
        List<CampaignResultKitObjectItem> kitItems1 = ((CampaignResultKitObject) result1).getKitItems();
        List<CampaignResultKitObjectItem> kitItems2 = ((CampaignResultKitObject) result2).getKitItems();
        return CollectionUtils.isEqualCollection(kitItems1, kitItems2, new KitItemEquator());
      // Result types without a case here never compare equal.
      default:
        return false;
    }
  }

  /**
   * Реализация сравнения коллекций каталогов без учета последовательности.
   *
   * @param catalogs1 первая коллекция.
   * @param catalogs2 вторая коллекция.
   * @return истина, если коллекции равны, иначе ложь.
   */
  public static boolean isEqualsCatalogs(final Collection<Catalog> catalogs1,
      final Collection<Catalog> catalogs2) {
    // Catalogs match when their item codes match, counts included and order ignored.
    return CollectionUtils.isEqualCollection(catalogs1, catalogs2, new CatalogEquator());
  }

  /**
   * Проверка на кол-во элементов в коллекции.
   *
   * @param collection коллекция для сопоставления..
   */
  private static int getSizeCollection(final Collection collection) {

    if (collection == null) {
      return 0;
    }

    return collection.size();
  }

  /**
   * Кастомный компаратор для настроечных данных каталогов.
   */
  private static class CatalogEquator implements Equator<Catalog> {

    @Override
    public boolean equate(Catalog o1, Catalog o2) {
      return isSameCatalogs(o1.getCatalogItems(), o2.getCatalogItems());
    }

    @Override
    public int hash(Catalog o) {
      // Summing code hashes ignores order, which matches isSameCatalogs. Codes "A","B" and "B","A"
      // give the same hash, and overflow simply wraps.
      int hashSum = 0;

      for (CatalogItem item : o.getCatalogItems()) {
        hashSum += item.getCode().hashCode();
      }

      return hashSum;
    }
  }

  /**
   * Кастомный компаратор для частей комплектов.
   */
  private static class KitItemEquator implements Equator<CampaignResultKitObjectItem> {

    @Override
    public boolean equate(CampaignResultKitObjectItem o1, CampaignResultKitObjectItem o2) {

      // Two null items are equal, a null and a non-null are not.
      if (o1 == null || o2 == null) {
        return o1 == o2;
      }

      final boolean isEqualsRate = Objects.equals(o1.getRate(), o2.getRate());
      final boolean isEqualsInventsCatalog = Objects.equals(o1.getInventIds(), o2.getInventIds());
      final boolean isEqualsCount = Objects.equals(o1.getCount(), o2.getCount());

      return isEqualsRate && isEqualsCount && isEqualsInventsCatalog;
    }

    @Override
    public int hash(CampaignResultKitObjectItem o) {

      if (o == null) {
        return 0;
      }

      // Only rate and count feed the hash, and equate requires both to match, so equal items
      // always hash alike.
      return (o.getRate() == null ? 0 : o.getRate().hashCode())
          + (o.getCount() == null ? 0 : o.getCount().hashCode());
    }
  }
}
