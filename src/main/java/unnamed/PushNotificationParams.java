/*
 * Wraps a push message's extras so its notification fields can be read.
 */
package unnamed;

import android.os.Bundle;

/** The notification part of a push message's extras, under the "gcm.n." keys. */
public final class PushNotificationParams {
    public final Bundle bundle;

    public PushNotificationParams(Bundle bundle) {
        this.bundle = bundle;
    }

    /** The message has a notification part when "gcm.n.e" is "1". */
    public static boolean isNotification(Bundle bundle) {
        // Calling equals on the literal means a missing key gives false instead of throwing.
        return "1".equals(bundle.getString("gcm.n.e"));
    }
}
