package torderen.rules;

import org.apache.uima.jcas.JCas;
import org.apache.uima.jcas.cas.IntegerArray;

import torderen.exceptions.AntecedentTermException;
import torderen.exceptions.ConsequentTermException;
import torderen.exceptions.SyntaxException;
import torderen.type_system.Infer;

/**
 * adds a concept to the concept array if no concept with the antecedent concept name exists
 * it creates a concept with name = antecedent concept name, value = antecedent regex without [\w|\W]* wildcards
 */
public class DefaultRule extends NRule{
        
    public DefaultRule(String ruleString) throws SyntaxException {
        super(ruleString);
    }

    @Override
    public String parseOutAntecedent() throws AntecedentTermException {
        return null;
    }

    @Override
    public String parseOutConsequent() throws ConsequentTermException {
      return null;
    }

    @Override
    public JCas process(JCas aJCas) throws  ConsequentTermException{
        parseAntecedent(mAntecedent);
        // Any existing concept with this name suppresses the default, so the default never
        // overrides a concept found earlier.
        if(getConceptInstancesWithName(mAnteCnptName).size() == 0){
            Infer annotation = new Infer(mJCas);
            annotation.setName(mAnteCnptName.trim());
            // Empty token array and begin = end = 0: the default concept is not tied to any span
            // of text.
            annotation.setTokenIndexArray(new IntegerArray(mJCas, 0));
            // Removes every literal [\w|\W]* from the regex, e.g. "[\w|\W]*pain[\w|\W]*" becomes
            // "pain".
            annotation.setValue(mAnteRegex.replaceAll("\\[\\\\w\\|\\\\W\\]\\*","").trim());
            annotation.setBegin(0);
            annotation.setEnd(0);
            annotation.addToIndexes();
            loginfo("default concept:" + printConcept(annotation));
        }
      return aJCas;
    }
}
