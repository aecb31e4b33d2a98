/*
 * Stores string pairs in a single list and scans it linearly on put, so it suits only a few
 * entries.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

/** A small string map that keeps its entries in one list, in the order they were put. */
public final class ArrayBackedMap extends AbstractMap<String, String> {
    private final ArrayList<Entry<String, String>> entries;

    public ArrayBackedMap(int capacity) {
        this.entries = new ArrayList<>(capacity);
    }

    @Override
    public String put(String key, String value) {
        // A matching key replaces the value in place, keeping the entry's position, and returns
        // the old value; a new key appends and returns null.
        for (Entry<String, String> entry : entries) {
            if (entry.getKey().equals(key)) return entry.setValue(value);
        }
        entries.add(new SimpleEntry<>(key, value));
        return null;
    }

    @Override
    public Set<Entry<String, String>> entrySet() {
        // The view reads the live list, so later puts show through it, and AbstractMap's get and
        // remove scan and edit the list through this view.
        return new AbstractSet<Entry<String, String>>() {
            @Override
            public Iterator<Entry<String, String>> iterator() {
                return entries.iterator();
            }

            @Override
            public int size() {
                return entries.size();
            }
        };
    }
}
