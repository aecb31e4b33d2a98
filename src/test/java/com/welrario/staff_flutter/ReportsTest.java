/*
 * Robolectric tests of what staff actions report back to the backend: acknowledging a ringing
 * call, approving or denying a request through RpAckReceiver, and sending new push tokens. Alerts
 * are taken from the test backend and pushed through RpFcmService. Their action buttons are then
 * fired as broadcasts, and the backend's recorded calls are checked.
 */
package com.welrario.staff_flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessagingService;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowBroadcastPendingResult;
import org.robolectric.shadows.ShadowBroadcastReceiver;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.AlertNotificationHelper;
import unnamed.TaskRunnable;

public class ReportsTest extends AppTest {
    /** Pushes the backend's alert and returns its notification. */
    Notification pushed(long alertId) throws Exception {
        // Each alert field is put into the intent as a string.
        JSONObject alert = backend.alerts.get(alertId);
        Intent intent = new Intent(app, RpFcmService.class);
        for (Iterator<String> keys = alert.keys(); keys.hasNext(); ) {
            String key = keys.next();
            intent.putExtra(key, alert.getString(key));
        }
        Robolectric.buildService(RpFcmService.class, intent).create().startCommand(0, 1);
        // Returns the last notification in the manager's list, which is taken to be this push's.
        return posted().get(posted().size() - 1);
    }

    /** Sends a button's broadcast and waits until the receiver's pending result is finished. */
    ShadowBroadcastReceiver tap(Intent intent) throws Exception {
        // Finds the registered RpAckReceiver instance, so its shadow can report whether it went
        // async.
        ShadowBroadcastReceiver receiver = shadowOf(shadowOf(app).getRegisteredReceivers().stream()
            .map(w -> w.broadcastReceiver).filter(r -> r instanceof RpAckReceiver).findFirst().get());
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
        // If the receiver went async, waits up to five seconds for its pending result to finish,
        // so backend calls are done before anything is asserted.
        if (receiver.wentAsync()) {
            ShadowBroadcastPendingResult result = shadowOf(receiver.getOriginalPendingResult());
            result.getFuture().get(5, TimeUnit.SECONDS);
        }
        return receiver;
    }

    @Test
    public void acknowledgeStopsTheRingAndReachesTheBackend() throws Exception {
        long id = backend.addCall("Table 4", "Call staff");
        Notification n = pushed(id);
        // Action 0 is the acknowledge button.
        tap(shadowOf(n.actions[0].actionIntent).getSavedIntent());
        assertEquals(0, posted().size());
        assertTrue(AlertNotificationHelper.getRingingIds(app).isEmpty());
        assertEquals(List.of(id), backend.acknowledged);
    }

    @Test
    public void approveAndDenyDecideTheRequest() throws Exception {
        String[] actions = {"approve", "deny"};
        for (int i = 0; i < 2; i++) {
            long id = backend.addRequest("Refund", "Table 2");
            Notification n = pushed(id);
            tap(shadowOf(n.actions[i].actionIntent).getSavedIntent());
            assertEquals(0, posted().size());
            assertTrue(backend.acknowledged.contains(id));
            // requestOfAlert maps each alert to its request, and that request's decision must
            // match the button tapped.
            assertEquals(actions[i], backend.decisions.get(backend.requestOfAlert.get(id)));
        }
        // Denying the already approved first request returns true but leaves its decision as
        // approve.
        long decided = backend.acknowledged.get(0);
        assertTrue(AlertNotificationHelper.acknowledgeAlert(app, decided, "deny"));
        assertEquals("approve", backend.decisions.get(backend.requestOfAlert.get(decided)));
    }

    @Test
    public void noAlertIdDoesNothing() throws Exception {
        // An alertId of 0 makes the receiver stop before going async, so no backend call is made.
        ShadowBroadcastReceiver receiver = tap(new Intent(app, RpAckReceiver.class).putExtra("alertId", 0L));
        assertFalse(receiver.wentAsync());
        assertTrue(backend.calls.isEmpty());
    }

    @Test
    public void refusedAcknowledgementMakesNoRequestCall() throws Exception {
        // Alert 99 is unknown to the backend, so only the acknowledgement POST is made and no
        // request decision follows.
        tap(new Intent(app, RpAckReceiver.class).putExtra("alertId", 99L).putExtra("action", "deny"));
        assertEquals(List.of("POST /api/admin/alerts/99"), backend.calls);
    }

    @Test
    public void newPushTokenReachesTheBackendOnlyWhenSignedIn() throws Exception {
        // The new token is sent from another thread, hence the wait before checking.
        Intent intent = new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", "device-1");
        Robolectric.buildService(RpFcmService.class, intent).create().startCommand(0, 1);
        waitFor(() -> !backend.pushTokens.isEmpty());
        assertEquals(List.of("device-1"), backend.pushTokens);

        // With the sign-in token removed, TaskRunnable with index 7 must make no call for
        // device-2, so the count stays at one.
        app.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE).edit().remove("flutter.token").commit();
        new TaskRunnable(7, app, "device-2").run();
        assertEquals(1, backend.calls.size());
    }
}
