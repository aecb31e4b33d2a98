/*
 * Runs periodic work picked by kind. Kind 20 asks the backend for alerts after the last id saved
 * in the rp_push preferences, shows each through AlertNotificationHelper.showAlert, and saves the
 * highest id it has seen. A 401 or 403 reply goes to the service's signed-out notice and changes
 * nothing else. Each run reads the saved id afresh, so runs stay in step only through that
 * preference.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.welrario.staff_flutter.RpWatchService;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;

/** A repeated task chosen by kind: 20 is the call watch's check for new alerts. */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public IndexedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 20:
                checkAlerts((RpWatchService) target);
                break;
        }
    }

    private static void checkAlerts(RpWatchService service) {
        // Anything thrown here would stop the scheduled executor for good, so every failure is
        // skipped and the next check runs as planned.
        try {
            SharedPreferences prefs = service.getSharedPreferences("rp_push", Context.MODE_PRIVATE);
            // With no saved value, 0 is sent as the after bound.
            long last = prefs.getLong("last", 0L);
            ObjectPair response = AlertNotificationHelper.sendApiRequest(service, "GET", "/api/admin/alerts?after=" + last, null);
            // first holds the HTTP status and second the body text, as these casts require.
            int code = ((Number) response.first).intValue();
            if (code == 401 || code == 403) {
                service.showSignedOutNotice(code);
                return;
            }
            // Any other status leaves last unsaved, so the next run asks for the same range again.
            if (code != 200) return;
            JSONArray alerts = new JSONArray((String) response.second);
            for (int i = 0; i < alerts.length(); i++) {
                JSONObject alert = alerts.getJSONObject(i);
                LinkedHashMap<String, String> data = new LinkedHashMap<>();
                for (Iterator<String> keys = alert.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    // getString turns number and boolean values into their text, so every field
                    // reaches showAlert as a string.
                    data.put(key, alert.getString(key));
                }
                AlertNotificationHelper.showAlert(service, data);
                // last only grows: with a saved 40 and alert ids 42 then 41, it ends at 42; an
                // alert without alertId counts as 0 and leaves it alone.
                last = Math.max(last, alert.optLong("alertId", 0L));
            }
            // The save comes only after every alert is shown; if one throws midway this line is
            // skipped and the whole batch is fetched and shown again next run.
            prefs.edit().putLong("last", last).apply();
        } catch (Exception ignored) {
        }
    }
}
