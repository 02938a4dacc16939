"""Gifts of a discount, as discsystem2json builds them."""


class Gift(object):
    pass
