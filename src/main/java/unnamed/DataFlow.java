/*
 * Defines a cold flow whose collect call delivers values to a FlowCollector and suspends through
 * the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** A cold flow: collect sends its values to the collector; returns COROUTINE_SUSPENDED or a result. */
public interface DataFlow {
    Object collect(FlowCollector collector, Continuation continuation);
}
