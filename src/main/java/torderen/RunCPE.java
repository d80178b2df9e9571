package torderen;

import org.apache.uima.UIMAFramework;
import org.apache.uima.collection.CollectionProcessingEngine;
import org.apache.uima.collection.metadata.CpeDescription;
import org.apache.uima.util.XMLInputSource;

/**
 * Runs a collection processing engine from a descriptor at a fixed absolute path. process() starts
 * processing in other threads and returns at once.
 */
public class RunCPE {

    public static void main(String[] args) throws Exception {
        CpeDescription cpeDesc = UIMAFramework.getXMLParser().parseCpeDescription(new XMLInputSource("H:\\Workspace\\uimaj-examples\\descriptors\\regex_annotator\\CPEDescriptor.xml"));        
        CollectionProcessingEngine mCPE = UIMAFramework.produceCollectionProcessingEngine(cpeDesc);
        System.out.println("Running CPE ");
        mCPE.process();
    }
}
