/*
 * Calls a ScopeBlock synchronously on the caller's thread with the given receiver and
 * continuation. Its return value comes straight back, with no wrapping and no dispatch step.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** Starts a block at once in the caller's thread. */
public abstract class UndispatchedStart {
    /**
     * Runs the block with the coroutine as its continuation and returns what it returns: its
     * result, or COROUTINE_SUSPENDED when it will resume the coroutine later. Exceptions always
     * reach the caller, whatever alwaysThrow says.
     */
    public static Object startOrReturn(Continuation coroutine, boolean alwaysThrow, Object receiver, ScopeBlock block) {
        // Whatever the block returns, a plain value or the suspension marker, is what the caller
        // sees.
        return block.invoke(receiver, coroutine);
    }
}
