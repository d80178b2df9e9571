/*
 * Runs rule texts through Engine and inspects what they leave in the JCas: the normalised token
 * forms, extracted values and the output map. Three static helpers wrap the run, the output lookup
 * and the collection of token norms. Each test builds its own RuleBase, so no state is shared
 * between tests.
 */
package torderen;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.apache.uima.analysis_engine.AnalysisEngineProcessException;
import org.apache.uima.jcas.JCas;
import org.junit.Test;
import org.uimafit.util.JCasUtil;

import torderen.exceptions.SyntaxException;
import torderen.type_system.Extract;
import torderen.type_system.Token;

/**
 * The rules' branches and error paths, run through the tokenizer and rule engines as Engine joins
 * them.
 */
public class RuleBaseTest {

    /**
     * Builds the RuleBase and runs a fresh Engine on the text; the Engine returned by run is
     * handed back for inspection.
     */
    static Engine run(String rules, String text) throws Exception {
        return new Engine().run(new RuleBase(rules), text);
    }

    static HashMap<String, String> output(String rules, String text) throws Exception {
        return run(rules, text).getParValHash();
    }

    /**
     * Collects each Token's norm in the order JCasUtil.select returns them.
     */
    static List<String> norms(JCas jcas) {
        List<String> norms = new ArrayList<String>();
        for (Token token : JCasUtil.select(jcas, Token.class)) {
            norms.add(token.getNorm());
        }
        return norms;
    }

    @Test(timeout = 60000)
    public void normalizeAppliesItsKeywordsInOrder() throws Exception {
        // The keywords apply left to right to each of the three tokens. "5mg," becomes "5mg " once
        // the comma is a space, then "5MG " after REPLACE sees the lowercase "mg". "Xanax."
        // becomes "xanax " and REMOVE(x) turns both x's into spaces, giving " ana  ". Each norm
        // keeps its token's length.
        Engine engine = run("n1\tNORMALIZE\tLOWERCASE REMOVE_PUNCTUATION REPLACE(mg,MG) REMOVE(x)\n", "Took 5mg, Xanax.");

        assertEquals(Arrays.asList("took", "5MG ", " ana  "), norms(engine.getJCas()));
        // The removed text is plain text, not a regex: "." keeps the other characters.
        assertEquals(Arrays.asList("Pain ", "Has"), norms(run("n1\tNORMALIZE\tREMOVE(\\.)\n", "Pain. Has").getJCas()));
        // Each match is replaced once, so a replacement that holds the target ends.
        assertEquals(Arrays.asList("painful", "now"), norms(run("n1\tNORMALIZE\tREPLACE(pain,painful)\n", "pain now").getJCas()));
    }

    @Test(expected = AnalysisEngineProcessException.class)
    public void unknownNormalizeKeywordFailsTheRun() throws Exception {
        // The unknown keyword BOGUS is expected to surface as UIMA's
        // AnalysisEngineProcessException during the run, not as a SyntaxException.
        String rules = "n1\tNORMALIZE\tLOWERCASE BOGUS\n"
                + "m1\tMARKUP\tpain\tsymptom\n"
                + "o1\tOUTPUT\tsymptom\n";
        run(rules, "Pain today");
    }

    @Test
    public void markupAllTextMarksTheWholeDocument() throws Exception {
        String rules = "m1\tMARKUP\tALLTEXT\tnote\n"
                + "o1\tOUTPUT\tnote\n";

        // ALLTEXT covers both lines, and the expected value shows the newline as a single space.
        assertEquals("back pain since monday", output(rules, "back pain\nsince monday").get("note"));
    }

