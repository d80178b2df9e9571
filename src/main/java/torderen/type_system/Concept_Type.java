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
import org.apache.uima.jcas.cas.TOP;
import org.apache.uima.jcas.tcas.Annotation_Type;

/** 
 * @generated */
public class Concept_Type extends Annotation_Type {
  /** @generated */
  @Override
  protected FSGenerator getFSGenerator() {return fsGenerator;}
  
  /** @generated */
  private final FSGenerator fsGenerator = 
    new FSGenerator() {
      public FeatureStructure createFS(int addr, CASImpl cas) {
  			 if (Concept_Type.this.useExistingInstance) {
  			   // Return eq fs instance if already created
    		     TOP fs = Concept_Type.this.jcas.getJfsFromCaddr(addr);
  		         if (null == fs) {
  		           fs = new Concept(addr, Concept_Type.this);
  			       Concept_Type.this.jcas.putJfsFromCaddr(addr, fs);
  			       return fs;
  		         }
  		         return fs;
        } else return new Concept(addr, Concept_Type.this);
  	  }
    };
  /** @generated */
  public final static int typeIndexID = Concept.typeIndexID;
  /** @generated 
     @modifiable */
  public final static boolean featOkTst = JCasRegistry.getFeatOkTst("torderen.type_system.Concept");
 
  /** @generated */
  final Feature casFeat_name;
  /** @generated */
  final int     casFeatCode_name;
  /** @generated */ 
  public String getName(int addr) {
        if (featOkTst && casFeat_name == null)
      jcas.throwFeatMissing("name", "torderen.type_system.Concept");
    return ll_cas.ll_getStringValue(addr, casFeatCode_name);
  }
  /** @generated */    
  public void setName(int addr, String v) {
        if (featOkTst && casFeat_name == null)
      jcas.throwFeatMissing("name", "torderen.type_system.Concept");
    ll_cas.ll_setStringValue(addr, casFeatCode_name, v);}
    
  
 
  /** @generated */
  final Feature casFeat_value;
  /** @generated */
  final int     casFeatCode_value;
  /** @generated */ 
  public String getValue(int addr) {
        if (featOkTst && casFeat_value == null)
      jcas.throwFeatMissing("value", "torderen.type_system.Concept");
    return ll_cas.ll_getStringValue(addr, casFeatCode_value);
  }
  /** @generated */    
  public void setValue(int addr, String v) {
        if (featOkTst && casFeat_value == null)
      jcas.throwFeatMissing("value", "torderen.type_system.Concept");
    ll_cas.ll_setStringValue(addr, casFeatCode_value, v);}
    
  
 
  /** @generated */
  final Feature casFeat_tokenIndexArray;
  /** @generated */
  final int     casFeatCode_tokenIndexArray;
  /** @generated */ 
  public int getTokenIndexArray(int addr) {
        if (featOkTst && casFeat_tokenIndexArray == null)
      jcas.throwFeatMissing("tokenIndexArray", "torderen.type_system.Concept");
    return ll_cas.ll_getRefValue(addr, casFeatCode_tokenIndexArray);
  }
  /** @generated */    
  public void setTokenIndexArray(int addr, int v) {
        if (featOkTst && casFeat_tokenIndexArray == null)
      jcas.throwFeatMissing("tokenIndexArray", "torderen.type_system.Concept");
    ll_cas.ll_setRefValue(addr, casFeatCode_tokenIndexArray, v);}
    
   /** @generated */
  public int getTokenIndexArray(int addr, int i) {
        if (featOkTst && casFeat_tokenIndexArray == null)
      jcas.throwFeatMissing("tokenIndexArray", "torderen.type_system.Concept");
      if (lowLevelTypeChecks)
        return ll_cas.ll_getIntArrayValue(ll_cas.ll_getRefValue(addr, casFeatCode_tokenIndexArray), i, true);
      jcas.checkArrayBounds(ll_cas.ll_getRefValue(addr, casFeatCode_tokenIndexArray), i);
    return ll_cas.ll_getIntArrayValue(ll_cas.ll_getRefValue(addr, casFeatCode_tokenIndexArray), i);
  }
   
  /** @generated */ 
  public void setTokenIndexArray(int addr, int i, int v) {
        if (featOkTst && casFeat_tokenIndexArray == null)
      jcas.throwFeatMissing("tokenIndexArray", "torderen.type_system.Concept");
    if (lowLevelTypeChecks)
      ll_cas.ll_setIntArrayValue(ll_cas.ll_getRefValue(addr, casFeatCode_tokenIndexArray), i, v, true);
    jcas.checkArrayBounds(ll_cas.ll_getRefValue(addr, casFeatCode_tokenIndexArray), i);
    ll_cas.ll_setIntArrayValue(ll_cas.ll_getRefValue(addr, casFeatCode_tokenIndexArray), i, v);
  }
 
 
  /** @generated */
  final Feature casFeat_forOutput;
  /** @generated */
  final int     casFeatCode_forOutput;
  /** @generated */ 
  public boolean getForOutput(int addr) {
        if (featOkTst && casFeat_forOutput == null)
      jcas.throwFeatMissing("forOutput", "torderen.type_system.Concept");
    return ll_cas.ll_getBooleanValue(addr, casFeatCode_forOutput);
  }
  /** @generated */    
  public void setForOutput(int addr, boolean v) {
        if (featOkTst && casFeat_forOutput == null)
      jcas.throwFeatMissing("forOutput", "torderen.type_system.Concept");
    ll_cas.ll_setBooleanValue(addr, casFeatCode_forOutput, v);}
    
  



  /** initialize variables to correspond with Cas Type and Features
	* @generated
	* @param jcas JCas
	* @param casType Type 
	*/
  public Concept_Type(JCas jcas, Type casType) {
    super(jcas, casType);
    casImpl.getFSClassRegistry().addGeneratorForType((TypeImpl)this.casType, getFSGenerator());

 
    casFeat_name = jcas.getRequiredFeatureDE(casType, "name", "uima.cas.String", featOkTst);
    casFeatCode_name  = (null == casFeat_name) ? -1 : ((FeatureImpl)casFeat_name).getCode();

 
    casFeat_value = jcas.getRequiredFeatureDE(casType, "value", "uima.cas.String", featOkTst);
    casFeatCode_value  = (null == casFeat_value) ? -1 : ((FeatureImpl)casFeat_value).getCode();

 
    casFeat_tokenIndexArray = jcas.getRequiredFeatureDE(casType, "tokenIndexArray", "uima.cas.IntegerArray", featOkTst);
    casFeatCode_tokenIndexArray  = (null == casFeat_tokenIndexArray) ? -1 : ((FeatureImpl)casFeat_tokenIndexArray).getCode();

 
    casFeat_forOutput = jcas.getRequiredFeatureDE(casType, "forOutput", "uima.cas.Boolean", featOkTst);
    casFeatCode_forOutput  = (null == casFeat_forOutput) ? -1 : ((FeatureImpl)casFeat_forOutput).getCode();

  }
}
