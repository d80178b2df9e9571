/*
 * Base class for tab-separated text rules that run over a UIMA CAS. createRule picks a subclass by
 * keyword, the constructor splits the line into name, antecedent and optional consequent, and
 * initProcess binds the CAS, rebuilds the token cache and calls the subclass's process. Subclasses
 * parse the antecedent into a concept name plus a wrapped regex. They then use the helpers here to
 * find concepts by name, turn token lists into normalized text or CAS integer arrays, find the
 * shortest matching token window and skip concepts already present. The cached list mTokArray is
 * shared state: token indices stored in concepts are read as positions in it, so initProcess must
 * fill it before any helper runs.
 */
package torderen.rules;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.uima.cas.FSIndex;
import org.apache.uima.cas.FSIterator;
import org.apache.uima.jcas.JCas;
import org.apache.uima.jcas.cas.IntegerArray;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import torderen.exceptions.AntecedentTermException;
import torderen.exceptions.ConsequentTermException;
import torderen.exceptions.SyntaxException;
import torderen.type_system.Concept;
import torderen.type_system.RegexArray;
import torderen.type_system.Token;

public abstract class NRule {
  static Logger logger = LoggerFactory.getLogger("torderen.rule");

  public static final String regex_seperator = "##";

  /**
   * Keywords the two-argument constructors scan for. The last one in this order that occurs in the
   * line sets the name to the text before its first occurrence.
   */
  public static String[] keywords = new String[] {
      "NORMALIZE", "MARKUP", "EXTRACT", "SPOT", "INFER", "DEFAULT", "OUTPUT","EXIT"
  };

  public String mAntecedent;

  public String mConsequent;

  public String mRuleName;

  public String mLineNumber;

  public String mAnteRegex;

  public String mAnteCnptName;

  public String mConsCnptName;

  public String mConsCnptValue;

  /**
   * Cache of all tokens in annotation-index order. getTokenWithIndex builds it lazily and
   * initProcess clears it for each CAS. Positions in it are what concept token indices refer to.
   */
  protected ArrayList<Token> mTokArray = null;

  /**
   * Tokens of concepts found by firstConceptValueMatchExists for the current CAS; initProcess
   * resets it to an empty list.
   */
  private ArrayList<Token> mConsequentTokArray = null;

  protected JCas mJCas;

  public NRule(String txtLine, String lineNumber) {
    for (String kw : Arrays.asList(keywords)) {
      if (txtLine.indexOf(kw) > -1) {
        mRuleName = txtLine.substring(0, txtLine.indexOf(kw));
      }
    }
  }

  public NRule(String txtLine) throws SyntaxException {
    for (String kw : Arrays.asList(keywords)) {
      if (txtLine.indexOf(kw) > -1) {
        mRuleName = txtLine.substring(0, txtLine.indexOf(kw));
      }
    }

    // Fewer than three tab fields is a syntax error, and the message shows tabs as # so they stay
    // visible. For example, "r1\tEXTRACT\tDate:\d+\tYear" gives name r1, antecedent Date:\d+ and
    // consequent Year, while a three-field line leaves mConsequent null.
    if (txtLine.split("\t").length <= 2) {
      throw new SyntaxException(
              "Rule format error: should contain tab seperated four elements:"
                      + "name TYPE antecedent and consequent:"
                      + txtLine.replaceAll("\t", "#"));
    }

    // tab separated fields: name, type, antecedent, optional consequent
    mRuleName = txtLine.split("\t")[0];
    // The name from the keyword scan above is replaced by the first field, and the second field,
    // the type keyword, is not stored.
    mAntecedent = txtLine.split("\t")[2];
    if (txtLine.split("\t").length > 3) {
      mConsequent = txtLine.split("\t")[3];
    }
    logdebug("creating rule" + this);

  }

