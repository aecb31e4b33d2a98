package unnamed;

/** Marks a state object. */
public interface StateMarker {
}
