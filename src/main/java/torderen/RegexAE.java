/*
 * UIMA annotator that applies whichever RuleBase is stored in Engine.ruleBaseInstance to each JCas
 * it receives, so callers must set that static field before the engine processes.
 */
package torderen;

import java.lang.reflect.InvocationTargetException;
import java.util.Hashtable;

import org.apache.uima.analysis_component.JCasAnnotator_ImplBase;
import org.apache.uima.analysis_engine.AnalysisEngineProcessException;
import org.apache.uima.jcas.JCas;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import torderen.exceptions.AntecedentTermException;
import torderen.exceptions.ConsequentTermException;

public class RegexAE extends JCasAnnotator_ImplBase {

    static Logger logger = LoggerFactory.getLogger(RegexAE.class);
    static Hashtable mRules = new Hashtable<>();

    public void process(JCas aJCas) throws AnalysisEngineProcessException {
        try {
            // RuleBase.process returns the same aJCas it was given, so its result is not needed.
            Engine.ruleBaseInstance.process(aJCas);
        } catch (InvocationTargetException | AntecedentTermException | ConsequentTermException e) {
            // A failing rule fails the whole process, so no caller reads the partial results.
            logger.error("fatal:", e);
            throw new AnalysisEngineProcessException(e);
        }
    }
}