  /**
   * Keywords are matched as substrings anywhere in the line and tried in this order, so the first
   * one found wins even if it sits in the antecedent. MKLIST is tested before MARKUP, SPOT lines
   * get an ExtractRule, and a line with none of these becomes a DummyRule.
   */
  public static NRule createRule(String txtLine) throws SyntaxException {

    if (txtLine.indexOf("NORMALIZE") > -1) {
        return new NormalizationRule(txtLine);
    }
    else if (txtLine.indexOf("MKLIST") > -1) {
      return new MkListRule(txtLine);
    } else if (txtLine.indexOf("MARKUP") > -1) {
        return new MarkupRule(txtLine);
    } else if (txtLine.indexOf("EXTRACT") > -1) {
        return new ExtractRule(txtLine);
    } else if (txtLine.indexOf("SPOT") > -1) {
        return new ExtractRule(txtLine);
    } else if (txtLine.indexOf("INFER") > -1) {
        return new InferRule(txtLine);
    } else if (txtLine.indexOf("DEFAULT") > -1) {
        return new DefaultRule(txtLine);
    } else if (txtLine.indexOf("OUTPUT") > -1) {
      return new OutputRule(txtLine);
    } else {
        return new DummyRule(txtLine);
    }
  }

  public abstract String parseOutAntecedent() throws AntecedentTermException;

  public abstract String parseOutConsequent() throws ConsequentTermException;

  @Override
  public String toString() {
    return this.getClass().getSimpleName() + "-ruleName:<" + mRuleName + ">\t"
            + " antcedent:<" + mAntecedent + ">\tconsequent:<" + mConsequent
            + ">";
  }

  // APIs

  public JCas initProcess(JCas aJCas) throws InvocationTargetException,
            AntecedentTermException, ConsequentTermException {
    mJCas = aJCas;
    // Clearing the cache and calling getTokenWithIndex(0) rebuilds mTokArray from this CAS before
    // process runs; on a CAS with no tokens the call returns null instead of failing. The
    // consequent list is created afterwards, so firstConceptValueMatchExists has a list to add to.
    mTokArray = null;
    mConsequentTokArray = null;
    getTokenWithIndex(0);
    mConsequentTokArray = new ArrayList<Token>();

    process(aJCas);
    return aJCas;
  }

  public abstract JCas process(JCas aJCas) throws AntecedentTermException,
          ConsequentTermException, InvocationTargetException;

  // UTIL

  public Logger logtrace(String msg) {
    logger.trace(msg);
    return logger;
  }

  public Logger logdebug(String msg) {
    logger.debug(msg);
    return logger;
  }

  public Logger loginfo(String msg) {
    logger.info(msg);
    return logger;
  }

  /**
   * -------------------------------------------- Regex matcher helper
   * functions--------------------------------------------
   */

  /**
   * Returns the first concept with the given name whose value matches regex,
   * or null if there is none.
   *
   * @param conceptName
   * @param regex
   */
  Concept firstConceptValueMatchExists(String conceptName, String regex) {

    // Wrapping makes String.matches act as a search anywhere in the value, since the class [\w|\W]
    // covers every character. For example, \d+ becomes [\w|\W]*(\d+)[\w|\W]*, which matches the
    // value "born 1970".
    regex = "[\\w|\\W]*(" + regex + ")[\\w|\\W]*";

    logtrace("in firstConceptValueMatchExists" + " cnpName:<" + conceptName
            + "> reg:" + regex);
    Iterator<Concept> cnpItr = getConceptInstancesWithName(conceptName)
            .iterator();
    while (cnpItr.hasNext()) {
      Concept cnp = cnpItr.next();
      logtrace("in firstConceptValueMatchExists:<" + cnp.getValue() + "> reg:"
              + regex);
      // Concepts are tried in annotation-index order and the first match returns. Its tokens are
      // appended to mConsequentTokArray, which initProcess must have created.
      if (cnp.getValue().matches(regex)) {
        logtrace("##FOUND MATCH:<" + printConcept(cnp));
        mConsequentTokArray.addAll(getConceptTokens(cnp));
        return cnp;
      }
    }
    return null;
  }

  protected ArrayList<Concept> getConceptInstancesWithName(String name) {

    // Scans every Concept annotation and keeps exact name matches in index order; the result is a
    // new list, empty when none match.
    ArrayList<Concept> list = new ArrayList<Concept>();
    FSIndex cnptIndex = mJCas.getAnnotationIndex(Concept.type);
    for (FSIterator iterator = cnptIndex.iterator(); iterator.hasNext();) {
      Concept cnpt = (Concept) iterator.next();
      if (cnpt.getName().equals(name)) {
        list.add(cnpt);
      }
    }
    return list;
  }

