/*
 * Static helpers that always throw, so a caller can raise an argument failure or an unmatched when
 * branch in one call.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Throws the failures that the callers name. */
public abstract class Failures {

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
}
