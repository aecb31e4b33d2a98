package unnamed;

import java.util.AbstractList;

/** The read-only list of an enum's entries. */
public abstract class EntryList<E> extends AbstractList<E> {
}
