/*
 * Presents the first size slots of an array as a read-only list, checking each index against size
 * rather than against the array's length.
 */
package unnamed;

import java.util.Objects;

/** A frozen list of the first size elements of its array. */
public final class ArrayFrozenList extends FrozenList {
    public final Object[] elements;
    public final int size;

    public ArrayFrozenList(Object[] elements, int size) {
        this.elements = elements;
        this.size = size;
    }

    @Override
    public Object get(int index) {
        // checkIndex throws for an index below 0 or at least size, so size 2 over a 5-slot array
        // rejects index 3.
        return elements[Objects.checkIndex(index, size)];
    }

    @Override
    public int size() {
        return size;
    }
}
