package unnamed;

/** Shared references: the closed-list marker and null-safe equality. */
public abstract class SharedRefs {
    /** The next-link of a closed list. */
    public static final MarkerSymbol CLOSED = new MarkerSymbol("CLOSED", 1);

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
