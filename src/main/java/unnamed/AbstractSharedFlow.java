/*
 * A pool of collector slots shared by subclasses, with all slot bookkeeping done while holding the
 * object's lock. allocateSlot hands out a free slot and freeSlot takes one back. Continuations
 * returned by freeLocked are resumed after the lock is released. subscriptionCount builds a
 * counter on first use, and each allocation or free then moves it by one, also outside the lock.
 */
package unnamed;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class AbstractSharedFlow {
    /**
     * Null until the first allocation and doubled whenever it is full.
     */
    public AbstractSharedFlowSlot[] slots;
    public int nCollectors;
    public int nextIndex;
    public SubscriptionCountFlow subscriptionCountState;

    public final AbstractSharedFlowSlot allocateSlot() {
        AbstractSharedFlowSlot slot;
        SubscriptionCountFlow countFlow;
        synchronized (this) {
            AbstractSharedFlowSlot[] current = this.slots;
            if (current == null) {
                current = createSlotArray();
                this.slots = current;
            } else if (this.nCollectors >= current.length) {
                current = Arrays.copyOf(current, current.length * 2);
                this.slots = current;
            }
            // Search from nextIndex, wrapping around, for a slot that can be taken.
            int index = this.nextIndex;
            // Empty positions are filled with new slots on the way, and the loop ends at the first
            // slot that allocateLocked accepts.
            do {
                slot = current[index];
                if (slot == null) {
                    slot = createSlot();
                    current[index] = slot;
                }
                index++;
                if (index >= current.length) {
                    index = 0;
                }
            } while (!slot.allocateLocked(this));
            // The next search begins just after the slot taken, wrapping to 0 at the end.
            this.nextIndex = index;
            this.nCollectors++;
            countFlow = this.subscriptionCountState;
        }
        if (countFlow != null) {
            countFlow.increment(1);
        }
        return slot;
    }

    public abstract AbstractSharedFlowSlot createSlot();

    public abstract AbstractSharedFlowSlot[] createSlotArray();

    public final void freeSlot(AbstractSharedFlowSlot slot) {
        SubscriptionCountFlow countFlow;
        Continuation[] resumes;
        synchronized (this) {
            int remaining = --this.nCollectors;
            countFlow = this.subscriptionCountState;
            // Once the last collector leaves, searching restarts from index 0.
            if (remaining == 0) {
                this.nextIndex = 0;
            }
            // freeLocked returns the continuations to wake; they are resumed below, after the lock
            // is released, and null entries are skipped.
            resumes = slot.freeLocked(this);
        }
        for (Continuation continuation : resumes) {
            if (continuation != null) {
                continuation.resumeWith(Unit.INSTANCE);
            }
        }
        if (countFlow != null) {
            countFlow.increment(-1);
        }
    }

    public final SubscriptionCountFlow subscriptionCount() {
        SubscriptionCountFlow countFlow;
        synchronized (this) {
            countFlow = this.subscriptionCountState;
            if (countFlow == null) {
                int count = this.nCollectors;
                OverflowPolicy policy = OverflowPolicy.DROP_OLDEST;
                // Created on the first call and seeded with the collector count at that moment;
                // allocations and frees then add 1 or -1.
                countFlow = new SubscriptionCountFlow(1, Integer.MAX_VALUE, policy);
                countFlow.tryEmit(count);
                this.subscriptionCountState = countFlow;
            }
        }
        return countFlow;
    }
}
