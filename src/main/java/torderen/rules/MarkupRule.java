/*
 * Marks token runs matched by each antecedent regex as Markup concepts named by the consequent. A
 * regex containing ALLTEXT marks all tokens as one concept. Otherwise the regex is searched
 * repeatedly over the plain token sequence, each search starting after the previous match, so
 * matches never overlap. Each annotation's value becomes its covered token text, its span runs
 * from its first to last token, and it is indexed unless conceptExistsIgnoreValue reports an
 * existing one. parseConsequent is overridden so only the name is taken from the consequent.
 */
package torderen.rules;

import java.util.ArrayList;
import java.util.List;

import org.apache.uima.jcas.JCas;

import torderen.exceptions.AntecedentTermException;
import torderen.exceptions.ConsequentTermException;
import torderen.exceptions.SyntaxException;
import torderen.type_system.Markup;
import torderen.type_system.Token;

public class MarkupRule extends NRule{
    
 
    public MarkupRule(String ruleString) throws SyntaxException {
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
    public JCas process(JCas aJCas) throws ConsequentTermException{
        parseAntecedent(mAntecedent);
        parseConsequent(mConsequent);
    	logtrace("in MARKUP");
       
        // Splits the antecedent regex into separate regexes, each handled in turn.
        String regexArr[] = getRegexStringFromLists(mAnteRegex);
        for(String anteRegex :regexArr){
            // "ALLTEXT" anywhere in the regex marks the whole document as one concept; a document
            // without tokens has nothing to mark.
            if(anteRegex.indexOf("ALLTEXT")>-1){
                Markup annotation = new Markup(mJCas);
                annotation.setName(mConsCnptName);
                // mConsCnptValue is null after parseConsequent; the value is replaced by the token
                // text further down.
                annotation.setValue(mConsCnptValue);
                ArrayList<Token> allTokArr= getAllTokenArr();
                if(allTokArr.isEmpty()){
                    continue;
                }
                Token firstToken = allTokArr.get(0);
                Token lastToken = allTokArr.get(allTokArr.size()-1);
                annotation.setTokenIndexArray(getIntegerArrayFromTokenList(allTokArr));
                annotation.setBegin(firstToken.getBegin());
                annotation.setEnd(lastToken.getEnd());
                annotation.setValue(getTokenStringFromIntegerArray(annotation.getTokenIndexArray()).trim());
                if(!conceptExistsIgnoreValue(annotation)){
                    annotation.addToIndexes(); 
                    loginfo("marked concept:"+printConcept(annotation));
                }
                   
            }else{
               
                logtrace("Will try to match regex:" + anteRegex);
                // A null concept makes the search run over the plain token sequence, here starting
                // at token 0.
                List<Token> matchedTok = getMinConceptMatchTokens(anteRegex, 0, null);
                            
                int lastTokenNumber;   
                // The loop ends once a search returns null or no tokens, meaning no further match.
                while(matchedTok != null && matchedTok.size() > 0){
                    logtrace(getStringFromTokenList(matchedTok));
                    Markup annotation = new Markup(mJCas);
                    annotation.setName(mConsCnptName.trim());
                    annotation.setValue(mConsCnptValue); 
                    annotation.setTokenIndexArray(getIntegerArrayFromTokenList(matchedTok));
                    Token firstToken = mTokArray.get(annotation.getTokenIndexArray(0));
                    Token lastToken = mTokArray.get(annotation.getTokenIndexArray(annotation.getTokenIndexArray().size()-1));
                    annotation.setBegin(firstToken.getBegin());
                    annotation.setEnd(lastToken.getEnd());
                    // The stored value is the text of the matched tokens, not any value from the
                    // rule.
                    annotation.setValue(getTokenStringFromIntegerArray(annotation.getTokenIndexArray()).trim());
                    if(!conceptExistsIgnoreValue(annotation)){
                        annotation.addToIndexes(); 
                        loginfo("marked concept:"+printConcept(annotation));
                    }else{
                        logtrace("concept already exisits="+printConcept(annotation));
                    }
                    if(matchedTok ==null) {break;}
                    // The next search starts one past the last matched token; e.g. a match over
                    // tokens 3 to 5 resumes at 6.
                    lastTokenNumber = matchedTok.get(matchedTok.size()-1).getTokenNumber();
                        
                    matchedTok = getMinConceptMatchTokens(anteRegex, lastTokenNumber+1, null);
                }
            }
        } 
        return aJCas;
    }
    
    @Override
    public void parseConsequent(String consequent) throws ConsequentTermException {
        // Only the text before the first colon is kept as the name. The value is set to null
        // because markup values come from the matched tokens.
        mConsCnptName = consequent.split(":")[0];
        mConsCnptValue = null;
    }
    
}
