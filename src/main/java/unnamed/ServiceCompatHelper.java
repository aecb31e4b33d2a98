/*
 * Puts a service in the foreground with notification id 7 and the data-sync service type.
 */
package unnamed;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;

/** Starts a service in the foreground with the type that the manifest declares for it. */
public abstract class ServiceCompatHelper {

    public static void startForegroundTyped(Service service, Notification notification) {
        // This three-argument startForeground exists only from API 29.
        service.startForeground(7, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
    }
}
