package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SuspendWrapper extends FlowOperatorBase {
    @Override
    public final ChannelFlowBase createFor(CoroutineContext scope, int index, OverflowPolicy resumeCallback) {
        return new SuspendWrapper(index, resumeCallback, scope, source);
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

    public SuspendWrapper(int i, OverflowPolicy overflow, CoroutineContext context, DataFlow flow) {
        super(i, overflow, context, flow);
    }
}
