package unnamed;

import kotlin.coroutines.Continuation;

/** One collector's slot in an AbstractSharedFlow; both methods run under the flow's lock. */
public abstract class AbstractSharedFlowSlot {
    /** Takes this slot for a collector; false when it is already taken. */
    public abstract boolean allocateLocked(AbstractSharedFlow flow);

    /** Releases this slot; returns the continuations to resume (null entries are skipped). */
    public abstract Continuation[] freeLocked(AbstractSharedFlow flow);
}
