/*
 * Builds a tree of plain Python objects in Jython whose classes are named like the loyalty core's
 * campaign classes. The tests pass that tree to discsystem2json.createCampaignGroup and inspect
 * the artixds domain objects it returns. The setup script defines the fake classes and the
 * kitItem, tree and kitRate factories in the interpreter's namespace before every test. Each test
 * script can then call tree with a rate factory and check the converted group, campaign, discount,
 * kit, conditions, coupons, gifts, reports, counters and rate.
 */
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.python.util.PythonInterpreter;

/**
 * Runs the compiled module discsystem2json in Jython on a source tree whose classes carry the
 * loyalty core's names.
 */
class Discsystem2jsonTest {

    /**
     * The setup script and the test script run in this one interpreter, so names defined in setup
     * are visible to the test code.
     */
    private final PythonInterpreter python = new PythonInterpreter();

    @BeforeEach
    void defineSourceTree() {
        // Node copies every keyword argument onto the instance as an attribute. The subclasses add
        // getters where the converted tree reads a value through a method, such as the campaign
        // dates as Java Date objects. tree takes a function that receives the two kit items and
        // returns the discount's rate, so one tree can carry a kit rate or an unknown rate. The
        // campaign lists the qualifier 5 both as an int and as a string, and the kit sets
        // maxTimesNotSpecified with maxtimes 3.
        python.exec("""
                from java.math import BigDecimal
                from java.util import Date
                import datetime
                import artixds.domain, artixds.gift, artixds.report
                import discsystem2json

                class Node(object):
                    def __init__(self, **fields):
                        self.__dict__.update(fields)

                class DiscountRatePercent(Node):
                    def getDiscountValue(self): return BigDecimal(self.value)
                class DiscountRateUnknown(Node): pass
                class DiscountRateKit(Node): pass
                class DiscountRateKitItem(Node):
                    def getDiscountObjectKitItem(self): return self.kitItem
                    def getDiscountRate(self): return self.rate
                class DiscountObjectKit(Node): pass
                class DiscountCardCondition(Node): pass
                class Counter(Node):
                    def getRate(self): return self.rate
                class DiscountCampaign(Node):
                    def getBeginDate(self): return Date(1700000000000L)
                    def getEndDate(self): return Date(1710000000000L)
                    def getBeginRangeDate(self): return None
                    def getEndRangeDate(self): return None
                    def getManualActivate(self): return None

                def kitItem(name):
                    return Node(name=name, goodsCode=['A1'], extendedOptions=[], goodsCount=1)

                def tree(rate):
                    kitItems = [kitItem('first'), kitItem('second')]
                    kit = DiscountObjectKit(name='Kit', maxTimesNotSpecified=True, maxtimes=3, kittype=1,
                                            listKitItems=kitItems)
                    template = Node(specification='spec', definition='def',
                                    values=[Node(label='Card', type='string', defaultValue='1')])
                    discount = Node(id='3', name='Kit discount', clientText='', clientDisplayText='', cashText='',
                                    showCashTextToConsultant=False, discountObject=kit,
                                    discountConditions=[DiscountCardCondition(condition='True', description='Any card',
                                                                              template=template)],
                                    discountRate=rate(kitItems), minPriceIgnored=False, active=True,
                                    coupons=[Node(number='C1', report=None, type='ONE', prefix='P')],
                                    counters=[Counter(counterId=1, position=0, rate=DiscountRatePercent(value='2.5'))],
                                    gifts=[Node(canCancel=True, catalogCode='G', count=1, asGoods=False)],
                                    reports=[Node(type='TEXT', value='Thanks')])
                    campaign = DiscountCampaign(id='12', name='Spring', active=True, priority=1, beginTime=None,
                                                endTime=None, daysOfWeek=None, labels=None, qualifiers=[5, '5'],
                                                weightNotSet=True, weight=0, beginBonusesIntervalCondition=None,
                                                endBonusesIntervalCondition=None, endBonusesIntervalValue=None,
                                                beginBonusesIntervalValue=None, beginDateWithBeginNextMetric=None,
                                                beginDateWithBeginCurrentMetric=None, beginBonusesIntervalMetric=None,
                                                endBonusesIntervalMetric=None, beginBonusesDateCalculate=None,
                                                endBonusesDateCalculate=None, discountInteraction='ALL',
                                                checkedTags=None, tagsIsAllowed=True, discounts=[discount])
                    subGroup = Node(name='Sub', campaignInteraction='ALL', version=1, priority=1, subGroups=[],
                                    discountCampaigns=[])
                    return Node(name='Root', campaignInteraction='ALL', version=1, priority=0, subGroups=[subGroup],
                                discountCampaigns=[campaign])

                def kitRate(kitItems):
                    return DiscountRateKit(kitItems=[DiscountRateKitItem(kitItem=item, rate=DiscountRatePercent(value='10'))
                                                     for item in kitItems])
                """);
    }

