/*
 * Each incoming push message is flattened into an ordered map by buildDataMap and handed to
 * AlertNotificationHelper.showAlert. The map starts from message.data. The first time, that data
 * is filled from the raw extras bundle and stored back on the message, so later reads reuse it.
 * The notification part is parsed and cached on message.notification in the same way, and it is
 * only consulted when the data lacks a title.
 */
package com.welrario.staff_flutter;

import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.LinkedHashMap;

import unnamed.AlertNotificationHelper;
import unnamed.ArrayBackedMap;
import unnamed.PushMessage;
import unnamed.PushNotification;
import unnamed.PushNotificationParams;
import unnamed.TaskRunnable;

/**
 * Turns incoming push messages into local alerts. When the data has no title, the title and
 * body of the message's notification part are used. New tokens are handed to a background
 * thread.
 */
public final class RpFcmService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(PushMessage message) {
        final LinkedHashMap data = buildDataMap(message);
        AlertNotificationHelper.showAlert(this, data);
    }

    private static LinkedHashMap buildDataMap(PushMessage message) {
        final Bundle extras = message.bundle;

        ArrayBackedMap data = message.data;
        // Only when no data map exists yet: copies the string-valued extras and skips the
        // transport's own keys, so only payload keys remain.
        if (data == null) {
            data = new ArrayBackedMap(0);
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (!(value instanceof String)) continue;
                if (key.startsWith("google.")
                        || key.startsWith("gcm.")
                        || key.equals("from")
                        || key.equals("message_type")
                        || key.equals("collapse_key")) continue;
                data.put(key, (String) value);
            }
            message.data = data;
        }

        data = message.data;

        LinkedHashMap map = new LinkedHashMap(data);
        // The notification fallback runs only when there is no title, so data {"title":"X"} keeps
        // X and gets no body added.
        if (map.get("title") == null) {
            PushNotification notification = message.notification;
            // The notification is parsed from the extras only if they describe one, and the result
            // is kept for later calls.
            if (notification == null && PushNotificationParams.isNotification(extras)) {
                notification = new PushNotification(new PushNotificationParams(extras));
                message.notification = notification;
            }

            if (notification != null) {
                String t = (String) notification.title;
                // A missing title becomes "RigPass" and a missing body becomes "", so both keys
                // are set whenever a notification exists.
                map.put("title", t == null ? "RigPass" : t);
                String b = (String) notification.body;
                map.put("body", b == null ? "" : b);
            }
        }
        return map;
    }

    @Override
    public void onNewToken(String token) {
        // The token goes to a background TaskRunnable, so this callback returns at once.
        new Thread(new TaskRunnable(7, this, token)).start();
    }
}
