/*
 * Drives RegexRules, both through main with file flags and as an object built from rule text. The
 * tests cover reuse over several documents, separate instances, a malformed rule, a MKLIST list
 * and a concept that gets two values. A helper writes the input files into a JUnit temporary
 * folder that is removed after each test.
 */
package torderen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import torderen.exceptions.LogicException;

public class RegexRulesTest {

    /**
     * Fields are tab separated: a rule id, the rule kind, then that kind's fields. r3 takes the
     * digits before "mg" from the tokens, so "75mg" gives dose "75 mg". r4 yields hasPain "yes" or
     * "no". EngineTest reuses this text.
     */
    static final String RULES = "r1\tNORMALIZE\tLOWERCASE\n"
            + "r2\tMARKUP\tpain\tsymptom\n"
            + "r3\tEXTRACT\ttoken:\\b(\\d+)mg\tdose:$1 mg\n"
            + "r4\tINFER\tsymptom:pain || fever\thasPain:yes:no\n"
            + "r5\tOUTPUT\thasPain dose symptom\n";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Writes the text as UTF-8 into a new file in the temporary folder and returns that file.
     */
    File write(String name, String text) throws Exception {
        File file = folder.newFile(name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    @Test
    public void commandLineWritesTheOutputConceptsToTheOutputFile() throws Exception {
        File rules = write("rules.txt", RULES);
        File input = write("input.txt", "Patient has Pain and took 50mg today.");
        File output = new File(folder.getRoot(), "out.txt");

        // Each flag is followed by its path; main reads the rules and input files and writes the
        // output concepts to the output path.
        RegexRules.main(new String[] {"-rules", rules.getPath(), "-input", input.getPath(), "-output", output.getPath()});

        String written = Utils.readFile(output.getPath());
        assertTrue(written, written.contains("dose=50 mg"));
        // The input says "Pain" but the expected value is "pain", so the value follows the
        // LOWERCASE normalisation from r1.
        assertTrue(written, written.contains("symptom=pain"));
        assertTrue(written, written.contains("hasPain=yes"));
    }

    @Test
    public void oneInstanceProcessesTwoDocuments() throws Exception {
        RegexRules regexRules = new RegexRules(RULES);

        HashMap<String, String> first = regexRules.process("Severe pain after 75mg.").getParValHash();
        assertEquals("75 mg", first.get("dose"));
        assertEquals("yes", first.get("hasPain"));

        // The second text has no "pain", so symptom must be absent and hasPain takes r4's false
        // value "no". Neither can be left over from the first document.
        HashMap<String, String> second = regexRules.process("No complaints, 20mg given.").getParValHash();
        assertEquals("20 mg", second.get("dose"));
        assertEquals("no", second.get("hasPain"));
        assertEquals(null, second.get("symptom"));
    }

    @Test
    public void eachInstanceRunsItsOwnRules() throws Exception {
        // Both instances read the same text, and each must output only the concept named in its
        // own rules.
        RegexRules pain = new RegexRules("b\tMARKUP\tpain\tsymptom\nd\tOUTPUT\tsymptom");
        RegexRules flu = new RegexRules("b\tMARKUP\tflu\tdx\nd\tOUTPUT\tdx");

        assertEquals("{symptom=pain}", pain.process("pain and flu").getParValHash().toString());
        assertEquals("{dx=flu}", flu.process("pain and flu").getParValHash().toString());
    }

    @Test
    public void ruleErrorKeepsItsReason() throws Exception {
        try {
            // Spaces stand where tabs should separate the fields, so the constructor throws and
            // its message must keep the format reason.
            new RegexRules("r1\tMARKUP pain symptom");
            fail();
        } catch (RegexRulesException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("Rule format error"));
        }
    }

    @Test
    public void mkListRuleGivesMarkupItsRegexes() throws Exception {
        // MKLIST names a list "painlist" whose entries are split on "###". The MARKUP rule then
        // uses the list name in place of a regex, so "cough" is matched.
        String rules = "l1\tMKLIST\tpainlist\tache###cough\n"
                + "r2\tMARKUP\tpainlist\tsymptom\n"
                + "r5\tOUTPUT\tsymptom\n";

        assertEquals("cough", new RegexRules(rules).process("A dry cough since monday.").getParValHash().get("symptom"));
    }

    @Test(expected = LogicException.class)
    public void twoValuesForOneOutputConceptAreRefused() throws Exception {
        // "pain|ache" matches twice in the text, so symptom gets two different values. The test
        // expects a LogicException when the values are processed or collected.
        String rules = "r1\tMARKUP\tpain|ache\tsymptom\n"
                + "r2\tOUTPUT\tsymptom\n";

        new RegexRules(rules).process("pain in the back, ache in the head.").getParValHash();
    }
}
