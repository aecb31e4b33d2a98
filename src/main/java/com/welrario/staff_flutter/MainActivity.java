package com.welrario.staff_flutter;

import android.content.Intent;

import java.util.Objects;

import unnamed.FlutterHostActivity;

/** Flutter host activity; the newest launch intent becomes the current one. */
public final class MainActivity extends FlutterHostActivity {

    @Override
    public final void onNewIntent(Intent intent) {
        Objects.requireNonNull(intent);
        super.onNewIntent(intent);
        // Later getIntent() calls see this newest intent instead of the one the activity was
        // launched with.
        setIntent(intent);
    }
}
