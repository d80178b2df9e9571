package torderen;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

import org.apache.uima.jcas.JCas;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import torderen.exceptions.AntecedentTermException;
import torderen.exceptions.ConsequentTermException;
import torderen.exceptions.SyntaxException;
import torderen.rules.NRule;

/**
 * Holds the rules parsed from a rule text and applies them in file order.
 */
public class RuleBase {

    static Logger logger = LoggerFactory.getLogger(RuleBase.class);

    String instructionText;
    ArrayList<NRule> ruleArr;

    {
        // Runs before the constructor body, so the list exists when parsing adds to it.
        ruleArr = new ArrayList<NRule>();
    }

    public static RuleBase RuleBaseFromFile(String scriptFilePathStr) throws SyntaxException, IOException {
        return new RuleBase(Utils.readFile(scriptFilePathStr));

    }

    public RuleBase(String scriptFileText) throws SyntaxException {
        instructionText = scriptFileText;
        parseRulesFileToCreateRules(instructionText);
        logger.info("Rulebase of " + ruleArr.size() + " was created from " + instructionText);
    }

    /**
     * Rules run in list order. The first failure is logged and rethrown, so later rules do not run
     * on that CAS.
     */
    public JCas process(JCas aJCas) throws InvocationTargetException, AntecedentTermException, ConsequentTermException {
        for (NRule r : ruleArr) {
            try {
                logger.trace("executing:" + r);
                r.initProcess(aJCas);
            } catch (Exception e) {
                logger.error("fatal ERROR executing:" + r, e);
                // Rethrowing the caught Exception compiles only because every checked exception
                // the try body can throw is declared.
                throw e;
            }
        }
        logger.trace("prcessing jcas");
        return aJCas;
    }

    void parseRulesFileToCreateRules(String text) throws SyntaxException {
        ArrayList<String> ruleStrArr = new ArrayList<String>();
        boolean fskip = false;

        for (String line : reduceToSingleLine(text)) {
            // A line containing EXIT anywhere skips that line and every line after it.
            if (line.matches("^[\\w|\\W]*EXIT[\\w|\\W]*$"))
            {
                fskip = true;
            }
            if (fskip) {
                continue;
            }

            // Each line still carries its "N:" or "N-M:" line-number prefix from
            // reduceToSingleLine.
            line = line.replaceAll("\\[\\s+]\\n", "");
            // trim whitespace from both ends of the line
            line = line.replaceAll("^([\\s])+", "").replaceAll("([\\s]+)$", "");
            // collapse runs of tabs to one tab and other whitespace runs to one space
            line = line.replaceAll("[\\t]+", "\t").replaceAll("[\\s&&[^\\t]]+", " ");
            // Comments were cut from each line in reduceToSingleLine.
            line = line.replaceAll("(\\r|\\n)", "");
            if (line.matches("^[\\w|\\W]+")) {
                if (line.length() > 0) {

                    // is line a KW?
                    if (line.indexOf("EXTRACT") > -1 || line.indexOf("SPOT") > -1 || line.indexOf("MARKUP") > -1 || line.indexOf("OUTPUT") > -1 || line.indexOf("INFER") > -1 || line.indexOf("DEFAULT") > -1 || line.indexOf("NORMALIZE") > -1 || line.indexOf("MKLIST") > -1) {
                        // then its a new line
                        ruleStrArr.add(line);
                    } else {
                        // is is an argument to the prev line
                        ruleStrArr.set(ruleStrArr.size() - 1, ruleStrArr.get(ruleStrArr.size() - 1) + line);

                    }
                }
            }
        }

        for (String ruleStr : ruleStrArr) {
            // CREATE A KEY-WORD Rule
            ruleArr.add(NRule.createRule(ruleStr));
        }
    }

    /**
     * Joins continuation lines onto the preceding keyword line with a space and prefixes each rule
     * with its line range. For example, a rule on line 7 becomes "7:..." and one spanning lines 3
     * to 5 becomes "3-5:...".
     */
    private ArrayList<String> reduceToSingleLine(String input) {
        ArrayList<String> arr = new ArrayList<String>();
        ArrayList<Integer> arrStart = new ArrayList<Integer>();
        ArrayList<Integer> arrEnd = new ArrayList<Integer>();

        int lineCounter = 0;
        for (String line : input.split("\\n")) {
            // Counts blank lines too, so the numbers match the rule file.
            lineCounter++;
            line = line.replace("\n", "");
            line = line.replace("\r", "");
            // A comment ends at its own line, so it takes neither the lines joined after it nor,
            // when the whole line is a comment, a rule of its own.
            line = line.replaceAll("//[\\w|\\W]*", "");
            if (!line.matches("^\\s*$")) {
                // is this line a new rule?
                if (line.indexOf("EXTRACT") > -1 || line.indexOf("SPOT") > -1 || line.indexOf("MARKUP") > -1 || line.indexOf("OUTPUT") > -1 || line.indexOf("EXIT") > -1 || line.indexOf("INFER") > -1 || line.indexOf("NORMALIZE") > -1 || line.indexOf("DEFAULT") > -1 || line.indexOf("MKLIST") > -1) {
                    // then it's a new line
                    arr.add(line);
                    arrStart.add(lineCounter);
                    arrEnd.add(lineCounter);
                } else {
                    // Non-keyword lines before the first keyword line are dropped.
                    if (arr.size() > 0) {
                        // is is an argument to the prev line
                        arrEnd.set(arr.size() - 1, lineCounter);
                        arr.set(arr.size() - 1, arr.get(arr.size() - 1) + " " + line);
                    }
                }

            }
        }
        for (int i = 0; i < arr.size(); i++) {
            // The cast forces a numeric comparison. Two Integer objects above 127 would otherwise
            // be compared by reference.
            if (arrStart.get(i) == (int) arrEnd.get(i)) {
                arr.set(i, "" + arrStart.get(i) + ":" + arr.get(i));
            } else {
                arr.set(i, "" + arrStart.get(i) + "-" + arrEnd.get(i) + ":" + arr.get(i));
            }
        }
        for (String str : arr) {
            logger.trace("<" + str + ">");
        }
        return arr;
    }

}
