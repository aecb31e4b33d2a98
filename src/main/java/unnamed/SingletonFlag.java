/*
 * A NodeBase whose IncompleteState answers are fixed: always satisfied, never deferred, and it
 * resolves to itself.
 */
package unnamed;

public final class SingletonFlag extends NodeBase implements IncompleteState {
    @Override
    public final boolean isSatisfied() {
        return true;
    }

    @Override
    public final SingletonFlag resolve() {
        return this;
    }

    @Override
    public final boolean isDeferred() {
        return false;
    }
}
