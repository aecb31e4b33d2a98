/*
 * Interface for a suspending call on a receiver, resumed through the given continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** A suspending call; returns its result or COROUTINE_SUSPENDED. */
public interface SuspendingOperation {
    Object invoke(Object receiver, Continuation continuation);
}
