package torderen.type_system;

import org.apache.uima.jcas.JCas;
import org.apache.uima.jcas.JCasRegistry;
import org.apache.uima.jcas.cas.TOP_Type;
import org.apache.uima.jcas.tcas.Annotation;

public class Token extends Annotation {
  /** @generated
   * @ordered 
   */
  @SuppressWarnings ("hiding")
  public final static int typeIndexID = JCasRegistry.register(Token.class);
  /** @generated
   * @ordered 
   */
  @SuppressWarnings ("hiding")
  public final static int type = typeIndexID;
  /** @generated  */
  public              int getTypeIndexID() {return typeIndexID;}
 
  /** Never called.  Disable default constructor
   * @generated */
  protected Token() {/* intentionally empty block */}
    
  /** Internal - constructor used by generator 
   * @generated
   * @param addr low level Feature Structure reference
   * @param type the type of this Feature Structure 
   */
  public Token(int addr, TOP_Type type) {
    super(addr, type);
    readObject();
  }
  
  /** @generated */
  public Token(JCas jcas) {
    super(jcas);
    readObject();   
  } 

  /** @generated */  
  public Token(JCas jcas, int begin, int end) {
    super(jcas);
    setBegin(begin);
    setEnd(end);
    readObject();
  }   
 
  /** <!-- begin-user-doc -->
    * Write your own initialization here
    * <!-- end-user-doc -->
  @generated modifiable */
  private void readObject() {/*default - does nothing empty block */}
     
 //*--------------*
 //* Feature: LineTokenNumber

  /** getter for LineTokenNumber - gets 
   * @generated
   * @return value of the feature 
   */
  public int getLineTokenNumber() {
    if (Token_Type.featOkTst && ((Token_Type)jcasType).casFeat_LineTokenNumber == null)
      jcasType.jcas.throwFeatMissing("LineTokenNumber", "torderen.type_system.Token");
    return jcasType.ll_cas.ll_getIntValue(addr, ((Token_Type)jcasType).casFeatCode_LineTokenNumber);}
    
  /** setter for LineTokenNumber - sets  
   * @generated
   * @param v value to set into the feature 
   */
  public void setLineTokenNumber(int v) {
    if (Token_Type.featOkTst && ((Token_Type)jcasType).casFeat_LineTokenNumber == null)
      jcasType.jcas.throwFeatMissing("LineTokenNumber", "torderen.type_system.Token");
    jcasType.ll_cas.ll_setIntValue(addr, ((Token_Type)jcasType).casFeatCode_LineTokenNumber, v);}    
   
    
 //*--------------*
 //* Feature: TokenNumber

  /** getter for TokenNumber - gets 
   * @generated
   * @return value of the feature 
   */
  public int getTokenNumber() {
    if (Token_Type.featOkTst && ((Token_Type)jcasType).casFeat_TokenNumber == null)
      jcasType.jcas.throwFeatMissing("TokenNumber", "torderen.type_system.Token");
    return jcasType.ll_cas.ll_getIntValue(addr, ((Token_Type)jcasType).casFeatCode_TokenNumber);}
    
  /** setter for TokenNumber - sets  
   * @generated
   * @param v value to set into the feature 
   */
  public void setTokenNumber(int v) {
    if (Token_Type.featOkTst && ((Token_Type)jcasType).casFeat_TokenNumber == null)
      jcasType.jcas.throwFeatMissing("TokenNumber", "torderen.type_system.Token");
    jcasType.ll_cas.ll_setIntValue(addr, ((Token_Type)jcasType).casFeatCode_TokenNumber, v);}    
   
    
 //*--------------*
 //* Feature: LineNumber

  /** getter for LineNumber - gets 
   * @generated
   * @return value of the feature 
   */
  public int getLineNumber() {
    if (Token_Type.featOkTst && ((Token_Type)jcasType).casFeat_LineNumber == null)
      jcasType.jcas.throwFeatMissing("LineNumber", "torderen.type_system.Token");
    return jcasType.ll_cas.ll_getIntValue(addr, ((Token_Type)jcasType).casFeatCode_LineNumber);}
    
  /** setter for LineNumber - sets  
   * @generated
   * @param v value to set into the feature 
   */
  public void setLineNumber(int v) {
    if (Token_Type.featOkTst && ((Token_Type)jcasType).casFeat_LineNumber == null)
      jcasType.jcas.throwFeatMissing("LineNumber", "torderen.type_system.Token");
    jcasType.ll_cas.ll_setIntValue(addr, ((Token_Type)jcasType).casFeatCode_LineNumber, v);}    
   
    
 //*--------------*
 //* Feature: CoveredText

  /** getter for CoveredText - gets 
   * @generated
   * @return value of the feature 
   */
  public String getCoveredText() {
    if (Token_Type.featOkTst && ((Token_Type)jcasType).casFeat_CoveredText == null)
      jcasType.jcas.throwFeatMissing("CoveredText", "torderen.type_system.Token");
    return jcasType.ll_cas.ll_getStringValue(addr, ((Token_Type)jcasType).casFeatCode_CoveredText);}
    
  /** setter for CoveredText - sets  
   * @generated
   * @param v value to set into the feature 
   */
  public void setCoveredText(String v) {
    if (Token_Type.featOkTst && ((Token_Type)jcasType).casFeat_CoveredText == null)
      jcasType.jcas.throwFeatMissing("CoveredText", "torderen.type_system.Token");
    jcasType.ll_cas.ll_setStringValue(addr, ((Token_Type)jcasType).casFeatCode_CoveredText, v);}    
   
    
 //*--------------*
 //* Feature: norm

  /** getter for norm - gets 
   * @generated
   * @return value of the feature 
   */
  public String getNorm() {
    if (Token_Type.featOkTst && ((Token_Type)jcasType).casFeat_norm == null)
      jcasType.jcas.throwFeatMissing("norm", "torderen.type_system.Token");
    return jcasType.ll_cas.ll_getStringValue(addr, ((Token_Type)jcasType).casFeatCode_norm);}
    
  /** setter for norm - sets  
   * @generated
   * @param v value to set into the feature 
   */
  public void setNorm(String v) {
    if (Token_Type.featOkTst && ((Token_Type)jcasType).casFeat_norm == null)
      jcasType.jcas.throwFeatMissing("norm", "torderen.type_system.Token");
    jcasType.ll_cas.ll_setStringValue(addr, ((Token_Type)jcasType).casFeatCode_norm, v);}    
  }
