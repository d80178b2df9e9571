/*
 * Checked exception carrying a message; every rule constructor shown declares it.
 */
package torderen.exceptions;

public class SyntaxException extends Exception{
   
     public SyntaxException(String message){
     super(message);        
    }
}
