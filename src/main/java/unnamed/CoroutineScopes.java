/*
 * Helpers that work on the job held under CoroutineKeys.JOB in a scope's context. They wrap a
 * context as a scope, cancel a scope, test whether it is active, and run a block inside a
 * ScopedCoroutine.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public abstract class CoroutineScopes {
    public static final WrappedScope asScope(CoroutineContext context) {
        CoroutineContext scopeContext;
        // A context without a job gets a new SimpleJob, so the resulting scope can be cancelled.
        if (context.get(CoroutineKeys.JOB) == null) {
            scopeContext = context.plus(new SimpleJob(null));
        } else {
            scopeContext = context;
        }
        return new WrappedScope(scopeContext);
    }

    public static void cancelScope(ScopeProvider scope) {
        JobHandle job = (JobHandle) scope.coroutineContext().get(CoroutineKeys.JOB);
        if (job != null) {
            job.cancel(null);
            return;
        }
        // Reached only when the scope has no job; StateChecks.fail is called with a message and
        // the scope.
        StateChecks.fail("Scope cannot be cancelled because it does not have a job: ", scope);
    }

    public static final Object coroutineScope(ScopeBlock block, Continuation continuation) {
        // The block runs in a ScopedCoroutine built from the caller's context and continuation,
        // and whatever startOrReturn gives back is returned as is.
        ScopedCoroutine coroutine = new ScopedCoroutine(continuation.getContext(), continuation);
        Object result = UndispatchedStart.startOrReturn(coroutine, true, coroutine, block);
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        return result;
    }

    /**
     * Returns false when the scope's job is no longer active; a scope without a job counts as
     * active.
     */
    public static final boolean isScopeActive(ScopeProvider scope) {
        JobHandle job = (JobHandle) scope.coroutineContext().get(CoroutineKeys.JOB);
        if (job != null) {
            return job.isActive();
        }
        return true;
    }
}
