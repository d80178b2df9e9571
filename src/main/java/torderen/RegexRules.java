/*
 * Command-line and library entry point that builds a RuleBase from rule text, runs the tokenizer
 * and rule engines over input text, and returns concept name/value pairs. Both analysis engines
 * are static and shared by every instance, while each instance keeps its own RuleBase and JCas.
 * Calls go in the order constructor, process, then getParValHash. main reads the rules and input
 * files and writes the resulting map to an output file.
 */
package torderen;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.GnuParser;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.OptionBuilder;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;
import org.apache.log4j.Appender;
import org.apache.log4j.Level;
import org.apache.uima.UIMAException;
import org.apache.uima.analysis_engine.AnalysisEngine;
import org.apache.uima.jcas.JCas;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.uimafit.factory.AnalysisEngineFactory;
import org.xml.sax.SAXException;

import torderen.exceptions.LogicException;
import torderen.exceptions.SyntaxException;

public class RegexRules {

    static Logger logger = LoggerFactory.getLogger(RegexRules.class);
    RuleBase rb;
    Engine eng;
    String instructionText;
    String inputText;
    String outputFile;
    static AnalysisEngine tokenizerAE = null;
    static AnalysisEngine regexAE = null;
    JCas jcas;
    /**
     * Each constructor call applies this level to the "torderen" logger, so setLoggingLevel must
     * be called before construction for a change to take effect.
     */
    static Level logging_level = Level.INFO;

    /**
     * On a Java version below 1.7 the constructor prints a message and returns without parsing
     * rules or creating engines.
     */
    public RegexRules(String instructionText) throws RegexRulesException {
        double javaVersion = getVersion();
        if (javaVersion < 1.7) {
            System.out.println("needs java version 1.7 and above ");
            return;
        }
        Utils.initializeDefaultLoggerConfiguration();
        // Only the "torderen" logger gets the configured level. The appender named CHAINSAW_CLIENT
        // is looked up on that logger and then removed from the root logger.
        org.apache.log4j.Logger ruleLogger = org.apache.log4j.Logger.getLogger("torderen");
        ruleLogger.setLevel(logging_level);
        org.apache.log4j.Logger rootLogger = org.apache.log4j.Logger.getRootLogger();
        Appender appender = ruleLogger.getAppender("CHAINSAW_CLIENT");
        rootLogger.removeAppender(appender);

        this.instructionText = instructionText;
        try {
            // RuleBase is the main class that operates everything.
            // after it is created, rules are ready to be applied on text documents
            rb = new RuleBase(instructionText);
            // The engines are static, so only the first instance creates them and every later
            // instance reuses the same pair.
            if (tokenizerAE == null) {
                tokenizerAE = AnalysisEngineFactory.createAnalysisEngine("desc.TokenizerDescriptor");
            }
            if (regexAE == null) {
                regexAE = AnalysisEngineFactory.createAnalysisEngine("desc.EngineDescriptor");
            }
        } catch (UIMAException | IOException | SyntaxException e) {
            // All three failure kinds, rule syntax errors included, reach the caller wrapped in
            // RegexRulesException.
            throw new RegexRulesException(e);
        }
    }

    /**
     * Builds a separate instance from the file's text and leaves the instance it is called on
     * unchanged.
     */
    public RegexRules GetInstanceFromFile(String filePath) throws SyntaxException, IOException, RegexRulesException {
        return new RegexRules(Utils.readFile(filePath));
    }

    /**
     * Each call makes a fresh JCas and replaces the field, so getParValHash reports only on the
     * most recent input.
     */
    public RegexRules process(String inputText) throws RegexRulesException {
        
        logger.info("Running regexRules");
        try {
                // The shared engines read the rule base from this static field, so each instance
                // sets its own before they run.
                Engine.ruleBaseInstance = rb;
                jcas = tokenizerAE.newJCas();
                logger.trace("j:" );
                jcas.setDocumentText(inputText);
                logger.info("j:" + jcas.size());
                tokenizerAE.process(jcas);
                // The tokenizer's Token annotations must exist before the rules run on the same
                // JCas.
                regexAE.process(jcas);
        } catch (UIMAException e) {
            throw new RegexRulesException(e);
        }
        logger.info("returning from regexRules");
        return this;
    }

    /**
     * This destroys the shared static engines. They stay non-null, so later instances reuse them;
     * their annotators keep no state that destroy releases, so they still process.
     */
    public void destroy() {
        tokenizerAE.destroy();
        regexAE.destroy();
    }

