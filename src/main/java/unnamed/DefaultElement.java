package unnamed;

/** A placeholder element. */
public final class DefaultElement {
}
