/*
 * Computes the next capacity for a growing array.
 */
package unnamed;

/** Growth of array capacities. */
public abstract class Capacities {

    /** About one and a half times old, and at least min. */
    public static int expandedCapacity(int old, int min) {
        // Example: old 10 gives 10 + 5 + 1 = 16, and with min 20 the result is 20; old 0 gives 1.
        return Math.max(min, old + (old >> 1) + 1);
    }
}
