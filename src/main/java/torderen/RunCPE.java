package torderen;

import org.apache.uima.UIMAFramework;
import org.apache.uima.collection.CollectionProcessingEngine;
import org.apache.uima.collection.metadata.CpeDescription;
import org.apache.uima.util.XMLInputSource;

/**
 * Runs a collection processing engine from the descriptor given as the first argument (a fixed
 * absolute path when none is given), with the rules file given as the second. process() starts
 * processing in other threads and returns at once.
 */
public class RunCPE {

    public static void main(String[] args) throws Exception {
        Utils.initializeDefaultLoggerConfiguration();
        if (args.length > 1) {
            Engine.ruleBaseInstance = RuleBase.RuleBaseFromFile(args[1]);
        }
        String cpeDescriptorPath = args.length > 0 ? args[0] : "H:\\Workspace\\uimaj-examples\\descriptors\\regex_annotator\\CPEDescriptor.xml";
        CpeDescription cpeDesc = UIMAFramework.getXMLParser().parseCpeDescription(new XMLInputSource(cpeDescriptorPath));        
        CollectionProcessingEngine cpe = UIMAFramework.produceCollectionProcessingEngine(cpeDesc);
        System.out.println("Running CPE ");
        cpe.process();
    }
}
