/*
 * Runs, under Jython's runtime, a Python package body that binds __all__ to an empty list. The
 * constructor fills the static instance, filename and moduleCode; getMain returns that code to
 * main or to a bootstrap. The runtime then calls call_function with the code's index, which runs
 * f$0 in a frame.
 */
import java.util.Arrays;

import org.python.compiler.APIVersion;
import org.python.compiler.MTime;
import org.python.core.CodeBootstrap;
import org.python.core.CodeLoader;
import org.python.core.Py;
import org.python.core.PyCode;
import org.python.core.PyFrame;
import org.python.core.PyFunctionTable;
import org.python.core.PyList;
import org.python.core.PyObject;
import org.python.core.PyRunnable;
import org.python.core.PyRunnableBootstrap;
import org.python.core.PyString;
import org.python.core.ThreadState;

@APIVersion(32)
@MTime(1502357060000L)
public class artixds$py extends PyFunctionTable implements PyRunnable {
    static artixds$py instance;
    static PyString filename;
    static PyCode moduleCode;

    /**
     * Every construction overwrites the static fields, so the last instance built is the one all
     * later calls use.
     */
    public artixds$py(String name) {
        instance = this;
        filename = PyString.fromInterned("/var/lib/jenkins/jobs/LoyaltyYamlLibrary/workspace/domain-python/src/main/resources/su/obvaza/discountmanagercore/python/Lib/artixds/__init__.py");
        // The argument 0 after instance is the function index that call_function later receives,
        // selecting f$0.
        moduleCode = Py.newCode(0, new String[0], name, "<module>", 0, false, false, instance, 0, null, null, 0, 4096);
    }

    public PyCode getMain() {
        return moduleCode;
    }

    public static void main(String[] args) throws Exception {
        Py.runMain(CodeLoader.createSimpleBootstrap(new artixds$py("artixds$py").getMain()), args);
    }

    public static CodeBootstrap getCodeBootstrap() {
        return PyRunnableBootstrap.getFilenameConstructorReflectionBootstrap(artixds$py.class);
    }

    public PyObject call_function(int index, PyFrame frame, ThreadState state) {
        switch (index) {
            case 0:
                return this.f$0(frame, state);
            // Any index other than 0 returns null.
            default:
                return null;
        }
    }

    // Module body: __all__ = []
    public PyObject f$0(PyFrame frame, ThreadState state) {
        frame.setline(1);
        PyObject[] items = Py.EmptyObjects;
        PyList allList = new PyList(items);
        // The array is empty, so this fill changes nothing.
        Arrays.fill(items, null);
        frame.setlocal("__all__", allList);
        frame.f_lasti = -1;
        return Py.None;
    }
}
