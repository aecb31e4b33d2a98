/*
 * Pairs an owned flag with a frozen list buffer. EMPTY is the shared unowned state over an empty
 * list made from a four-slot array, and the static block also builds a one-element list and
 * another empty one.
 */
package unnamed;

import java.util.Arrays;

public final class ImmutableCollectionState {
    public static final ImmutableCollectionState EMPTY;
    public final boolean owned;
    public final FrozenList buffer;

    static {
        Object[] elements = new Object[4];
        EMPTY = new ImmutableCollectionState(false, FrozenList.fromArray(elements, 0));
        // The lists below are built and discarded.
        Object[] moreElements = new Object[4];
        DefaultElement element = new DefaultElement();
        int length = moreElements.length;
        if (length < 1) {
            moreElements = Arrays.copyOf(moreElements, Capacities.expandedCapacity(length, 1));
        }
        int size = 1;
        moreElements[0] = element;
        FrozenList.fromArray(moreElements, size);
        FrozenList.fromArray(new Object[4], 0);
    }

    public ImmutableCollectionState(boolean owned, ArrayFrozenList buffer) {
        this.owned = owned;
        this.buffer = buffer;
    }
}
