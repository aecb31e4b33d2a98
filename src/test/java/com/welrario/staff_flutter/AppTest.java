/*
 * Shared base for the app's Robolectric tests. Before each test it starts a fresh test backend and
 * writes its URL and token into the Flutter preferences the app reads, and it stops that backend
 * afterwards. It also supplies helpers to deliver pushes, read posted notifications and the
 * rp_push state, and poll for asynchronous results.
 */
package com.welrario.staff_flutter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import backend.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.BooleanSupplier;

/** What the app's tests share: the app, its notifications, pushes and the backend's sign-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    final Application app = RuntimeEnvironment.getApplication();
    final NotificationManager manager = app.getSystemService(NotificationManager.class);

    /**
     * Replaced before every test, so no recorded calls or data carry over from one test to the
     * next.
     */
    BackendStandIn backend;

    /** Signs the staff app in at a fresh backend. */
    @Before
    public void signIn() throws Exception {
        backend = new BackendStandIn("staff-token");
        // commit is synchronous, so the sign-in values are stored before the test body runs.
        app.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE).edit()
            .putString("flutter.base", backend.baseUrl())
            .putString("flutter.token", backend.token)
            .commit();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Holds the push client's own state, such as the shown ids, the acked_ markers, the last seen
     * id and the watch switch.
     */
    SharedPreferences state() {
        return app.getSharedPreferences("rp_push", Context.MODE_PRIVATE);
    }

    /** Delivers a push message through the push client's service, as the client does. */
    void push(String... keysAndValues) {
        Intent intent = new Intent(app, RpFcmService.class);
        // Arguments alternate key then value. An odd count indexes past the end and throws.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            intent.putExtra(keysAndValues[i], keysAndValues[i + 1]);
        }
        // Runs onStartCommand with the built intent, which is how messages reach the service here.
        Robolectric.buildService(RpFcmService.class, intent).create().startCommand(0, 1);
    }

    List<Notification> posted() {
        return shadowOf(manager).getAllNotifications();
    }

    static String title(Notification n) {
        // String.valueOf turns a missing extra into the text null instead of throwing.
        return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    static String text(Notification n) {
        return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 100 times at 50 ms, about five seconds. On timeout it returns quietly and
        // leaves the failure to the caller's assertion.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) Thread.sleep(50);
    }
}