    /**
     * Reads the JCas that process set, so process must run first. The results and conflict
     * handling match Engine.getParValHash.
     */
    public HashMap<String, String> getParValHash() throws LogicException, IOException, SAXException {
        HashMap<String, String> parVal = new HashMap<>();
        for (String outCnpName : Engine.getOutputConceptNames(jcas)) {
            parVal.put(outCnpName, Engine.getDefinitiveConceptValue(jcas, outCnpName));
        }
        logger.info("returning:" + parVal);
        return parVal;

    }

    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {

        // With no arguments, or with -help as the first argument, only the usage line is printed.
        if (args.length >= 1 && !args[0].equals("-help")) {
            Utils.initializeDefaultLoggerConfiguration();
            org.apache.log4j.Logger rootLogger = org.apache.log4j.Logger.getRootLogger();
            rootLogger.setLevel(Level.TRACE);
            org.apache.log4j.Logger currLogger = org.apache.log4j.Logger.getLogger(RegexRules.class);
            org.apache.log4j.Logger ruleLogger = org.apache.log4j.Logger.getLogger("rules");
            ruleLogger.setLevel(Level.TRACE);
            currLogger.setLevel(Level.TRACE);

            Options options = new Options();
            // OptionBuilder keeps its settings in static state until create builds the option and
            // clears them, so each withArgName/hasArg/withDescription group must stay directly
            // before its own create.
            OptionBuilder.withArgName("rules");
            OptionBuilder.hasArg();
            OptionBuilder.withDescription("inputFile containing NORMALIZE/MARKUP/EXTRACT/INFER/OUTPUT ");
            Option rulesFile = OptionBuilder.create("rules");

            OptionBuilder.withArgName("input");
            OptionBuilder.hasArg();
            OptionBuilder.withDescription("inputFile containing text to be processed");
            Option inputFile = OptionBuilder.create("input");

            OptionBuilder.withArgName("output");
            OptionBuilder.hasArg();
            OptionBuilder.withDescription("outputFile");
            Option outputFile = OptionBuilder.create("output");

            options.addOption(inputFile);
            options.addOption(rulesFile);
            options.addOption(outputFile);

            CommandLineParser parser = new GnuParser();
            CommandLine cmd = null;
            try {
                cmd = parser.parse(options, args);
            } catch (ParseException e) {
                System.out.println("Error while parsing commandline:");
                e.printStackTrace();
                System.exit(1);
            }
            // Output defaults to the input path plus "_out", so doc.txt gives doc.txt_out. The
            // -output option overrides this.
            String outputFileStr = cmd.getOptionValue("input") + "_out";
            if (cmd.hasOption("output")) {
                outputFileStr = cmd.getOptionValue("output");
            }

            try {
                HashMap<String, String> parVal = new RegexRules(Utils.readFile(cmd.getOptionValue("rules"))).process(Utils.readFile(cmd.getOptionValue("input"))).getParValHash();
                // The file holds the map's toString form, such as {A=1, B=x}, in HashMap order
                // rather than sorted order.
                Files.write(Paths.get(outputFileStr), parVal.toString().getBytes(StandardCharsets.UTF_8));

            } catch (Exception e) {
                // Any failure, including a missing option value, is logged and exits with status 1.
                logger.error("fatal:" + e);
                System.exit(1);
            }

        } else {
            System.out.println("java -jar RegexRules-1.0-SNAPSHOT-jar-with-dependencies.jar -rules <rulesFile> -input <input>");
        }
    }

    /**
     * Parses the java.version text up to its second dot. For "1.8.0_292" the loop counts the dot
     * at index 3 as the second and leaves pos at 4. The step below moves it back to 3, so "1.8"
     * gives 1.8. "17.0.2" gives 17.0, and a version with no second dot, such as "21", is parsed
     * whole as 21.0.
     */
    static double getVersion() {
        String version = System.getProperty("java.version");
        int pos = 0;
        int count = 0;
        for (; pos < version.length() && count < 2; pos++) {
            if (version.charAt(pos) == '.') {
                count++;
            }
        }
        // drop the second dot only when the loop stopped on it
        if (count == 2) {
            pos = pos - 1;
        }
        return Double.parseDouble(version.substring(0, pos));
    }

    /**
     * Affects only instances built afterward, because the constructor is where the level is
     * applied.
     */
    static void setLoggingLevel(Level in_logging_level) {
        logging_level = in_logging_level;
    }
}
