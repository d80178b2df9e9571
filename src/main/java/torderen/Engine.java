/*
 * Runs a tokenizer analysis engine and then a rule engine over one text in a single JCas, then
 * reads the resulting Concept annotations back as name-to-value pairs or writes the whole CAS out
 * as XMI. run must come before getJCas, getParValHash or writeXmiTo, since all three read the jcas
 * field that run sets. The rule base reaches the rule engine only through the static
 * ruleBaseInstance field. The two static helpers accept any JCas, and RegexRules calls them too.
 */
package torderen;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.apache.uima.UIMAException;
import org.apache.uima.analysis_engine.AnalysisEngine;
import org.apache.uima.cas.CAS;
import org.apache.uima.cas.FSIndex;
import org.apache.uima.cas.FSIterator;
import org.apache.uima.cas.impl.XmiCasSerializer;
import org.apache.uima.jcas.JCas;
import org.apache.uima.util.XMLSerializer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.uimafit.factory.AnalysisEngineFactory;
import org.xml.sax.SAXException;

import torderen.exceptions.LogicException;
import torderen.type_system.Concept;

public class Engine {

    static Logger logger = LoggerFactory.getLogger(Engine.class);
    /**
     * Read by RegexAE.process while regexAE runs, so it holds whatever value was stored last, by
     * run or by any other writer.
     */
    static RuleBase ruleBaseInstance;
    AnalysisEngine tokenizerAE, regexAE;
    /**
     * Holds the JCas from the latest run and stays null until run is called.
     */
    JCas jcas;

    public Engine() throws UIMAException, IOException {
        tokenizerAE = AnalysisEngineFactory.createAnalysisEngine("desc.TokenizerDescriptor");
        regexAE = AnalysisEngineFactory.createAnalysisEngine("desc.EngineDescriptor");
    }

    public Engine run(RuleBase rb, String inputText) throws UIMAException, IOException {
        // RegexAE reads the rule base from this static field, so it must be set before regexAE
        // processes. All Engine instances share it.
        ruleBaseInstance = rb;
        logger.trace("Will run Engine");
        jcas = tokenizerAE.newJCas();
        jcas.reset();
        jcas.setDocumentText(inputText);

        // tokenizerAE must finish before regexAE starts, since both work on the same JCas.
        tokenizerAE.process(jcas);
        tokenizerAE.destroy();

        regexAE.process(jcas);
        regexAE.destroy();
        return this;
    }

    public JCas getJCas() {
        return jcas;
    }

    /**
     * Builds one entry per output concept name, mapped to that name's single value. A name with
     * two different values makes getDefinitiveConceptValue throw, so no partial map is returned.
     * For Concepts (A,"1"), (A,"1") and (B,"x"), all marked for output, the result is {A=1, B=x}.
     */
    public HashMap<String, String> getParValHash() throws LogicException, IOException, SAXException {
        HashMap<String, String> parVal = new HashMap<>();
        for (String outCnpName : getOutputConceptNames(jcas)) {
            parVal.put(outCnpName, getDefinitiveConceptValue(jcas, outCnpName));
        }
        logger.info("returning:" + parVal);
        return parVal;

    }

    public void writeXmiTo(String outputDir) throws IOException, SAXException, IllegalAccessException, IllegalArgumentException, InvocationTargetException, NoSuchMethodException, SecurityException {
        // A null directory is replaced by a new directory from Utils.createTempDirectory with the
        // prefix "tmp".
        if (outputDir == null) {
            outputDir = Utils.createTempDirectory("tmp").getAbsolutePath();
        }
        writeXmi(jcas.getCas(), outputDir);
    }

    public static List<String> getOutputConceptNames(JCas jcas) {
        List<String> list = new ArrayList<String>();
        FSIndex conceptIndex = jcas.getAnnotationIndex(Concept.type);
        FSIterator iterator = conceptIndex.iterator();
        while (iterator.hasNext()) {
            Concept cnp = (Concept) iterator.next();
            String cName = cnp.getName();
            // A name is listed if any one of its Concepts is marked for output, and it is listed
            // once however many Concepts carry it. contains scans the whole list, so this step
            // costs quadratic time in the number of distinct names.
            if (cnp.getForOutput() && !list.contains(cName)) {
                list.add(cName);
            }
        }
        // The order comes from ConceptNameComparator, not from position in the text.
        Collections.sort(list, new ConceptNameComparator());
        return list;
    }

    // Gets definitive value for a specific concept
    // Throw exception if there are more then one different values for the conpcept
    // This is IDEMPOTENCY test
    public static String getDefinitiveConceptValue(JCas jcas, String conceptName) throws LogicException, IOException, SAXException {
        // Stays null, and null is returned, when no Concept has this name. Repeated equal values
        // pass: "5" and "5" give "5", while "5" followed by "6" throws.
        String val = null;
        // check for idempotency
        FSIndex cnptIndex = jcas.getAnnotationIndex(Concept.type);
        FSIterator iterator = cnptIndex.iterator();
        while (iterator.hasNext()) {
            Concept cnpt = (Concept) iterator.next();
            if (cnpt.getName().equals(conceptName)) {
                if (val != null) {
                    if (!val.equals(cnpt.getValue())) {
                        String msg = "more then one value (" + val + "," + cnpt.getValue() + ") found for concept" + conceptName;
                        throw new LogicException(msg);
                    }
                }
                val = cnpt.getValue();
            }
        }
        return val;
    }

    private void writeXmi(CAS aCas, String outputDir)
            throws IOException, SAXException {
        logger.trace("writing output to dir:<" + outputDir + ">");
        FileOutputStream out = null;

        try {
            // write XMI

            File theDir = new File(outputDir);
            // The file is always named output.xmi, so each write to the same directory replaces
            // the previous one.
            File outFile = new File(outputDir + "/output.xmi");

            if (!theDir.exists()) {
                logger.trace("creating directory: " + theDir);
                // mkdirs creates every missing path level. A false result is not reported, and
                // opening the file below then fails instead.
                boolean result = theDir.mkdirs();
                if (result) {
                    logger.trace("created dir:" + theDir);
                }
            }

            out = new FileOutputStream(outFile);
            XmiCasSerializer ser = new XmiCasSerializer(aCas.getTypeSystem());
            // false turns off indented formatting of the XML.
            XMLSerializer xmlSer = new XMLSerializer(out, false);
            ser.serialize(aCas, xmlSer.getContentHandler());
        } finally {
            // The stream is closed even when serialization throws.
            if (out != null) {
                out.close();
            }
        }

    }

}
