package torderen;

/**
 * Wraps the exception as its cause, whose text becomes the message, and keeps its stack trace.
 */
public class RegexRulesException extends Exception{
    public RegexRulesException(Exception e) {        
        super(e);
        setStackTrace(e.getStackTrace());
    }
}
