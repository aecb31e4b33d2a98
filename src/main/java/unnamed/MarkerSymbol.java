/*
 * A marker with a name and kind; without an equals override two markers match only when they are
 * the same object, and toString gives the name.
 */
package unnamed;

/** A named marker value, compared by identity. */
public final class MarkerSymbol {
    public final String name;
    public final int kind;

    public MarkerSymbol(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return name;
    }
}
