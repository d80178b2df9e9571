/*
 * Checks the tokenizer through Engine with an empty rule base: token offsets, line numbers, token
 * counts, newline annotations and how whitespace is skipped.
 */
package torderen;

import static org.junit.Assert.assertEquals;

import org.apache.uima.jcas.JCas;
import org.junit.Test;
import org.uimafit.util.JCasUtil;

import torderen.type_system.NewlineToken;
import torderen.type_system.Token;

public class TokenizerTest {

    @Test
    public void mainTokenizesItsSample() throws Exception {
        // The test passes if main tokenises its built-in sample without throwing.
        Tokenizer.main(new String[0]);
    }

    @Test
    public void tokensCarryOffsetsAndLineNumbers() throws Exception {
        JCas jcas = new Engine().run(new RuleBase(""), "Hi there\nI am").getJCas();

        StringBuilder tokens = new StringBuilder();
        for (Token token : JCasUtil.select(jcas, Token.class)) {
            tokens.append(token.getCoveredText() + "(" + token.getBegin() + "," + token.getEnd() + ")" + token.getLineNumber()
                    + "/" + token.getTokenNumber() + "/" + token.getLineTokenNumber() + " ");
        }
        // Line numbers start at 1. The token number counts across the whole text from 0, while the
        // line token number restarts at 0 on each line, so "I" is 2/0.
        assertEquals("Hi(0,2)1/0/0 there(3,8)1/1/1 I(9,10)2/2/0 am(11,13)2/3/1 ", tokens.toString());
        // This two-line text is expected to yield two NewlineToken annotations.
        assertEquals(2, jcas.getAnnotationIndex(NewlineToken.type).size());

        // Runs of whitespace, at the start of the text or of a line, start no token.
        StringBuilder spaced = new StringBuilder();
        for (Token token : JCasUtil.select(new Engine().run(new RuleBase(""), " Hi  there\n I").getJCas(), Token.class)) {
            spaced.append(token.getCoveredText() + "(" + token.getBegin() + "," + token.getEnd() + ") ");
        }
        // Offsets still count the skipped spaces, so "Hi" begins at 1 and "I" at 12.
        assertEquals("Hi(1,3) there(5,10) I(12,13) ", spaced.toString());
    }
}
