/*
 * Adapts a fixed CoroutineContext to ScopeProvider, handing back the same context object on every
 * call.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

/** A scope over a given context. */
public final class WrappedScope implements ScopeProvider {
    public final CoroutineContext context;

    public WrappedScope(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext coroutineContext() {
        return context;
    }
}
