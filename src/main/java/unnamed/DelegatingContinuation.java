/*
 * Continuation used by SuspendingOperation: on resume it stores the result, sets the top bit of
 * label and calls the outer invoke again, passing itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelegatingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendingOperation outer;

    public DelegatingContinuation(SuspendingOperation outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.outer.invoke(null, this);
    }
}
