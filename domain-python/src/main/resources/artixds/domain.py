"""Domain objects of the discount system, as discsystem2json builds them.

Only what discsystem2json does not set itself lives here: the constructors' arguments and the
lists that it appends to without creating them.
"""


class KitItem(object):
    pass


class KitObjectItem(object):
    pass


class Kit(object):
    pass


class KitObject(object):
    pass


class KitDiscountRateItem(object):
    pass


class PercentDiscountRate(object):
    pass


class CalculateDiscountRate(object):
    pass


class SumDiscountRate(object):
    pass


class PriceDiscountRate(object):
    pass


class KitDiscountRate(object):
    pass


class IndexDiscountRate(object):
    pass


class DiscountCondition(object):
    def __init__(self):
        self.templateValues = []


class DiscountCardCondition(DiscountCondition):
    pass


class DiscountCouponCondition(DiscountCondition):
    pass


class DataObject(object):
    def __init__(self, data):
        self.data = data


class PositionObject(DataObject):
    pass


class CheckObject(DataObject):
    pass


class LegacyObject(DataObject):
    pass


class SimpleObject(DataObject):
    pass


class PayObject(object):
    def __init__(self, code):
        self.code = code


class Discount(object):
    def __init__(self, campaign=None):
        self.campaign = campaign


class DiscountCampaign(object):
    pass


class DiscountCampaignGroup(object):
    def __init__(self):
        self.childGroups = []


class Coupon(object):
    pass


class Counter(object):
    pass
