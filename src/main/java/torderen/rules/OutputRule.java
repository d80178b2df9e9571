/*
 * Marks for output every Concept whose name is one of the antecedent's whitespace-separated names.
 */
package torderen.rules;

import org.apache.uima.jcas.JCas;

import torderen.exceptions.AntecedentTermException;
import torderen.exceptions.ConsequentTermException;
import torderen.exceptions.SyntaxException;
import torderen.type_system.Concept;

// Example: name \t OUTPUT \t [concept names separated by whitespace]
public class OutputRule extends NRule {

	public OutputRule(String ruleString) throws SyntaxException {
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
	public JCas process(JCas aJCas) {
		
		// Names are matched exactly; a name with no concepts changes nothing, and a name listed
		// twice just sets the flag again.
		for(String cnptName:mAntecedent.split("\\s+")){
			for(Concept cnpt:getConceptInstancesWithName(cnptName)){
				cnpt.setForOutput(true);
				loginfo("OUTPUT set true for:"+printConcept(cnpt));
			}
		}
		return aJCas;
	}
}
