/*
 * Starts RpWatchService from any context and picks the start call that fits the device's API
 * level.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.welrario.staff_flutter.RpWatchService;

/** Starts the call watch as a foreground service. */
public abstract class WatchServiceLauncher {

    public static void start(Context context) {
        Intent intent = new Intent(context, RpWatchService.class);
        // From API 26 on, a service started this way must go through startForegroundService and
        // then call startForeground promptly.
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }
}
