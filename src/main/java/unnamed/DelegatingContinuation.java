package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelegatingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendingOperation outer;

    public DelegatingContinuation(SuspendingOperation param, Continuation param2) {
        super(param2);
        this.outer = param;
    }

    @Override
    public Object invokeSuspend(Object param) {
        this.result = param;
        // Stores the result and sets label's top bit before handing this continuation back to
        // outer.
        this.label |= 0x80000000;
        return this.outer.invoke(null, this);
    }
}
