/*
 * Splits document text into whitespace-separated Token annotations and adds one NewlineToken per
 * newline character. Tokens are numbered across the document, within their line, and by line.
 * Positions are tracked 1-based in charPos and startToken and become 0-based CAS offsets when an
 * annotation is created.
 */
package torderen;

import org.apache.uima.UIMAException;
import org.apache.uima.analysis_component.JCasAnnotator_ImplBase;
import org.apache.uima.analysis_engine.AnalysisEngineProcessException;
import org.apache.uima.jcas.JCas;
import org.uimafit.factory.JCasFactory;

import torderen.type_system.NewlineToken;
import torderen.type_system.Token;

/**
 * Divides document text into Tokens and NewlineTokens.
 */
public class Tokenizer extends JCasAnnotator_ImplBase {

    private static final int NOT_DEFINED = -1;
    /**
     * Set by process before makeTokenAnnotations runs, which creates every annotation in this
     * JCas.
     */
    JCas jcas;

    public void process(JCas aJCas) throws AnalysisEngineProcessException {
        jcas = aJCas;
        makeTokenAnnotations(aJCas.getDocumentText());

    }

    void makeTokenAnnotations(String input) {
        int tokenCounter = 0, lineTokenCounter = 0;
        // Line numbers start at 1, both token counters start at 0, and lineTokenCounter restarts
        // at each newline.
        int newlineCounter = 1, startToken = 1;
        // add artificial newline to the end of input
        input = input + "\n";
        // Text that starts with whitespace starts no token there.
        if (Character.isWhitespace(input.charAt(0))) {
            startToken = NOT_DEFINED;
        }
        Token token;

        // Index 1 only reads the first character, whose token start was set before the loop. The
        // appended newline makes sure the final token is closed in this loop.
        for (int charPos = 1; charPos <= input.length(); charPos++) {
            char ch = input.charAt(charPos - 1);
            if (charPos > 1) {
                char pch = input.charAt(charPos - 2);
                if (Character.isWhitespace(ch) && !Character.isWhitespace(pch)) { // if end of token
                    // For "Hi there", the space at charPos 3 follows 'i', which gives offsets 0 to
                    // 2 and the text "Hi". The 't' at charPos 4 opens the next token, and the
                    // appended newline at charPos 9 closes it as 3 to 8, "there".
                    int begin = startToken - 1, end = charPos - 1;
                    token = new Token(jcas, begin, end);
                    token.setCoveredText(input.substring(begin, end));
                    token.setNorm(input.substring(begin, end));
                    token.setLineNumber(newlineCounter);
                    token.setTokenNumber(tokenCounter++);
                    token.setLineTokenNumber(lineTokenCounter++);
                    token.addToIndexes();
                    startToken = NOT_DEFINED;
                } else if (startToken == NOT_DEFINED && !Character.isWhitespace(ch)) {
                    startToken = charPos;
                }
                // Newline annotate maker
                if (ch == '\n') {
                    startToken = NOT_DEFINED;
                    NewlineToken nltoken = new NewlineToken(jcas, charPos - 1, charPos);
                    nltoken.addToIndexes();
                    newlineCounter++;
                    lineTokenCounter = 0;
                }
            }
        }
    }

    public static void main(String[] args) throws UIMAException {
        Tokenizer tokenizer = new Tokenizer();
        tokenizer.jcas = JCasFactory.createJCas("desc.TypeSystem");
        tokenizer.makeTokenAnnotations("Hi there\nI am");
    }
}
