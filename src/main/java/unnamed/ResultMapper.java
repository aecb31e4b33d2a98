package unnamed;

/**
 * Maps a value to a future result.
 */
public interface ResultMapper {
    /**
     * Takes a result and returns the future value derived from it.
     */
    FutureValue apply(Object result);
}