  protected String printConcept(Concept c) {
    return c.getName() + "=" + c.getValue() + ",tokens:"
            + getStringFromTokenList(getConceptTokens(c));
  }

  protected ArrayList<Token> getAllTokenArr() {
    ArrayList<Token> allTokArray = new ArrayList<Token>();
    FSIndex tokIndex = mJCas.getAnnotationIndex(Token.type);
    for (FSIterator iterator = tokIndex.iterator(); iterator.hasNext();) {
      allTokArray.add((Token) iterator.next());
    }
    return allTokArray;
  }

  private Token getTokenWithIndex(int i) {
    // Fills the cache once per initProcess. An empty cache yields null for any i; otherwise i must
    // lie in 0..size-1 or ArrayList.get throws.
    if (mTokArray == null) {
      mTokArray = new ArrayList<Token>();
      FSIndex tokIndex = mJCas.getAnnotationIndex(Token.type);
      for (FSIterator iterator = tokIndex.iterator(); iterator.hasNext();) {
        mTokArray.add((Token) iterator.next());
      }
    }
    if (mTokArray.size() == 0) {
      return null;
    }

    return mTokArray.get(i);
  }

  // Misc
  protected String getStringFromTokenList(List<Token> tokList) {

    StringBuilder strb = new StringBuilder();
    if (tokList == null) {
      return "";
    }
    // Each norm gets a leading space and whitespace runs are collapsed, so norms "New" and "York "
    // give " New York ". The leading space is seen by the regexes and substring checks.
    for (Iterator<Token> titr = tokList.iterator(); titr.hasNext();) {
      strb.append(" ");
      strb.append(titr.next().getNorm());
    }
    return strb.toString().replaceAll("\\s+", " ");

  }

  protected ArrayList<Token> getConceptTokens(Concept cnpt) {

    // For the token antecedent, the whole shared cache is returned, not a new list, whatever
    // concept is passed. Otherwise each stored index is looked up as a position in the cache.
    if (mAnteCnptName != null && mAnteCnptName.equals("token")) {
      return mTokArray;
    }
    ArrayList<Token> tokList = new ArrayList<Token>();

    for (int i = 0; i < cnpt.getTokenIndexArray().size(); i++) {
      tokList.add(getTokenWithIndex(cnpt.getTokenIndexArray(i)));
    }

    return tokList;
  }


  protected List<Token> getMinConceptMatchTokens(
          String anteRegex, int startTokIndex,
          Concept cnp) {

    // Returns the shortest run of tokens, starting no earlier than startTokIndex, whose joined
    // text contains a find of anteRegex. The window grows right until it matches, then shrinks
    // from the left until dropping one more token loses the match. With tokens a b c d and regex
    // "b c", growth stops at a b c; b c still matches and c alone does not, so b c is returned. A
    // start past the end gives null, no match gives an empty list, and a null concept searches all
    // cached tokens.
    logger.trace("anteregex:" + anteRegex);

    ArrayList<Token> tokArr = new ArrayList<Token>();

    if (cnp == null) {
      tokArr = mTokArray;
    } else {
      tokArr = getConceptTokens(cnp);
    }
    if (startTokIndex >= tokArr.size()) {
      return null;
    }
    logtrace("got anteRegex:" + anteRegex);

    Pattern antePattern = Pattern.compile(anteRegex);
    ArrayList<Token> minTokList = new ArrayList<Token>();
    for (int i = startTokIndex; i < tokArr.size(); i++) {
      minTokList.add(tokArr.get(i));
      Matcher matcher = antePattern.matcher(getStringFromTokenList(minTokList));
      if (matcher.find()) {
        logtrace("FOUND MATCH:" + getStringFromTokenList(minTokList));
        // The first window tried here is the grown window, which matched, so j-1 at the return is
        // never below startTokIndex.
        for (int j = startTokIndex; j <= i; j++) {
          minTokList = new ArrayList<Token>();
          for (int x = j; x <= i; x++) {
            minTokList.add(tokArr.get(x));
          }
          matcher = antePattern.matcher(getStringFromTokenList(minTokList));
          if (!matcher.find()) {
            minTokList = new ArrayList<Token>();
            for (int x = j - 1; x <= i; x++) {
              minTokList.add(tokArr.get(x));
            }
            return minTokList;
          } else {
            if (i == j) {
              return minTokList;
            }
            continue;
          }
        }
      } else {
        continue;
      }
    }
    return new ArrayList<Token>();
  }

