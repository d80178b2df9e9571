/*
 * Runs the engine once over a short sentence with the rules shared from RegexRulesTest. It checks
 * the output concept values, then writes the XMI form of the result into a temporary folder and
 * reads the file back.
 */
package torderen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EngineTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void runGivesOutputConceptsAndWritesXmi() throws Exception {
        // The Engine returned by run is kept so the same object can give both the concept map and
        // the XMI file.
        Engine engine = new Engine().run(new RuleBase(RegexRulesTest.RULES), "Severe pain after 75mg.");

        HashMap<String, String> parVal = engine.getParValHash();
        assertEquals("75 mg", parVal.get("dose"));
        assertEquals("pain", parVal.get("symptom"));
        assertEquals("yes", parVal.get("hasPain"));

        // The "out/xmi" folder does not exist yet, so the read below only succeeds if writeXmiTo
        // creates it along with output.xmi.
        File dir = new File(folder.getRoot(), "out/xmi");
        engine.writeXmiTo(dir.getPath());
        String xmi = Utils.readFile(new File(dir, "output.xmi").getPath());
        assertTrue(xmi, xmi.contains("name=\"dose\" value=\"75 mg\""));
    }
}
