package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Copies, sorting and element access for collections. */
public abstract class CollectionHelpers {

    public static <T> Set<T> toSet(Collection<T> items) {
        return Collections.unmodifiableSet(new LinkedHashSet<>(items));
    }

    public static <T> Set<T> toMutableSet(Collection<T> items) {
        return new LinkedHashSet<>(items);
    }

    public static <T> List<T> toList(Collection<T> items) {
        return Collections.unmodifiableList(new ArrayList<>(items));
    }

    public static <T> List<T> sortedWith(Collection<T> items, Comparator<? super T> comparator) {
        ArrayList<T> sorted = new ArrayList<>(items);
        sorted.sort(comparator);
        return sorted;
    }

    public static <T> T first(List<T> items) {
        return items.get(0);
    }
}
