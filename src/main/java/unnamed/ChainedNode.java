/*
 * A linked-list node type whose constructor hands the previous node to its superclass.
 */
package unnamed;

/** A node of a linked list whose nodes point back to their previous node. */
public abstract class ChainedNode extends LinkedListNode {
    public ChainedNode(ChainedNode prev) {
        super(prev);
    }
}
