package torderen.type_system;

import org.apache.uima.cas.Feature;
import org.apache.uima.cas.FeatureStructure;
import org.apache.uima.cas.Type;
import org.apache.uima.cas.impl.CASImpl;
import org.apache.uima.cas.impl.FSGenerator;
import org.apache.uima.cas.impl.FeatureImpl;
import org.apache.uima.cas.impl.TypeImpl;
import org.apache.uima.jcas.JCas;
import org.apache.uima.jcas.JCasRegistry;
import org.apache.uima.jcas.tcas.Annotation_Type;

public class Token_Type extends Annotation_Type {
  /** @generated
   * @return the generator for this type
   */
  @Override
  protected FSGenerator getFSGenerator() {return fsGenerator;}

  /** @generated */
  private final FSGenerator fsGenerator = 
    new FSGenerator() {
        public FeatureStructure createFS(int addr, CASImpl cas) {
  			 if (Token_Type.this.useExistingInstance) {
  			   // Return eq fs instance if already created
  		     FeatureStructure fs = Token_Type.this.jcas.getJfsFromCaddr(addr);
  		     if (null == fs) {
  		       fs = new Token(addr, Token_Type.this);
  		       Token_Type.this.jcas.putJfsFromCaddr(addr, fs);
  			   return fs;
  		     }
  		     return fs;
        } else return new Token(addr, Token_Type.this);
  	  }
    };
  /** @generated */
  @SuppressWarnings ("hiding")
  public final static int typeIndexID = Token.typeIndexID;
  /** @generated 
     @modifiable */
  @SuppressWarnings ("hiding")
  public final static boolean featOkTst = JCasRegistry.getFeatOkTst("torderen.type_system.Token");
 
  /** @generated */
  final Feature casFeat_LineTokenNumber;
  /** @generated */
  final int     casFeatCode_LineTokenNumber;
  /** @generated
   * @param addr low level Feature Structure reference
   * @return the feature value 
   */ 
  public int getLineTokenNumber(int addr) {
        if (featOkTst && casFeat_LineTokenNumber == null)
      jcas.throwFeatMissing("LineTokenNumber", "torderen.type_system.Token");
    return ll_cas.ll_getIntValue(addr, casFeatCode_LineTokenNumber);
  }
  /** @generated
   * @param addr low level Feature Structure reference
   * @param v value to set 
   */    
  public void setLineTokenNumber(int addr, int v) {
        if (featOkTst && casFeat_LineTokenNumber == null)
      jcas.throwFeatMissing("LineTokenNumber", "torderen.type_system.Token");
    ll_cas.ll_setIntValue(addr, casFeatCode_LineTokenNumber, v);}
    
  
 
  /** @generated */
  final Feature casFeat_TokenNumber;
  /** @generated */
  final int     casFeatCode_TokenNumber;
  /** @generated
   * @param addr low level Feature Structure reference
   * @return the feature value 
   */ 
  public int getTokenNumber(int addr) {
        if (featOkTst && casFeat_TokenNumber == null)
      jcas.throwFeatMissing("TokenNumber", "torderen.type_system.Token");
    return ll_cas.ll_getIntValue(addr, casFeatCode_TokenNumber);
  }
  /** @generated
   * @param addr low level Feature Structure reference
   * @param v value to set 
   */    
  public void setTokenNumber(int addr, int v) {
        if (featOkTst && casFeat_TokenNumber == null)
      jcas.throwFeatMissing("TokenNumber", "torderen.type_system.Token");
    ll_cas.ll_setIntValue(addr, casFeatCode_TokenNumber, v);}
    
  
 
  /** @generated */
  final Feature casFeat_LineNumber;
  /** @generated */
  final int     casFeatCode_LineNumber;
  /** @generated
   * @param addr low level Feature Structure reference
   * @return the feature value 
   */ 
  public int getLineNumber(int addr) {
        if (featOkTst && casFeat_LineNumber == null)
      jcas.throwFeatMissing("LineNumber", "torderen.type_system.Token");
    return ll_cas.ll_getIntValue(addr, casFeatCode_LineNumber);
  }
  /** @generated
   * @param addr low level Feature Structure reference
   * @param v value to set 
   */    
  public void setLineNumber(int addr, int v) {
        if (featOkTst && casFeat_LineNumber == null)
      jcas.throwFeatMissing("LineNumber", "torderen.type_system.Token");
    ll_cas.ll_setIntValue(addr, casFeatCode_LineNumber, v);}
    
  
 
