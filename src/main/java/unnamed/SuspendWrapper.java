package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SuspendWrapper extends FlowOperatorBase {
    @Override
    public final ChannelFlowBase createFor(ExecutionContext scope, int index, OverflowPolicy resumeCallback) {
        return new SuspendWrapper(index, resumeCallback, scope, source);
    }

    @Override
    public final DataFlow getDelegate() {
        return source;
    }

    @Override
    public final Object emitSuspend(DataCollector collector, Continuation continuation) {
        Object result = source.collect(collector, continuation);
        return result == CoroutineIntrinsics.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    public SuspendWrapper(int i, OverflowPolicy overflow, ExecutionContext context, DataFlow flow) {
        super(i, overflow, context, flow);
    }
}
