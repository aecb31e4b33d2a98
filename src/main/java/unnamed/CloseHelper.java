package unnamed;

import java.io.Closeable;

/** Closes a stream after a failure without hiding that failure. */
public abstract class CloseHelper {

    public static void closeFinally(Closeable closeable, Throwable cause) {
        try {
            closeable.close();
        } catch (Throwable closeFailure) {
            cause.addSuppressed(closeFailure);
        }
    }
}
