/*
 * Holds the settings a channel-backed flow runs with; all fields are final, so createFor yields a
 * separate flow with other settings and leaves this one as it is.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

/** A flow with the context, buffer capacity and overflow policy it runs with. */
public abstract class ChannelFlowBase {
    public final int capacity;
    public final OverflowPolicy overflow;
    public final CoroutineContext context;

    public ChannelFlowBase(int capacity, OverflowPolicy overflow, CoroutineContext context) {
        this.capacity = capacity;
        this.overflow = overflow;
        this.context = context;
    }

    /** A flow like this one with the given context, capacity and policy. */
    public abstract ChannelFlowBase createFor(CoroutineContext context, int capacity, OverflowPolicy overflow);
}
