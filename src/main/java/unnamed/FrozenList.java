/*
 * Read-only list base; the AbstractList base makes add, set and remove throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractList;

/** A read-only list. */
public abstract class FrozenList extends AbstractList<Object> {

    /** A list of the first size elements; the array is kept, not copied. */
    public static ArrayFrozenList fromArray(Object[] elements, int size) {
        return new ArrayFrozenList(elements, size);
    }
}
