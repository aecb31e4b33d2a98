/*
 * Adds a source flow to the channel flow settings; subclasses supply the delegate flow and
 * emitSuspend, which moves the source's values to a collector.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** A channel flow that works on a source flow. */
public abstract class FlowOperatorBase extends ChannelFlowBase {
    public final DataFlow source;

    public FlowOperatorBase(int capacity, OverflowPolicy overflow, CoroutineContext context, DataFlow source) {
        super(capacity, overflow, context);
        this.source = source;
    }

    /**
     * Subclasses return the flow this operator passes work to.
     */
    public abstract DataFlow getDelegate();

    /** Sends the source's values to the collector; returns Unit or COROUTINE_SUSPENDED. */
    public abstract Object emitSuspend(FlowCollector collector, Continuation continuation);
}
