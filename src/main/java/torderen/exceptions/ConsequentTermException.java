/*
 * Checked exception that wraps another exception as its cause, with no message of its own.
 */
package torderen.exceptions;

public class ConsequentTermException extends Exception{
    
    public ConsequentTermException(Exception e){
        super(e);
    }
    
}
