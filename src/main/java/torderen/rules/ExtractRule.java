/*
 * Builds Extract concepts from antecedent regex matches found inside existing concepts, or over
 * plain tokens when the antecedent concept is named "token". process parses both rule sides and
 * splits the antecedent regex into several regexes. It then searches every concept instance with
 * the antecedent name for tokens matching each regex. When the regex has match groups, the
 * consequent value's $1, $2 placeholders are filled from them, and the token span shrinks to the
 * tokens of the groups. Each annotation spans its first to last stored token and is indexed unless
 * conceptExistsIgnoreValue reports an existing one.
 */
package torderen.rules;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.uima.jcas.JCas;
import org.apache.uima.jcas.cas.IntegerArray;

import torderen.exceptions.AntecedentTermException;
import torderen.exceptions.ConsequentTermException;
import torderen.exceptions.SyntaxException;
import torderen.type_system.Concept;
import torderen.type_system.Extract;
import torderen.type_system.Token;

public class ExtractRule extends NRule{
    
    
    public ExtractRule(String ruleString) throws SyntaxException{
        super(ruleString);
    }
    
    @Override
    public String parseOutAntecedent() throws  AntecedentTermException {
        return null;
    }

    @Override
    public String parseOutConsequent() throws ConsequentTermException {
        return null;
    }

    @Override
    public JCas process(JCas aJCas) throws ConsequentTermException{

        parseAntecedent(mAntecedent);
        parseConsequent(mConsequent);
        logtrace("in EXTRACT");

        String regexArr[] = getRegexStringFromLists(mAnteRegex);
        // Each regex from the list is applied on its own to every concept instance with the
        // antecedent name.
        for(String anteRegex : regexArr){
            ArrayList<Concept>     cnpArr = getConceptInstancesWithName(mAnteCnptName);
            /*
             in case the antecedent is a token dont iterate; just process (concept is null)
             */
            if(mAnteCnptName.equals("token")){
                cnpArr.add(null);
            }
            Iterator<Concept> itr = cnpArr.iterator();

            while(itr.hasNext()){
                Concept cnp = itr.next();
                
                // Tokens matching the regex, searched from token 0 within this concept. An empty
                // result skips the concept, since the span below needs at least one token index.
                IntegerArray intArr = getIntegerArrayFromTokenList(getMinConceptMatchTokens(anteRegex, 0, cnp));
                if(!(intArr.size() > 0)){
                    continue;
                }
                
                Extract annotation = new Extract(mJCas);

                annotation.setName(mConsCnptName.trim());
                List<String> matchGroups = getMatchGroups(cnp, anteRegex);
                logtrace("matchGrpSize="+matchGroups.size());
                               
                // Starts from the consequent value template; with no match groups it is stored
                // unchanged, and the span is the whole regex match.
                String value = mConsCnptValue;
                if(matchGroups.size() > 0){
                    List<Token> tokArr = new ArrayList<Token>();
                    for(int i=0; i< matchGroups.size(); i++){
                        String matchGrp = matchGroups.get(i);
                        // Collects the tokens of each group so the final span covers only the
                        // captured text rather than the whole regex match.
                        List<Token> matchedTok = getMinConceptMatchTokens(Pattern.quote(matchGrp), 0, cnp);
                        for(int j=0; j< matchedTok.size(); j++){
                            tokArr.add(matchedTok.get(j));
                        }
                        // Each annotation fills its own copy of the value, so the field keeps its
                        // $1, $2…; e.g. "dose $1" with group "5mg" gives "dose 5mg". The group is
                        // plain text, both here and in the token search above.
                        value = value.replaceAll("\\$" + (i+1), Matcher.quoteReplacement(matchGrp));
                        logtrace("replacing $" +(i+1)+ " with "+matchGrp);
                    }
                    // The full-match span is replaced by the group tokens, appended in group
                    // order.
                    intArr = getIntegerArrayFromTokenList(tokArr);                 
                }
                 annotation.setTokenIndexArray(intArr);

                annotation.setValue(value.trim());
                // Begin and end come from the first and last entries as stored, since this path
                // does no sorting.
                Token firstToken = mTokArray.get(annotation.getTokenIndexArray(0));
                Token lastToken = mTokArray.get(annotation.getTokenIndexArray(annotation.getTokenIndexArray().size() - 1));
                annotation.setBegin(firstToken.getBegin());
                annotation.setEnd(lastToken.getEnd());
                // When an existing concept is reported, the new annotation is only logged and
                // never added to the indexes.
                if(!conceptExistsIgnoreValue(annotation)){
                    annotation.addToIndexes();
                    loginfo("extracted concept:"+printConcept(annotation));
                }else{
                    loginfo("cconcept already exisits="+printConcept(annotation));
                }
           }
        }         
        return aJCas;
    }
   
}
