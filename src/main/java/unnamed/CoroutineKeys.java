/*
 * Holds the single context key under which a JobHandle is stored and looked up.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

/** Keys of coroutine context elements. */
public abstract class CoroutineKeys {
    public static final CoroutineContext.Key<JobHandle> JOB = new CoroutineContext.Key<>() {
    };
}
