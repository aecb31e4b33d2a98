/*
 * Runs one background job picked by kind. Kind 7 posts the given push token as JSON to the
 * push-token endpoint, but only when a sign-in token is stored; other kinds do nothing.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

import java.util.Collections;

/** A background task chosen by kind: 7 sends a new push token to the backend. */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Context context;
    public final String value;

    public TaskRunnable(int kind, Context context, String value) {
        this.kind = kind;
        this.context = context;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7:
                // Without a sign-in the backend would refuse the token, so nothing is sent.
                if (AlertNotificationHelper.readToken(context) == null) return;
                try {
                    // value is the push token, so the token abc gives the body {"token":"abc"}.
                    String body = new JSONObject(Collections.singletonMap("token", value)).toString();
                    // The reply is ignored and any failure is dropped, so a token that fails to
                    // send is not retried here.
                    AlertNotificationHelper.sendApiRequest(context, "POST", "/api/admin/push-token", body);
                } catch (Exception ignored) {
                }
                break;
        }
    }
}
