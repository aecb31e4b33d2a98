/*
 * Reads the title and body from the gcm.n.title and gcm.n.body extras; either is null when its key
 * is absent.
 */
package unnamed;

/** The title and body of a push message's notification part. */
public final class PushNotification {
    public final String title;
    public final String body;

    public PushNotification(PushNotificationParams params) {
        this.title = params.bundle.getString("gcm.n.title");
        this.body = params.bundle.getString("gcm.n.body");
    }
}
