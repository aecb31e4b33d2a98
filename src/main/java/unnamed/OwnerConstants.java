/*
 * Holds a single MarkerSymbol named "NO_OWNER", created once when the class loads.
 */
package unnamed;

public abstract class OwnerConstants {
    public static final MarkerSymbol NO_OWNER_TOKEN = new MarkerSymbol("NO_OWNER", 1);
}
