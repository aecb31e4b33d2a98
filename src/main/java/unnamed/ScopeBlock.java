/*
 * Interface for a suspending function of one receiver, given the continuation to resume.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** A suspending block run on a receiver; returns its result or COROUTINE_SUSPENDED. */
public interface ScopeBlock {
    Object invoke(Object receiver, Continuation continuation);
}
