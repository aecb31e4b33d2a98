/*
 * A coroutine context element that can be cancelled and asked whether it is still active;
 * SimpleJob implements it.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;

/** A job in a coroutine context, under CoroutineKeys.JOB. */
public interface JobHandle extends CoroutineContext.Element {
    void cancel(CancellationException cause);

    boolean isActive();
}
