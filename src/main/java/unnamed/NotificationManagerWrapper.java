/*
 * Looks up the system NotificationManager once and posts notifications through it.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

/** The system notification manager of a context. */
public final class NotificationManagerWrapper {
    public final NotificationManager notificationManager;

    public NotificationManagerWrapper(Context context) {
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void postNotification(int id, Notification notification) {
        // With a null tag, notifications are told apart by id alone, so posting again with the
        // same id replaces the earlier one.
        notificationManager.notify(null, id, notification);
    }
}
