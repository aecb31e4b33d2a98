/*
 * Wraps a single string key and stores nothing else.
 */
package unnamed;

/** An item sorted by its key. */
public final class KeyedItem {
    public final String key;

    public KeyedItem(String key) {
        this.key = key;
    }
}
