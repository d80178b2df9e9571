/*
 * Stores a named list of regexes in the CAS as a RegexArray. The antecedent is the list name, and
 * the consequent, split on "###", gives the entries. The constructor only delegates to the parent
 * and logs; process builds, indexes and logs the array, then returns the same CAS.
 */
package torderen.rules;

import org.apache.uima.jcas.JCas;
import org.apache.uima.jcas.cas.StringArray;

import torderen.exceptions.AntecedentTermException;
import torderen.exceptions.ConsequentTermException;
import torderen.exceptions.SyntaxException;
import torderen.type_system.RegexArray;

public class MkListRule extends NRule{
    
    public MkListRule(String ruleString) throws  SyntaxException{
        super(ruleString);
        logger.trace("creating normalization rule" + this);    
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
    public JCas process(JCas aJCas) throws AntecedentTermException{
       
        RegexArray annotation = new RegexArray(aJCas);
        // E.g. "cold###flu" gives the entries "cold" and "flu"; a consequent with no ### becomes a
        // single entry.
        String[] regexStrArr = mConsequent.split("###");
        StringArray regArr = new  StringArray(aJCas, regexStrArr.length);
        for(int i=0; i < regexStrArr.length; i++){
            regArr.set(i, regexStrArr[i]);
        }
        annotation.setName(mAntecedent);
        annotation.setArray(regArr);
        annotation.addToIndexes();
        
        loginfo("created LIST element="+annotation.getName());
        // Only the first two entries are logged; the size check guards the lookup of the second.
        loginfo("regex1:"+annotation.getArray(0));
        if(regArr.size() > 1){
            loginfo("regex2:"+annotation.getArray(1));
        }
          
        return aJCas;
        
    }
}
