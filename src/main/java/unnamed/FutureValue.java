package unnamed;

/** A value that arrives later. */
public interface FutureValue {
}
