package unnamed;

/** Shared references: the closed-list marker. */
public abstract class SharedRefs {
    /** The next-link of a closed list. */
    public static final MarkerSymbol CLOSED = new MarkerSymbol("CLOSED", 1);
}
