/*
 * Robolectric tests of the call watch: starting RpWatchService after boot, its foreground notice
 * and locks, the polling step that turns new backend calls into ringing alerts, and how refused or
 * failed checks are handled. Polling steps are run by hand through IndexedRunnable with index 20
 * and the service, not by the service's own executor.
 */
package com.welrario.staff_flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.util.concurrent.ScheduledExecutorService;

import unnamed.IndexedRunnable;

public class CallWatchTest extends AppTest {
    /**
     * Broadcasts BOOT_COMPLETED to this package and drains the main looper so the receiver runs.
     * Returns the service intent it started, or null if nothing started.
     */
    Intent boot() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void bootStartsTheWatchInTheForegroundOnce() {
        ServiceController<RpWatchService> controller =
            Robolectric.buildService(RpWatchService.class, boot()).create().startCommand(0, 1);
        RpWatchService service = controller.get();
        Notification notice = shadowOf(service).getLastForegroundNotification();
        assertEquals("rp_watch_v1", notice.getChannelId());
        assertEquals("Ready for calls", title(notice));
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC, service.getForegroundServiceType());
        // While running, the watch holds both a wake lock and a Wi-Fi lock.
        assertTrue(service.wakeLock.isHeld() && service.wifiLock.isHeld());
        ScheduledExecutorService poller = service.executor;
        // A second start command must reuse the same executor rather than create another one.
        controller.startCommand(0, 2);
        assertSame(poller, service.executor);

        controller.destroy();
        // Destroying the service shuts the poller down, sets the wake lock field to null and
        // clears the static running flag.
        assertTrue(poller.isShutdown());
        assertFalse(service.wakeLock != null || RpWatchService.running);
    }

    @Test
    public void noWatchWithoutSignInOrWhenTurnedOff() {
        // With the watch switch off, boot starts nothing. After the switch is removed, a missing
        // sign-in token also leaves nothing started.
        state().edit().putBoolean("watch", false).commit();
        assertNull(boot());
        state().edit().remove("watch").commit();
        app.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE).edit().remove("flutter.token").commit();
        assertNull(boot());
    }

    @Test
    public void eachNewCallRingsOnce() {
        RpWatchService service = Robolectric.buildService(RpWatchService.class).create().get();
        // After the first run stores the call's id as last, the second run asks only for alerts
        // after that id, so the call rings just once.
        long id = backend.addCall("Table 4", "Call staff");
        new IndexedRunnable(20, service).run();
        new IndexedRunnable(20, service).run();
        assertEquals(1, posted().size());
        assertEquals("rp_help_ring_v1", posted().get(0).getChannelId());
        assertEquals(id, state().getLong("last", 0));
        // Index 1 is the second request, the one made by the second run.
        assertEquals("GET /api/admin/alerts?after=" + id, backend.calls.get(1));
    }

    @Test
    public void refusedCheckShowsWhyCallsAreOffAndStops() {
        RpWatchService service = Robolectric.buildService(RpWatchService.class).create().get();
        // A stored last of 5 must be reset to 0 once the venue is reported off.
        state().edit().putLong("last", 5).commit();
        backend.venueOff = true;
        new IndexedRunnable(20, service).run();
        assertTrue(text(posted().get(0)).startsWith("This venue is switched off"));
        assertEquals(0, state().getLong("last", -1));
        assertTrue(shadowOf(service).isStoppedBySelf());

        // An unknown token makes the next check fail with a signed-out message.
        app.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE).edit().putString("flutter.token", "old").commit();
        new IndexedRunnable(20, service).run();
        assertTrue(text(posted().get(0)).startsWith("Your sign-in ended"));
    }

    @Test
    public void failedCheckIsSkipped() {
        RpWatchService service = Robolectric.buildService(RpWatchService.class).create().get();
        backend.addCall("Table 4", "Call staff");
        // With the backend stopped the check fails, so nothing is posted and last stays unset.
        backend.stop();
        new IndexedRunnable(20, service).run();
        assertEquals(0, posted().size());
        assertEquals(0, state().getLong("last", 0));
    }
}
