package com.welrario.staff_flutter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AlertNotificationHelper;
import unnamed.AppFlavor;
import unnamed.WatchServiceLauncher;

/**
 * Starts the call watch again for a staff app that still has a token and has watching left on.
 */
public final class RpBootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the staff app type with a stored token restarts the watch.
        if (AlertNotificationHelper.getAppType(context) != AppFlavor.STAFF) return;
        if (AlertNotificationHelper.readToken(context) == null) return;
        boolean running = RpWatchService.running;
        // Watching counts as on when the preference was never written.
        if (!context.getSharedPreferences("rp_push", Context.MODE_PRIVATE).getBoolean("watch", true)) return;
        WatchServiceLauncher.start(context);
    }
}
