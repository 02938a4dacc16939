# Runs the two jobs of this part in Jython 2.5.2 (see README).
from java.math import BigDecimal
from java.util import Date

from asttree import AstParser
import discsystem2json

expression = u"cf.hasInventCatalogs([u'7']) and object['bquant'] > 2"
print 'asttree:', expression
for used in AstParser().main(expression):
    print '  ', used


class Node(object):
    def __init__(self, **fields):
        self.__dict__.update(fields)


# The source tree's classes are told apart by name, as the loyalty core's are.
class DiscountObjectPosition(Node): pass
class DiscountRatePercent(Node):
    def getDiscountValue(self):
        return self.value


class DiscountCampaign(Node):
    def getBeginDate(self): return Date(1700000000000L)
    def getEndDate(self): return None
    def getBeginRangeDate(self): return None
    def getEndRangeDate(self): return None
    def getManualActivate(self): return None


discount = Node(id='1', name='Ten percent', clientText='', clientDisplayText='', cashText='',
                showCashTextToConsultant=False, discountObject=DiscountObjectPosition(),
                discountConditions=[], discountRate=DiscountRatePercent(value=BigDecimal('10')),
                minPriceIgnored=False, active=True, coupons=[], counters=[], gifts=[], reports=[])
campaign = DiscountCampaign(id='12', name='Spring', active=True, priority=1, beginTime=None, endTime=None,
                            daysOfWeek=None, labels=['NOBONUS'], qualifiers=[5], weightNotSet=True, weight=0,
                            beginBonusesIntervalCondition=None, endBonusesIntervalCondition=None,
                            endBonusesIntervalValue=None, beginBonusesIntervalValue=None,
                            beginDateWithBeginNextMetric=None, beginDateWithBeginCurrentMetric=None,
                            beginBonusesIntervalMetric=None, endBonusesIntervalMetric=None,
                            beginBonusesDateCalculate=None, endBonusesDateCalculate=None,
                            discountInteraction='ALL', checkedTags=None, tagsIsAllowed=True, discounts=[discount])
group = Node(name='Root', campaignInteraction='ALL', version=1, priority=0, subGroups=[], discountCampaigns=[campaign])

built = discsystem2json.createCampaignGroup(group, None)
builtCampaign = built.discountCampaigns[0]
builtDiscount = builtCampaign.discounts[0]
print 'discsystem2json:', type(built).__name__, 'id', built.id
print '   campaign', builtCampaign.id, builtCampaign.name, builtCampaign.beginDate, builtCampaign.qualifiers
print '   discount', builtDiscount.name, type(builtDiscount.objects[0]).__name__, \
    type(builtDiscount.discountRate).__name__, builtDiscount.discountRate.value
