/*
 * Defines, through Jython's runtime, a Python module whose class AstParser parses source text with
 * the ast module, records for certain nodes a link to a related node, and turns those records into
 * small dictionaries. call_function routes each body method by the index its PyCode was built with
 * in the constructor. The instance dictionary parents is the shared state: walk empties it, walk
 * drives iter_child_nodes, which calls storeNode for every child node, and storeNode writes into
 * it. main depends on that order: it must call walk before reading parents, and it then turns each
 * recorded Call or Name node into an entry of its result list.
 */
import java.util.Arrays;

import org.python.compiler.APIVersion;
import org.python.compiler.MTime;
import org.python.core.CodeBootstrap;
import org.python.core.CodeLoader;
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyDictionary;
import org.python.core.PyException;
import org.python.core.PyFrame;
import org.python.core.PyFunction;
import org.python.core.PyFunctionTable;
import org.python.core.PyInteger;
import org.python.core.PyList;
import org.python.core.PyObject;
import org.python.core.PyRunnable;
import org.python.core.PyRunnableBootstrap;
import org.python.core.PyString;
import org.python.core.PyUnicode;
import org.python.core.ThreadState;
import org.python.core.imp;

@APIVersion(32)
@MTime(1502357060000L)
public class asttree$py extends PyFunctionTable implements PyRunnable {
    /**
     * Set by each constructor call, so it refers to the last table built; every PyCode below
     * points back to it.
     */
    static asttree$py instance;
    /**
     * String and integer constants are static and are reassigned whenever a new table is
     * constructed.
     */
    static PyString ID_ATTR;
    static PyString WALK_DOC;
    static PyString STORE_NODE_DOC;
    static PyString SOURCE_PATH;
    static PyString ATTR_ATTR;
    static PyString MODULE_DOC;
    static PyString ITER_CHILD_NODES_DOC;
    static PyString KEY_TWO;
    static PyString VALUE_ATTR;
    static PyUnicode ERROR_FORMAT;
    static PyString KEY_ONE;
    static PyInteger INT_ONE;
    static PyString MAIN_DEFAULT;
    /**
     * Code objects for the module body, the class body and the five functions, each tied to a
     * call_function case by the index given in the constructor.
     */
    static PyCode moduleCode;
    static PyCode classCode;
    static PyCode initCode;
    static PyCode storeNodeCode;
    static PyCode iterChildNodesCode;
    static PyCode walkCode;
    static PyCode mainCode;

