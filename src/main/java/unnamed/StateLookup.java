/*
 * Walks ImageSource.getEntries() in order and returns the first entry whose getRaw() equals id. It
 * returns null when none matches.
 */
package unnamed;

import java.util.Iterator;

public abstract class StateLookup {
    public static final ImageSource findById(int id) {
        Object next;
        Iterator it = ImageSource.getEntries().iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (((ImageSource) next).getRaw() == id) {
                break;
            }
        }
        return (ImageSource) next;
    }
}
