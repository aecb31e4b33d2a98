/*
 * Sends a notification button's action for one alert to the backend through
 * AlertNotificationHelper.acknowledgeAlert, then runs the callback whether the report succeeded or
 * threw.
 */
package unnamed;

import android.content.Context;

/** Reports a notification button's action to the backend, then runs its callback. */
public final class AlertActionTask implements Runnable {
    public final Context context;
    public final long alertId;
    public final String action;
    public final Runnable callback;

    public AlertActionTask(Context context, long alertId, String action, Runnable callback) {
        this.context = context;
        this.alertId = alertId;
        this.action = action;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            AlertNotificationHelper.acknowledgeAlert(context, alertId, action);
        } catch (Exception ignored) {
            // No network or a refused report: the button has done what it can.
        } finally {
            // Sitting in finally, the caller's follow-up step runs even when the report throws
            // something other than an Exception.
            callback.run();
        }
    }
}