    @Test
    public void extractFillsGroupsFromAnotherConceptOrTheTokens() throws Exception {
        String rules = "m1\tMARKUP\t\\d+mg\tdosetext\n"
                + "e1\tEXTRACT\tdosetext:\\b(\\d+)mg\tamount:$1 units\n"
                + "e2\tEXTRACT\tdosetext:mg\thasDose\n"
                + "e3\tEXTRACT\t\\bq(\\d+)h\tinterval:$1\n"
                + "e4\tEXTRACT\t(\\$\\d+)\tprice:$1\n"
                + "o1\tOUTPUT\thasDose interval price\n";
        // e1 and e2 search inside the "dosetext" marks. e3 and e4 have no concept prefix and
        // search the tokens, for example "q6h" gives interval "6". e2 has no value template and
        // yields "true".
        Engine engine = run(rules, "took 75mg q6h then 10mg for $5");

        // Each concept is filled from its own groups.
        List<String> amounts = new ArrayList<String>();
        // amount is read straight from the Extract annotations because it has two values, one per
        // dose, and OUTPUT does not list it.
        for (Extract extract : JCasUtil.select(engine.getJCas(), Extract.class)) {
            if (extract.getName().equals("amount")) {
                amounts.add(extract.getValue());
            }
        }
        assertEquals(Arrays.asList("75 units", "10 units"), amounts);
        HashMap<String, String> out = engine.getParValHash();
        assertEquals("true", out.get("hasDose"));
        assertEquals("6", out.get("interval"));
        // A group is plain text, so a "$" in it is kept.
        assertEquals("$5", out.get("price"));
    }

    @Test
    public void inferGivesItsTrueAndItsFalseValue() throws Exception {
        String rules = "m1\tMARKUP\tfever\tsymptom\n"
                + "i1\tINFER\tsymptom:fever && !symptom:cough\tfeverOnly:yes:no\n"
                + "i2\tINFER\tsymptom:cough || symptom:ache\tcoughOrAche:yes:no\n"
                + "i3\tINFER\tsymptom:cough\thasCough:yes\n"
                + "o1\tOUTPUT\tfeverOnly coughOrAche hasCough\n";
        // i1 is true and i2 is false, so each takes its matching value. i3 is false and gives only
        // a true value, so hasCough is absent and the map holds 2 entries.
        HashMap<String, String> out = output(rules, "high fever");

        assertEquals("yes", out.get("feverOnly"));
        assertEquals("no", out.get("coughOrAche"));
        assertEquals(2, out.size());
    }

    @Test
    public void defaultAddsAConceptOnlyWhenNoneHasTheName() throws Exception {
        String rules = "m1\tMARKUP\tpain\tsymptom\n"
                + "d1\tDEFAULT\tsymptom:none\n"
                + "d2\tDEFAULT\tseverity:unknown\n"
                + "o1\tOUTPUT\tsymptom severity\n";
        // symptom already exists from m1, so d1 adds nothing. No concept is named severity, so d2
        // adds "unknown".
        HashMap<String, String> out = output(rules, "pain");

        assertEquals("pain", out.get("symptom"));
        assertEquals("unknown", out.get("severity"));
    }

    @Test
    public void outputListsOnlyItsConceptsAndExitAndCommentsEndRules() throws Exception {
        // Lines that start with "//" are skipped, and a trailing "//" cuts off the rest of its
        // line. hurts can only be "yes" through bodyPart:back, so the next line must join i1's
        // condition. EXIT stops the rules before o2.
        String rules = "// a comment line\n"
                + "// m0\tMARKUP\tback\tsymptom\n"
                + "m1\tMARKUP\tpain\tsymptom // marks pain\n"
                + "m2\tMARKUP\tback\tbodyPart\n"
                + "i1\tINFER\tsymptom:ache // either one\n"
                + " || bodyPart:back\thurts:yes:no\n"
                + "o1\tOUTPUT\tsymptom hurts\n"
                + "x1\tEXIT\n"
                + "o2\tOUTPUT\tbodyPart\n";
        Engine engine = run(rules, "back pain");

        // bodyPart is not listed because o2 never runs. The names come back in alphabetical order,
        // not in o1's order.
        assertEquals("[hurts, symptom]", Engine.getOutputConceptNames(engine.getJCas()).toString());
        assertEquals("pain", engine.getParValHash().get("symptom"));
        assertEquals("yes", engine.getParValHash().get("hurts"));
    }

    @Test(expected = SyntaxException.class)
    public void ruleWithTooFewTabFieldsIsASyntaxError() throws Exception {
        // A MARKUP rule with only an id and a kind is refused when the RuleBase is built.
        new RuleBase("m1\tMARKUP\n");
    }
}
