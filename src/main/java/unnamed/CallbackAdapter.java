/*
 * Runs one action on its target, picked by kind; only kind 12 acts, finishing a broadcast's
 * pending result, and other kinds do nothing.
 */
package unnamed;

import android.content.BroadcastReceiver;

/** A callback that does one thing with its target, chosen by kind: 12 finishes a broadcast. */
public final class CallbackAdapter implements Runnable {
    public final int kind;
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            // For this kind the target must be a PendingResult, or the cast throws
            // ClassCastException.
            case 12:
                ((BroadcastReceiver.PendingResult) target).finish();
                break;
        }
    }
}
