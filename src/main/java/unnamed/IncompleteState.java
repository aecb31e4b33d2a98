/*
 * Interface for states that report whether they are satisfied or deferred and resolve into another
 * state.
 */
package unnamed;

/** A state that may still need resolving. */
public interface IncompleteState {
    boolean isSatisfied();

    IncompleteState resolve();

    boolean isDeferred();
}