  /** @generated */
  final Feature casFeat_CoveredText;
  /** @generated */
  final int     casFeatCode_CoveredText;
  /** @generated
   * @param addr low level Feature Structure reference
   * @return the feature value 
   */ 
  public String getCoveredText(int addr) {
        if (featOkTst && casFeat_CoveredText == null)
      jcas.throwFeatMissing("CoveredText", "torderen.type_system.Token");
    return ll_cas.ll_getStringValue(addr, casFeatCode_CoveredText);
  }
  /** @generated
   * @param addr low level Feature Structure reference
   * @param v value to set 
   */    
  public void setCoveredText(int addr, String v) {
        if (featOkTst && casFeat_CoveredText == null)
      jcas.throwFeatMissing("CoveredText", "torderen.type_system.Token");
    ll_cas.ll_setStringValue(addr, casFeatCode_CoveredText, v);}
    
  
 
  /** @generated */
  final Feature casFeat_norm;
  /** @generated */
  final int     casFeatCode_norm;
  /** @generated
   * @param addr low level Feature Structure reference
   * @return the feature value 
   */ 
  public String getNorm(int addr) {
        if (featOkTst && casFeat_norm == null)
      jcas.throwFeatMissing("norm", "torderen.type_system.Token");
    return ll_cas.ll_getStringValue(addr, casFeatCode_norm);
  }
  /** @generated
   * @param addr low level Feature Structure reference
   * @param v value to set 
   */    
  public void setNorm(int addr, String v) {
        if (featOkTst && casFeat_norm == null)
      jcas.throwFeatMissing("norm", "torderen.type_system.Token");
    ll_cas.ll_setStringValue(addr, casFeatCode_norm, v);}
    
  



  /** initialize variables to correspond with Cas Type and Features
	* @generated
	* @param jcas JCas
	* @param casType Type 
	*/
  public Token_Type(JCas jcas, Type casType) {
    super(jcas, casType);
    casImpl.getFSClassRegistry().addGeneratorForType((TypeImpl)this.casType, getFSGenerator());

	
    this.casFeat_LineTokenNumber = jcas.getRequiredFeatureDE(casType, "LineTokenNumber", "uima.cas.Integer", featOkTst);
    this.casFeatCode_LineTokenNumber  = (null == casFeat_LineTokenNumber) ? JCas.INVALID_FEATURE_CODE : ((FeatureImpl)this.casFeat_LineTokenNumber).getCode();

 
    this.casFeat_TokenNumber = jcas.getRequiredFeatureDE(casType, "TokenNumber", "uima.cas.Integer", featOkTst);
    this.casFeatCode_TokenNumber  = (null == casFeat_TokenNumber) ? JCas.INVALID_FEATURE_CODE : ((FeatureImpl)this.casFeat_TokenNumber).getCode();

 
    this.casFeat_LineNumber = jcas.getRequiredFeatureDE(casType, "LineNumber", "uima.cas.Integer", featOkTst);
    this.casFeatCode_LineNumber  = (null == casFeat_LineNumber) ? JCas.INVALID_FEATURE_CODE : ((FeatureImpl)this.casFeat_LineNumber).getCode();

 
    this.casFeat_CoveredText = jcas.getRequiredFeatureDE(casType, "CoveredText", "uima.cas.String", featOkTst);
    this.casFeatCode_CoveredText  = (null == casFeat_CoveredText) ? JCas.INVALID_FEATURE_CODE : ((FeatureImpl)this.casFeat_CoveredText).getCode();

 
    this.casFeat_norm = jcas.getRequiredFeatureDE(casType, "norm", "uima.cas.String", featOkTst);
    this.casFeatCode_norm  = (null == casFeat_norm) ? JCas.INVALID_FEATURE_CODE : ((FeatureImpl)this.casFeat_norm).getCode();

  }
}
