package torderen.type_system;

import org.apache.uima.cas.FeatureStructure;
import org.apache.uima.cas.Type;
import org.apache.uima.cas.impl.CASImpl;
import org.apache.uima.cas.impl.FSGenerator;
import org.apache.uima.cas.impl.TypeImpl;
import org.apache.uima.jcas.JCas;
import org.apache.uima.jcas.JCasRegistry;
import org.apache.uima.jcas.cas.TOP;

/** 
 * @generated */
public class Markup_Type extends Concept_Type {
  /** @generated */
  @Override
  protected FSGenerator getFSGenerator() {return fsGenerator;}
  
  /** @generated */
  private final FSGenerator fsGenerator = 
    new FSGenerator() {
      public FeatureStructure createFS(int addr, CASImpl cas) {
  			 if (Markup_Type.this.useExistingInstance) {
  			   // Return eq fs instance if already created
    		     TOP fs = Markup_Type.this.jcas.getJfsFromCaddr(addr);
  		         if (null == fs) {
  		           fs = new Markup(addr, Markup_Type.this);
  			       Markup_Type.this.jcas.putJfsFromCaddr(addr, fs);
  			       return fs;
  		         }
  		         return fs;
        } else return new Markup(addr, Markup_Type.this);
  	  }
    };
  /** @generated */
  public final static int typeIndexID = Markup.typeIndexID;
  /** @generated 
     @modifiable */
  public final static boolean featOkTst = JCasRegistry.getFeatOkTst("torderen.type_system.Markup");
 

  /** initialize variables to correspond with Cas Type and Features
	* @generated
	* @param jcas JCas
	* @param casType Type 
	*/
  public Markup_Type(JCas jcas, Type casType) {
    super(jcas, casType);
    casImpl.getFSClassRegistry().addGeneratorForType((TypeImpl)this.casType, getFSGenerator());

  }
}
