/*
 * Converts a tree of input discount-system objects into artixds domain objects. Campaign groups
 * hold sub-groups and campaigns, campaigns hold discounts, and each discount holds one object, its
 * conditions, a rate, coupons, counters, gifts and reports. Running the module body (f$0) imports
 * date and artixds, builds the dict d and binds sixteen functions as globals. Those functions call
 * one another by global name and choose branches by comparing type(x).__name__ with the interned
 * strings in the static fields. Kit rates resolve their items through findDiscountKitItem, which
 * reads the kit already stored in discount.objects[0], so createDiscount must store the object
 * before it builds the rate or counters. call_function routes each code object to its Java method
 * by the index that the constructor gave it.
 */
import java.util.Arrays;

import org.python.compiler.APIVersion;
import org.python.compiler.MTime;
import org.python.core.CodeBootstrap;
import org.python.core.CodeLoader;
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyDictionary;
import org.python.core.PyFrame;
import org.python.core.PyFunction;
import org.python.core.PyFunctionTable;
import org.python.core.PyInteger;
import org.python.core.PyList;
import org.python.core.PyObject;
import org.python.core.PyRunnable;
import org.python.core.PyRunnableBootstrap;
import org.python.core.PyString;
import org.python.core.ThreadState;
import org.python.core.imp;

@APIVersion(32)
@MTime(1633663785000L)
public class discsystem2json$py extends PyFunctionTable implements PyRunnable {
    /**
     * Assigned in the constructor before any code object is made, and passed to every Py.newCode
     * call as the table whose call_function runs the code bodies.
     */
    static discsystem2json$py instance;
    /**
     * The type-name strings in these fields are compared with the __name__ of an input object's
     * type to pick a branch. They are compared by content through _eq, so being interned does not
     * matter for the match.
     */
    static PyString DISCOUNT_RATE_PERCENT;
    static PyString SOURCE_PATH;
    static PyString DISCOUNT_RATE_PRICE;
    /**
     * ALL, FIRST, LAST, MAX and MIN are the five string values of the module-level dict d.
     */
    static PyString ALL;
    /**
     * KEY_TYPE, KEY_LABEL and KEY_DEFAULT_VALUE are the three dictionary keys that
     * createDiscountCondition writes for each template value.
     */
    static PyString KEY_TYPE;
    static PyString DISCOUNT_RATE_SUM;
    static PyString FIRST;
    static PyString SIMPLE_OBJECT;
    static PyString DISCOUNT_CARD_CONDITION;
    static PyString KEY_LABEL;
    static PyString DISCOUNT_OBJECT_PAY;
    static PyString LAST;
    static PyString DISCOUNT_OBJECT_KIT;
    static PyString LEGACY_OBJECT;
    static PyString DISCOUNT_OBJECT_CHECK;
    static PyString DISCOUNT_OBJECT_POSITION;
    static PyString DISCOUNT_COUPON_CONDITION;
    static PyString DISCOUNT_RATE_CALCULATE;
    static PyString DISCOUNT_RATE_KIT;
    static PyInteger INT_MINUS_ONE;
    static PyString DISCOUNT_RATE_KIT_ITEM;
    static PyString KEY_DEFAULT_VALUE;
    static PyString DISCOUNT_RATE_INDEX;
    static PyString MIN;
    static PyInteger MILLIS_PER_SECOND;
    static PyString MAX;
    static PyString DISCOUNT_KIT_OBJECT;
    static PyString DISCOUNT_RATE_KIT_OBJECT;
    static PyString DISCOUNT_RATE_KIT_OBJECT_ITEM;
    /**
     * INT_ONE to INT_FOUR appear only as keys of d. INT_ZERO is also used as a list index and as
     * the group id.
     */
    static PyInteger INT_FOUR;
    static PyInteger INT_THREE;
    static PyInteger INT_TWO;
    static PyInteger INT_ONE;
    static PyInteger INT_ZERO;
    /**
     * One code object per function, plus f$0 for the module body. Each records its parameter
     * count, its local slot names and the index that call_function switches on to reach its
     * method.
     */
    static PyCode f$0;
    static PyCode createDiscountKitItem$1;
    static PyCode createDiscountKitObjectItem$2;
    static PyCode createKit$3;
    static PyCode createKitObject$4;
    static PyCode findDiscountKitItem$5;
    static PyCode createKitDiscountRateItem$6;
    static PyCode createDiscountRate$7;
    static PyCode createDiscountCondition$8;
    static PyCode createDiscountObject$9;
    static PyCode createDiscount$10;
    static PyCode createDiscountCampaign$11;
    static PyCode createCampaignGroup$12;
    static PyCode createCoupon$13;
    static PyCode createCounter$14;
    static PyCode createGift$15;
    static PyCode createReport$16;

