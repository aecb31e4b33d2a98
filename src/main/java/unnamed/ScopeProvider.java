/*
 * Interface for objects that expose the coroutine context their work runs in.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

/** A coroutine scope: something that has a coroutine context. */
public interface ScopeProvider {
    CoroutineContext coroutineContext();
}