    /**
     * Module body: it sets __doc__, binds ast and _ast in the module namespace and creates
     * AstParser with no base classes by running classCode.
     */
    public PyObject f$0(PyFrame frame, ThreadState state) {
        frame.setglobal("__doc__", MODULE_DOC);
        frame.setline(7);
        PyString doc = MODULE_DOC;
        frame.setline(9);
        // The imports become module globals, so the function bodies later reach them through
        // getglobal rather than through their own locals.
        PyObject module = imp.importOne("ast", frame, -1);
        frame.setlocal("ast", module);
        module = null;
        module = imp.importOne("_ast", frame, -1);
        frame.setlocal("_ast", module);
        module = null;
        frame.setline(11);
        PyObject[] bases = Py.EmptyObjects;
        PyObject parserClass = Py.makeClass("AstParser", bases, classCode);
        frame.setlocal("AstParser", parserClass);
        module = null;
        Arrays.fill(bases, null);
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Class body: it builds each method as a PyFunction and returns the collected locals, which
     * become the class namespace.
     */
    public PyObject AstParser$1(PyFrame frame, ThreadState state) {
        frame.setlocal("__module__", frame.getname("__name__"));
        frame.setline(13);
        PyObject[] defaults = Py.EmptyObjects;
        // Every method shares the module's f_globals, which is how ast, _ast and the builtins
        // resolve at call time.
        PyObject function = new PyFunction(frame.f_globals, defaults, initCode, (PyObject) null);
        frame.setlocal("__init__", function);
        defaults = null;
        frame.setline(16);
        defaults = Py.EmptyObjects;
        function = new PyFunction(frame.f_globals, defaults, storeNodeCode, STORE_NODE_DOC);
        frame.setlocal("storeNode", function);
        defaults = null;
        frame.setline(28);
        defaults = Py.EmptyObjects;
        function = new PyFunction(frame.f_globals, defaults, iterChildNodesCode, ITER_CHILD_NODES_DOC);
        frame.setlocal("iter_child_nodes", function);
        defaults = null;
        frame.setline(43);
        defaults = Py.EmptyObjects;
        function = new PyFunction(frame.f_globals, defaults, walkCode, WALK_DOC);
        frame.setlocal("walk", function);
        defaults = null;
        frame.setline(56);
        // main is the only method with a default, which covers its second parameter, string.
        PyObject[] mainDefaults = new PyObject[]{MAIN_DEFAULT};
        function = new PyFunction(frame.f_globals, mainDefaults, mainCode, (PyObject) null);
        frame.setlocal("main", function);
        defaults = null;
        return frame.getf_locals();
    }

    /**
     * Starts each instance with an empty parents dictionary, so main and walk can read or reset it
     * without checking whether it exists.
     */
    public PyObject __init__$2(PyFrame frame, ThreadState state) {
        frame.setline(14);
        PyObject[] items = Py.EmptyObjects;
        PyDictionary nodes = new PyDictionary(items);
        Arrays.fill(items, null);
        frame.getlocal(0).__setattr__("parents", nodes);
        items = null;
        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Takes (self, field, node), where field is the child and node its parent. For a['x'] the Name
     * a under a Subscript maps to that Subscript, and the Load context is skipped. A Subscript
     * whose parent is not a Subscript maps to None, which is what ends main's chain walk.
     */
    public PyObject storeNode$3(PyFrame frame, ThreadState state) {
        frame.setline(20);
        PyString doc = STORE_NODE_DOC;
        frame.setline(21);
        // The Load check runs only when the parent is a Subscript, like a short-circuit and.
        PyObject test = frame.getglobal("isinstance").__call__(state, frame.getlocal(2), frame.getglobal("_ast").__getattr__("Subscript"));
        PyObject value;
        if (test.__nonzero__()) {
            value = frame.getglobal("isinstance").__call__(state, frame.getlocal(1), frame.getglobal("_ast").__getattr__("Load"));
            test = value.__not__();
            value = null;
        }

        if (test.__nonzero__()) {
            frame.setline(22);
            value = frame.getlocal(2);
            frame.getlocal(0).__getattr__("parents").__setitem__(frame.getlocal(1), value);
            doc = null;
        } else {
            // Reached only when the first rule did not store, so a Subscript nested in another
            // Subscript keeps its parent link.
            frame.setline(23);
            test = frame.getglobal("isinstance").__call__(state, frame.getlocal(1), frame.getglobal("_ast").__getattr__("Subscript"));
            if (test.__nonzero__()) {
                frame.setline(24);
                value = frame.getglobal("None");
                frame.getlocal(0).__getattr__("parents").__setitem__(frame.getlocal(1), value);
                doc = null;
            }
        }

        frame.setline(25);
        // This check runs regardless of the earlier branches, so a Call always ends up mapped to
        // its func and overwrites any Subscript link stored just before.
        test = frame.getglobal("isinstance").__call__(state, frame.getlocal(1), frame.getglobal("_ast").__getattr__("Call"));
        if (test.__nonzero__()) {
            frame.setline(26);
            value = frame.getlocal(1).__getattr__("func");
            frame.getlocal(0).__getattr__("parents").__setitem__(frame.getlocal(1), value);
            doc = null;
        }

        frame.f_lasti = -1;
        return Py.None;
    }

    /**
     * Generator over the direct children of node: it walks ast.iter_fields, yields each field that
     * is an AST node, and yields each AST item of list fields. It calls storeNode before every
     * yield, so links are recorded as children are produced. Values that are neither AST nodes nor
     * lists are skipped.
     */
    public PyObject iter_child_nodes$4(PyFrame frame, ThreadState state) {
        PyObject fieldIter;
        PyObject fieldEntry = null;
        PyObject itemIter = null;
        // true: advance over the node's fields; false: advance over the items of a list field
        boolean nextField;
        // f_lasti tells where the generator was suspended; the iterators live in f_savedlocals
        switch (frame.f_lasti) {
            // Resumed after a yield of a plain field value, so the next step takes the following
            // field.
            case 1: {
                Object[] saved = frame.f_savedlocals;
                fieldIter = (PyObject) saved[3];
                Object input = frame.getGeneratorInput();
                if (input instanceof PyException) {
                    throw (PyException) input;
                }
                nextField = true;
                break;
            }
            // Resumed inside a list field, so the item iterator and the current field entry are
            // restored and iteration continues with the next item.
            case 2: {
                Object[] saved = frame.f_savedlocals;
                fieldIter = (PyObject) saved[3];
                fieldEntry = (PyObject) saved[4];
                itemIter = (PyObject) saved[5];
                Object input = frame.getGeneratorInput();
                // A value passed in through throw() is raised at the point of suspension.
                if (input instanceof PyException) {
                    throw (PyException) input;
                }
                nextField = false;
                break;
            }
            // First entry: the field iterator is created once and kept in the saved slots across
            // later yields.
            default: {
                frame.setline(32);
                PyString doc = ITER_CHILD_NODES_DOC;
                frame.setline(33);
                fieldIter = frame.getglobal("ast").__getattr__("iter_fields").__call__(state, frame.getlocal(1)).__iter__();
                nextField = true;
                break;
            }
        }

        while (true) {
            if (nextField) {
                frame.setline(33);
                fieldEntry = fieldIter.__iternext__();
                // When there are no fields left, the generator finishes by resetting f_lasti to -1
                // and returning None.
                if (fieldEntry == null) {
                    frame.f_lasti = -1;
                    return Py.None;
                }

                // iter_fields produces (name, value) pairs, bound to the locals name and field.
                PyObject[] pair = Py.unpackSequence(fieldEntry, 2);
                frame.setlocal(2, pair[0]);
                frame.setlocal(3, pair[1]);
                frame.setline(34);
                PyObject test = frame.getglobal("isinstance").__call__(state, frame.getlocal(3), frame.getglobal("_ast").__getattr__("AST"));
                if (test.__nonzero__()) {
                    frame.setline(35);
                    frame.getlocal(0).__getattr__("storeNode").__call__(state, frame.getlocal(3), frame.getlocal(1));
                    frame.setline(36);
                    PyObject child = frame.getlocal(3);
                    frame.f_lasti = 1;
                    // Slots 3 to 6 hold the iteration state needed on resume; the lower slots are
                    // not used here.
                    Object[] saved = new Object[7];
                    saved[3] = fieldIter;
                    saved[4] = fieldEntry;
                    frame.f_savedlocals = saved;
                    return child;
                }

                frame.setline(37);
                // A list field switches the loop to its items; any other non-node value falls
                // through to the next field.
                test = frame.getglobal("isinstance").__call__(state, frame.getlocal(3), frame.getglobal("list"));
                if (test.__nonzero__()) {
                    frame.setline(38);
                    itemIter = frame.getlocal(3).__iter__();
                    nextField = false;
                }
                continue;
            }

            frame.setline(38);
            PyObject item = itemIter.__iternext__();
            // When a list runs out, control returns to the field iterator.
            if (item == null) {
                nextField = true;
                continue;
            }

            frame.setlocal(4, item);
            frame.setline(39);
            PyObject test = frame.getglobal("isinstance").__call__(state, frame.getlocal(4), frame.getglobal("_ast").__getattr__("AST"));
            if (test.__nonzero__()) {
                frame.setline(40);
                frame.getlocal(0).__getattr__("storeNode").__call__(state, frame.getlocal(4), frame.getlocal(1));
                frame.setline(41);
                PyObject child = frame.getlocal(4);
                frame.f_lasti = 2;
                Object[] saved = new Object[7];
                saved[3] = fieldIter;
                saved[4] = fieldEntry;
                saved[5] = itemIter;
                saved[6] = item;
                frame.f_savedlocals = saved;
                return child;
            }
        }
    }

    /**
     * Breadth-first traversal from node that empties parents first, so each call records only the
     * current tree. It returns None; its effect is the links storeNode records while the children
     * are generated.
     */
    public PyObject walk$5(PyFrame frame, ThreadState state) {
        frame.setline(48);
        PyString doc = WALK_DOC;
        frame.setline(49);
        PyObject[] items = Py.EmptyObjects;
        PyDictionary nodes = new PyDictionary(items);
        Arrays.fill(items, null);
        frame.getlocal(0).__setattr__("parents", nodes);
        doc = null;
        frame.setline(50);
        String[] names = new String[]{"deque"};
        PyObject[] imported = imp.importFrom("collections", names, frame, -1);
        frame.setlocal(2, imported[0]);
        imported = null;
        frame.setline(51);
        PyObject deque = frame.getlocal(2);
        items = new PyObject[]{frame.getlocal(1)};
        PyList start = new PyList(items);
        Arrays.fill(items, null);
        // The queue starts with only the root, so the root itself is never passed to storeNode and
        // gets no entry of its own.
        frame.setlocal(3, deque.__call__(state, start));

        while (true) {
            frame.setline(52);
            if (!frame.getlocal(3).__nonzero__()) {
                frame.f_lasti = -1;
                return Py.None;
            }

            frame.setline(53);
            frame.setlocal(1, frame.getlocal(3).__getattr__("popleft").__call__(state));
            frame.setline(54);
            // extend drains the whole generator, so every child of the popped node is recorded and
            // queued before the next popleft.
            frame.getlocal(3).__getattr__("extend").__call__(state,
                    frame.getlocal(0).__getattr__("iter_child_nodes").__call__(state, frame.getlocal(1)));
        }
    }

    /**
     * Parses string, walks the tree, then builds one dictionary per recorded Call or Name node.
     * Keys are "1", "2" and so on, in dictionary iteration order over parents. Any other recorded
     * node, such as an Index under a Subscript, is ignored.
     */
    public PyObject main$6(PyFrame frame, ThreadState state) {
        frame.setline(57);
        PyObject[] items = Py.EmptyObjects;
        PyList result = new PyList(items);
        Arrays.fill(items, null);
        frame.setlocal(2, result);
        items = null;
        frame.setline(58);
        PyObject value = frame.getglobal("ast").__getattr__("parse").__call__(state, frame.getlocal(1));
        frame.setlocal(3, value);
        frame.setline(59);
        frame.getlocal(0).__getattr__("walk").__call__(state, frame.getlocal(3));
        frame.setline(61);
        value = frame.getglobal("None");
        frame.setlocal(4, value);
        frame.setline(62);
        // Iterates the keys of parents, meaning the recorded nodes rather than their linked
        // values.
        PyObject nodeIter = frame.getlocal(0).__getattr__("parents").__iter__();

        while (true) {
            frame.setline(62);
            PyObject node = nodeIter.__iternext__();
            if (node == null) {
                frame.setline(82);
                value = frame.getlocal(2);
                frame.f_lasti = -1;
                return value;
            }

            frame.setlocal(5, node);
            frame.setline(63);
            items = Py.EmptyObjects;
            PyDictionary entry = new PyDictionary(items);
            Arrays.fill(items, null);
            frame.setlocal(6, entry);
            items = null;
            frame.setline(64);
            PyObject test = frame.getglobal("isinstance").__call__(state, frame.getlocal(5), frame.getglobal("_ast").__getattr__("Call"));
            // Every Call reaching this point was stored with its func as the value; func is read
            // from the node itself here.
            if (test.__nonzero__()) {
                frame.setline(65);
                test = frame.getglobal("hasattr").__call__(state, frame.getlocal(5).__getattr__("func"), VALUE_ATTR);
                if (test.__nonzero__()) {
                    test = frame.getglobal("hasattr").__call__(state, frame.getlocal(5).__getattr__("func"), ATTR_ATTR);
                }

                // Attribute calls such as obj.run() give {"1": "obj", "2": "run"}; key "1" is set
                // only when func.value has an id.
                if (test.__nonzero__()) {
                    frame.setline(66);
                    test = frame.getglobal("hasattr").__call__(state,
                            frame.getlocal(5).__getattr__("func").__getattr__("value"), ID_ATTR);
                    if (test.__nonzero__()) {
                        frame.setline(67);
                        value = frame.getlocal(5).__getattr__("func").__getattr__("value").__getattr__("id");
                        frame.getlocal(6).__setitem__(KEY_ONE, value);
                        value = null;
                    }

                    frame.setline(68);
                    value = frame.getlocal(5).__getattr__("func").__getattr__("attr");
                    frame.getlocal(6).__setitem__(KEY_TWO, value);
                    value = null;
                    frame.setline(72);
                    frame.getlocal(2).__getattr__("append").__call__(state, frame.getlocal(6));
                    continue;
                }

                frame.setline(70);
                // Any other call shape raises an Exception whose message names the function
                // through func.id, so a plain f() stops the whole run.
                value = ERROR_FORMAT._mod(frame.getlocal(5).__getattr__("func").__getattr__("id"));
                frame.setlocal(7, value);
                value = null;
                frame.setline(71);
                throw Py.makeException(frame.getglobal("Exception").__call__(state, frame.getlocal(7)));
            }

            frame.setline(73);
            // A Name is recorded only when its parent is a Subscript, so its value in parents is
            // that Subscript.
            test = frame.getglobal("isinstance").__call__(state, frame.getlocal(5), frame.getglobal("_ast").__getattr__("Name"));
            if (test.__nonzero__()) {
                frame.setline(74);
                value = frame.getlocal(0).__getattr__("parents").__getitem__(frame.getlocal(5));
                frame.setlocal(4, value);
                value = null;
                frame.setline(75);
                // index counts the keys written so far, starting with the name itself under "1".
                frame.setlocal(8, INT_ONE);
                frame.setline(76);
                value = frame.getlocal(5).__getattr__("id");
                frame.getlocal(6).__setitem__(frame.getglobal("str").__call__(state, frame.getlocal(8)), value);
                value = null;

                // follow the chain of stored parents, numbering each entry
                while (true) {
                    frame.setline(77);
                    if (!frame.getlocal(4).__nonzero__()) {
                        frame.setline(81);
                        frame.getlocal(2).__getattr__("append").__call__(state, frame.getlocal(6));
                        break;
                    }

                    frame.setline(78);
                    // For a['x']['y'] the chain gives {"1": "a", "2": "x", "3": "y"}: the inner
                    // Subscript gives 'x', its stored parent, the outer Subscript, gives 'y', and
                    // that one maps to None.
                    frame.setlocal(8, frame.getlocal(8)._add(INT_ONE));
                    frame.setline(79);
                    // slice.value.s reads the string key of an index subscript.
                    value = frame.getlocal(4).__getattr__("slice").__getattr__("value").__getattr__("s");
                    frame.getlocal(6).__setitem__(frame.getglobal("str").__call__(state, frame.getlocal(8)), value);
                    value = null;
                    frame.setline(80);
                    // Each Subscript on the chain must be a key in parents, which storeNode
                    // ensures for subscripts it visited.
                    frame.setlocal(4, frame.getlocal(0).__getattr__("parents").__getitem__(frame.getlocal(4)));
                }
            }
        }
    }

    /**
     * Fills the static constants and builds every PyCode with its argument count, local names,
     * first line and the call_function index that runs its body.
     */
    public asttree$py(String filename) {
        instance = this;
        ID_ATTR = PyString.fromInterned("id");
        WALK_DOC = PyString.fromInterned("\n        Recursively yield all child nodes of *node*, in no specified order.  This is\n        useful if you only want to modify nodes in place and don't care about the\n        context.\n        ");
        STORE_NODE_DOC = PyString.fromInterned("");
        SOURCE_PATH = PyString.fromInterned("/var/lib/jenkins/jobs/LoyaltyYamlLibrary/workspace/domain-python/src/main/resources/org/sample/discountmanagercore/python/Ast/asttree.py");
        ATTR_ATTR = PyString.fromInterned("attr");
        MODULE_DOC = PyString.fromInterned("");
        ITER_CHILD_NODES_DOC = PyString.fromInterned("\n        Yield all direct child nodes of *node*, that is, all fields that are nodes\n        and all items of fields that are lists of nodes.\n        ");
        KEY_TWO = PyString.fromInterned("2");
        VALUE_ATTR = PyString.fromInterned("value");
        ERROR_FORMAT = PyUnicode.fromInterned("Function %s is not supported");
        KEY_ONE = PyString.fromInterned("1");
        INT_ONE = Py.newInteger(1);
        MAIN_DEFAULT = PyString.fromInterned("");
        String[] varNames = new String[0];
        moduleCode = Py.newCode(0, varNames, filename, "<module>", 0, false, false, instance, 0, null, null, 0, 4096);
        varNames = new String[0];
        classCode = Py.newCode(0, varNames, filename, "AstParser", 11, false, false, instance, 1, null, null, 0, 4096);
        varNames = new String[]{"self"};
        // The last argument is a set of flags; iterChildNodesCode is given a different value from
        // the others because its body is a generator.
        initCode = Py.newCode(1, varNames, filename, "__init__", 13, false, false, instance, 2, null, null, 0, 4097);
        varNames = new String[]{"self", "field", "node"};
        storeNodeCode = Py.newCode(3, varNames, filename, "storeNode", 16, false, false, instance, 3, null, null, 0, 4097);
        varNames = new String[]{"self", "node", "name", "field", "item"};
        iterChildNodesCode = Py.newCode(2, varNames, filename, "iter_child_nodes", 28, false, false, instance, 4, null, null, 0, 4129);
        varNames = new String[]{"self", "node", "deque", "todo"};
        walkCode = Py.newCode(2, varNames, filename, "walk", 43, false, false, instance, 5, null, null, 0, 4097);
        // The position of a name in this array is its local slot, so in main getlocal(4) is
        // parent, 6 is item and 8 is index.
        varNames = new String[]{"self", "string", "res", "obj", "parent", "node", "item", "msg", "index"};
        mainCode = Py.newCode(2, varNames, filename, "main", 56, false, false, instance, 6, null, null, 0, 4097);
    }

    /**
     * Entry code for running the module body.
     */
    public PyCode getMain() {
        return moduleCode;
    }

    /**
     * Runs the module as a script with the given arguments through a simple bootstrap.
     */
    public static void main(String[] args) throws Exception {
        Py.runMain(CodeLoader.createSimpleBootstrap(new asttree$py("asttree$py").getMain()), args);
    }

    public static CodeBootstrap getCodeBootstrap() {
        // Lets the runtime build the table by reflection through the filename constructor.
        return PyRunnableBootstrap.getFilenameConstructorReflectionBootstrap(asttree$py.class);
    }

    /**
     * Routes a PyCode's index to its body method; the indices match those passed to Py.newCode.
     */
    public PyObject call_function(int index, PyFrame frame, ThreadState threadState) {
        switch (index) {
            case 0:
                return this.f$0(frame, threadState);
            case 1:
                return this.AstParser$1(frame, threadState);
            case 2:
                return this.__init__$2(frame, threadState);
            case 3:
                return this.storeNode$3(frame, threadState);
            case 4:
                return this.iter_child_nodes$4(frame, threadState);
            case 5:
                return this.walk$5(frame, threadState);
            case 6:
                return this.main$6(frame, threadState);
            // Indices outside 0 to 6 return null instead of raising.
            default:
                return null;
        }
    }
}
