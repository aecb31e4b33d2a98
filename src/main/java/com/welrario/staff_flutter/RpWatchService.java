/*
 * onStartCommand posts the foreground notice on every start. It creates the wake lock, the Wi-Fi
 * lock and the check executor only while their fields are still null, so repeated starts reuse
 * them. The static running flag turns true when the executor is first made and turns false in
 * onDestroy. showSignedOutNotice posts an alert and calls stopSelf. The resulting onDestroy stops
 * the loop and releases both locks.
 */
package com.welrario.staff_flutter;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;

import com.welrario.rigpass.staff.flutter.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import unnamed.AlertNotificationHelper;
import unnamed.IndexedRunnable;
import unnamed.MapUtils;
import unnamed.NotificationBuilder;
import unnamed.ServiceCompatHelper;
import unnamed.ObjectPair;

/**
 * Foreground service with a quiet persistent notice that keeps the staff app watching for calls.
 * While it runs it holds a partial wake lock and a Wi-Fi lock and runs its check every six
 * seconds.
 */
public final class RpWatchService extends Service {

    /**
     * Volatile so a change made on the main thread is seen by other threads that read it.
     */
    public static volatile boolean running = false;

    /**
     * Null means not created yet; onDestroy shuts it down and nulls it again, so a later start
     * builds a new one.
     */
    public ScheduledExecutorService executor;
    public PowerManager.WakeLock wakeLock;
    public WifiManager.WifiLock wifiLock;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The channels must exist before the notice on channel rp_watch_v1 is built and posted.
        AlertNotificationHelper.createNotificationChannels(this);

        // Tapping the notice opens the app's launch activity, and FLAG_IMMUTABLE keeps that intent
        // from being altered.
        PendingIntent open = PendingIntent.getActivity(this, 0,
            getPackageManager().getLaunchIntentForPackage(getPackageName()),
            PendingIntent.FLAG_IMMUTABLE);

        NotificationBuilder b = new NotificationBuilder(this, "rp_watch_v1");
        b.notification.icon = R.drawable.ic_stat_rigpass;
        b.contentTitle = NotificationBuilder.clampText("Ready for calls");
        b.contentText = NotificationBuilder.clampText("RigPass Staff will ring when a customer presses Call staff.");
        // Minimum priority keeps the notice quiet, and the ongoing flag keeps it from being swiped
        // away.
        b.priority = Notification.PRIORITY_MIN;
        b.setFlag(Notification.FLAG_ONGOING_EVENT, true);
        b.contentIntent = open;
        Notification n = b.build();

        try {
            // From API 34 the helper does a typed foreground start; older versions call
            // startForeground with notification id 7.
            if (Build.VERSION.SDK_INT >= 34) {
                ServiceCompatHelper.startForegroundTyped(this, n);
            } else {
                startForeground(7, n);
            }
        } catch (Exception e) {
            // If going foreground throws, the service stops and asks not to be restarted, and no
            // lock or executor is created.
            stopSelf();
            return START_NOT_STICKY;
        }

        try {
            // Locks are not reference counted, so a single release in onDestroy frees them however
            // often acquire ran; failures here are ignored and the service keeps running.
            if (wakeLock == null) {
                PowerManager.WakeLock wl = ((PowerManager) getSystemService(Context.POWER_SERVICE))
                    .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "rigpass:calls");
                wl.setReferenceCounted(false);
                wl.acquire();
                wakeLock = wl;
            }
        } catch (Exception ignored) {
        }

        try {
            if (wifiLock == null) {
                WifiManager wm = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                // The low-latency mode is used from API 29; earlier versions fall back to the
                // high-performance mode.
                int mode = Build.VERSION.SDK_INT >= 29
                    ? WifiManager.WIFI_MODE_FULL_LOW_LATENCY
                    : WifiManager.WIFI_MODE_FULL_HIGH_PERF;
                WifiManager.WifiLock wl = wm.createWifiLock(mode, "rigpass:calls");
                wl.setReferenceCounted(false);
                wl.acquire();
                wifiLock = wl;
            }
        } catch (Exception ignored) {
        }

        // Only the first start creates the loop. The first check runs at once, and each later one
        // starts 6 seconds after the previous one ends, since the delay is fixed rather than the
        // rate.
        if (executor == null) {
            running = true;
            ScheduledExecutorService ex = Executors.newSingleThreadScheduledExecutor();
            ex.scheduleWithFixedDelay(new IndexedRunnable(20, this), 0, 6, TimeUnit.SECONDS);
            executor = ex;
        }
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported.
        return null;
    }

    /**
     * Shows a notice that calls are off (403 means the venue is switched off), resets the stored
     * "last" value and stops the service.
     */
    public final void showSignedOutNotice(int code) {
        // A failure while showing the alert is swallowed, so the reset and the stop below still
        // run.
        try {
            ObjectPair t1 = new ObjectPair("type", "alert");
            ObjectPair t2 = new ObjectPair("kind", "signout");
            ObjectPair t3 = new ObjectPair("tag", "rp-signed-out");
            ObjectPair t4 = new ObjectPair("title", "RigPass Staff: calls are off");
            // For example, code 403 gives the venue-off text, while any other code, such as 401,
            // gives the sign-in text.
            ObjectPair t5 = new ObjectPair("body", code == 403
                ? "This venue is switched off. Calls will not ring on this phone."
                : "Your sign-in ended. Open RigPass Staff and sign in again so Call staff rings on this phone.");
            AlertNotificationHelper.showAlert(this, MapUtils.mapOf(t1, t2, t3, t4, t5));
        } catch (Exception ignored) {
        }
        getSharedPreferences("rp_push", MODE_PRIVATE).edit().putLong("last", 0).apply();
        // stopSelf leads to onDestroy, which ends the loop and frees both locks.
        stopSelf();
    }

    @Override
    public void onDestroy() {
        // Cleared first, so anything reading it stops seeing the watch as live.
        running = false;
        ExecutorService ex = executor;
        // shutdownNow interrupts a running check and drops the pending runs.
        if (ex != null) ex.shutdownNow();
        executor = null;
        try {
            PowerManager.WakeLock wl = wakeLock;
            // The isHeld check skips a lock that was never acquired or is already released, and
            // errors are ignored so teardown continues.
            if (wl != null && wl.isHeld()) wl.release();
        } catch (Exception ignored) {
        }
        try {
            WifiManager.WifiLock wl = wifiLock;
            if (wl != null && wl.isHeld()) wl.release();
        } catch (Exception ignored) {
        }
        wakeLock = null;
        wifiLock = null;
        super.onDestroy();
    }
}
