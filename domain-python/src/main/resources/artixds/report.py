"""Reports of a discount, as discsystem2json builds them."""


class Report(object):
    pass
