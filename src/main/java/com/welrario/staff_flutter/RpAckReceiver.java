package com.welrario.staff_flutter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.AlertActionTask;
import unnamed.AlertNotificationHelper;
import unnamed.CallbackAdapter;
import unnamed.NotificationManagerWrapper;

/**
 * Handles alert notification buttons: stops the alert's ringing, cancels its notification and
 * reports the chosen action (default "approve") on a background thread.
 */
public final class RpAckReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        final long id = intent.getLongExtra("alertId", 0L);
        // A missing alertId reads as 0, so it is ignored along with any negative id.
        if (id <= 0) return;

        final String action = intent.getStringExtra("action") != null ? intent.getStringExtra("action") : "approve";
        AlertNotificationHelper.cancelRinging(context, id);

        final int nid = intent.getIntExtra("nid", 0);
        // A nid of 0 means no notification id was given, so nothing is cancelled.
        if (nid != 0) {
            new NotificationManagerWrapper(context).notificationManager.cancel(null, nid);
        }

        // goAsync lets the report outlive onReceive; the pending result goes to the callback the
        // task is given.
        PendingResult pr = goAsync();
        new Thread(new AlertActionTask(context, id, action, new CallbackAdapter(12, pr))).start();
    }
}