  @Deprecated
  protected List<Token> getMinConceptSpotTokens(String anteSpot,
          int startTokIndex, Concept cnp) {

    // Same grow-then-shrink search as getMinConceptMatchTokens, but with a plain substring test on
    // the joined text, so anteSpot is not read as a regex.
    logger.trace("anteSpot:" + anteSpot);

    ArrayList<Token> tokArr = new ArrayList<Token>();

    if (cnp == null) {
      tokArr = mTokArray;
    } else {
      tokArr = getConceptTokens(cnp);
    }
    if (startTokIndex >= tokArr.size()) {
      return null;
    }
    logtrace("got anteSpot:" + anteSpot);


    ArrayList<Token> minTokList = new ArrayList<Token>();
    for (int i = startTokIndex; i < tokArr.size(); i++) {
      minTokList.add(tokArr.get(i));
      String text = getStringFromTokenList(minTokList);

      if (text.contains(anteSpot)) {
        logtrace("FOUND SPOT:" + getStringFromTokenList(minTokList));
        for (int j = startTokIndex; j <= i; j++) {
          minTokList = new ArrayList<Token>();
          for (int x = j; x <= i; x++) {
            minTokList.add(tokArr.get(x));
          }
          text = getStringFromTokenList(minTokList);

          if (!text.contains(anteSpot)) {
            minTokList = new ArrayList<Token>();
            for (int x = j - 1; x <= i; x++) {
              minTokList.add(tokArr.get(x));
            }
            return minTokList;
          } else {
            if (i == j) {
              return minTokList;
            }
            continue;
          }
        }
      } else {
        continue;
      }
    }
    return new ArrayList<Token>();
  }

  protected IntegerArray getIntegerArrayFromTokenList(List<Token> tokList) {
    // Stores each token's token number, not its list position; a null list gives a zero-length
    // array.
    IntegerArray arr = new IntegerArray(mJCas, 0);
    if (tokList == null) {
      return arr;
    }
    arr = new IntegerArray(mJCas, tokList.size());
    for (int i = 0; i < tokList.size(); i++) {
      arr.set(i, tokList.get(i).getTokenNumber());
    }

    logtrace("sending tokArr:" + arr.size());
    return arr;

  }

  protected boolean conceptExistsIgnoreValue(Concept cpt) {

    // Two concepts count as the same when name, begin, end and every token index agree in order;
    // values are not compared. The labelled continue moves to the next indexed concept at the
    // first differing index.
    FSIndex conceptIndex = mJCas.getAnnotationIndex(Concept.type);
    concepts:
    for (FSIterator iterator = conceptIndex.iterator(); iterator.hasNext();) {
      Concept cnp = (Concept) iterator.next();

      if (cnp.getName().equals(cpt.getName()) && cnp.getBegin() == cpt.getBegin()
            && cnp.getEnd() == cpt.getEnd()) {
    	  if(cnp.getTokenIndexArray().size() == cpt.getTokenIndexArray().size()){
    		  for (int i = 0; i < cpt.getTokenIndexArray().size(); i++) {
  		        if (cnp.getTokenIndexArray().get(i) != cpt.getTokenIndexArray().get(i)) {
  		          continue concepts;
  		        }
		      }
		      return true;
    	  }
      }
    }
    return false;
  }

  protected void sortTokenIndexArray(Concept cpt) {
    // Sorts the concept's token indices ascending in place through a copied list; the array length
    // is unchanged.
    ArrayList<Integer> arr = new ArrayList<Integer>();

    for (int i = 0; i < cpt.getTokenIndexArray().size(); i++) {
      arr.add(cpt.getTokenIndexArray(i));
    }
    Collections.sort(arr);

    for (int i = 0; i < cpt.getTokenIndexArray().size(); i++) {
      cpt.setTokenIndexArray(i, arr.get(i));
    }

  }

