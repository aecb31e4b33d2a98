/*
 * A flow operator that passes collection straight to its source flow. createFor builds a copy over
 * the same source with the new context, capacity and overflow policy. emitSuspend collects the
 * source into the collector and passes COROUTINE_SUSPENDED through when collection suspends, or
 * Unit once it completes.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SuspendWrapper extends FlowOperatorBase {
    @Override
    public final ChannelFlowBase createFor(CoroutineContext context, int capacity, OverflowPolicy overflow) {
        return new SuspendWrapper(capacity, overflow, context, source);
    }

    @Override
    public final DataFlow getDelegate() {
        return source;
    }

    @Override
    public final Object emitSuspend(FlowCollector collector, Continuation continuation) {
        Object result = source.collect(collector, continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    public SuspendWrapper(int capacity, OverflowPolicy overflow, CoroutineContext context, DataFlow flow) {
        super(capacity, overflow, context, flow);
    }
}
