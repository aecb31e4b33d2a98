/*
 * Throws IllegalStateException with the value appended to the message.
 */
package unnamed;

/** Failures for broken state rules. */
public abstract class StateChecks {
    public static void fail(String message, Object value) {
        throw new IllegalStateException(message + value);
    }
}
