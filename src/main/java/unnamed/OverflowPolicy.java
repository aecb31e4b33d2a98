/*
 * Lists buffer overflow policies; DROP_OLDEST is the only one.
 */
package unnamed;

/** What a buffered flow does when its buffer is full. */
public enum OverflowPolicy {
    DROP_OLDEST
}
