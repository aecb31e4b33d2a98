package unnamed;

import java.util.Iterator;

public abstract class StateLookup {
    public static final IdEntry findById(int id) {
        Object next;
        Iterator it = IdEntry.entries.iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (((IdEntry) next).id == id) {
                break;
            }
        }
        return (IdEntry) next;
    }
}
