/*
 * Keeps one integer count behind the object's lock: tryEmit overwrites it, increment adds a signed
 * delta, and getValue reads it.
 */
package unnamed;

/** The number of a shared flow's collectors, as a flow that keeps the latest count. */
public final class SubscriptionCountFlow {
    public final int replay;
    public final int capacity;
    public final OverflowPolicy overflow;
    private int count;

    public SubscriptionCountFlow(int replay, int capacity, OverflowPolicy overflow) {
        this.replay = replay;
        this.capacity = capacity;
        this.overflow = overflow;
    }

    /**
     * Each method is synchronized, so concurrent increments and reads never lose an update.
     */
    public synchronized void tryEmit(int value) {
        count = value;
    }

    public synchronized void increment(int delta) {
        // A negative delta lowers the count, e.g. 3 followed by increment(-1) gives 2.
        count += delta;
    }

    public synchronized int getValue() {
        return count;
    }
}
