package unnamed;

/** Base class of state nodes. */
public abstract class NodeBase {
}
