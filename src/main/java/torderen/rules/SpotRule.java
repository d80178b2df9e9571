/*
 * Adds Extract annotations wherever the antecedent text occurs inside a named concept's tokens, or
 * inside all tokens. For each candidate it takes the shortest token window holding the text and
 * sets the value from the consequent, with $n filled from regex groups. Begin and end come from
 * the first and last tokens, and the annotation is added unless an equal one already exists.
 */
package torderen.rules;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;

import org.apache.uima.jcas.JCas;
import org.apache.uima.jcas.cas.IntegerArray;

import torderen.exceptions.AntecedentTermException;
import torderen.exceptions.ConsequentTermException;
import torderen.exceptions.SyntaxException;
import torderen.type_system.Concept;
import torderen.type_system.Extract;
import torderen.type_system.Token;

public class SpotRule extends NRule {

	public SpotRule(String ruleString) throws SyntaxException {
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
	public JCas process(JCas aJCas) throws ConsequentTermException {
		// Parsing from the raw fields on every call keeps the regex wrapping from piling up across
		// documents.
		parseAntecedent(mAntecedent);
		parseConsequent(mConsequent);
		logtrace("in SPOT");
		String anteSpot = mAnteRegex;

		ArrayList<Concept> cnpArr = getConceptInstancesWithName(mAnteCnptName);

		// a null concept makes the spot run over all tokens
		if (mAnteCnptName.equals("token")) {
			cnpArr.add(null);
		}

		for (Iterator<Concept> cnptItr = cnpArr.iterator(); cnptItr.hasNext();) {
			Concept cnp = cnptItr.next();

			// Only one occurrence per concept is found, since the search starts at token 0 and
			// returns at its first window.
			IntegerArray intArr = getIntegerArrayFromTokenList(
					getMinConceptSpotTokens(anteSpot, 0, cnp));

			if (intArr.size() > 0) {
				Extract annotation = new Extract(mJCas);
				annotation.setName(mConsCnptName.trim());
				
				List<String> matchGroups=getMatchGroups(cnp, anteSpot);
				logtrace("matchGrpSize="+matchGroups.size());
				String value = mConsCnptValue;
				// Without groups, the consequent value is used as given, for example true.
				if(matchGroups.size()>0){
					List<Token> tokArr= new ArrayList<Token>();
					for(int i=0;i<matchGroups.size();i++){
						String matchGrp =matchGroups.get(i);
						List<Token> matchedTok = getMinConceptSpotTokens(matchGrp, 0, cnp);
						for(int j=0;j<matchedTok.size();j++){
							tokArr.add(matchedTok.get(j));
						}
						// $1..$n in this annotation's copy of the value are replaced with the
						// matched group texts as plain text, and the annotation's tokens become
						// those groups' spots.
						value= value.replaceAll("\\$"+(i+1), Matcher.quoteReplacement(matchGrp));
						logtrace("replacing $"+(i+1)+" with "+matchGrp);
					}
					intArr = getIntegerArrayFromTokenList(tokArr);
				}
				annotation.setTokenIndexArray(intArr);
				annotation.setValue(value.trim());
				// The stored integers are token numbers from getIntegerArrayFromTokenList, read
				// here as cache positions. Begin and end come from the first and last entries,
				// which follow the order in which the groups were added.
				Token firstToken = mTokArray.get(annotation.getTokenIndexArray(0));
				Token lastToken = mTokArray
						.get(annotation.getTokenIndexArray(annotation.getTokenIndexArray().size() - 1));
				annotation.setBegin(firstToken.getBegin());
				annotation.setEnd(lastToken.getEnd());
				
				// An existing concept with the same name, begin, end and token indices blocks the
				// add.
				if(!conceptExistsIgnoreValue(annotation)){
					annotation.addToIndexes();
			
					loginfo("extracted concept:" + printConcept(annotation));
				} else {
					loginfo("concept already exisits=" + printConcept(annotation));
				}
			}
		}
		return aJCas;

	}


}
