/*
 * A continuation that reports its own context but passes every result, success or failure,
 * straight on to the caller's continuation uCont.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** The coroutine of a coroutineScope block: hands its result on to the caller's continuation. */
public final class ScopedCoroutine implements Continuation {
    public final CoroutineContext context;
    public final Continuation uCont;

    public ScopedCoroutine(CoroutineContext context, Continuation uCont) {
        this.context = context;
        this.uCont = uCont;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    @Override
    public void resumeWith(Object result) {
        // The result goes on unchanged, so a failure reaches uCont as a failure, and no other
        // completion work happens here.
        uCont.resumeWith(result);
    }
}
