/*
 * Registered on a view, it waits for the attach event, then reads the window token from the
 * activity's window attributes and passes token and activity to the WindowTokenHandler. The
 * activity is held through a weak reference, so this listener does not keep it alive.
 */
package unnamed;

import android.app.Activity;
import android.os.IBinder;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.ref.WeakReference;
import java.util.Objects;

/**
 * Once the view is attached, hands the activity's window token to the owner.
 */
public final class AttachWindowListener implements View.OnAttachStateChangeListener {
    public final WindowTokenHandler owner;
    public final WeakReference activityRef;

    public AttachWindowListener(WindowTokenHandler owner, Activity activity) {
        Objects.requireNonNull(owner);
        this.owner = owner;
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        // Removed first, so it acts at most once per registration.
        view.removeOnAttachStateChangeListener(this);
        Activity activity = (Activity) this.activityRef.get();
        Window window;
        WindowManager.LayoutParams attributes;
        IBinder token;
        if (activity != null && (window = activity.getWindow()) != null
                && (attributes = window.getAttributes()) != null) {
            token = attributes.token;
        } else {
            token = null;
        }
        // Nothing is passed on when the activity has been collected or its window has no token
        // yet.
        if (activity == null || token == null) {
            return;
        }
        this.owner.onWindowToken(token, activity);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        // Detaching needs no action.
        Objects.requireNonNull(view);
    }
}
