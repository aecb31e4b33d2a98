/*
 * Runs the app end to end under Robolectric and prints what it shows instead of asserting. It
 * signs in against a test backend, opens MainActivity, broadcasts boot to start the call watch,
 * adds a call and waits for it to ring. The sign-in setup is written out here because this class
 * does not extend AppTest.
 */
package com.welrario.staff_flutter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * Starts the app with Robolectric as its host: a signed-in staff phone boots, the call watch
 * starts, a customer calls staff, and what the app shows is printed. Run with
 * mvn -q test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendStandIn backend = new BackendStandIn("staff-token");
        app.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE).edit()
            .putString("flutter.base", backend.baseUrl())
            .putString("flutter.token", backend.token)
            .commit();

        // The screen text is the first child of the content view, which shows the route.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView screen = (TextView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        System.out.println("Screen: " + screen.getText());
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        // Builds the watch service from the intent that boot actually started.
        ServiceController<RpWatchService> watch = Robolectric.buildService(RpWatchService.class,
            shadowOf(app).getNextStartedService()).create().startCommand(0, 1);

        backend.addCall("Table 4", "A customer pressed Call staff.");
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Polls up to 80 times at 100 ms, about eight seconds, until at least two notifications
        // are posted, taken to be the watch notice and the call, since polling runs on the watch's
        // own thread.
        for (int i = 0; i < 80 && shadowOf(manager).size() < 2; i++) Thread.sleep(100);

        for (Notification n : shadowOf(manager).getAllNotifications()) {
            System.out.println("Notification [" + n.getChannelId() + "] "
                + n.extras.getCharSequence(Notification.EXTRA_TITLE) + ": "
                + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        // The watch is destroyed before the backend is stopped.
        watch.destroy();
        backend.stop();
    }
}