  /**
   * Only the parts before the first and second colon are kept. "Date:\d+" gives name Date and
   * regex [\w|\W]*\d+[\w|\W]*. Without a colon, the name is "token", the tokens themselves.
   */
  public void parseAntecedent(String antecedent) {
    if (antecedent.indexOf(":") == -1) {
      this.mAnteRegex = antecedent;
      // The name token makes getConceptTokens return the whole token cache and makes SpotRule
      // search all tokens.
      this.mAnteCnptName = "token";

    } else {
      this.mAnteRegex = antecedent.split(":")[1];
      this.mAnteCnptName = antecedent.split(":")[0];
    }

    logtrace("anteCnptName:<" + mAnteCnptName + ">\tanteRegex:<" + mAnteRegex + ">");
    // Same wrapping as in firstConceptValueMatchExists but with no capturing group;
    // getRegexStringFromLists strips it again to recover the bare text.
    mAnteRegex = "[\\w|\\W]*" + mAnteRegex + "[\\w|\\W]*";

  }

  public void parseConsequent(String consequent) throws ConsequentTermException {
    // The consequent must be non-null. The name is the text before the first colon, or the whole
    // string if there is none. Everything after the first colon, later colons included, is the
    // value, so "Year:$1" gives name Year and value $1. MarkupRule always gets a null value, and
    // other rules default to "true".
    this.mConsCnptName = consequent.split(":")[0];

    if (this.getClass().equals(MarkupRule.class)) {
      this.mConsCnptValue = null;
    } else {
      // if there is no cons cnpt value then it set to "true"
      this.mConsCnptValue = "true";
      if (consequent.indexOf(":") > -1) {
        this.mConsCnptValue = consequent.substring(consequent.indexOf(":") + 1,
                consequent.length());
      }
    }

  }

  /*
   * Cuts out regex lists and converts it to a array of regex.
   */
  protected String[] getRegexStringFromLists(String anteRegex) {
    // Removing the wrapper markers recovers the bare antecedent text, which is then looked up as a
    // RegexArray name. For example, [\w|\W]*MONTHS[\w|\W]* becomes MONTHS, and each element of
    // every RegexArray named MONTHS is wrapped and returned.
    ArrayList<String> list = new ArrayList<String>();

    // cut the markers anppended to name
    String str = anteRegex.replaceAll("\\[\\\\w\\|\\\\W\\]\\*", "");
    logtrace("cut regex:" + str);
    FSIndex rexIndex = mJCas.getAnnotationIndex(RegexArray.type);
    for (FSIterator iterator = rexIndex.iterator(); iterator.hasNext();) {
      RegexArray rex = (RegexArray) iterator.next();
      if (rex.getName().equals(str)) {
        for (int i = 0; i < rex.getArray().size(); i++) {
          list.add("[\\w|\\W]*" + rex.getArray().get(i) + "[\\w|\\W]*");
        }

      }

    }

    // With no matching list, the wrapped regex itself is the only element.
    if (list.size() == 0) {
      list.add(anteRegex);

    }
    return list.toArray(new String[1]);

  }

  protected String getTokenStringFromIntegerArray(IntegerArray intArr) {

    // Formats like getStringFromTokenList, but resolves each integer as a position in the token
    // cache.
    StringBuilder strb = new StringBuilder();
    for (int i = 0; i < intArr.size(); i++) {
      Token tok = getTokenWithIndex(intArr.get(i));
      strb.append(" " + tok.getNorm());
    }

    return strb.toString().replaceAll("\\s+", " ");
  }

  protected List<String> getMatchGroups(Concept cnp, String regex) {

    logtrace("in getMatchGroups");

    // Searches once in the concept's joined token text and returns groups 1..n of that first
    // match; groups that took no part come back as null. No match or no groups gives an empty
    // list. With a regex wrapped by parseAntecedent, the greedy leading run makes a group take its
    // rightmost possible match, so (\d+) on " 12 34" yields 4.
    List<String> list = new ArrayList<String>();
    Pattern mPattern = Pattern.compile(regex);
    String str = getStringFromTokenList(getConceptTokens(cnp));
    Matcher matcher = mPattern.matcher(str);
    if (matcher.find()) {

      for (int i = 1; i <= matcher.groupCount(); i++) {
        list.add(matcher.group(i));
      }

      logtrace("Matched:" + str.subSequence(matcher.start(), matcher.end()));
    }

    return list;
  }

}
