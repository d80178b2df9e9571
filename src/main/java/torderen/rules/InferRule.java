/*
 * Evaluates a boolean antecedent built from concept tests, then writes an Infer concept named by
 * the consequent. In a working copy, each operand (a concept name, optionally followed by :regex)
 * is replaced by true or false depending on whether a concept with a matching value exists. The
 * tokens of each found operand are collected along the way. Janino compiles and evaluates the
 * rewritten string as a Java expression. The consequent value may be "trueValue:falseValue"; the
 * matching half becomes the concept's value, and a null choice writes nothing. An existing concept
 * with that name is overwritten in place instead of adding a new one.
 */
package torderen.rules;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.uima.jcas.JCas;
import org.codehaus.commons.compiler.CompileException;
import org.codehaus.janino.ExpressionEvaluator;

import torderen.exceptions.AntecedentTermException;
import torderen.exceptions.ConsequentTermException;
import torderen.exceptions.SyntaxException;
import torderen.type_system.Concept;
import torderen.type_system.Infer;
import torderen.type_system.Token;

public class InferRule extends NRule{

    /**
     * Working copy of the antecedent, rewritten operand by operand into a boolean expression so
     * mAntecedent itself stays intact.
     */
    String fAntecedent;
    
    public InferRule(String ruleString) throws SyntaxException {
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
    public JCas process(JCas aJCas) throws AntecedentTermException, ConsequentTermException, InvocationTargetException{
    	// Reset on each call so every run starts from the original antecedent text.
    	fAntecedent = mAntecedent;
        parseConsequent(mConsequent);
        String consCnptValueTrue  = mConsCnptValue;
        String consCnptValueFalse  = null;
        // E.g. "present:absent" gives "present" for true and "absent" for false. Without a colon
        // the false value stays null, so a false result adds nothing.
        if(mConsCnptValue.indexOf(":")>-1){
            consCnptValueTrue = mConsCnptValue.split(":")[0];
            consCnptValueFalse = mConsCnptValue.split(":")[1];
        }
        logtrace("mAntecedent:"+fAntecedent);        
        logtrace("mConsCnptValue:"+mConsCnptValue);
        logtrace("consCnptValueTrue:"+consCnptValueTrue);
        logtrace("consCnptValueFalse:"+consCnptValueFalse);
        
        ArrayList<String> cnpRexStrArr = new ArrayList<String>();
        // Operands are taken from this padded copy, while the replacements below go into
        // fAntecedent, which keeps its original operators such as && for Java to evaluate.
        String input = "("+ fAntecedent+")"; //pad with () to make parsing easier
        String cnpRexStr = "";
    	ArrayList<Token> tokArr = new ArrayList<Token> ();    
        
        logger.trace("input before split:"+input);
        
        input=input.replace("||", " || ");
        input=input.replace("&", " & ");
        input=input.replace("&&", " & ");
        // Only word characters, ':' and '|' survive inside an operand, because '|' is literal
        // inside the character class. E.g. "(A:x&&B)" yields "A:x" and "B"; a regex holding other
        // symbols is cut into pieces.
        for( String str : input.split("[^\\w|:]")){
        	str = str.trim();
        	if(str.equals("||") || str.equals("&") || str.equals(")") || str.equals("(") || str.length()==0){
        		continue;
        	}
            cnpRexStrArr.add(str);
        }
        logger.trace("cnpRexStrArr:"+cnpRexStrArr);
        Iterator<String> itr = cnpRexStrArr.iterator();
        
        while(itr.hasNext()){
            cnpRexStr = itr.next();
            // The name is the text before the first colon. An operand without a colon gets the
            // literal regex "true".
            String cnptName = cnpRexStr.split(":")[0];

            String regex = "true";
            if(cnpRexStr.indexOf(":")!=-1){
                regex = cnpRexStr.split(":")[1];
            }
            logtrace("processing cnpName:" + cnptName + " regex:" +regex);
            // A non-null concept means the operand holds. Its matching tokens, searched from token
            // 0, join the token span of the new concept.
            Concept cnpt = firstConceptValueMatchExists(cnptName, regex);
            String result = "false";
            logtrace("cnpRexStr:" + cnpRexStr);
            if(cnpt!=null){
                result = "true";
                List<Token> tList = getMinConceptMatchTokens(regex, 0, cnpt);
                if (tList != null){
                	tokArr.addAll(tList);
                }
                logtrace("found concept regex match" + fAntecedent);
            }
            logtrace(fAntecedent.indexOf(cnpRexStr)+"");
            String pre;
            String post;
			try {
				// Only the first occurrence of the operand text is replaced; e.g. "A:x && B" with
				// A found becomes "true && B". If indexOf returns -1, substring throws and the
				// catch ends the JVM with status 1.
				pre = fAntecedent.substring(0,fAntecedent.indexOf(cnpRexStr))+ result;
                post = fAntecedent.substring(fAntecedent.indexOf(cnpRexStr)+cnpRexStr.length());
                fAntecedent = pre + post ;
			} catch (Exception e) {
				logtrace("");
				e.printStackTrace();
				System.exit(1);
			}
			logtrace("mAntecedent:"+fAntecedent);
        }
        logtrace("fAntecedent:"+fAntecedent);
        
        String finalResult = "null";
        // By now fAntecedent should be a plain Java boolean expression such as "(true && false)",
        // with no variables, so it is evaluated with null arguments.
        ExpressionEvaluator ee = new ExpressionEvaluator();
        try{
			ee.cook(fAntecedent);
		 	if((Boolean)ee.evaluate(null)){
		 		logger.trace("true");
		 	}else{
		 		logger.trace("false");
		 	}
		 	// The result is printed into a string and line separators are stripped, so a Boolean
		 	// becomes the exact text "true" or "false" compared below.
		 	StringWriter writer = new StringWriter();
		    PrintWriter out = new PrintWriter(writer);
		 	out.println(ee.evaluate(null));		 
			finalResult = writer.toString().replaceAll("(\\r|\\n)","");
	    } catch (CompileException e) {
	     	finalResult = "false";
	    }	
       logtrace("finalResult:" + finalResult);
       if(finalResult.equals("true")){
    	   mConsCnptValue = consCnptValueTrue;
       }else if(finalResult.equals("false")){
    	   mConsCnptValue = consCnptValueFalse;
       }else{
    	   throw new AntecedentTermException("could not process antecedent" + mConsCnptValue);
       }
       // Reached for example when the result is false and the consequent had no colon; the CAS is
       // returned unchanged.
       if(mConsCnptValue == null){
    	   logtrace("Consequent value was null");
    	   return aJCas;
       }
        Infer annotation = new Infer(aJCas);
        annotation.setName(mConsCnptName.trim());
        // Holds tokens from all found operands, in operand order. They are sorted below so the
        // first and last entries bound the span; with no tokens, begin and end keep their
        // defaults.
        annotation.setTokenIndexArray(getIntegerArrayFromTokenList(tokArr));
        annotation.setValue(mConsCnptValue.trim());
        
        if(annotation.getTokenIndexArray().size() > 0){
           sortTokenIndexArray(annotation);
           Token firstToken = mTokArray.get(annotation.getTokenIndexArray(0));
           Token lastToken = mTokArray.get(annotation.getTokenIndexArray(annotation.getTokenIndexArray().size()-1));
           annotation.setBegin(firstToken.getBegin());
           annotation.setEnd(lastToken.getEnd());
        }
    	
        if(!conceptExistsIgnoreValue(annotation)){
            annotation.addToIndexes();
            loginfo("inferred concept:"+printConcept(annotation));            
        }else {
            // Overwrite path: a single existing concept with this name is expected, and more than
            // one throws IllegalStateException. The existing annotation's value, span and tokens
            // are then set in place.
            ArrayList<Concept> arr = getConceptInstancesWithName(annotation.getName());
            if(arr.size() > 1){
                throw new IllegalStateException("multiple concepts with that name exist ");
            }
            arr.get(0).setValue(annotation.getValue());
            arr.get(0).setBegin(annotation.getBegin());
            arr.get(0).setEnd(annotation.getEnd());
            arr.get(0).setTokenIndexArray(annotation.getTokenIndexArray());          
            logtrace("concept exisits="+printConcept(annotation) + " and it was overwritten  with "
                    + annotation);
        }
        
        return aJCas;
    }
}
