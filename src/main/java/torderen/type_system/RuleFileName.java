package torderen.type_system;

import org.apache.uima.jcas.JCas;
import org.apache.uima.jcas.JCasRegistry;
import org.apache.uima.jcas.cas.TOP_Type;
import org.apache.uima.jcas.tcas.Annotation;

public class RuleFileName extends Annotation {
  /** @generated
   * @ordered 
   */
  @SuppressWarnings ("hiding")
  public final static int typeIndexID = JCasRegistry.register(RuleFileName.class);
  /** @generated
   * @ordered 
   */
  @SuppressWarnings ("hiding")
  public final static int type = typeIndexID;
  /** @generated  */
  public              int getTypeIndexID() {return typeIndexID;}
 
  /** Never called.  Disable default constructor
   * @generated */
  protected RuleFileName() {/* intentionally empty block */}
    
  /** Internal - constructor used by generator 
   * @generated
   * @param addr low level Feature Structure reference
   * @param type the type of this Feature Structure 
   */
  public RuleFileName(int addr, TOP_Type type) {
    super(addr, type);
    readObject();
  }
  
  /** @generated */
  public RuleFileName(JCas jcas) {
    super(jcas);
    readObject();   
  } 

  /** @generated */  
  public RuleFileName(JCas jcas, int begin, int end) {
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
 //* Feature: Name

  /** getter for Name - gets 
   * @generated
   * @return value of the feature 
   */
  public String getName() {
    if (RuleFileName_Type.featOkTst && ((RuleFileName_Type)jcasType).casFeat_Name == null)
      jcasType.jcas.throwFeatMissing("Name", "torderen.type_system.RuleFileName");
    return jcasType.ll_cas.ll_getStringValue(addr, ((RuleFileName_Type)jcasType).casFeatCode_Name);}
    
  /** setter for Name - sets  
   * @generated
   * @param v value to set into the feature 
   */
  public void setName(String v) {
    if (RuleFileName_Type.featOkTst && ((RuleFileName_Type)jcasType).casFeat_Name == null)
      jcasType.jcas.throwFeatMissing("Name", "torderen.type_system.RuleFileName");
    jcasType.ll_cas.ll_setStringValue(addr, ((RuleFileName_Type)jcasType).casFeatCode_Name, v);}    
  }