    @Test
    void convertsTheTreeIntoDomainObjects() {
        // The root group is expected to get id 0, and its child group must point back to it
        // through parent. The campaign id '12' becomes the integer 12, the qualifiers 5 and '5'
        // collapse into set(['5']), and the Java Date values become datetime.date. The kit gets id
        // -1, kittype '1' from the int 1 and maxtimes None because maxTimesNotSpecified is set.
        // The counter's percent, given as BigDecimal('2.5'), comes out as the number 2.5.
        python.exec("""
                group = discsystem2json.createCampaignGroup(tree(kitRate), None)
                assert isinstance(group, artixds.domain.DiscountCampaignGroup) and group.id == 0
                assert group.childGroups[0].name == 'Sub' and group.childGroups[0].parent is group
                campaign = group.discountCampaigns[0]
                assert campaign.id == 12 and campaign.parent is group, campaign.id
                assert campaign.qualifiers == set(['5']), campaign.qualifiers
                assert type(campaign.beginDate) is datetime.date and type(campaign.endDate) is datetime.date
                discount = campaign.discounts[0]
                kit = discount.objects[0]
                assert isinstance(kit, artixds.domain.Kit) and kit.id == -1 and len(kit.items) == 2
                assert kit.maxtimes is None and kit.kittype == '1' and kit.items[0].codes == ['A1']
                condition = discount.conditions[0]
                assert isinstance(condition, artixds.domain.DiscountCardCondition)
                assert condition.templateValues == [{'label': 'Card', 'type': 'string', 'defaultValue': '1'}]
                assert discount.coupons[0].number == 'C1' and isinstance(discount.gifts[0], artixds.gift.Gift)
                assert isinstance(discount.reports[0], artixds.report.Report) and discount.reports[0].value == 'Thanks'
                rate = discount.counters[0].rate
                assert isinstance(rate, artixds.domain.PercentDiscountRate) and rate.value == 2.5, rate.value
                """);
    }

    @Test
    void linksKitRateItemsToTheBuiltKitItems() {
        // Each kit rate item must be the very kit item built for discount.objects, checked with is
        // rather than equality. Each item's percent of '10' must come out as 10.0.
        python.exec("""
                discount = discsystem2json.createCampaignGroup(tree(kitRate), None).discountCampaigns[0].discounts[0]
                rate = discount.discountRate
                assert isinstance(rate, artixds.domain.KitDiscountRate) and len(rate.items) == 2
                assert rate.items[0].kitItem is discount.objects[0].items[0]
                assert rate.items[1].kitItem is discount.objects[0].items[1]
                assert rate.items[1].discountRate.value == 10.0
                """);
    }

    @Test
    void leavesAnUnknownRateEmpty() {
        // Passes a factory that returns DiscountRateUnknown, and the converted discount is
        // expected to have no rate. The doubled backslash in the Java text block becomes a single
        // Python line continuation.
        python.exec("""
                discount = discsystem2json.createCampaignGroup(tree(lambda items: DiscountRateUnknown()), None) \\
                    .discountCampaigns[0].discounts[0]
                assert discount.discountRate is None
                """);
    }
}
