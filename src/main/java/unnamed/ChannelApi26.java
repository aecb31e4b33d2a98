/*
 * Builds the three notification channels and applies their settings in small static steps, one
 * setting per method. A caller creates a channel with newRingChannel, newAlertChannel or
 * newWatchChannel and then applies the matching describe and configure steps. All settings must be
 * applied before the channel is registered with the NotificationManager, because once a channel
 * exists on a device the system ignores most changes an app makes to it. Ring and alert channels
 * use high importance, so they can sound and pop up; the watch channel uses the lowest.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;

/** The app's notification channels (API 26 and up): staff calls, alerts and the call watch. */
public abstract class ChannelApi26 {

    public static NotificationChannel newRingChannel() {
        // The id ends in a version suffix; settings such as importance cannot be changed on an
        // existing id, so changing them takes a new id.
        return new NotificationChannel("rp_help_ring_v1", "Staff calls", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void describeRingChannel(NotificationChannel channel) {
        channel.setDescription("Rings when a customer presses Call staff.");
    }

    public static void enableVibration(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    public static void configureRingBypass(NotificationChannel channel) {
        channel.setBypassDnd(true);
    }

    public static void configureRingVisibility(NotificationChannel channel) {
        // Public visibility shows the whole notification on the lock screen.
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }

    public static NotificationChannel newAlertChannel() {
        return new NotificationChannel("rp_alerts_v1", "Alerts", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void describeAlertChannel(NotificationChannel channel) {
        channel.setDescription("Requests and other venue alerts.");
    }

    public static NotificationChannel newWatchChannel() {
        // Minimum importance keeps the watch notice silent and out of the status bar.
        return new NotificationChannel("rp_watch_v1", "Call watch", NotificationManager.IMPORTANCE_MIN);
    }

    public static void describeWatchChannel(NotificationChannel channel) {
        channel.setDescription("The quiet notice shown while the phone watches for calls.");
    }

    public static void configureWatchChannel(NotificationChannel channel) {
        // Keeps the watch notice from adding a badge to the launcher icon.
        channel.setShowBadge(false);
    }
}
