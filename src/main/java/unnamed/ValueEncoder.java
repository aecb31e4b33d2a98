/*
 * Declares a one-method callback that writes a value into an encoder context.
 */
package unnamed;

/** Encodes a value into an encoder context. */
public interface ValueEncoder {
    void encode(Object value, Object context);
}
