/*
 * Robolectric tests of MainActivity's launch route and intent handling, the update-file content
 * provider, and the push helper's startup and activity-start fallback. The screen is read as the
 * text of the first child of the content view.
 */
package com.welrario.staff_flutter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.file.Files;

import unnamed.AlertNotificationHelper;
import unnamed.CloudApp;

public class AppScreenTest extends AppTest {

    /**
     * Builds a fresh activity on each call, so meta-data changed between calls shows up on the
     * next launch.
     */
    String launchedRoute() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return ((TextView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
    }

    @Test
    public void launchShowsTheInitialRoute() {
        // With no meta-data set, the route is the root.
        assertEquals("/", launchedRoute());
        Bundle activityMeta = new Bundle();
        activityMeta.putString("io.flutter.InitialRoute", "/calls");
        // Activity meta-data io.flutter.InitialRoute overrides the default route.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).activities[0].metaData = activityMeta;
        assertEquals("/calls", launchedRoute());
        Bundle appMeta = new Bundle();
        appMeta.putString("route", "/alerts");
        // Application meta-data route wins even though the activity meta-data set before is still
        // in place.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = appMeta;
        assertEquals("/alerts", launchedRoute());
    }

    @Test
    public void newLaunchIntentBecomesTheCurrentOne() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Intent tap = new Intent(app, MainActivity.class).putExtra("rp_open", "alerts").putExtra("rp_alert", 4L);
        // After a new intent arrives, the activity's current intent must be the tapped one, not
        // the one it was launched with.
        controller.newIntent(tap);
        assertSame(tap, controller.get().getIntent());
    }

    @Test
    public void updateFilesAreHandedOutByContentUri() throws Exception {
        // Registers the provider under its authority, so content URIs with that authority reach
        // it.
        Robolectric.setupContentProvider(RpUpdateFileProvider.class, "com.welrario.rigpass.staff.flutter.updates");
        byte[] bytes = {1, 2, 3, 4};
        // Files are served from the cache directory, and the URI path is the file name.
        Files.write(new File(app.getCacheDir(), "app-2.apk").toPath(), bytes);
        Uri uri = Uri.parse("content://com.welrario.rigpass.staff.flutter.updates/app-2.apk");
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
        // The query row holds the display name in column 0 and the size in bytes in column 1,
        // which is 4 for the bytes written.
        try (Cursor cursor = app.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("app-2.apk", cursor.getString(0));
            assertEquals(4, cursor.getLong(1));
        }
        assertEquals("application/vnd.android.package-archive", app.getContentResolver().getType(uri));
        try {
            // A file absent from the cache must raise FileNotFoundException rather than yield a
            // stream.
            app.getContentResolver().openInputStream(Uri.parse("content://com.welrario.rigpass.staff.flutter.updates/gone.apk"));
            fail();
        } catch (FileNotFoundException expected) {
        }
    }

    @Test
    public void pushClientIsSetUpAndTheFirstResolvingActivityStarts() {
        // App startup has already initialized the helper and registered the default cloud app
        // before any activity exists.
        assertTrue(AlertNotificationHelper.isInitialized(app));
        assertTrue(CloudApp.INSTANCES.containsKey(CloudApp.DEFAULT_NAME));

        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // checkActivities(true) makes starting an intent that no activity resolves fail, so the
        // helper has to skip such intents.
        shadowOf(app).checkActivities(true);
        Intent missing = new Intent("com.example.NOWHERE");
        Intent main = new Intent(app, MainActivity.class);
        // Intents are tried in order: the unresolvable one is passed over, the first that resolves
        // is started, and true is returned.
        assertTrue(AlertNotificationHelper.startFirstActivity(activity, missing, main));
        assertSame(main, shadowOf(activity).getNextStartedActivity());
        // When every intent is unresolvable, nothing starts and the result is false.
        assertFalse(AlertNotificationHelper.startFirstActivity(activity, missing));
    }
}
