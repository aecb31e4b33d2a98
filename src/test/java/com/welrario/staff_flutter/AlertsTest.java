/*
 * Robolectric tests of how pushed alerts become notifications. Each test delivers a push through
 * AppTest.push and then inspects what NotificationManager holds. Together they cover channel
 * choice, texts, tap intents, action buttons, ringing state, cancellation, duplicate suppression
 * and the notifications-off case. Per-alert state is read from the rp_push preferences.
 */
package com.welrario.staff_flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashSet;
import java.util.Set;

import unnamed.AlertNotificationHelper;
import unnamed.PushMessage;

public class AlertsTest extends AppTest {

    @Test
    public void plainAlertOpensTheAppAtItsKind() {
        // alertId is sent as a string but is read back from the tap intent as a long, so the app
        // parses it.
        push("alertId", "5", "title", "Order ready", "body", "Table 2", "kind", "orders");
        Notification n = posted().get(0);
        assertEquals(1, posted().size());
        assertEquals("rp_alerts_v1", n.getChannelId());
        assertEquals("Order ready", title(n));
        assertEquals("Table 2", text(n));
        assertEquals("Table 2", n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // The shadow exposes the Intent saved inside the content PendingIntent, so the test can
        // check what a tap would open.
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals("orders", open.getStringExtra("rp_open"));
        assertEquals(5L, open.getLongExtra("rp_alert", 0));
    }

    @Test
    public void notificationPartFillsAMissingTitleAndTransportKeysStayOut() {
        Bundle extras = new Bundle();
        // Transport keys from the push client are added alongside alertId, and only alertId may
        // remain in message.data afterwards.
        for (String key : new String[] {"alertId", "gcm.n.e", "google.sent_time", "from", "message_type", "collapse_key"}) {
            extras.putString(key, "1");
        }
        // Only the notification part's body is given, so the title must fall back to the app's
        // default.
        extras.putString("gcm.n.body", "Body only");
        PushMessage message = new PushMessage(extras);
        // Calls onMessageReceived directly rather than through push, so the test keeps the
        // PushMessage and can inspect the data left in it.
        Robolectric.buildService(RpFcmService.class).create().get().onMessageReceived(message);
        assertEquals(Set.of("alertId"), message.data.keySet());
        assertEquals("RigPass", title(posted().get(0)));
        assertEquals("Body only", text(posted().get(0)));
    }

    @Test
    public void helpCallRingsUntilAcknowledged() {
        // This push marks the alert urgent with the help-call tag and expects it on the ringing
        // channel.
        push("alertId", "7", "title", "Table 4", "body", "Call staff", "urgent", "1", "tag", "help-call");
        Notification n = posted().get(0);
        assertEquals("rp_help_ring_v1", n.getChannelId());
        assertTrue(n.vibrate.length > 0);
        // The channel's own vibration pattern is checked as well, because from API 26 the channel
        // rather than the notification governs vibration.
        assertTrue(app.getSystemService(NotificationManager.class).getNotificationChannel("rp_help_ring_v1").getVibrationPattern().length > 0);
        // Masking keeps only these two bits, so other flags on the notification don't affect the
        // comparison.
        assertEquals(Notification.FLAG_INSISTENT | Notification.FLAG_ONGOING_EVENT,
            n.flags & (Notification.FLAG_INSISTENT | Notification.FLAG_ONGOING_EVENT));
        assertEquals("Acknowledge", n.actions[0].title.toString());
        assertEquals("Open", n.actions[1].title.toString());
        // The helper tracks which alert ids are ringing, so a later cancel can find them.
        assertEquals(Set.of(7L), AlertNotificationHelper.getRingingIds(app));

        // Alert 8 is marked acknowledged before it arrives, so its push must post nothing and the
        // count stays at one.
        state().edit().putLong("acked_8", 1L).commit();
        push("alertId", "8", "kind", "help");
        assertEquals(1, posted().size());
    }

    @Test
    public void requestGetsApproveAndDenyButtons() {
        // An alert of kind request must carry approve and deny buttons, in that order.
        push("alertId", "9", "title", "Refund", "kind", "request", "dkey", "req:3");
        Notification n = posted().get(0);
        String[] actions = {"approve", "deny"};
        for (int i = 0; i < 2; i++) {
            assertTrue(shadowOf(n.actions[i].actionIntent).isBroadcastIntent());
            Intent intent = shadowOf(n.actions[i].actionIntent).getSavedIntent();
            assertEquals(RpAckReceiver.class.getName(), intent.getComponent().getClassName());
            assertEquals(9L, intent.getLongExtra("alertId", 0));
            assertEquals(actions[i], intent.getStringExtra("action"));
            // The nid extra must equal the id the notification was posted under, with a null tag.
            assertEquals(shadowOf(manager).getNotification(null, intent.getIntExtra("nid", 0)), n);
        }
    }

    @Test
    public void cancelStopsOneRingOrAll() {
        // Three help alerts ring at once. A cancel naming alertId 10 stops only that one, and a
        // cancel with no alertId then clears the rest.
        push("alertId", "10", "kind", "help");
        push("alertId", "11", "kind", "help");
        push("alertId", "12", "kind", "help");
        push("type", "cancel", "alertId", "10");
        assertEquals(Set.of(11L, 12L), AlertNotificationHelper.getRingingIds(app));
        // The acked_ marker holds a positive value once an alert is acknowledged.
        assertTrue(state().getLong("acked_10", 0) > 0);
        assertEquals(2, posted().size());
        push("type", "cancel");
        assertTrue(AlertNotificationHelper.getRingingIds(app).isEmpty());
        assertEquals(0, posted().size());
    }

    @Test
    public void eachAlertIsShownOnceAndTheSmallestIdsAreForgotten() {
        // Prefills the shown set with 200 ids, 9 to 208. Adding 1000 makes 201, so one id must be
        // evicted to keep the cap at 200.
        Set<String> shown = new HashSet<>();
        for (int id = 9; id < 209; id++) shown.add(String.valueOf(id));
        state().edit().putStringSet("shown", shown).commit();
        push("alertId", "1000", "title", "New");
        // The same id pushed twice posts only once.
        push("alertId", "1000", "title", "New");
        assertEquals(1, posted().size());
        Set<String> remembered = state().getStringSet("shown", null);
        assertEquals(200, remembered.size());
        assertTrue(remembered.contains("1000"));
        // The evicted id is 9 rather than 100, which would sort first as a string, so ids are
        // compared as numbers.
        assertFalse(remembered.contains("9"));
    }

    @Test
    public void nothingIsShownWithNotificationsOff() {
        // With notifications disabled for the app, the push posts nothing.
        shadowOf(manager).setNotificationsEnabled(false);
        push("alertId", "13", "title", "Hidden");
        assertEquals(0, posted().size());
    }
}