    /**
     * Module body. It imports date and artixds, builds d and binds the builder functions in
     * dependency-free order, because lookups between them happen only when they are called.
     */
    public PyObject f$0(PyFrame frame, ThreadState state) {
        // setline only updates the frame's current line number, which tracebacks report. It
        // changes no value, and every function below calls it before each step.
        frame.setline(3);
        String[] importNames = new String[]{"date"};
        // importFrom returns the requested names in the order given, so imported[0] is
        // datetime.date. It is bound as the global date, which createDiscountCampaign uses for
        // fromtimestamp.
        PyObject[] imported = imp.importFrom("datetime", importNames, frame, -1);
        PyObject module = imported[0];
        frame.setlocal("date", module);
        importNames = null;
        frame.setline(4);
        // artixds is bound as a global before any function is defined. Every builder reaches the
        // domain, gift and report classes through it when called, so a builder run before this
        // import would fail on the lookup.
        module = imp.importOne("artixds", frame, -1);
        frame.setlocal("artixds", module);
        importNames = null;
        frame.setline(6);
        // d maps 0 to "all", 1 to "first", 2 to "last", 3 to "max" and 4 to "min".
        PyObject[] entries = new PyObject[]{INT_ZERO, ALL, INT_ONE, FIRST, INT_TWO, LAST, INT_THREE, MAX, INT_FOUR, MIN};
        // PyDictionary reads the array as alternating keys and values, so ten entries give five
        // pairs. For example, INT_TWO followed by LAST becomes the pair 2 -> "last".
        PyDictionary dictionary = new PyDictionary(entries);
        // Clearing the argument array after the dictionary is built drops only the array's
        // references. d keeps its five pairs.
        Arrays.fill(entries, null);
        frame.setlocal("d", dictionary);
        importNames = null;
        frame.setline(13);
        entries = Py.EmptyObjects;
        // Each builder is bound by name in the module namespace. The builders call one another
        // through these globals at call time, so rebinding a name changes every caller. None of
        // them has default arguments.
        PyFunction function = new PyFunction(frame.f_globals, entries, createDiscountKitItem$1, (PyObject)null);
        frame.setlocal("createDiscountKitItem", function);
        importNames = null;
        frame.setline(36);
        entries = Py.EmptyObjects;
        function = new PyFunction(frame.f_globals, entries, createDiscountKitObjectItem$2, (PyObject)null);
        frame.setlocal("createDiscountKitObjectItem", function);
        importNames = null;
        frame.setline(48);
        entries = Py.EmptyObjects;
        function = new PyFunction(frame.f_globals, entries, createKit$3, (PyObject)null);
        frame.setlocal("createKit", function);
        importNames = null;
        frame.setline(67);
        entries = Py.EmptyObjects;
        function = new PyFunction(frame.f_globals, entries, createKitObject$4, (PyObject)null);
        frame.setlocal("createKitObject", function);
        importNames = null;
        frame.setline(87);
        entries = Py.EmptyObjects;
        function = new PyFunction(frame.f_globals, entries, findDiscountKitItem$5, (PyObject)null);
        frame.setlocal("findDiscountKitItem", function);
        importNames = null;
        frame.setline(97);
        entries = Py.EmptyObjects;
        function = new PyFunction(frame.f_globals, entries, createKitDiscountRateItem$6, (PyObject)null);
        frame.setlocal("createKitDiscountRateItem", function);
        importNames = null;
        frame.setline(112);
        entries = Py.EmptyObjects;
        function = new PyFunction(frame.f_globals, entries, createDiscountRate$7, (PyObject)null);
        frame.setlocal("createDiscountRate", function);
        importNames = null;
        frame.setline(150);
        entries = Py.EmptyObjects;
        function = new PyFunction(frame.f_globals, entries, createDiscountCondition$8, (PyObject)null);
        frame.setlocal("createDiscountCondition", function);
        importNames = null;
        frame.setline(172);
        entries = Py.EmptyObjects;
        function = new PyFunction(frame.f_globals, entries, createDiscountObject$9, (PyObject)null);
        frame.setlocal("createDiscountObject", function);
        importNames = null;
        frame.setline(207);
        entries = Py.EmptyObjects;
        function = new PyFunction(frame.f_globals, entries, createDiscount$10, (PyObject)null);
        frame.setlocal("createDiscount", function);
        importNames = null;
        frame.setline(247);
        entries = Py.EmptyObjects;
        function = new PyFunction(frame.f_globals, entries, createDiscountCampaign$11, (PyObject)null);
        frame.setlocal("createDiscountCampaign", function);
        importNames = null;
        frame.setline(339);
        entries = Py.EmptyObjects;
        function = new PyFunction(frame.f_globals, entries, createCampaignGroup$12, (PyObject)null);
        frame.setlocal("createCampaignGroup", function);
        importNames = null;
        frame.setline(366);
        entries = Py.EmptyObjects;
        function = new PyFunction(frame.f_globals, entries, createCoupon$13, (PyObject)null);
        frame.setlocal("createCoupon", function);
        importNames = null;
        frame.setline(374);
        entries = Py.EmptyObjects;
        function = new PyFunction(frame.f_globals, entries, createCounter$14, (PyObject)null);
        frame.setlocal("createCounter", function);
        importNames = null;
        frame.setline(383);
        entries = Py.EmptyObjects;
        function = new PyFunction(frame.f_globals, entries, createGift$15, (PyObject)null);
        frame.setlocal("createGift", function);
        importNames = null;
        frame.setline(391);
        entries = Py.EmptyObjects;
        // createReport is the last binding. After it the module body only marks the frame finished
        // and returns None, so loading the module calls none of the builders.
        function = new PyFunction(frame.f_globals, entries, createReport$16, (PyObject)null);
        frame.setlocal("createReport", function);
        importNames = null;
        // f_lasti = -1 marks the frame as finished. Every function here does the same on each
        // return path before handing back its value.
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Builds a KitItem from a source kit item. name and goodsCount (stored as quantity) are copied
     * after the lists are filled from goodsCode and extendedOptions.
     */
    public PyObject createDiscountKitItem$1(PyFrame frame, ThreadState state) {
        frame.setline(14);
        // Local 0 (jDiscountKitItem) is the input item and local 1 the new KitItem. The class is
        // looked up through the artixds global on every call, so rebinding artixds changes the
        // class that is built.
        PyObject value = frame.getglobal("artixds").__getattr__("domain").__getattr__("KitItem").__call__(state);
        frame.setlocal(1, value);
        value = null;
        frame.setline(15);
        PyObject[] emptyItems = Py.EmptyObjects;
        PyList list = new PyList(emptyItems);
        Arrays.fill(emptyItems, null);
        // The lists are created here, so the appends below do not depend on KitItem defining them.
        frame.getlocal(1).__setattr__("codes", list);
        value = null;
        frame.setline(16);
        emptyItems = Py.EmptyObjects;
        list = new PyList(emptyItems);
        Arrays.fill(emptyItems, null);
        frame.getlocal(1).__setattr__("inventOptions", list);
        value = null;
        frame.setline(17);
        emptyItems = Py.EmptyObjects;
        list = new PyList(emptyItems);
        Arrays.fill(emptyItems, null);
        frame.getlocal(1).__setattr__("extendedOptions", list);
        value = null;
        frame.setline(19);
        // The first pass over goodsCode fills codes in input order. An empty goodsCode leaves
        // codes empty and moves straight on to the next loop.
        PyObject iterator = frame.getlocal(0).__getattr__("goodsCode").__iter__();

        // The three loops are nested only in form. Each one starts when the one before gets null
        // from __iternext__ (iterator exhausted), so they run one after another, and the only exit
        // is the return inside the innermost loop.
        while(true) {
            frame.setline(19);
            PyObject item = iterator.__iternext__();
            if (item == null) {
                frame.setline(22);
                iterator = frame.getlocal(0).__getattr__("goodsCode").__iter__();

                while(true) {
                    frame.setline(22);
                    item = iterator.__iternext__();
                    if (item == null) {
                        frame.setline(27);
                        // Each extendedOptions entry is appended to the fresh list made above, so
                        // the KitItem gets its own list object rather than the input's list.
                        iterator = frame.getlocal(0).__getattr__("extendedOptions").__iter__();

                        while(true) {
                            frame.setline(27);
                            item = iterator.__iternext__();
                            if (item == null) {
                                frame.setline(31);
                                value = frame.getlocal(0).__getattr__("name");
                                frame.getlocal(1).__setattr__("name", value);
                                value = null;
                                frame.setline(32);
                                value = frame.getlocal(0).__getattr__("goodsCount");
                                frame.getlocal(1).__setattr__("quantity", value);
                                value = null;
                                frame.setline(34);
                                // Returns the filled KitItem. createKit appends it to kit.items at
                                // the same position its input held in listKitItems.
                                value = frame.getlocal(1);
                                frame.f_lasti = -1;
                                return value;
                            }

                            frame.setlocal(3, item);
                            frame.setline(28);
                            // Local 3 holds the current extended option and is replaced on each
                            // pass.
                            frame.getlocal(1).__getattr__("extendedOptions").__getattr__("append").__call__(state, frame.getlocal(3));
                        }
                    }

                    frame.setlocal(2, item);
                    frame.setline(23);
                    // Local 2 holds the current goods code in both goodsCode passes. The same slot
                    // is reused because the passes never overlap.
                    frame.getlocal(1).__getattr__("inventOptions").__getattr__("append").__call__(state, frame.getlocal(2));
                }
            }

            frame.setlocal(2, item);
            frame.setline(20);
            frame.getlocal(1).__getattr__("codes").__getattr__("append").__call__(state, frame.getlocal(2));
        }
    }

    /**
     * Builds a KitObjectItem whose catalogCodes copy goodsCode in order. name and goodsCount
     * (stored as quantity) are copied as in createDiscountKitItem.
     */
    public PyObject createDiscountKitObjectItem$2(PyFrame frame, ThreadState state) {
        frame.setline(37);
        // Local 1 holds the new KitObjectItem. It gets a single catalogCodes list and no option
        // lists, unlike the KitItem built by createDiscountKitItem.
        PyObject value = frame.getglobal("artixds").__getattr__("domain").__getattr__("KitObjectItem").__call__(state);
        frame.setlocal(1, value);
        value = null;
        frame.setline(38);
        PyObject[] emptyItems = Py.EmptyObjects;
        PyList list = new PyList(emptyItems);
        Arrays.fill(emptyItems, null);
        frame.getlocal(1).__setattr__("catalogCodes", list);
        value = null;
        frame.setline(40);
        // Goods codes are appended unchanged and in order. For example, goodsCode [x, y] gives
        // catalogCodes [x, y], and an empty goodsCode gives an empty list.
        PyObject iterator = frame.getlocal(0).__getattr__("goodsCode").__iter__();

        while(true) {
            frame.setline(40);
            PyObject item = iterator.__iternext__();
            if (item == null) {
                frame.setline(43);
                value = frame.getlocal(0).__getattr__("name");
                frame.getlocal(1).__setattr__("name", value);
                value = null;
                frame.setline(44);
                value = frame.getlocal(0).__getattr__("goodsCount");
                frame.getlocal(1).__setattr__("quantity", value);
                value = null;
                frame.setline(46);
                // Returns the item. createKitObject appends it to the kit object's items in
                // listKitItems order.
                value = frame.getlocal(1);
                frame.f_lasti = -1;
                return value;
            }

            frame.setlocal(2, item);
            frame.setline(41);
            frame.getlocal(1).__getattr__("catalogCodes").__getattr__("append").__call__(state, frame.getlocal(2));
        }
    }

    /**
     * Builds a Kit with one KitItem per listKitItems entry, in the same order; findDiscountKitItem
     * depends on that order. kittype is stored as str().
     */
    public PyObject createKit$3(PyFrame frame, ThreadState state) {
        frame.setline(49);
        // Local 0 (jDiscountKit) is the input kit and local 1 the Kit being built. name is copied
        // unchanged.
        PyObject value = frame.getglobal("artixds").__getattr__("domain").__getattr__("Kit").__call__(state);
        frame.setlocal(1, value);
        value = null;
        frame.setline(50);
        value = frame.getlocal(0).__getattr__("name");
        frame.getlocal(1).__setattr__("name", value);
        value = null;
        frame.setline(51);
        frame.setline(51);
        // Uses identity with True, so only the True object itself selects None. Any other value
        // copies maxtimes as is.
        value = frame.getlocal(0).__getattr__("maxTimesNotSpecified")._is(frame.getglobal("True"));
        PyObject maxTimes = value.__nonzero__() ? frame.getglobal("None") : frame.getlocal(0).__getattr__("maxtimes");
        frame.getlocal(1).__setattr__("maxtimes", maxTimes);
        value = null;
        frame.setline(52);
        // kittype goes through str(), so whatever type the input holds is stored as a string. For
        // example, 3 becomes "3" and None becomes "None".
        value = frame.getglobal("str").__call__(state, frame.getlocal(0).__getattr__("kittype"));
        frame.getlocal(1).__setattr__("kittype", value);
        value = null;
        frame.setline(53);
        PyObject[] emptyItems = Py.EmptyObjects;
        PyList list = new PyList(emptyItems);
        Arrays.fill(emptyItems, null);
        // items starts empty here and receives one KitItem per input entry in the loop below.
        frame.getlocal(1).__setattr__("items", list);
        value = null;
        frame.setline(54);
        // Every kit gets id -1, whatever the source says.
        value = INT_MINUS_ONE;
        frame.getlocal(1).__setattr__("id", value);
        value = null;
        frame.setline(58);
        emptyItems = Py.EmptyObjects;
        list = new PyList(emptyItems);
        Arrays.fill(emptyItems, null);
        frame.setlocal(2, list);
        value = null;
        frame.setline(59);
        // Local 2 ends up referring to the input's own listKitItems, which the loop only reads and
        // never changes.
        value = frame.getlocal(0).__getattr__("listKitItems");
        frame.setlocal(2, value);
        value = null;
        frame.setline(61);
        PyObject iterator = frame.getlocal(2).__iter__();

        while(true) {
            frame.setline(61);
            PyObject item = iterator.__iternext__();
            if (item == null) {
                frame.setline(65);
                value = frame.getlocal(1);
                frame.f_lasti = -1;
                return value;
            }

            frame.setlocal(3, item);
            frame.setline(62);
            // An exception from createDiscountKitItem propagates out of createKit and leaves this
            // Kit partly filled. Nothing here catches it.
            value = frame.getglobal("createDiscountKitItem").__call__(state, frame.getlocal(3));
            frame.setlocal(4, value);
            value = null;
            frame.setline(63);
            frame.getlocal(1).__getattr__("items").__getattr__("append").__call__(state, frame.getlocal(4));
        }
    }

    /**
     * Builds a KitObject with one KitObjectItem per listKitItems entry, in the same order, and
     * copies byTmc and cartesian unchanged.
     */
    public PyObject createKitObject$4(PyFrame frame, ThreadState state) {
        frame.setline(68);
        // Local 1 holds a KitObject built the same way as createKit's Kit. This one copies byTmc
        // and cartesian and has no kittype.
        PyObject value = frame.getglobal("artixds").__getattr__("domain").__getattr__("KitObject").__call__(state);
        frame.setlocal(1, value);
        value = null;
        frame.setline(69);
        value = frame.getlocal(0).__getattr__("name");
        frame.getlocal(1).__setattr__("name", value);
        value = null;
        frame.setline(70);
        frame.setline(70);
        value = frame.getlocal(0).__getattr__("maxTimesNotSpecified")._is(frame.getglobal("True"));
        PyObject maxTimes = value.__nonzero__() ? frame.getglobal("None") : frame.getlocal(0).__getattr__("maxtimes");
        frame.getlocal(1).__setattr__("maxtimes", maxTimes);
        value = null;
        frame.setline(71);
        value = frame.getlocal(0).__getattr__("byTmc");
        frame.getlocal(1).__setattr__("byTmc", value);
        value = null;
        frame.setline(72);
        value = frame.getlocal(0).__getattr__("cartesian");
        frame.getlocal(1).__setattr__("cartesian", value);
        value = null;
        frame.setline(73);
        PyObject[] emptyItems = Py.EmptyObjects;
        PyList list = new PyList(emptyItems);
        Arrays.fill(emptyItems, null);
        frame.getlocal(1).__setattr__("items", list);
        value = null;
        frame.setline(74);
        // Every kit object gets id -1, as in createKit.
        value = INT_MINUS_ONE;
        frame.getlocal(1).__setattr__("id", value);
        value = null;
        frame.setline(78);
        emptyItems = Py.EmptyObjects;
        list = new PyList(emptyItems);
        Arrays.fill(emptyItems, null);
        frame.setlocal(2, list);
        value = null;
        frame.setline(79);
        value = frame.getlocal(0).__getattr__("listKitItems");
        frame.setlocal(2, value);
        value = null;
        frame.setline(81);
        PyObject iterator = frame.getlocal(2).__iter__();

        while(true) {
            frame.setline(81);
            PyObject item = iterator.__iternext__();
            if (item == null) {
                frame.setline(85);
                value = frame.getlocal(1);
                frame.f_lasti = -1;
                return value;
            }

            frame.setlocal(3, item);
            frame.setline(82);
            // Each input entry becomes a KitObjectItem, so a kit object's items carry catalogCodes
            // instead of codes and option lists.
            value = frame.getglobal("createDiscountKitObjectItem").__call__(state, frame.getlocal(3));
            frame.setlocal(4, value);
            value = null;
            frame.setline(83);
            frame.getlocal(1).__getattr__("items").__getattr__("append").__call__(state, frame.getlocal(4));
        }
    }

    /**
     * Maps a source kit item (third argument) to the item built from it inside discount. Returns
     * None when jDiscount's object is no kit or no entry matches.
     */
    public PyObject findDiscountKitItem$5(PyFrame frame, ThreadState state) {
        frame.setline(88);
        // Local 0 is the input discount, local 1 the built discount and local 2 the input kit item
        // to find. Local 3 holds the input discount object whose listKitItems is searched.
        PyObject value = frame.getlocal(0).__getattr__("discountObject");
        frame.setlocal(3, value);
        value = null;
        frame.setline(89);
        // Dispatch is by the type's name string, so a subclass or a renamed source type matches no
        // branch and falls through to None.
        PyObject test = frame.getglobal("type").__call__(state, frame.getlocal(3)).__getattr__("__name__")._eq(DISCOUNT_OBJECT_KIT);
        if (!test.__nonzero__()) {
            test = frame.getglobal("type").__call__(state, frame.getlocal(3)).__getattr__("__name__")._eq(DISCOUNT_KIT_OBJECT);
        }

        if (test.__nonzero__()) {
            frame.setline(90);
            // enumerate yields (index, entry) pairs counting from 0. They are unpacked below into
            // locals 4 (idxItem) and 5 (jKitItem).
            PyObject iterator = frame.getglobal("enumerate").__call__(state, frame.getlocal(3).__getattr__("listKitItems")).__iter__();

            PyObject matches;
            do {
                frame.setline(90);
                PyObject item = iterator.__iternext__();
                if (item == null) {
                    frame.setline(93);
                    value = frame.getglobal("None");
                    frame.f_lasti = -1;
                    return value;
                }

                // Py.unpackSequence requires exactly two elements, which every pair from enumerate
                // has.
                PyObject[] pair = Py.unpackSequence(item, 2);
                frame.setlocal(4, pair[0]);
                frame.setlocal(5, pair[1]);
                frame.setline(91);
                // Compared with ==, so the first equal entry wins. If listKitItems holds
                // duplicates, later copies are never matched and always map to the first one's
                // built item.
                matches = frame.getlocal(2)._eq(frame.getlocal(5));
            } while(!matches.__nonzero__());

            // Example: with listKitItems [A, B, C] and a search for B, the loop stops at index 1,
            // so the result is objects[0].items[1], the item built from B.
            frame.setline(92);
            // Relies on createDiscount having placed the kit built by createKit or createKitObject
            // at objects[0], and on those builders appending items in the same order as
            // listKitItems. That is why the index found in the source list picks the matching
            // built item. If objects is empty or the built list is shorter, this raises instead of
            // returning None.
            value = frame.getlocal(1).__getattr__("objects").__getitem__(INT_ZERO).__getattr__("items").__getitem__(frame.getlocal(4));
            frame.f_lasti = -1;
            return value;
        } else {
            // Reached when the discount object's type name is neither kit name. No list is
            // searched.
            frame.setline(93);
            value = frame.getglobal("None");
            frame.f_lasti = -1;
            return value;
        }
    }

    /**
     * Builds one item of a kit rate, linking it to the matching built kit item and its own rate.
     * Returns None for any other item type.
     */
    public PyObject createKitDiscountRateItem$6(PyFrame frame, ThreadState state) {
        frame.setline(98);
        // The KitDiscountRateItem is created before the type test, so for an unknown item type an
        // object is built and then replaced by None in local 3.
        PyObject value = frame.getglobal("artixds").__getattr__("domain").__getattr__("KitDiscountRateItem").__call__(state);
        frame.setlocal(3, value);
        value = null;
        frame.setline(100);
        // Argument 2 (jDiscountRateKitItem) chooses the branch by its type name. Arguments 0 and 1
        // are passed on unchanged to findDiscountKitItem and createDiscountRate.
        PyObject test = frame.getglobal("type").__call__(state, frame.getlocal(2)).__getattr__("__name__")._eq(DISCOUNT_RATE_KIT_OBJECT_ITEM);
        if (test.__nonzero__()) {
            frame.setline(101);
            // For this item type the kit item comes from getDiscountKitObjectItem, while the other
            // branch uses getDiscountObjectKitItem. kitItem is None when the discount object is no
            // kit or no source item matches.
            value = frame.getglobal("findDiscountKitItem").__call__(state, frame.getlocal(0), frame.getlocal(1), frame.getlocal(2).__getattr__("getDiscountKitObjectItem").__call__(state));
            frame.getlocal(3).__setattr__("kitItem", value);
            value = null;
            frame.setline(102);
            // The item's own rate comes from a recursive call to createDiscountRate with the same
            // two discounts. If that rate is itself a kit rate, its items are looked up in the
            // same objects[0].
            value = frame.getglobal("createDiscountRate").__call__(state, frame.getlocal(0), frame.getlocal(1), frame.getlocal(2).__getattr__("getDiscountRate").__call__(state));
            frame.getlocal(3).__setattr__("discountRate", value);
            value = null;
        } else {
            frame.setline(104);
            test = frame.getglobal("type").__call__(state, frame.getlocal(2)).__getattr__("__name__")._eq(DISCOUNT_RATE_KIT_ITEM);
            if (test.__nonzero__()) {
                frame.setline(105);
                // Same two steps as the branch above. Only the getter used to fetch the input kit
                // item differs.
                value = frame.getglobal("findDiscountKitItem").__call__(state, frame.getlocal(0), frame.getlocal(1), frame.getlocal(2).__getattr__("getDiscountObjectKitItem").__call__(state));
                frame.getlocal(3).__setattr__("kitItem", value);
                value = null;
                frame.setline(106);
                value = frame.getglobal("createDiscountRate").__call__(state, frame.getlocal(0), frame.getlocal(1), frame.getlocal(2).__getattr__("getDiscountRate").__call__(state));
                frame.getlocal(3).__setattr__("discountRate", value);
                value = null;
            } else {
                frame.setline(108);
                value = frame.getglobal("None");
                frame.setlocal(3, value);
                value = null;
            }
        }

        frame.setline(110);
        value = frame.getlocal(3);
        frame.f_lasti = -1;
        return value;
    }

    /**
     * Picks the rate class from the source type name. Kit rates need discount.objects filled
     * first, because their items look up the built kit.
     */
    public PyObject createDiscountRate$7(PyFrame frame, ThreadState state) {
        frame.setline(114);
        // Argument 2 (jDiscountRate) chooses the branch by type name. Arguments 0 and 1 are only
        // passed on to createKitDiscountRateItem, so non-kit rates ignore them.
        PyObject test = frame.getglobal("type").__call__(state, frame.getlocal(2)).__getattr__("__name__")._eq(DISCOUNT_RATE_PERCENT);
        PyObject value;
        if (test.__nonzero__()) {
            frame.setline(115);
            // Each non-kit branch returns at once. Only the kit branch and the unknown-type case
            // fall through to the shared return at the end.
            value = frame.getglobal("artixds").__getattr__("domain").__getattr__("PercentDiscountRate").__call__(state);
            frame.setlocal(3, value);
            value = null;
            frame.setline(116);
            // Percent, sum and price values are converted with doubleValue(). Calculate and index
            // rates keep the value object as returned.
            value = frame.getlocal(2).__getattr__("getDiscountValue").__call__(state).__getattr__("doubleValue").__call__(state);
            frame.getlocal(3).__setattr__("value", value);
            value = null;
            frame.setline(117);
            value = frame.getlocal(3);
            frame.f_lasti = -1;
            return value;
        } else {
            frame.setline(119);
            test = frame.getglobal("type").__call__(state, frame.getlocal(2)).__getattr__("__name__")._eq(DISCOUNT_RATE_CALCULATE);
            if (test.__nonzero__()) {
                frame.setline(120);
                value = frame.getglobal("artixds").__getattr__("domain").__getattr__("CalculateDiscountRate").__call__(state);
                frame.setlocal(3, value);
                value = null;
                frame.setline(121);
                value = frame.getlocal(2).__getattr__("getDiscountValue").__call__(state);
                frame.getlocal(3).__setattr__("value", value);
                value = null;
                frame.setline(122);
                // Only the calculate rate copies getDiscountRateType into type. None of the other
                // rate kinds sets a type.
                value = frame.getlocal(2).__getattr__("getDiscountRateType").__call__(state);
                frame.getlocal(3).__setattr__("type", value);
                value = null;
                frame.setline(123);
                value = frame.getlocal(3);
                frame.f_lasti = -1;
                return value;
            } else {
                frame.setline(125);
                test = frame.getglobal("type").__call__(state, frame.getlocal(2)).__getattr__("__name__")._eq(DISCOUNT_RATE_SUM);
                if (test.__nonzero__()) {
                    frame.setline(126);
                    value = frame.getglobal("artixds").__getattr__("domain").__getattr__("SumDiscountRate").__call__(state);
                    frame.setlocal(3, value);
                    value = null;
                    frame.setline(127);
                    value = frame.getlocal(2).__getattr__("getDiscountValue").__call__(state).__getattr__("doubleValue").__call__(state);
                    frame.getlocal(3).__setattr__("value", value);
                    value = null;
                    frame.setline(128);
                    value = frame.getlocal(3);
                    frame.f_lasti = -1;
                    return value;
                } else {
                    frame.setline(129);
                    test = frame.getglobal("type").__call__(state, frame.getlocal(2)).__getattr__("__name__")._eq(DISCOUNT_RATE_PRICE);
                    if (test.__nonzero__()) {
                        frame.setline(130);
                        value = frame.getglobal("artixds").__getattr__("domain").__getattr__("PriceDiscountRate").__call__(state);
                        frame.setlocal(3, value);
                        value = null;
                        // Example: a price value whose doubleValue() returns 99.9 is stored as
                        // 99.9, so the built rate holds a float whatever numeric type the input
                        // used.
                        frame.setline(131);
                        value = frame.getlocal(2).__getattr__("getDiscountValue").__call__(state).__getattr__("doubleValue").__call__(state);
                        frame.getlocal(3).__setattr__("value", value);
                        value = null;
                        frame.setline(132);
                        value = frame.getlocal(3);
                        frame.f_lasti = -1;
                        return value;
                    } else {
                        frame.setline(134);
                        // DiscountRateKit and DiscountRateKitObject both give a KitDiscountRate.
                        // The classes of its entries depend on each entry's own type name in
                        // createKitDiscountRateItem.
                        test = frame.getglobal("type").__call__(state, frame.getlocal(2)).__getattr__("__name__")._eq(DISCOUNT_RATE_KIT);
                        if (!test.__nonzero__()) {
                            test = frame.getglobal("type").__call__(state, frame.getlocal(2)).__getattr__("__name__")._eq(DISCOUNT_RATE_KIT_OBJECT);
                        }

                        PyObject iterator;
                        if (test.__nonzero__()) {
                            frame.setline(135);
                            value = frame.getglobal("artixds").__getattr__("domain").__getattr__("KitDiscountRate").__call__(state);
                            frame.setlocal(3, value);
                            value = null;
                            frame.setline(136);
                            PyObject[] emptyItems = Py.EmptyObjects;
                            PyList list = new PyList(emptyItems);
                            Arrays.fill(emptyItems, null);
                            // items is created empty and filled in kitItems order, so an empty
                            // kitItems gives a KitDiscountRate with no items.
                            frame.getlocal(3).__setattr__("items", list);
                            value = null;
                            frame.setline(137);
                            iterator = frame.getlocal(2).__getattr__("kitItems").__iter__();

                            while(true) {
                                frame.setline(137);
                                PyObject item = iterator.__iternext__();
                                if (item == null) {
                                    // break leaves the loop and goes to the shared return with the
                                    // filled KitDiscountRate.
                                    break;
                                }

                                frame.setlocal(4, item);
                                frame.setline(139);
                                // createKitDiscountRateItem returns None for unknown item types,
                                // and that None is still appended. So items can hold None entries,
                                // and its length always equals that of kitItems.
                                PyObject rateItem = frame.getglobal("createKitDiscountRateItem").__call__(state, frame.getlocal(0), frame.getlocal(1), frame.getlocal(4));
                                frame.setlocal(5, rateItem);
                                rateItem = null;
                                frame.setline(140);
                                frame.getlocal(3).__getattr__("items").__getattr__("append").__call__(state, frame.getlocal(5));
                            }
                        } else {
                            frame.setline(142);
                            test = frame.getglobal("type").__call__(state, frame.getlocal(2)).__getattr__("__name__")._eq(DISCOUNT_RATE_INDEX);
                            if (test.__nonzero__()) {
                                frame.setline(143);
                                value = frame.getglobal("artixds").__getattr__("domain").__getattr__("IndexDiscountRate").__call__(state);
                                frame.setlocal(3, value);
                                value = null;
                                frame.setline(144);
                                value = frame.getlocal(2).__getattr__("getDiscountValue").__call__(state);
                                frame.getlocal(3).__setattr__("value", value);
                                value = null;
                                frame.setline(145);
                                value = frame.getlocal(3);
                                frame.f_lasti = -1;
                                return value;
                            } else {
                                frame.setline(147);
                                // Unknown rate types give None. Callers store that None as
                                // discountRate or counter rate without a check.
                                value = frame.getglobal("None");
                                frame.setlocal(3, value);
                                value = null;
                            }
                        }

                        frame.setline(148);
                        // Local 3 is either the KitDiscountRate or None at this point.
                        value = frame.getlocal(3);
                        frame.f_lasti = -1;
                        return value;
                    }
                }
            }
        }
    }

    /**
     * Card and coupon conditions get their own classes; every other type gets the generic
     * DiscountCondition. condition and description are copied for all of them.
     */
    public PyObject createDiscountCondition$8(PyFrame frame, ThreadState state) {
        frame.setline(151);
        // Local 0 is the input condition. Its type name picks the class, and local 1 holds the
        // result.
        PyObject test = frame.getglobal("type").__call__(state, frame.getlocal(0)).__getattr__("__name__")._eq(DISCOUNT_CARD_CONDITION);
        PyObject value;
        if (test.__nonzero__()) {
            frame.setline(152);
            value = frame.getglobal("artixds").__getattr__("domain").__getattr__("DiscountCardCondition").__call__(state);
            frame.setlocal(1, value);
            value = null;
        } else {
            frame.setline(153);
            test = frame.getglobal("type").__call__(state, frame.getlocal(0)).__getattr__("__name__")._eq(DISCOUNT_COUPON_CONDITION);
            if (test.__nonzero__()) {
                frame.setline(154);
                value = frame.getglobal("artixds").__getattr__("domain").__getattr__("DiscountCouponCondition").__call__(state);
                frame.setlocal(1, value);
                value = null;
            } else {
                frame.setline(156);
                // Any other type name falls back to the generic class, including a subclass of a
                // card or coupon condition whose name differs.
                value = frame.getglobal("artixds").__getattr__("domain").__getattr__("DiscountCondition").__call__(state);
                frame.setlocal(1, value);
                value = null;
            }
        }

        frame.setline(157);
        value = frame.getlocal(0).__getattr__("condition");
        frame.getlocal(1).__setattr__("condition", value);
        value = null;
        frame.setline(158);
        value = frame.getlocal(0).__getattr__("description");
        frame.getlocal(1).__setattr__("description", value);
        value = null;
        frame.setline(160);
        // This block runs only when template is truthy. Without a template, specification,
        // definition and templateValues keep whatever the condition class sets.
        if (frame.getlocal(0).__getattr__("template").__nonzero__()) {
            frame.setline(161);
            // specification and definition are read from the template object, not from the
            // condition itself.
            value = frame.getlocal(0).__getattr__("template").__getattr__("specification");
            frame.getlocal(1).__setattr__("specification", value);
            value = null;
            frame.setline(162);
            value = frame.getlocal(0).__getattr__("template").__getattr__("definition");
            frame.getlocal(1).__setattr__("definition", value);
            value = null;
            frame.setline(163);
            PyObject iterator = frame.getlocal(0).__getattr__("template").__getattr__("values").__iter__();

            while(true) {
                frame.setline(163);
                PyObject item = iterator.__iternext__();
                if (item == null) {
                    break;
                }

                frame.setlocal(2, item);
                frame.setline(164);
                PyObject[] emptyItems = Py.EmptyObjects;
                // A new dict is made for each template value, so entries in templateValues never
                // share a dict. Example: label "Sum", type "int" and defaultValue 0 become
                // {"label": "Sum", "type": "int", "defaultValue": 0}.
                PyDictionary dictionary = new PyDictionary(emptyItems);
                Arrays.fill(emptyItems, null);
                frame.setlocal(3, dictionary);
                value = null;
                frame.setline(165);
                PyObject field = frame.getlocal(2).__getattr__("label");
                frame.getlocal(3).__setitem__(KEY_LABEL, field);
                value = null;
                frame.setline(166);
                field = frame.getlocal(2).__getattr__("type");
                frame.getlocal(3).__setitem__(KEY_TYPE, field);
                value = null;
                frame.setline(167);
                field = frame.getlocal(2).__getattr__("defaultValue");
                frame.getlocal(3).__setitem__(KEY_DEFAULT_VALUE, field);
                value = null;
                frame.setline(168);
                // templateValues is appended to but not created here, so the condition class must
                // provide the list. Each template value becomes a dict with the keys "label",
                // "type" and "defaultValue".
                frame.getlocal(1).__getattr__("templateValues").__getattr__("append").__call__(state, frame.getlocal(3));
            }
        }

        frame.setline(170);
        value = frame.getlocal(1);
        frame.f_lasti = -1;
        return value;
    }

    /**
     * Builds the single discount object. Position, check, legacy and simple objects get an empty
     * dict, pay objects get the source code, and kits go through createKit or createKitObject.
     * Unmatched names give None.
     */
    public PyObject createDiscountObject$9(PyFrame frame, ThreadState state) {
        frame.setline(173);
        // object starts as None, so an input whose type name matches no branch returns None, and
        // createDiscount then stores that None as objects[0].
        PyObject value = frame.getglobal("None");
        frame.setlocal(1, value);
        value = null;
        frame.setline(174);
        PyObject test = frame.getglobal("type").__call__(state, frame.getlocal(0)).__getattr__("__name__")._eq(DISCOUNT_OBJECT_POSITION);
        if (test.__nonzero__()) {
            frame.setline(175);
            PyObject[] emptyItems = Py.EmptyObjects;
            // Each branch that needs a dict builds its own, so two built objects never receive the
            // same dict instance.
            PyDictionary data = new PyDictionary(emptyItems);
            Arrays.fill(emptyItems, null);
            frame.setlocal(2, data);
            value = null;
            frame.setline(176);
            value = frame.getglobal("artixds").__getattr__("domain").__getattr__("PositionObject").__call__(state, frame.getlocal(2));
            frame.setlocal(1, value);
            value = null;
        } else {
            frame.setline(178);
            test = frame.getglobal("type").__call__(state, frame.getlocal(0)).__getattr__("__name__")._eq(DISCOUNT_OBJECT_CHECK);
            if (test.__nonzero__()) {
                frame.setline(179);
                PyObject[] emptyItems = Py.EmptyObjects;
                PyDictionary data = new PyDictionary(emptyItems);
                Arrays.fill(emptyItems, null);
                frame.setlocal(2, data);
                value = null;
                frame.setline(180);
                value = frame.getglobal("artixds").__getattr__("domain").__getattr__("CheckObject").__call__(state, frame.getlocal(2));
                frame.setlocal(1, value);
                value = null;
            } else {
                frame.setline(182);
                test = frame.getglobal("type").__call__(state, frame.getlocal(0)).__getattr__("__name__")._eq(DISCOUNT_OBJECT_KIT);
                if (test.__nonzero__()) {
                    frame.setline(183);
                    // The kit is built here with all its items. Rate building later reads those
                    // items through discount.objects[0].
                    value = frame.getglobal("createKit").__call__(state, frame.getlocal(0));
                    frame.setlocal(1, value);
                    value = null;
                } else {
                    frame.setline(187);
                    test = frame.getglobal("type").__call__(state, frame.getlocal(0)).__getattr__("__name__")._eq(DISCOUNT_KIT_OBJECT);
                    if (test.__nonzero__()) {
                        frame.setline(188);
                        value = frame.getglobal("createKitObject").__call__(state, frame.getlocal(0));
                        frame.setlocal(1, value);
                        value = null;
                    } else {
                        frame.setline(192);
                        test = frame.getglobal("type").__call__(state, frame.getlocal(0)).__getattr__("__name__")._eq(DISCOUNT_OBJECT_PAY);
                        if (test.__nonzero__()) {
                            frame.setline(193);
                            // A pay object's only input is the input code attribute, passed
                            // positionally to PayObject.
                            value = frame.getlocal(0).__getattr__("code");
                            frame.setlocal(2, value);
                            value = null;
                            frame.setline(194);
                            value = frame.getglobal("artixds").__getattr__("domain").__getattr__("PayObject").__call__(state, frame.getlocal(2));
                            frame.setlocal(1, value);
                            value = null;
                        } else {
                            frame.setline(196);
                            test = frame.getglobal("type").__call__(state, frame.getlocal(0)).__getattr__("__name__")._eq(LEGACY_OBJECT);
                            if (test.__nonzero__()) {
                                frame.setline(197);
                                PyObject[] emptyItems = Py.EmptyObjects;
                                PyDictionary data = new PyDictionary(emptyItems);
                                Arrays.fill(emptyItems, null);
                                frame.setlocal(2, data);
                                value = null;
                                frame.setline(198);
                                value = frame.getglobal("artixds").__getattr__("domain").__getattr__("LegacyObject").__call__(state, frame.getlocal(2));
                                frame.setlocal(1, value);
                                value = null;
                            } else {
                                frame.setline(200);
                                test = frame.getglobal("type").__call__(state, frame.getlocal(0)).__getattr__("__name__")._eq(SIMPLE_OBJECT);
                                if (test.__nonzero__()) {
                                    frame.setline(201);
                                    PyObject[] emptyItems = Py.EmptyObjects;
                                    PyDictionary data = new PyDictionary(emptyItems);
                                    Arrays.fill(emptyItems, null);
                                    frame.setlocal(2, data);
                                    value = null;
                                    frame.setline(202);
                                    value = frame.getglobal("artixds").__getattr__("domain").__getattr__("SimpleObject").__call__(state, frame.getlocal(2));
                                    frame.setlocal(1, value);
                                    value = null;
                                }
                            }
                        }
                    }
                }
            }
        }

        frame.setline(205);
        value = frame.getlocal(1);
        frame.f_lasti = -1;
        return value;
    }

    /**
     * Build order matters: object, conditions, rate, coupons, counters, gifts, reports. The rate
     * and counters need objects[0] in place. objects always holds exactly one entry, which may be
     * None.
     */
    public PyObject createDiscount$10(PyFrame frame, ThreadState state) {
        frame.setline(208);
        // Argument 1 (parentCapmaign) is passed as the campaign keyword, so the Discount knows its
        // campaign from construction, before any field below is set.
        PyObject discountType = frame.getglobal("artixds").__getattr__("domain").__getattr__("Discount");
        PyObject[] arguments = new PyObject[]{frame.getlocal(1)};
        String[] keywords = new String[]{"campaign"};
        PyObject value = discountType.__call__(state, arguments, keywords);
        frame.setlocal(2, value);
        value = null;
        frame.setline(209);
        // id goes through int(), so an id that int() cannot convert raises here and no Discount is
        // returned.
        value = frame.getglobal("int").__call__(state, frame.getlocal(0).__getattr__("id"));
        frame.getlocal(2).__setattr__("id", value);
        value = null;
        frame.setline(210);
        value = frame.getlocal(0).__getattr__("name");
        frame.getlocal(2).__setattr__("name", value);
        value = null;
        frame.setline(211);
        PyObject[] emptyItems = Py.EmptyObjects;
        PyList list = new PyList(emptyItems);
        Arrays.fill(emptyItems, null);
        // objects and conditions are created here. The coupons, counters, gifts and reports lists
        // are created later, each just before the loop that fills it.
        frame.getlocal(2).__setattr__("objects", list);
        value = null;
        frame.setline(212);
        emptyItems = Py.EmptyObjects;
        list = new PyList(emptyItems);
        Arrays.fill(emptyItems, null);
        frame.getlocal(2).__setattr__("conditions", list);
        value = null;
        frame.setline(213);
        // The three texts and showCashTextToConsultant are copied as they are, with no conversion
        // or None check.
        value = frame.getlocal(0).__getattr__("clientText");
        frame.getlocal(2).__setattr__("clientText", value);
        value = null;
        frame.setline(214);
        value = frame.getlocal(0).__getattr__("clientDisplayText");
        frame.getlocal(2).__setattr__("clientDisplayText", value);
        value = null;
        frame.setline(215);
        value = frame.getlocal(0).__getattr__("cashText");
        frame.getlocal(2).__setattr__("cashText", value);
        value = null;
        frame.setline(216);
        value = frame.getlocal(0).__getattr__("showCashTextToConsultant");
        frame.getlocal(2).__setattr__("showCashTextToConsultant", value);
        value = null;
        frame.setline(217);
        value = frame.getlocal(0).__getattr__("discountObject");
        // Local 3 holds the input discount object only so it can be passed to
        // createDiscountObject.
        frame.setlocal(3, value);
        value = null;
        frame.setline(218);
        value = frame.getglobal("createDiscountObject").__call__(state, frame.getlocal(3));
        frame.setlocal(4, value);
        value = null;
        frame.setline(219);
        // The object must be appended before createDiscountRate runs below. Kit rate items look it
        // up through discount.objects[0], so building the rate first would make
        // findDiscountKitItem index an empty list.
        frame.getlocal(2).__getattr__("objects").__getattr__("append").__call__(state, frame.getlocal(4));
        frame.setline(220);
        // Conditions are built in input order. Each call needs the chosen condition class to
        // provide templateValues whenever the input condition has a template.
        PyObject iterator = frame.getlocal(0).__getattr__("discountConditions").__iter__();

        while(true) {
            frame.setline(220);
            PyObject item = iterator.__iternext__();
            if (item == null) {
                frame.setline(224);
                value = frame.getlocal(0).__getattr__("discountRate");
                frame.setlocal(7, value);
                value = null;
                frame.setline(225);
                // The rate gets the input discount and the built one. Kit rates search the input
                // discountObject's listKitItems and index the built objects[0].items with the
                // position found.
                value = frame.getglobal("createDiscountRate").__call__(state, frame.getlocal(0), frame.getlocal(2), frame.getlocal(7));
                frame.setlocal(8, value);
                value = null;
                frame.setline(226);
                value = frame.getlocal(8);
                frame.getlocal(2).__setattr__("discountRate", value);
                value = null;
                frame.setline(227);
                // minPriceIgnored and active are copied unchanged after the rate is set.
                value = frame.getlocal(0).__getattr__("minPriceIgnored");
                frame.getlocal(2).__setattr__("minPriceIgnored", value);
                value = null;
                frame.setline(228);
                value = frame.getlocal(0).__getattr__("active");
                frame.getlocal(2).__setattr__("active", value);
                value = null;
                frame.setline(229);
                emptyItems = Py.EmptyObjects;
                list = new PyList(emptyItems);
                Arrays.fill(emptyItems, null);
                frame.getlocal(2).__setattr__("coupons", list);
                value = null;
                frame.setline(230);
                iterator = frame.getlocal(0).__getattr__("coupons").__iter__();

                while(true) {
                    frame.setline(230);
                    item = iterator.__iternext__();
                    if (item == null) {
                        frame.setline(233);
                        emptyItems = Py.EmptyObjects;
                        list = new PyList(emptyItems);
                        Arrays.fill(emptyItems, null);
                        frame.getlocal(2).__setattr__("counters", list);
                        value = null;
                        frame.setline(234);
                        // Counters are built after coupons and before gifts. Each counter's rate
                        // is resolved against the same objects[0] as the main rate.
                        iterator = frame.getlocal(0).__getattr__("counters").__iter__();

                        while(true) {
                            frame.setline(234);
                            item = iterator.__iternext__();
                            if (item == null) {
                                frame.setline(237);
                                emptyItems = Py.EmptyObjects;
                                list = new PyList(emptyItems);
                                Arrays.fill(emptyItems, null);
                                frame.getlocal(2).__setattr__("gifts", list);
                                value = null;
                                frame.setline(238);
                                // Gifts and reports are built by createGift and createReport,
                                // which take their classes from artixds.gift and artixds.report
                                // rather than artixds.domain.
                                iterator = frame.getlocal(0).__getattr__("gifts").__iter__();

                                while(true) {
                                    frame.setline(238);
                                    item = iterator.__iternext__();
                                    if (item == null) {
                                        frame.setline(241);
                                        emptyItems = Py.EmptyObjects;
                                        list = new PyList(emptyItems);
                                        Arrays.fill(emptyItems, null);
                                        frame.getlocal(2).__setattr__("reports", list);
                                        value = null;
                                        frame.setline(242);
                                        iterator = frame.getlocal(0).__getattr__("reports").__iter__();

                                        while(true) {
                                            frame.setline(242);
                                            item = iterator.__iternext__();
                                            if (item == null) {
                                                frame.setline(245);
                                                // Returns the filled Discount.
                                                // createDiscountCampaign appends it to the
                                                // campaign's discounts list.
                                                value = frame.getlocal(2);
                                                frame.f_lasti = -1;
                                                return value;
                                            }

                                            frame.setlocal(15, item);
                                            frame.setline(243);
                                            value = frame.getglobal("createReport").__call__(state, frame.getlocal(15));
                                            frame.setlocal(16, value);
                                            value = null;
                                            frame.setline(244);
                                            frame.getlocal(2).__getattr__("reports").__getattr__("append").__call__(state, frame.getlocal(16));
                                        }
                                    }

                                    frame.setlocal(13, item);
                                    frame.setline(239);
                                    value = frame.getglobal("createGift").__call__(state, frame.getlocal(13));
                                    frame.setlocal(14, value);
                                    value = null;
                                    frame.setline(240);
                                    frame.getlocal(2).__getattr__("gifts").__getattr__("append").__call__(state, frame.getlocal(14));
                                }
                            }

                            frame.setlocal(11, item);
                            frame.setline(235);
                            // createCounter takes the counter, then the source discount, then the
                            // built discount, and passes the last two on to createDiscountRate.
                            value = frame.getglobal("createCounter").__call__(state, frame.getlocal(11), frame.getlocal(0), frame.getlocal(2));
                            frame.setlocal(12, value);
                            value = null;
                            frame.setline(236);
                            frame.getlocal(2).__getattr__("counters").__getattr__("append").__call__(state, frame.getlocal(12));
                        }
                    }

                    frame.setlocal(9, item);
                    frame.setline(231);
                    value = frame.getglobal("createCoupon").__call__(state, frame.getlocal(9));
                    frame.setlocal(10, value);
                    value = null;
                    frame.setline(232);
                    frame.getlocal(2).__getattr__("coupons").__getattr__("append").__call__(state, frame.getlocal(10));
                }
            }

            frame.setlocal(5, item);
            frame.setline(221);
            value = frame.getglobal("createDiscountCondition").__call__(state, frame.getlocal(5));
            frame.setlocal(6, value);
            value = null;
            frame.setline(222);
            frame.getlocal(2).__getattr__("conditions").__getattr__("append").__call__(state, frame.getlocal(6));
        }
    }

    /**
     * Builds a campaign under parentCampaignGroup. All scalar fields are set before the discounts,
     * which get the campaign as parent.
     */
    public PyObject createDiscountCampaign$11(PyFrame frame, ThreadState state) {
        frame.setline(248);
        // Local 0 is the input campaign and local 1 the built parent group. Local 2 holds the new
        // DiscountCampaign.
        PyObject value = frame.getglobal("artixds").__getattr__("domain").__getattr__("DiscountCampaign").__call__(state);
        frame.setlocal(2, value);
        value = null;
        frame.setline(249);
        // id goes through int(), as in createDiscount.
        value = frame.getglobal("int").__call__(state, frame.getlocal(0).__getattr__("id"));
        frame.getlocal(2).__setattr__("id", value);
        value = null;
        frame.setline(250);
        value = frame.getlocal(1);
        // parent links the campaign back up the tree. createCampaignGroup passes the group being
        // built here.
        frame.getlocal(2).__setattr__("parent", value);
        value = null;
        frame.setline(251);
        value = frame.getlocal(0).__getattr__("name");
        frame.getlocal(2).__setattr__("name", value);
        value = null;
        frame.setline(252);
        value = frame.getlocal(0).__getattr__("active");
        frame.getlocal(2).__setattr__("active", value);
        value = null;
        frame.setline(253);
        value = frame.getlocal(0).__getattr__("priority");
        frame.getlocal(2).__setattr__("priority", value);
        value = null;
        frame.setline(255);
        // beginTime and endTime are copied unchanged. The date fields further down are instead
        // converted from millisecond timestamps.
        value = frame.getlocal(0).__getattr__("beginTime");
        frame.getlocal(2).__setattr__("beginTime", value);
        value = null;
        frame.setline(256);
        value = frame.getlocal(0).__getattr__("endTime");
        frame.getlocal(2).__setattr__("endTime", value);
        value = null;
        frame.setline(257);
        PyObject[] emptyItems = Py.EmptyObjects;
        PyList list = new PyList(emptyItems);
        Arrays.fill(emptyItems, null);
        frame.getlocal(2).__setattr__("daysOfWeek", list);
        value = null;
        frame.setline(258);
        // daysOfWeek is always a list: empty when the source is None, otherwise a copy in source
        // order.
        PyObject test = frame.getlocal(0).__getattr__("daysOfWeek")._ne(frame.getglobal("None"));
        PyObject iterator;
        PyObject item;
        if (test.__nonzero__()) {
            frame.setline(259);
            // Days are appended unchanged and in order. For example, [1, 3, 5] gives [1, 3, 5].
            iterator = frame.getlocal(0).__getattr__("daysOfWeek").__iter__();

            while(true) {
                frame.setline(259);
                item = iterator.__iternext__();
                if (item == null) {
                    break;
                }

                frame.setlocal(3, item);
                frame.setline(260);
                frame.getlocal(2).__getattr__("daysOfWeek").__getattr__("append").__call__(state, frame.getlocal(3));
            }
        }

        frame.setline(262);
        // Unlike daysOfWeek, a None source gives labels as None, not an empty list.
        test = frame.getlocal(0).__getattr__("labels")._ne(frame.getglobal("None"));
        if (test.__nonzero__()) {
            frame.setline(263);
            emptyItems = Py.EmptyObjects;
            list = new PyList(emptyItems);
            Arrays.fill(emptyItems, null);
            // labels gets a new list only in this branch, filled with the input labels unchanged
            // and in order.
            frame.getlocal(2).__setattr__("labels", list);
            value = null;
            frame.setline(264);
            iterator = frame.getlocal(0).__getattr__("labels").__iter__();

            while(true) {
                frame.setline(264);
                item = iterator.__iternext__();
                if (item == null) {
                    break;
                }

                frame.setlocal(4, item);
                frame.setline(265);
                frame.getlocal(2).__getattr__("labels").__getattr__("append").__call__(state, frame.getlocal(4));
            }
        } else {
            frame.setline(267);
            value = frame.getglobal("None");
            frame.getlocal(2).__setattr__("labels", value);
            value = null;
        }

        frame.setline(269);
        test = frame.getlocal(0).__getattr__("qualifiers")._ne(frame.getglobal("None"));
        if (test.__nonzero__()) {
            // qualifiers is always a set, empty when the source is None.
            frame.setline(270);
            // A new set is made for each campaign, so two campaigns never share one qualifiers
            // set.
            value = frame.getglobal("set").__call__(state);
            frame.getlocal(2).__setattr__("qualifiers", value);
            value = null;
            frame.setline(271);
            iterator = frame.getlocal(0).__getattr__("qualifiers").__iter__();

            while(true) {
                frame.setline(271);
                item = iterator.__iternext__();
                if (item == null) {
                    break;
                }

                frame.setlocal(5, item);
                frame.setline(272);
                // qualifiers is a set and every entry goes through str(), so duplicates collapse
                // and order is not kept. For example, 5 and "5" end up as one entry.
                frame.getlocal(2).__getattr__("qualifiers").__getattr__("add").__call__(state, frame.getglobal("str").__call__(state, frame.getlocal(5)));
            }
        } else {
            frame.setline(274);
            value = frame.getglobal("set").__call__(state);
            frame.getlocal(2).__setattr__("qualifiers", value);
            value = null;
        }

        frame.setline(276);
        // manualActivate and the four date fields start as None. Each is overwritten below only
        // when its getter returns something other than None.
        value = frame.getglobal("None");
        frame.getlocal(2).__setattr__("manualActivate", value);
        value = null;
        frame.setline(277);
        value = frame.getglobal("None");
        frame.getlocal(2).__setattr__("beginDate", value);
        value = null;
        frame.setline(278);
        value = frame.getglobal("None");
        frame.getlocal(2).__setattr__("endDate", value);
        value = null;
        frame.setline(279);
        value = frame.getglobal("None");
        frame.getlocal(2).__setattr__("beginRangeDate", value);
        value = null;
        frame.setline(280);
        value = frame.getglobal("None");
        frame.getlocal(2).__setattr__("endRangeDate", value);
        value = null;
        frame.setline(283);
        frame.setline(283);
        test = frame.getlocal(0).__getattr__("weightNotSet")._eq(frame.getglobal("True"));
        // Uses == here rather than identity. Only a value equal to True gives None; anything else
        // copies weight.
        value = test.__nonzero__() ? frame.getglobal("None") : frame.getlocal(0).__getattr__("weight");
        frame.getlocal(2).__setattr__("weight", value);
        value = null;
        frame.setline(284);
        // When the getter returns a value it is called a second time to read getTime, so it must
        // give the same result on both calls.
        test = frame.getlocal(0).__getattr__("getBeginRangeDate").__call__(state)._ne(frame.getglobal("None"));
        if (test.__nonzero__()) {
            frame.setline(285);
            // getTime is divided by 1000 to turn milliseconds into the seconds that
            // date.fromtimestamp expects: 86400000 becomes 86400. With integer operands the
            // remainder is dropped, so 1500 becomes 1. The result is a date in the host's local
            // time zone, so the calendar day can differ between hosts.
            value = frame.getglobal("date").__getattr__("fromtimestamp").__call__(state, frame.getlocal(0).__getattr__("getBeginRangeDate").__call__(state).__getattr__("getTime").__call__(state)._div(MILLIS_PER_SECOND));
            frame.getlocal(2).__setattr__("beginRangeDate", value);
            value = null;
        }

        frame.setline(286);
        test = frame.getlocal(0).__getattr__("getEndRangeDate").__call__(state)._ne(frame.getglobal("None"));
        if (test.__nonzero__()) {
            frame.setline(287);
            // The same millisecond-to-second conversion as beginRangeDate, here applied to the end
            // of the range.
            value = frame.getglobal("date").__getattr__("fromtimestamp").__call__(state, frame.getlocal(0).__getattr__("getEndRangeDate").__call__(state).__getattr__("getTime").__call__(state)._div(MILLIS_PER_SECOND));
            frame.getlocal(2).__setattr__("endRangeDate", value);
            value = null;
        }

        frame.setline(297);
        // The bonus interval conditions, values and metrics, the two metric date flags and the two
        // calculation dates are copied unchanged with no None check, so a None input stays None.
        value = frame.getlocal(0).__getattr__("beginBonusesIntervalCondition");
        frame.getlocal(2).__setattr__("beginBonusesIntervalCondition", value);
        value = null;
        frame.setline(298);
        value = frame.getlocal(0).__getattr__("endBonusesIntervalCondition");
        frame.getlocal(2).__setattr__("endBonusesIntervalCondition", value);
        value = null;
        frame.setline(300);
        value = frame.getlocal(0).__getattr__("endBonusesIntervalValue");
        frame.getlocal(2).__setattr__("endBonusesIntervalValue", value);
        value = null;
        frame.setline(301);
        value = frame.getlocal(0).__getattr__("beginBonusesIntervalValue");
        frame.getlocal(2).__setattr__("beginBonusesIntervalValue", value);
        value = null;
        frame.setline(303);
        value = frame.getlocal(0).__getattr__("beginDateWithBeginNextMetric");
        frame.getlocal(2).__setattr__("beginDateWithBeginNextMetric", value);
        value = null;
        frame.setline(304);
        value = frame.getlocal(0).__getattr__("beginDateWithBeginCurrentMetric");
        frame.getlocal(2).__setattr__("beginDateWithBeginCurrentMetric", value);
        value = null;
        frame.setline(306);
        value = frame.getlocal(0).__getattr__("beginBonusesIntervalMetric");
        frame.getlocal(2).__setattr__("beginBonusesIntervalMetric", value);
        value = null;
        frame.setline(307);
        value = frame.getlocal(0).__getattr__("endBonusesIntervalMetric");
        frame.getlocal(2).__setattr__("endBonusesIntervalMetric", value);
        value = null;
        frame.setline(309);
        value = frame.getlocal(0).__getattr__("beginBonusesDateCalculate");
        frame.getlocal(2).__setattr__("beginBonusesDateCalculate", value);
        value = null;
        frame.setline(310);
        value = frame.getlocal(0).__getattr__("endBonusesDateCalculate");
        frame.getlocal(2).__setattr__("endBonusesDateCalculate", value);
        value = null;
        frame.setline(312);
        test = frame.getlocal(0).__getattr__("getBeginDate").__call__(state)._ne(frame.getglobal("None"));
        if (test.__nonzero__()) {
            frame.setline(313);
            // beginDate and endDate keep the None set earlier when their getters return None.
            value = frame.getglobal("date").__getattr__("fromtimestamp").__call__(state, frame.getlocal(0).__getattr__("getBeginDate").__call__(state).__getattr__("getTime").__call__(state)._div(MILLIS_PER_SECOND));
            frame.getlocal(2).__setattr__("beginDate", value);
            value = null;
        }

        frame.setline(314);
        test = frame.getlocal(0).__getattr__("getEndDate").__call__(state)._ne(frame.getglobal("None"));
        if (test.__nonzero__()) {
            frame.setline(315);
            value = frame.getglobal("date").__getattr__("fromtimestamp").__call__(state, frame.getlocal(0).__getattr__("getEndDate").__call__(state).__getattr__("getTime").__call__(state)._div(MILLIS_PER_SECOND));
            frame.getlocal(2).__setattr__("endDate", value);
            value = null;
        }

        frame.setline(317);
        test = frame.getlocal(0).__getattr__("getManualActivate").__call__(state)._ne(frame.getglobal("None"));
        if (test.__nonzero__()) {
            frame.setline(318);
            // getManualActivate is called again to read the value, as with the dates above.
            value = frame.getlocal(0).__getattr__("getManualActivate").__call__(state);
            frame.getlocal(2).__setattr__("manualActivate", value);
            value = null;
        }

        frame.setline(320);
        // Stored as str() of the source value, the same way groups store campaignInteraction.
        value = frame.getglobal("str").__call__(state, frame.getlocal(0).__getattr__("discountInteraction"));
        frame.getlocal(2).__setattr__("interactionType", value);
        value = null;
        frame.setline(322);
        // No tags, or an empty first tag group, leaves checkedTags as None
        test = frame.getlocal(0).__getattr__("checkedTags").__not__();
        if (!test.__nonzero__()) {
            // The first group is tested only when checkedTags is truthy, so an empty checkedTags
            // never reaches the index 0 lookup.
            test = frame.getlocal(0).__getattr__("checkedTags").__getitem__(INT_ZERO).__not__();
        }

        // Reached only when checkedTags is non-empty and its first group is non-empty. Later
        // groups may still be empty and are copied as empty lists. The result is a list of lists
        // in source order.
        if (!test.__nonzero__()) {
            frame.setline(325);
            emptyItems = Py.EmptyObjects;
            list = new PyList(emptyItems);
            Arrays.fill(emptyItems, null);
            frame.getlocal(2).__setattr__("checkedTags", list);
            value = null;
            frame.setline(326);
            iterator = frame.getlocal(0).__getattr__("checkedTags").__iter__();

            while(true) {
                frame.setline(326);
                item = iterator.__iternext__();
                if (item == null) {
                    break;
                }

                frame.setlocal(6, item);
                frame.setline(327);
                emptyItems = Py.EmptyObjects;
                list = new PyList(emptyItems);
                Arrays.fill(emptyItems, null);
                // Local 7 (jGroups) is a new list for the current group in local 6 (jCheckedTags),
                // and local 8 (gr) holds each tag. Example: [[a, b], []] is rebuilt as [[a, b],
                // []] with new lists.
                frame.setlocal(7, list);
                value = null;
                frame.setline(328);
                PyObject tagIterator = frame.getlocal(6).__iter__();

                while(true) {
                    frame.setline(328);
                    PyObject tag = tagIterator.__iternext__();
                    if (tag == null) {
                        frame.setline(330);
                        // A group's list is appended only after all of its tags are copied.
                        frame.getlocal(2).__getattr__("checkedTags").__getattr__("append").__call__(state, frame.getlocal(7));
                        break;
                    }

                    frame.setlocal(8, tag);
                    frame.setline(329);
                    frame.getlocal(7).__getattr__("append").__call__(state, frame.getlocal(8));
                }
            }
        } else {
            frame.setline(323);
            value = frame.getglobal("None");
            frame.getlocal(2).__setattr__("checkedTags", value);
            value = null;
        }

        frame.setline(332);
        // tagsIsAllowed is copied unchanged, whether or not checkedTags was set.
        value = frame.getlocal(0).__getattr__("tagsIsAllowed");
        frame.getlocal(2).__setattr__("tagsIsAllowed", value);
        value = null;
        frame.setline(333);
        emptyItems = Py.EmptyObjects;
        list = new PyList(emptyItems);
        Arrays.fill(emptyItems, null);
        // discounts is reset to a new list here, after every other field, and is filled only by
        // the loop below.
        frame.getlocal(2).__setattr__("discounts", list);
        value = null;
        frame.setline(334);
        iterator = frame.getlocal(0).__getattr__("discounts").__iter__();

        while(true) {
            frame.setline(334);
            item = iterator.__iternext__();
            if (item == null) {
                frame.setline(337);
                value = frame.getlocal(2);
                frame.f_lasti = -1;
                return value;
            }

            frame.setlocal(9, item);
            frame.setline(335);
            // Discounts are built last, so each one is created after every campaign field above is
            // set. Each gets this campaign as parent.
            value = frame.getglobal("createDiscount").__call__(state, frame.getlocal(9), frame.getlocal(2));
            frame.setlocal(10, value);
            value = null;
            frame.setline(336);
            frame.getlocal(2).__getattr__("discounts").__getattr__("append").__call__(state, frame.getlocal(10));
        }
    }

    /**
     * Builds a group and, recursively, its sub-groups before its own campaigns. interactionType is
     * stored as str().
     */
    public PyObject createCampaignGroup$12(PyFrame frame, ThreadState state) {
        frame.setline(340);
        // Local 0 is the input group and local 1 the parent passed in. Recursive calls pass the
        // group being built, so each sub-group's parent is its enclosing group.
        PyObject value = frame.getglobal("artixds").__getattr__("domain").__getattr__("DiscountCampaignGroup").__call__(state);
        frame.setlocal(2, value);
        value = null;
        frame.setline(341);
        value = INT_ZERO;
        // Every group gets id 0, whatever the source id is.
        frame.getlocal(2).__setattr__("id", value);
        value = null;
        frame.setline(342);
        value = frame.getlocal(1);
        frame.getlocal(2).__setattr__("parent", value);
        value = null;
        frame.setline(343);
        value = frame.getlocal(0).__getattr__("name");
        frame.getlocal(2).__setattr__("name", value);
        value = null;
        frame.setline(344);
        value = frame.getglobal("str").__call__(state, frame.getlocal(0).__getattr__("campaignInteraction"));
        frame.getlocal(2).__setattr__("interactionType", value);
        value = null;
        frame.setline(345);
        PyObject[] emptyItems = Py.EmptyObjects;
        PyList list = new PyList(emptyItems);
        Arrays.fill(emptyItems, null);
        frame.getlocal(2).__setattr__("discountCampaigns", list);
        value = null;
        frame.setline(346);
        // version and priority are copied unchanged.
        value = frame.getlocal(0).__getattr__("version");
        frame.getlocal(2).__setattr__("version", value);
        value = null;
        frame.setline(347);
        value = frame.getlocal(0).__getattr__("priority");
        frame.getlocal(2).__setattr__("priority", value);
        value = null;
        frame.setline(348);
        // Sub-trees are built depth first. For a group G whose sub-group S holds campaign C1 while
        // G holds C2, the build order is S, C1, then C2.
        PyObject iterator = frame.getlocal(0).__getattr__("subGroups").__iter__();

        while(true) {
            frame.setline(348);
            PyObject item = iterator.__iternext__();
            if (item == null) {
                frame.setline(352);
                iterator = frame.getlocal(0).__getattr__("discountCampaigns").__iter__();

                while(true) {
                    frame.setline(352);
                    item = iterator.__iternext__();
                    if (item == null) {
                        frame.setline(355);
                        value = frame.getlocal(2);
                        frame.f_lasti = -1;
                        return value;
                    }

                    frame.setlocal(5, item);
                    frame.setline(353);
                    // Each campaign gets this group as parent and is appended in input order.
                    value = frame.getglobal("createDiscountCampaign").__call__(state, frame.getlocal(5), frame.getlocal(2));
                    frame.setlocal(6, value);
                    value = null;
                    frame.setline(354);
                    frame.getlocal(2).__getattr__("discountCampaigns").__getattr__("append").__call__(state, frame.getlocal(6));
                }
            }

            frame.setlocal(3, item);
            frame.setline(349);
            value = frame.getglobal("createCampaignGroup").__call__(state, frame.getlocal(3), frame.getlocal(2));
            frame.setlocal(4, value);
            value = null;
            frame.setline(350);
            // childGroups is appended to but never created here, so DiscountCampaignGroup must
            // supply the list itself. Each sub-group gets this group as parent. The recursion
            // stops only where subGroups is empty, so the source groups must form a tree.
            frame.getlocal(2).__getattr__("childGroups").__getattr__("append").__call__(state, frame.getlocal(4));
        }
    }

    /**
     * Copies number, report, type and prefix unchanged.
     */
    public PyObject createCoupon$13(PyFrame frame, ThreadState state) {
        frame.setline(367);
        // Local 0 is the input coupon and local 1 the new Coupon. No field is converted, so values
        // pass through with their input types.
        PyObject value = frame.getglobal("artixds").__getattr__("domain").__getattr__("Coupon").__call__(state);
        frame.setlocal(1, value);
        value = null;
        frame.setline(368);
        value = frame.getlocal(0).__getattr__("number");
        frame.getlocal(1).__setattr__("number", value);
        value = null;
        frame.setline(369);
        value = frame.getlocal(0).__getattr__("report");
        frame.getlocal(1).__setattr__("report", value);
        value = null;
        frame.setline(370);
        value = frame.getlocal(0).__getattr__("type");
        frame.getlocal(1).__setattr__("type", value);
        value = null;
        frame.setline(371);
        value = frame.getlocal(0).__getattr__("prefix");
        frame.getlocal(1).__setattr__("prefix", value);
        value = null;
        frame.setline(372);
        value = frame.getlocal(1);
        frame.f_lasti = -1;
        return value;
    }

    /**
     * The rate is built through createDiscountRate against the built discount, so kit counter
     * rates resolve their items the same way discount rates do.
     */
    public PyObject createCounter$14(PyFrame frame, ThreadState state) {
        frame.setline(375);
        // Local 0 is the input counter, local 1 the input discount and local 2 the built discount.
        // counterId and position are copied unchanged.
        PyObject value = frame.getglobal("artixds").__getattr__("domain").__getattr__("Counter").__call__(state);
        frame.setlocal(3, value);
        value = null;
        frame.setline(376);
        value = frame.getlocal(0).__getattr__("counterId");
        frame.getlocal(3).__setattr__("counterId", value);
        value = null;
        frame.setline(377);
        value = frame.getlocal(0).__getattr__("position");
        frame.getlocal(3).__setattr__("position", value);
        value = null;
        frame.setline(379);
        // The discounts are passed input first, then built, which matches the parameter order of
        // createDiscountRate.
        value = frame.getglobal("createDiscountRate").__call__(state, frame.getlocal(1), frame.getlocal(2), frame.getlocal(0).__getattr__("getRate").__call__(state));
        frame.getlocal(3).__setattr__("rate", value);
        value = null;
        frame.setline(381);
        value = frame.getlocal(3);
        frame.f_lasti = -1;
        return value;
    }

    /**
     * The gift comes from artixds.gift, not artixds.domain. Its four fields are copied unchanged.
     */
    public PyObject createGift$15(PyFrame frame, ThreadState state) {
        frame.setline(384);
        // Local 0 is the input gift and local 1 the new Gift.
        PyObject value = frame.getglobal("artixds").__getattr__("gift").__getattr__("Gift").__call__(state);
        frame.setlocal(1, value);
        value = null;
        frame.setline(385);
        value = frame.getlocal(0).__getattr__("canCancel");
        frame.getlocal(1).__setattr__("canCancel", value);
        value = null;
        frame.setline(386);
        value = frame.getlocal(0).__getattr__("catalogCode");
        frame.getlocal(1).__setattr__("catalogCode", value);
        value = null;
        frame.setline(387);
        value = frame.getlocal(0).__getattr__("count");
        frame.getlocal(1).__setattr__("count", value);
        value = null;
        frame.setline(388);
        value = frame.getlocal(0).__getattr__("asGoods");
        frame.getlocal(1).__setattr__("asGoods", value);
        value = null;
        frame.setline(389);
        value = frame.getlocal(1);
        frame.f_lasti = -1;
        return value;
    }

    /**
     * The report comes from artixds.report and copies type and value unchanged.
     */
    public PyObject createReport$16(PyFrame frame, ThreadState state) {
        frame.setline(392);
        // Local 0 is the input report and local 1 the new Report.
        PyObject value = frame.getglobal("artixds").__getattr__("report").__getattr__("Report").__call__(state);
        frame.setlocal(1, value);
        value = null;
        frame.setline(393);
        value = frame.getlocal(0).__getattr__("type");
        frame.getlocal(1).__setattr__("type", value);
        value = null;
        frame.setline(394);
        value = frame.getlocal(0).__getattr__("value");
        frame.getlocal(1).__setattr__("value", value);
        value = null;
        frame.setline(395);
        value = frame.getlocal(1);
        frame.f_lasti = -1;
        return value;
    }

    /**
     * The constants and code objects are static, so each new instance replaces them for all, and
     * instance points to the latest one. For each code object, the first count of varNames are
     * its parameters; createDiscount takes 2, jDiscount and parentCapmaign. The index passed to
     * Py.newCode must equal the case in call_function.
     */
    public discsystem2json$py(String filename) {
        // instance must be set before the Py.newCode calls below, because each of them receives it
        // as the table that runs the code body.
        instance = this;
        // fromInterned gives interned strings. The type-name tests use _eq, so they compare
        // content rather than identity.
        DISCOUNT_RATE_PERCENT = PyString.fromInterned("DiscountRatePercent");
        SOURCE_PATH = PyString.fromInterned("/var/lib/jenkins/jobs/LoyaltyYamlLibrary/workspace/domain-python/src/main/resources/su/obvaza/discountmanagercore/python/discsystem2json.py");
        DISCOUNT_RATE_PRICE = PyString.fromInterned("DiscountRatePrice");
        ALL = PyString.fromInterned("all");
        KEY_TYPE = PyString.fromInterned("type");
        DISCOUNT_RATE_SUM = PyString.fromInterned("DiscountRateSum");
        FIRST = PyString.fromInterned("first");
        SIMPLE_OBJECT = PyString.fromInterned("SimpleObject");
        DISCOUNT_CARD_CONDITION = PyString.fromInterned("DiscountCardCondition");
        KEY_LABEL = PyString.fromInterned("label");
        DISCOUNT_OBJECT_PAY = PyString.fromInterned("DiscountObjectPay");
        LAST = PyString.fromInterned("last");
        DISCOUNT_OBJECT_KIT = PyString.fromInterned("DiscountObjectKit");
        LEGACY_OBJECT = PyString.fromInterned("LegacyObject");
        DISCOUNT_OBJECT_CHECK = PyString.fromInterned("DiscountObjectCheck");
        DISCOUNT_OBJECT_POSITION = PyString.fromInterned("DiscountObjectPosition");
        DISCOUNT_COUPON_CONDITION = PyString.fromInterned("DiscountCouponCondition");
        DISCOUNT_RATE_CALCULATE = PyString.fromInterned("DiscountRateCalculate");
        DISCOUNT_RATE_KIT = PyString.fromInterned("DiscountRateKit");
        // -1 is the id given to every kit and kit object.
        INT_MINUS_ONE = Py.newInteger(-1);
        DISCOUNT_RATE_KIT_ITEM = PyString.fromInterned("DiscountRateKitItem");
        KEY_DEFAULT_VALUE = PyString.fromInterned("defaultValue");
        DISCOUNT_RATE_INDEX = PyString.fromInterned("DiscountRateIndex");
        MIN = PyString.fromInterned("min");
        // 1000 is the millisecond-to-second divisor used for the campaign dates.
        MILLIS_PER_SECOND = Py.newInteger(1000);
        MAX = PyString.fromInterned("max");
        DISCOUNT_KIT_OBJECT = PyString.fromInterned("DiscountKitObject");
        DISCOUNT_RATE_KIT_OBJECT = PyString.fromInterned("DiscountRateKitObject");
        DISCOUNT_RATE_KIT_OBJECT_ITEM = PyString.fromInterned("DiscountRateKitObjectItem");
        INT_FOUR = Py.newInteger(4);
        INT_THREE = Py.newInteger(3);
        INT_TWO = Py.newInteger(2);
        INT_ONE = Py.newInteger(1);
        // 0 is both the position of the kit in discount.objects and the id of every group.
        INT_ZERO = Py.newInteger(0);
        // Each Py.newCode call gets the parameter count, the local slot names, the filename, the
        // function name, its first line, flags for extra positional and keyword arguments (all
        // false here), this table and the call_function index.
        String[] varNames = new String[0];
        // The module body has no parameters and no slot names. It stores its names with setlocal
        // by name instead.
        f$0 = Py.newCode(0, varNames, filename, "<module>", 0, false, false, instance, 0, null, null, 0, 4096);
        varNames = new String[]{"jDiscountKitItem", "kitItem", "jGoodsCode", "jExtendedOption"};
        // One parameter, so slot 0 is jDiscountKitItem, and slots 1 to 3 are the kitItem,
        // jGoodsCode and jExtendedOption locals that getlocal and setlocal use.
        createDiscountKitItem$1 = Py.newCode(1, varNames, filename, "createDiscountKitItem", 13, false, false, instance, 1, null, null, 0, 4097);
        varNames = new String[]{"jDiscountKitItem", "kitItem", "jGoodsCode"};
        createDiscountKitObjectItem$2 = Py.newCode(1, varNames, filename, "createDiscountKitObjectItem", 36, false, false, instance, 2, null, null, 0, 4097);
        varNames = new String[]{"jDiscountKit", "kit", "list", "jKitItem", "item"};
        createKit$3 = Py.newCode(1, varNames, filename, "createKit", 48, false, false, instance, 3, null, null, 0, 4097);
        varNames = new String[]{"jDiscountKit", "kit", "list", "jKitItem", "item"};
        createKitObject$4 = Py.newCode(1, varNames, filename, "createKitObject", 67, false, false, instance, 4, null, null, 0, 4097);
        varNames = new String[]{"jDiscount", "discount", "jDiscountObjectKitItem", "jKitObject", "idxItem", "jKitItem"};
        // Three parameters (jDiscount, discount and jDiscountObjectKitItem) fill slots 0 to 2.
        // Slots 3 to 5 hold the kit object, the index and the current entry.
        findDiscountKitItem$5 = Py.newCode(3, varNames, filename, "findDiscountKitItem", 87, false, false, instance, 5, null, null, 0, 4097);
        varNames = new String[]{"jDiscount", "discount", "jDiscountRateKitItem", "rateItem"};
        createKitDiscountRateItem$6 = Py.newCode(3, varNames, filename, "createKitDiscountRateItem", 97, false, false, instance, 6, null, null, 0, 4097);
        varNames = new String[]{"jDiscount", "discount", "jDiscountRate", "rate", "jDiscountRateKitItem", "rateItem"};
        createDiscountRate$7 = Py.newCode(3, varNames, filename, "createDiscountRate", 112, false, false, instance, 7, null, null, 0, 4097);
        varNames = new String[]{"jDiscountCondition", "condition", "value", "tempValue"};
        createDiscountCondition$8 = Py.newCode(1, varNames, filename, "createDiscountCondition", 150, false, false, instance, 8, null, null, 0, 4097);
        varNames = new String[]{"jDiscountObject", "object", "data"};
        createDiscountObject$9 = Py.newCode(1, varNames, filename, "createDiscountObject", 172, false, false, instance, 9, null, null, 0, 4097);
        // The order of these names fixes createDiscount's slots. For example, jCoupon is slot 9,
        // jCounter slot 11 and report slot 16.
        varNames = new String[]{"jDiscount", "parentCapmaign", "discount", "jDiscountObject", "object", "jDiscountCondition", "condition", "jDiscountRate", "discountRate", "jCoupon", "coupon", "jCounter", "counter", "jGift", "gift", "jReport", "report"};
        createDiscount$10 = Py.newCode(2, varNames, filename, "createDiscount", 207, false, false, instance, 10, null, null, 0, 4097);
        // Slot 3 is jDay, slots 6 to 8 hold the current tag group, its new list and each tag, and
        // slot 9 jDiscount, matching the setlocal calls in createDiscountCampaign.
        varNames = new String[]{"jDiscountCampaign", "parentCampaignGroup", "discountCampaign", "jDay", "label", "qualifier", "jCheckedTags", "jGroups", "gr", "jDiscount", "discount"};
        createDiscountCampaign$11 = Py.newCode(2, varNames, filename, "createDiscountCampaign", 247, false, false, instance, 11, null, null, 0, 4097);
        varNames = new String[]{"jDiscountCampaignGroup", "parentCampaignGroup", "campaignGroup", "jscg", "cg", "jdc", "discountCampaign"};
        createCampaignGroup$12 = Py.newCode(2, varNames, filename, "createCampaignGroup", 339, false, false, instance, 12, null, null, 0, 4097);
        varNames = new String[]{"jCoupon", "coupon"};
        createCoupon$13 = Py.newCode(1, varNames, filename, "createCoupon", 366, false, false, instance, 13, null, null, 0, 4097);
        varNames = new String[]{"jCounter", "jDiscount", "discount", "counter"};
        createCounter$14 = Py.newCode(3, varNames, filename, "createCounter", 374, false, false, instance, 14, null, null, 0, 4097);
        varNames = new String[]{"jGift", "gift"};
        createGift$15 = Py.newCode(1, varNames, filename, "createGift", 383, false, false, instance, 15, null, null, 0, 4097);
        varNames = new String[]{"jReport", "report"};
        createReport$16 = Py.newCode(1, varNames, filename, "createReport", 391, false, false, instance, 16, null, null, 0, 4097);
    }

    /**
     * The module body's code, run when the module loads.
     */
    public PyCode getMain() {
        return f$0;
    }

    /**
     * Runs the module body as a script, passing args through.
     */
    public static void main(String[] args) throws Exception {
        // The given name becomes the filename of every code object. runMain runs the module body,
        // which only imports and binds names, with args as the script arguments.
        Py.runMain(CodeLoader.createSimpleBootstrap(new discsystem2json$py("discsystem2json$py").getMain()), args);
    }

    /**
     * The bootstrap creates instances through the constructor that takes a filename.
     */
    public static CodeBootstrap getCodeBootstrap() {
        return PyRunnableBootstrap.getFilenameConstructorReflectionBootstrap(discsystem2json$py.class);
    }

    /**
     * The index comes from the code object being run. An index with no case returns null.
     */
    public PyObject call_function(int index, PyFrame frame, ThreadState state) {
        // The cases match the indexes given to Py.newCode in the constructor: 0 is the module body
        // and 1 to 16 are the functions in the order they are bound.
        switch(index) {
        case 0:
            return this.f$0(frame, state);
        case 1:
            return this.createDiscountKitItem$1(frame, state);
        case 2:
            return this.createDiscountKitObjectItem$2(frame, state);
        case 3:
            return this.createKit$3(frame, state);
        case 4:
            return this.createKitObject$4(frame, state);
        case 5:
            return this.findDiscountKitItem$5(frame, state);
        case 6:
            return this.createKitDiscountRateItem$6(frame, state);
        case 7:
            return this.createDiscountRate$7(frame, state);
        case 8:
            return this.createDiscountCondition$8(frame, state);
        case 9:
            return this.createDiscountObject$9(frame, state);
        case 10:
            return this.createDiscount$10(frame, state);
        case 11:
            return this.createDiscountCampaign$11(frame, state);
        case 12:
            return this.createCampaignGroup$12(frame, state);
        case 13:
            return this.createCoupon$13(frame, state);
        case 14:
            return this.createCounter$14(frame, state);
        case 15:
            return this.createGift$15(frame, state);
        case 16:
            return this.createReport$16(frame, state);
        default:
            return null;
        }
    }
}
