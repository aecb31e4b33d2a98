package unnamed;

/** The entries of an enum, from its values() array. */
public final class ArrayEntryList<E> extends EntryList<E> {
    private final E[] entries;

    public ArrayEntryList(E[] entries) {
        this.entries = entries;
    }

    @Override
    public E get(int index) {
        return entries[index];
    }

    @Override
    public int size() {
        return entries.length;
    }
}
