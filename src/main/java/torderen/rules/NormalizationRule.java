/*
 * Rewrites the norm of every token in the CAS according to the antecedent's whitespace-separated
 * keywords. Each keyword is applied in the order given, with a full pass over all tokens. Keywords
 * lowercase, uppercase, blank out punctuation, blank out regex matches or replace regex matches,
 * and any other keyword throws AntecedentTermException.
 */
package torderen.rules;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.uima.cas.FSIndex;
import org.apache.uima.cas.FSIterator;
import org.apache.uima.jcas.JCas;

import torderen.exceptions.AntecedentTermException;
import torderen.exceptions.ConsequentTermException;
import torderen.exceptions.SyntaxException;
import torderen.type_system.Token;

// Example: name \t NORMALIZE \t REMOVE_PUNCTUATION
public class NormalizationRule extends NRule {

	public NormalizationRule(String ruleString) throws SyntaxException {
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
	public JCas process(JCas aJCas) throws AntecedentTermException {
		logger.info("input:"+aJCas.getDocumentText());
		String pat;
		String spaceStr = "                                                   ";
		// Keywords cannot contain whitespace, so a pattern or replacement with a space is split
		// across two keywords.
		ArrayList<String> keyWords = new ArrayList<String>(Arrays.asList(mAntecedent.split("\\s+")));
		loginfo("normalizing:" + keyWords);
		for (String kw : keyWords) {
			FSIndex tokIndex = aJCas.getAnnotationIndex(Token.type);
			Token tok;
			for (FSIterator iterator = tokIndex.iterator(); iterator.hasNext();) {
				tok = (Token) iterator.next();
				if (kw.equals("LOWERCASE")) {
					tok.setNorm(tok.getNorm().toLowerCase());
				} else if (kw.equals("UPPERCASE")) {
					tok.setNorm(tok.getNorm().toUpperCase());
				} else if (kw.equals("REMOVE_PUNCTUATION")) {
					// Each listed punctuation mark becomes one space, so the norm keeps its
					// length.
					tok.setNorm(tok.getNorm().replaceAll("\\.", " ").replaceAll(",", " ").replaceAll(":", " ")
							.replaceAll("\\?", " ").replaceAll("\"", " ").replaceAll("\\(", " ").replaceAll("\\)", " ")
							.replaceAll("/", " ").replaceAll("-", " "));
				}

				else if (kw.matches("REMOVE([\\w|\\W]+)") || kw.matches("REPLACE([\\w|\\W]+)")) {
					pat = null;
					String rep = null, replaceStr = null;

					if (kw.matches("REMOVE([\\w|\\W]+)")) {
						Pattern r = Pattern.compile("REMOVE\\(([\\w|\\W]+)\\)");
						Matcher m = r.matcher(kw);
						if (m.matches()) {
							pat = "(" + m.group(1) + ")";
							logtrace("grp1:" + m.group(1));
						}
					}

					else if (kw.matches("REPLACE([\\w|\\W]+)")) {
						// The greedy first group ends at the last comma, so REPLACE(a,b,c)
						// replaces a,b with c. A keyword that does not fit the parenthesised form
						// leaves pat null and the token unchanged.
						Pattern r = Pattern.compile("REPLACE\\(([\\w|\\W]+),([\\w|\\W]+)\\)");
						Matcher m = r.matcher(kw);
						if (m.matches()) {
							pat = "(" + m.group(1) + ")";
							replaceStr = m.group(2);
						}
					}

					boolean fmatch = false;
					logtrace(" pat:" + pat + " ");
					logtrace("IN tOK:" + tok.getNorm());
					if (pat != null) {

						// Each match is replaced once, left to right, so a replacement that holds
						// the pattern again is not matched again. replaceStr is plain text.
						Pattern r2 = Pattern.compile(pat);
						Matcher m2 = r2.matcher(tok.getNorm());
						StringBuffer norm = new StringBuffer();
						do {
							fmatch = m2.find();
							if (fmatch) {
								rep = m2.group(1);
								if (replaceStr == null) {

									// REMOVE blanks a match with spaces as long as the match. The
									// first match in a token sets replaceStr, so later matches in
									// the same token reuse that length.
									replaceStr = spaceStr.substring(0, rep.length());
								}
								m2.appendReplacement(norm, Matcher.quoteReplacement(replaceStr));
								logtrace(" rep:" + rep);
							}
						} while (fmatch);
						tok.setNorm(m2.appendTail(norm).toString());

					}

				}

				else {

					// Thrown only while visiting a token, so an unknown keyword passes without
					// error on a CAS with no tokens.
					throw new AntecedentTermException("<" + kw + "> is not a normalization argument");

				}

			}

		}
	return aJCas;

	}

}
