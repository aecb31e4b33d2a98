/*
 * Wraps the extras of a received push; data and notification are null until something sets them.
 */
package unnamed;

import android.os.Bundle;

/** A received push message: its extras, and its data and notification part once read. */
public final class PushMessage {
    public final Bundle bundle;
    public ArrayBackedMap data;
    public PushNotification notification;

    public PushMessage(Bundle bundle) {
        this.bundle = bundle;
    }
}
