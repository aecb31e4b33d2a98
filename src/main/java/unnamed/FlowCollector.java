/*
 * Takes each value of a flow through emit, which may suspend through the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface FlowCollector {
    Object emit(Object value, Continuation continuation);
}
