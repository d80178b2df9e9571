/*
 * Rule that does nothing: both parse-out hooks return null, and process returns null instead of
 * the CAS it was given. So any caller that keeps using the returned JCas gets null.
 */
package torderen.rules;

import org.apache.uima.jcas.JCas;

import torderen.exceptions.AntecedentTermException;
import torderen.exceptions.ConsequentTermException;
import torderen.exceptions.SyntaxException;

public class DummyRule extends NRule{
    
    public DummyRule(String ruleString) throws SyntaxException{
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
    public JCas process(JCas aJCas){
    	return null;
    }
	
}
