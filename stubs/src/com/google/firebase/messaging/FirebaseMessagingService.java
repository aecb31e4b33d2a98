/*
 * Stand-in for the push client's FirebaseMessagingService, which can't be had here. The real one
 * receives messages from the push service; this one takes them as started intents: the intent's
 * extras are the message, and the NEW_TOKEN action carries a new token in its "token" extra.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import unnamed.PushMessage;

public class FirebaseMessagingService extends Service {
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    /** A message arrived. */
    public void onMessageReceived(PushMessage message) {
    }

    /** The device's push token changed. */
    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Both handlers run on the main thread here, inside onStartCommand, unlike Firebase's
        // service, which calls them on a background thread.
        if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
            onNewToken(intent.getStringExtra("token"));
        } else {
            Bundle extras = intent.getExtras();
            onMessageReceived(new PushMessage(extras != null ? extras : new Bundle()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
