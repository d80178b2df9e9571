package torderen.type_system;

import org.apache.uima.jcas.JCas;
import org.apache.uima.jcas.JCasRegistry;
import org.apache.uima.jcas.cas.StringArray;
import org.apache.uima.jcas.cas.TOP_Type;
import org.apache.uima.jcas.tcas.Annotation;

public class RegexArray extends Annotation {
  /**
   * @generated
   * @ordered
   */
  @SuppressWarnings ("hiding")
  public final static int typeIndexID = JCasRegistry.register(RegexArray.class);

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
  protected RegexArray() {/* intentionally empty block */}

  /**
   * Internal - constructor used by generator
   * 
   * @generated
   */
  public RegexArray(int addr, TOP_Type type) {
    super(addr, type);
    readObject();
  }

  /** @generated */
  public RegexArray(JCas jcas) {
    super(jcas);
    readObject();
  }

  /** @generated */
  public RegexArray(JCas jcas, int begin, int end) {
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
  //* Feature: Array

  /**
   * getter for Array - gets 
   *
   * @generated
   * @return value of the feature
   */
  public StringArray getArray() {
    if (RegexArray_Type.featOkTst && ((RegexArray_Type)jcasType).casFeat_Array == null)
      jcasType.jcas.throwFeatMissing("Array", "torderen.type_system.RegexArray");
    return (StringArray)(jcasType.ll_cas.ll_getFSForRef(jcasType.ll_cas.ll_getRefValue(addr, ((RegexArray_Type)jcasType).casFeatCode_Array)));}

  /**
   * setter for Array - sets 
   *
   * @generated
   * @param v value to set into the feature
   */
  public void setArray(StringArray v) {
    if (RegexArray_Type.featOkTst && ((RegexArray_Type)jcasType).casFeat_Array == null)
      jcasType.jcas.throwFeatMissing("Array", "torderen.type_system.RegexArray");
    jcasType.ll_cas.ll_setRefValue(addr, ((RegexArray_Type)jcasType).casFeatCode_Array, jcasType.ll_cas.ll_getFSRef(v));}

  /**
   * indexed getter for Array - gets an indexed value -
   *
   * @generated
   * @param i index in the array to get
   * @return value of the element at index i
   */
  public String getArray(int i) {
    if (RegexArray_Type.featOkTst && ((RegexArray_Type)jcasType).casFeat_Array == null)
      jcasType.jcas.throwFeatMissing("Array", "torderen.type_system.RegexArray");
    jcasType.jcas.checkArrayBounds(jcasType.ll_cas.ll_getRefValue(addr, ((RegexArray_Type)jcasType).casFeatCode_Array), i);
    return jcasType.ll_cas.ll_getStringArrayValue(jcasType.ll_cas.ll_getRefValue(addr, ((RegexArray_Type)jcasType).casFeatCode_Array), i);}

  /**
   * indexed setter for Array - sets an indexed value -
   *
   * @generated
   * @param i index in the array to set
   * @param v value to set into the array
   */
  public void setArray(int i, String v) { 
    if (RegexArray_Type.featOkTst && ((RegexArray_Type)jcasType).casFeat_Array == null)
      jcasType.jcas.throwFeatMissing("Array", "torderen.type_system.RegexArray");
    jcasType.jcas.checkArrayBounds(jcasType.ll_cas.ll_getRefValue(addr, ((RegexArray_Type)jcasType).casFeatCode_Array), i);
    jcasType.ll_cas.ll_setStringArrayValue(jcasType.ll_cas.ll_getRefValue(addr, ((RegexArray_Type)jcasType).casFeatCode_Array), i, v);}
   
  //*--------------*
  //* Feature: Name

  /**
   * getter for Name - gets 
   *
   * @generated
   * @return value of the feature
   */
  public String getName() {
    if (RegexArray_Type.featOkTst && ((RegexArray_Type)jcasType).casFeat_Name == null)
      jcasType.jcas.throwFeatMissing("Name", "torderen.type_system.RegexArray");
    return jcasType.ll_cas.ll_getStringValue(addr, ((RegexArray_Type)jcasType).casFeatCode_Name);}

  /**
   * setter for Name - sets 
   *
   * @generated
   * @param v value to set into the feature
   */
  public void setName(String v) {
    if (RegexArray_Type.featOkTst && ((RegexArray_Type)jcasType).casFeat_Name == null)
      jcasType.jcas.throwFeatMissing("Name", "torderen.type_system.RegexArray");
    jcasType.ll_cas.ll_setStringValue(addr, ((RegexArray_Type)jcasType).casFeatCode_Name, v);}
}
