/*
 * Builds an insertion-ordered map from pairs whose parts must be strings.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Builds string maps from pairs. */
public abstract class MapUtils {

    public static Map<String, String> mapOf(ObjectPair... pairs) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        for (ObjectPair pair : pairs) {
            // A repeated key keeps its first position but takes the last value; a part that is not
            // a String throws ClassCastException.
            map.put((String) pair.first, (String) pair.second);
        }
        return map;
    }
}
