/*
 * Checked exception carrying only a message; InferRule throws it for antecedents it cannot
 * evaluate.
 */
package torderen.exceptions;

public class AntecedentTermException extends Exception{

    public AntecedentTermException(String message){
        super(message);        
    }
    
    
}
