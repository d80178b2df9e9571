package torderen;

/**
 * Only the wrapped exception's stack trace is kept. Its message and cause are not.
 */
public class RegexRulesException extends Exception{
    public RegexRulesException(Exception e) {        
        setStackTrace(e.getStackTrace());
    }
}
