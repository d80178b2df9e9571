package torderen.type_system;

import org.apache.uima.jcas.JCas;
import org.apache.uima.jcas.JCasRegistry;
import org.apache.uima.jcas.cas.IntegerArray;
import org.apache.uima.jcas.cas.TOP_Type;
import org.apache.uima.jcas.tcas.Annotation;

/**
 * Base type. Holds a name, a value, token indices and an output flag.
 *
 */
public class Concept extends Annotation {
  /**
   * @generated
   * @ordered
   */
  @SuppressWarnings ("hiding")
  public final static int typeIndexID = JCasRegistry.register(Concept.class);

  /**
   * @generated
   * @ordered
   */
  @SuppressWarnings ("hiding")
  public final static int type = typeIndexID;
  /** @generated */
  @Override
  public              int getTypeIndexID() {return typeIndexID;}

  /**
   * Never called. Disable default constructor
   * @generated
   */
  protected Concept() {/* intentionally empty block */}

  /**
   * Internal - constructor used by generator
   * 
   * @generated
   */
  public Concept(int addr, TOP_Type type) {
    super(addr, type);
    readObject();
  }

  /** @generated */
  public Concept(JCas jcas) {
    super(jcas);
    readObject();
  }

  /** @generated */
  public Concept(JCas jcas, int begin, int end) {
    super(jcas);
    setBegin(begin);
    setEnd(end);
    readObject();
  }

  /**
   * <!-- begin-user-doc --> Write your own initialization here <!-- end-user-doc -->
   *
   * @generated modifiable
   */
  private void readObject() {/*default - does nothing empty block */}

  //*--------------*
  //* Feature: name

  /**
   * getter for name - gets 
   *
   * @generated
   * @return value of the feature
   */
  public String getName() {
    if (Concept_Type.featOkTst && ((Concept_Type)jcasType).casFeat_name == null)
      jcasType.jcas.throwFeatMissing("name", "torderen.type_system.Concept");
    return jcasType.ll_cas.ll_getStringValue(addr, ((Concept_Type)jcasType).casFeatCode_name);}

  /**
   * setter for name - sets 
   *
   * @generated
   * @param v value to set into the feature
   */
  public void setName(String v) {
    if (Concept_Type.featOkTst && ((Concept_Type)jcasType).casFeat_name == null)
      jcasType.jcas.throwFeatMissing("name", "torderen.type_system.Concept");
    jcasType.ll_cas.ll_setStringValue(addr, ((Concept_Type)jcasType).casFeatCode_name, v);}

  //*--------------*
  //* Feature: value

  /**
   * getter for value - gets 
   *
   * @generated
   * @return value of the feature
   */
  public String getValue() {
    if (Concept_Type.featOkTst && ((Concept_Type)jcasType).casFeat_value == null)
      jcasType.jcas.throwFeatMissing("value", "torderen.type_system.Concept");
    return jcasType.ll_cas.ll_getStringValue(addr, ((Concept_Type)jcasType).casFeatCode_value);}

  /**
   * setter for value - sets 
   *
   * @generated
   * @param v value to set into the feature
   */
  public void setValue(String v) {
    if (Concept_Type.featOkTst && ((Concept_Type)jcasType).casFeat_value == null)
      jcasType.jcas.throwFeatMissing("value", "torderen.type_system.Concept");
    jcasType.ll_cas.ll_setStringValue(addr, ((Concept_Type)jcasType).casFeatCode_value, v);}

  //*--------------*
  //* Feature: tokenIndexArray

  /**
   * getter for tokenIndexArray - gets the array of indices
   *
   * @generated
   * @return value of the feature
   */
  public IntegerArray getTokenIndexArray() {
    if (Concept_Type.featOkTst && ((Concept_Type)jcasType).casFeat_tokenIndexArray == null)
      jcasType.jcas.throwFeatMissing("tokenIndexArray", "torderen.type_system.Concept");
    return (IntegerArray)(jcasType.ll_cas.ll_getFSForRef(jcasType.ll_cas.ll_getRefValue(addr, ((Concept_Type)jcasType).casFeatCode_tokenIndexArray)));}

  /**
   * setter for tokenIndexArray - sets the array of indices
   *
   * @generated
   * @param v value to set into the feature
   */
  public void setTokenIndexArray(IntegerArray v) {
    if (Concept_Type.featOkTst && ((Concept_Type)jcasType).casFeat_tokenIndexArray == null)
      jcasType.jcas.throwFeatMissing("tokenIndexArray", "torderen.type_system.Concept");
    jcasType.ll_cas.ll_setRefValue(addr, ((Concept_Type)jcasType).casFeatCode_tokenIndexArray, jcasType.ll_cas.ll_getFSRef(v));}

  /**
   * indexed getter for tokenIndexArray - gets an indexed value
   *
   * @generated
   * @param i index in the array to get
   * @return value of the element at index i
   */
  public int getTokenIndexArray(int i) {
    if (Concept_Type.featOkTst && ((Concept_Type)jcasType).casFeat_tokenIndexArray == null)
      jcasType.jcas.throwFeatMissing("tokenIndexArray", "torderen.type_system.Concept");
    jcasType.jcas.checkArrayBounds(jcasType.ll_cas.ll_getRefValue(addr, ((Concept_Type)jcasType).casFeatCode_tokenIndexArray), i);
    return jcasType.ll_cas.ll_getIntArrayValue(jcasType.ll_cas.ll_getRefValue(addr, ((Concept_Type)jcasType).casFeatCode_tokenIndexArray), i);}

  /**
   * indexed setter for tokenIndexArray - sets an indexed value
   *
   * @generated
   * @param i index in the array to set
   * @param v value to set into the array
   */
  public void setTokenIndexArray(int i, int v) { 
    if (Concept_Type.featOkTst && ((Concept_Type)jcasType).casFeat_tokenIndexArray == null)
      jcasType.jcas.throwFeatMissing("tokenIndexArray", "torderen.type_system.Concept");
    jcasType.jcas.checkArrayBounds(jcasType.ll_cas.ll_getRefValue(addr, ((Concept_Type)jcasType).casFeatCode_tokenIndexArray), i);
    jcasType.ll_cas.ll_setIntArrayValue(jcasType.ll_cas.ll_getRefValue(addr, ((Concept_Type)jcasType).casFeatCode_tokenIndexArray), i, v);}

  //*--------------*
  //* Feature: forOutput

  /**
   * getter for forOutput - gets the output flag
   *
   * @generated
   * @return value of the feature
   */
  public boolean getForOutput() {
    if (Concept_Type.featOkTst && ((Concept_Type)jcasType).casFeat_forOutput == null)
      jcasType.jcas.throwFeatMissing("forOutput", "torderen.type_system.Concept");
    return jcasType.ll_cas.ll_getBooleanValue(addr, ((Concept_Type)jcasType).casFeatCode_forOutput);}

  /**
   * setter for forOutput - sets the output flag
   *
   * @generated
   * @param v value to set into the feature
   */
  public void setForOutput(boolean v) {
    if (Concept_Type.featOkTst && ((Concept_Type)jcasType).casFeat_forOutput == null)
      jcasType.jcas.throwFeatMissing("forOutput", "torderen.type_system.Concept");
    jcasType.ll_cas.ll_setBooleanValue(addr, ((Concept_Type)jcasType).casFeatCode_forOutput, v);}
}
