/*
 * Checked exception that carries only a descriptive message string.
 */
package torderen.exceptions;

public class LogicException extends Exception{
    
   public LogicException(String message){
     super(message);        
    }
    
}
