/*
 * Callback that receives a window token together with the activity it belongs to.
 */
package unnamed;

import android.app.Activity;
import android.os.IBinder;

/** Receives an activity's window token once it is known. */
public interface WindowTokenHandler {
    void onWindowToken(IBinder token, Activity activity);
}
