/*
 * Thrown to stop a flow early, it keeps the collector that aborted so the catcher can match it
 * against its own. fillInStackTrace sets an empty trace, so no stack walk happens when it is
 * created.
 */
package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Complete flow collection by throwing this throwable.
 */
public final class AbortFlowException extends CancellationException {
    public final transient FlowCollector owner;

    public AbortFlowException(FlowCollector flowCollector) {
        super("Flow was aborted, no more elements needed");
        this.owner = flowCollector;
    }

    @Override
    public Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
