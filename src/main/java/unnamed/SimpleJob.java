/*
 * A context job stored under CoroutineKeys.JOB whose state is a single active flag: cancel clears
 * it and isActive reads it. cancel ignores its cause.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.AbstractCoroutineContextElement;

/** A job that is active until cancelled. */
public final class SimpleJob extends AbstractCoroutineContextElement implements JobHandle {
    public final JobHandle parent;
    /**
     * volatile, so a cancel on one thread is seen by isActive on another.
     */
    private volatile boolean active = true;

    public SimpleJob(JobHandle parent) {
        super(CoroutineKeys.JOB);
        this.parent = parent;
    }

    @Override
    public void cancel(CancellationException cause) {
        active = false;
    }

    @Override
    public boolean isActive() {
        return active;
    }
}
