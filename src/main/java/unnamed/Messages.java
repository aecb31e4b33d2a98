/*
 * Joins a prefix, a number and a suffix into one string, e.g. "n=", "!" and 3 give "n=3!".
 */
package unnamed;

/** Builds messages around a number. */
public abstract class Messages {

    public static String withNumber(String prefix, String suffix, int number) {
        return prefix + number + suffix;
    }
}
