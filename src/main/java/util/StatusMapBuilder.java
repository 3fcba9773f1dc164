package util;

import java.util.HashMap;
import java.util.List;

/**
 * Numbers a list of labels from a start value, e.g. start 1 gives the first label the value 1.
 */
public class StatusMapBuilder {

    private final int start;
    private final List<String> labels;

    private StatusMapBuilder(int start, List<String> labels) {
        this.start = start;
        this.labels = labels;
    }

    public static StatusMapBuilder of(int start, List<String> labels) {
        return new StatusMapBuilder(start, labels);
    }

    /**
     * Labels from a string-array or a JSON array string resource.
     */
    public static StatusMapBuilder of(int start, int labelsId) {
        return of(start, AppUtils.getStringArray(labelsId));
    }

    /**
     * Value to label.
     */
    public HashMap<Integer, String> build() {
        HashMap<Integer, String> map = new HashMap<Integer, String>();
        // Keys run from start to start + size - 1, so start 1 with three labels gives 1, 2, 3; an
        // empty list gives an empty map.
        for (int i = 0; i < labels.size(); i++) {
            map.put(start + i, labels.get(i));
        }
        return map;
    }

    /**
     * Label to value.
     */
    public HashMap<String, Integer> toNameMap() {
        HashMap<String, Integer> map = new HashMap<String, Integer>();
        for (int i = 0; i < labels.size(); i++) {
            // A label listed twice keeps its later value, so start 1 with a, b, a maps a to 3.
            map.put(labels.get(i), start + i);
        }
        return map;
    }
}
