/*
 * Runs AstParser from the asttree module in an embedded Jython interpreter. Python assert
 * statements check which name and key pairs it collects from condition expressions, and a Java
 * assertion checks that it rejects a call of a bare function.
 */
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.python.core.PyException;
import org.python.util.PythonInterpreter;

/**
 * Runs the compiled module asttree in Jython.
 */
class AsttreeTest {

    /**
     * JUnit creates a new test instance for each test method, so each test gets a fresh
     * interpreter and must do its own import.
     */
    private final PythonInterpreter python = new PythonInterpreter();

    @Test
    void listsMethodCallsAndSubscriptedNames() {
        // Both lists are sorted because the test does not fix the order of the two entries. A
        // failed assert raises PyException with found as its message.
        python.exec("""
                from asttree import AstParser
                found = AstParser().main(u"cf.hasInventCatalogs([u'7']) and object['bquant'] > 2")
                assert sorted(found) == sorted([{'1': 'cf', '2': 'hasInventCatalogs'}, {'1': 'object', '2': 'bquant'}]), found
                """);
    }

    @Test
    void numbersEachKeyOfASubscriptChain() {
        python.exec("""
                from asttree import AstParser
                found = AstParser().main("object['a']['b'] > 0")
                assert found == [{'1': 'object', '2': 'a', '3': 'b'}], found
                """);
    }

    @Test
    void rejectsACallOfABareFunction() {
        python.exec("from asttree import AstParser");
        // The Python error reaches Java as PyException, and its text must name the rejected
        // function.
        PyException error = assertThrows(PyException.class, () -> python.exec("AstParser().main('len(x) > 0')"));
        assertTrue(error.toString().contains("len"), error.toString());
    }
}
