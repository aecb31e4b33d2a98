package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Read-only lists. */
public abstract class ListHelpers {

    public static <T> List<T> listOfSingle(T item) {
        return Collections.singletonList(item);
    }

    public static <T> List<T> listOfArray(T[] items) {
        return Arrays.asList(items);
    }

    public static <T> List<T> optimizeReadOnly(List<T> items) {
        return Collections.unmodifiableList(items);
    }
}
