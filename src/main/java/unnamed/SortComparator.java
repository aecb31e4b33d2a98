package unnamed;

import java.util.Comparator;

/**
 * Kind 0 orders byte arrays by length, then byte by byte; kind 3 orders decimal id strings by
 * their value; any other kind orders items by key.
 */
public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object o1, Object o2) {
        switch (kind) {
            case 0: {
                byte[] left = (byte[]) o1;
                byte[] right = (byte[]) o2;
                if (left.length != right.length) {
                    // Shorter arrays sort first, e.g. an array of length 2 before one of length 3.
                    return left.length - right.length;
                }
                for (int i = 0; i < left.length; i++) {
                    byte leftByte = left[i];
                    byte rightByte = right[i];
                    if (leftByte != rightByte) {
                        // Bytes compare as signed values, so 0x80 (-128) sorts before 0x01.
                        return leftByte - rightByte;
                    }
                }
                return 0;
            }
            case 3:
                // By value, so "9" sorts before "10".
                return Long.compare(Long.parseLong((String) o1), Long.parseLong((String) o2));
            default: {
                KeyedItem item1 = (KeyedItem) o1;
                KeyedItem item2 = (KeyedItem) o2;
                return item1.key.compareTo(item2.key);
            }
        }
    }
}
