package torderen;

import java.util.Comparator;

/**
 * Orders output concept names alphabetically.
 */
public class ConceptNameComparator implements Comparator<String> {

    public int compare(String name1, String name2) {
        return name1.compareTo(name2);
    }
}
