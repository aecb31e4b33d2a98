/*
 * A doubly linked node whose next and prev links are volatile fields changed through atomic field
 * updaters, so several threads can splice nodes concurrently. A next link holding
 * SharedRefs.CLOSED reads as null. unlink points the nearest live successor's prev at the nearest
 * live predecessor, and that predecessor's next at the successor.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class LinkedListNode {
    /**
     * The updaters find their fields by name string, so renaming either field makes class loading
     * fail.
     */
    public static final AtomicReferenceFieldUpdater<LinkedListNode, Object> NEXT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LinkedListNode.class, Object.class, "_next$volatile");
    public static final AtomicReferenceFieldUpdater<LinkedListNode, Object> PREV_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LinkedListNode.class, Object.class, "_prev$volatile");
    private volatile Object _next$volatile;
    private volatile Object _prev$volatile;

    public abstract boolean isRemoved();

    public LinkedListNode(ChainedNode prev) {
        this._prev$volatile = prev;
    }

    public final LinkedListNode getNext() {
        Object obj = NEXT_UPDATER.get(this);
        if (obj == SharedRefs.CLOSED) {
            return null;
        }
        return (LinkedListNode) obj;
    }

    public final void clearPrev() {
        PREV_UPDATER.set(this, null);
    }

    public final void unlink() {
        // A node with no next link is the tail or closed, so nothing is spliced.
        if (getNext() == null) {
            return;
        }
        retry:
        while (true) {
            AtomicReferenceFieldUpdater<LinkedListNode, Object> updater = PREV_UPDATER;
            // Closest previous node that is still alive
            LinkedListNode prev = (LinkedListNode) updater.get(this);
            while (prev != null && prev.isRemoved()) {
                prev = (LinkedListNode) updater.get(prev);
            }
            // Closest next node that is alive, or the tail
            LinkedListNode next = getNext();
            while (next.isRemoved()) {
                LinkedListNode following = next.getNext();
                if (following == null) {
                    break;
                }
                next = following;
            }
            while (true) {
                Object current = updater.get(next);
                // When the successor's prev link is already null it stays null; otherwise it is
                // pointed at the live predecessor.
                LinkedListNode newPrev = (LinkedListNode) current == null ? null : prev;
                do {
                    if (updater.compareAndSet(next, current, newPrev)) {
                        if (prev != null) {
                            NEXT_UPDATER.set(prev, next);
                        }
                        // If a neighbour was removed while linking, and the successor is not the
                        // tail, the whole pass restarts with fresh neighbours.
                        if (next.isRemoved() && next.getNext() != null || prev != null && prev.isRemoved()) {
                            continue retry;
                        }
                        return;
                    }
                } while (updater.get(next) == current);
            }
        }
    }
}
