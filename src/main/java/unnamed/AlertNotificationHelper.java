/*
 * Turns incoming push data maps into Android notifications and keeps the bookkeeping in the
 * private "rp_push" preferences file. That file holds a "shown" set of alert ids used to drop
 * repeats, a "ringing" set of ids whose alarm-style notification is up, and "acked_<id>"
 * timestamps. showAlert routes each message. A "cancel" type clears ringing notifications, a help
 * alert on the staff flavor posts an insistent ringing notification with Acknowledge and Open
 * actions, and anything else posts an ordinary alert, with Approve and Deny actions for matching
 * staff requests. sendApiRequest takes its base URL and token from Flutter's shared preferences,
 * and acknowledgeAlert uses it to post to an alert path and then, if a request id comes back, to a
 * request path.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;

import com.welrario.rigpass.staff.flutter.R;
import com.welrario.staff_flutter.RpAckReceiver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.json.JSONObject;

public abstract class AlertNotificationHelper {
    /**
     * The pattern waits 0 ms, vibrates 800, pauses 400, vibrates 800 and pauses 400. It is set
     * both on the ring channel and on the ringing notification itself.
     */
    public static final long[] RING_VIBRATION_PATTERN = {0L, 800L, 400L, 800L, 400L};
    /**
     * Used in place of the ring pattern on the alert channel and on ordinary alert notifications.
     */
    public static final long[] EMPTY_VIBRATION_PATTERN = new long[0];

    /**
     * Reads the "ringing" set, which is empty when the key is missing. Each entry is parsed as a
     * long, and entries that do not parse are left out of the result.
     */
    public static Set<Long> getRingingIds(Context context) {
        Set<String> set = context.getSharedPreferences("rp_push", Context.MODE_PRIVATE).getStringSet("ringing", EmptySet.INSTANCE);
        ArrayList arrayList = new ArrayList();
        for (String str : set) {
            Long id = StringsKt.toLongOrNull(str);
            if (id != null) {
                arrayList.add(id);
            }
        }
        return CollectionsKt.toSet(arrayList);
    }

    /**
     * With a target id only that id is handled; with null, every id in the ringing set is. Each
     * parsed id has its ring notification cancelled under the same number showAlert posted it
     * with. It is also stamped as acknowledged, so a later help push for that id does not ring
     * again.
     */
    public static void cancelRinging(Context context, Long targetAlertId) {
        Set<String> hashSet = context.getSharedPreferences("rp_push", Context.MODE_PRIVATE).getStringSet("ringing", EmptySet.INSTANCE);
        // The stored set is copied before editing, since the set returned by getStringSet must not
        // be changed in place.
        Set<String> mutable = CollectionsKt.toMutableSet(hashSet);
        NotificationManagerWrapper notificationManager = new NotificationManagerWrapper(context);
        Iterable<String> toCancel = (targetAlertId != null) ? CollectionsKt.listOf(String.valueOf(targetAlertId)) : CollectionsKt.toList(mutable);
        for (String idStr : toCancel) {
            Long id = StringsKt.toLongOrNull(idStr);
            if (id != null) {
                // For example, id 123456 gives 123456 % 90000 = 33456, so the notification id is
                // 933456. This matches the formula in showAlert.
                int nId = 900000 + (int)(id % 90000L);
                notificationManager.notificationManager.cancel(null, nId);
                // showAlert reads this timestamp and skips posting a ring for any id that has one
                // greater than zero.
                context.getSharedPreferences("rp_push", Context.MODE_PRIVATE).edit().putLong("acked_" + id, System.currentTimeMillis()).apply();
            }
            // The entry is removed even when it does not parse as a number, so bad entries are
            // cleared from the set. An id that was never in the set still gets its cancel and
            // timestamp.
            mutable.remove(idStr);
        }
        // The set is written back only after the loop, so one apply covers every removal.
        context.getSharedPreferences("rp_push", Context.MODE_PRIVATE).edit().putStringSet("ringing", mutable).apply();
    }

    /**
     * Below API 26 there are no channels, so the method returns at once. showAlert calls it on
     * every message, and registering an existing channel id again is allowed. However, a channel's
     * sound and vibration are fixed once it exists on a device, so changes here only reach
     * channels not yet created.
     */
    public static void createNotificationChannels(Context context) {
        if (Build.VERSION.SDK_INT < 26) return;
        NotificationManager manager = context.getSystemService(NotificationManager.class);

        NotificationChannel ringChannel = ChannelApi26.newRingChannel();
        ChannelApi26.describeRingChannel(ringChannel);
        ChannelApi26.enableVibration(ringChannel);
        ringChannel.setVibrationPattern(RING_VIBRATION_PATTERN);
        // Points at the raw resource rp_ring in this package. showAlert builds the same URI for
        // the ringing notification.
        Uri ringtone = Uri.parse("android.resource://" + context.getPackageName() + "/raw/rp_ring");
        // Alarm usage makes the channel sound play as an alarm rather than as a normal
        // notification sound.
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_ALARM)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build();
        ringChannel.setSound(ringtone, audioAttributes);
        ChannelApi26.configureRingBypass(ringChannel);
        ChannelApi26.configureRingVisibility(ringChannel);

        NotificationChannel alertChannel = ChannelApi26.newAlertChannel();
        ChannelApi26.describeAlertChannel(alertChannel);
        ChannelApi26.enableVibration(alertChannel);
        alertChannel.setVibrationPattern(EMPTY_VIBRATION_PATTERN);

        NotificationChannel watchChannel = ChannelApi26.newWatchChannel();
        ChannelApi26.describeWatchChannel(watchChannel);
        ChannelApi26.configureWatchChannel(watchChannel);

        // All three channels are registered in one call.
        manager.createNotificationChannels(CollectionsKt.listOf(new NotificationChannel[]{ringChannel, alertChannel, watchChannel}));
    }

    /**
     * Channels are ensured first. A missing or non-numeric alertId leaves id at 0, and every later
     * branch treats an id of zero or below as "no id".
     */
    public static void showAlert(Context context, Map<String, String> data) {
        createNotificationChannels(context);
        NotificationManagerWrapper manager = new NotificationManagerWrapper(context);

        String idStr = data.get("alertId");
        long id = 0L;
        if (idStr != null) {
            Long parsed = StringsKt.toLongOrNull(idStr);
            if (parsed != null) id = parsed.longValue();
        }

        // A cancel with a positive id targets that one ring; otherwise every ringing id is
        // cancelled.
        if (Intrinsics.areEqual(data.get("type"), "cancel")) {
            cancelRinging(context, id > 0L ? Long.valueOf(id) : null);
            return;
        }

        // Cancels are handled before this check, so they still clear rings when notifications are
        // off. Returning here also keeps the id out of the shown set.
        if (!new NotificationManagerWrapper(context).notificationManager.areNotificationsEnabled()) {
            return;
        }

        String title = data.get("title");
        if (title == null) title = "";
        String body = data.get("body");
        if (body == null) body = "";

        // Only messages with a positive id are checked for repeats; id-less messages are never
        // deduplicated.
        if (id > 0L) {
            Set<String> shown = context.getSharedPreferences("rp_push", Context.MODE_PRIVATE).getStringSet("shown", EmptySet.INSTANCE);
            Set<String> shownMutable = CollectionsKt.toMutableSet(shown);
            // add returns false when the id was already recorded, so a repeated push is dropped
            // silently.
            if (!shownMutable.add(String.valueOf(id))) {
                return;
            }
            // The shown set is capped at 200 by dropping the first size − 200 ids in the order set
            // by SortComparator(3). For example, with 201 entries exactly one id is dropped.
            if (shownMutable.size() > 200) {
                List sortedIds = CollectionsKt.sortedWith(shownMutable, new SortComparator(3));
                int toDrop = shownMutable.size() - 200;
                if (toDrop < 0) {
                    Failures.illegalArgument(Messages.withNumber("Requested element count ", " is less than zero.", toDrop));
                    return;
                }
                // Take the first toDrop entries of the sorted ids
                Iterable dropped;
                if (toDrop == 0) {
                    dropped = EmptyList.INSTANCE;
                } else if (toDrop >= sortedIds.size()) {
                    dropped = CollectionsKt.toList(sortedIds);
                } else if (toDrop != 1) {
                    ArrayList firstIds = new ArrayList<>(toDrop);
                    Iterator iterator = sortedIds.iterator();
                    int count = 0;
                    while (iterator.hasNext()) {
                        firstIds.add(iterator.next());
                        count++;
                        if (count == toDrop) {
                            break;
                        }
                    }
                    dropped = CollectionsKt.optimizeReadOnlyList(firstIds);
                } else {
                    dropped = CollectionsKt.listOf(CollectionsKt.first(sortedIds));
                }
                for (String droppedId : (Iterable<String>) dropped) {
                    shownMutable.remove(droppedId);
                }
            }
            // The shown set is saved only for positive ids.
            context.getSharedPreferences("rp_push", Context.MODE_PRIVATE).edit().putStringSet("shown", shownMutable).apply();
        }

        // A message counts as help if kind is "help", or if urgent is "1" and tag is "help-call".
        boolean isHelp = Intrinsics.areEqual(data.get("kind"), "help") || 
                         (Intrinsics.areEqual(data.get("urgent"), "1") && Intrinsics.areEqual(data.get("tag"), "help-call"));

        // Only the staff flavor with a positive id gets the ringing path. Help messages without an
        // id, or on other flavors, fall through to an ordinary notification.
        if (isHelp && getAppType(context) == AppFlavor.STAFF && id > 0L) {
            long ackedAt = context.getSharedPreferences("rp_push", Context.MODE_PRIVATE).getLong("acked_" + id, 0L);
            if (ackedAt > 0L) {
                return;
            }

            Intent ackIntent = new Intent(context, RpAckReceiver.class).putExtra("alertId", id);
            // For example, id 123456 gives request code 23456. FLAG_UPDATE_CURRENT replaces the
            // extras of an existing broadcast PendingIntent with that code.
            int ackIntentId = (int)(id % 100000L);
            PendingIntent ackPendingIntent = PendingIntent.getBroadcast(context, ackIntentId, ackIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent openPendingIntent = createOpenAppIntent(context, id, "alerts");

            // On API 26 and later, sound and vibration come from the channel with this id. The
            // per-notification sound, vibration and stream fields below apply on older versions.
            NotificationBuilder builder = new NotificationBuilder(context, "rp_help_ring_v1");
            builder.notification.icon = R.drawable.ic_stat_rigpass;
            builder.color = -3759014;
            builder.contentTitle = NotificationBuilder.clampText(title);
            builder.contentText = NotificationBuilder.clampText(body);
            
            BigTextStyleSpec style = new BigTextStyleSpec();
            style.bigText = NotificationBuilder.clampText(body);
            builder.setStyle(style);
            builder.priority = Notification.PRIORITY_MAX;
            builder.category = "call";
            builder.visibility = Notification.VISIBILITY_PUBLIC;
            // The notification is ongoing and stays when tapped. It times out after 900000 ms,
            // which is 15 minutes.
            builder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
            builder.setFlag(Notification.FLAG_AUTO_CANCEL, false);
            builder.timeoutAfter = 900000L;
            builder.notification.vibrate = RING_VIBRATION_PATTERN;
            builder.notification.sound = Uri.parse("android.resource://" + context.getPackageName() + "/raw/rp_ring");
            builder.notification.audioStreamType = AudioManager.STREAM_ALARM;
            builder.notification.audioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setLegacyStreamType(AudioManager.STREAM_ALARM)
                .build();
            builder.contentIntent = openPendingIntent;
            // The same intent opens the app on the "alerts" tab, both on tap and as a full-screen
            // intent.
            builder.fullScreenIntent = openPendingIntent;
            builder.setFlag(Notification.FLAG_HIGH_PRIORITY, true);

            builder.addAction(0, "Acknowledge", ackPendingIntent);
            builder.addAction(0, "Open", openPendingIntent);

            Notification notification = builder.build();
            // Set on the built notification so its sound repeats until it is cancelled or the
            // shade is opened.
            notification.flags |= Notification.FLAG_INSISTENT;

            // A SecurityException from posting is ignored, and the id is still added to the
            // ringing set below.
            try {
                int nId = 900000 + (int)(id % 90000L);
                manager.postNotification(nId, notification);
            } catch (SecurityException e) {
            }

            // Recording the id lets cancelRinging with null find and clear this ring later.
            Set<String> ringing = context.getSharedPreferences("rp_push", Context.MODE_PRIVATE).getStringSet("ringing", EmptySet.INSTANCE);
            Set<String> ringingMutable = CollectionsKt.toMutableSet(ringing);
            ringingMutable.add(String.valueOf(id));
            context.getSharedPreferences("rp_push", Context.MODE_PRIVATE).edit().putStringSet("ringing", ringingMutable).apply();

            return;
        }

        // The tag is the id string when positive, otherwise the "tag" value, otherwise the title.
        // Its hash picks the notification id, so messages sharing a tag replace each other.
        String notificationTag = id > 0L ? String.valueOf(id) : (data.get("tag") != null ? data.get("tag") : title);
        NotificationBuilder builder = new NotificationBuilder(context, "rp_alerts_v1");
        builder.notification.icon = R.drawable.ic_stat_rigpass;
        builder.color = -3759014;
        builder.contentTitle = NotificationBuilder.clampText(title);
        builder.contentText = NotificationBuilder.clampText(body);

        BigTextStyleSpec style = new BigTextStyleSpec();
        style.bigText = NotificationBuilder.clampText(body);
        builder.setStyle(style);
        builder.priority = Notification.PRIORITY_HIGH;
        builder.notification.vibrate = EMPTY_VIBRATION_PATTERN;
        builder.notification.defaults = Notification.DEFAULT_SOUND;
        builder.setFlag(Notification.FLAG_AUTO_CANCEL, true);

        // The "kind" value, or "alerts" when it is absent, becomes the rp_open tab extra.
        String targetTab = data.get("kind") != null ? data.get("kind") : "alerts";
        builder.contentIntent = createOpenAppIntent(context, id, targetTab);

        // Approve and Deny buttons appear only on staff, with a positive id, for kind "request"
        // and a dkey such as "req:42" ("req:" then digits only).
        if (getAppType(context) == AppFlavor.STAFF && id > 0L && Intrinsics.areEqual(data.get("kind"), "request")) {
            Pattern reqPattern = Pattern.compile("^req:\\d+$");
            String dkey = data.get("dkey");
            if (dkey == null) dkey = "";
            if (reqPattern.matcher(dkey).matches()) {
                builder.category = "msg";
                // Both actions receive as nid the same value the notification is posted under
                // below.
                int approveIntentId = 100000 + (notificationTag.hashCode() & 524287);
                builder.addAction(0, "Approve", createActionIntent(context, id, "approve", approveIntentId));
                int denyIntentId = 100000 + (notificationTag.hashCode() & 524287);
                builder.addAction(0, "Deny", createActionIntent(context, id, "deny", denyIntentId));
            }
        }

        try {
            // The id falls in 100000..624287, clear of the ring range 900000..989999. For example,
            // tag "123" hashes to 48690, giving 148690.
            int nId = 100000 + (notificationTag.hashCode() & 524287);
            manager.postNotification(nId, builder.build());
        } catch (SecurityException e) {
        }
    }

    /**
     * Uses the package's launch intent, or a bare Intent if there is none. It adds the tab in
     * "rp_open" and the alert id in "rp_alert".
     */
    public static PendingIntent createOpenAppIntent(Context context, long alertId, String target) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            intent = new Intent();
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("rp_open", target);
        intent.putExtra("rp_alert", alertId);
        
        // A positive id gives code 1..100000 (id 7 gives 8). Otherwise the code is 100001 plus 16
        // bits of the target's hash, so id-less intents are keyed by tab. With
        // FLAG_UPDATE_CURRENT, a later intent with the same code overwrites the earlier extras.
        int requestCode = alertId > 0L ? 1 + (int)(alertId % 100000L) : 100001 + (target.hashCode() & 65535);
        return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * The requestCode argument travels only as the "nid" extra; the PendingIntent's own code is
     * computed below.
     */
    public static PendingIntent createActionIntent(Context context, long alertId, String action, int requestCode) {
        Intent intent = new Intent(context, RpAckReceiver.class)
                .putExtra("alertId", alertId)
                .putExtra("action", action)
                .putExtra("nid", requestCode);
        // Approve and deny get neighbouring codes so neither overwrites the other. For example, id
        // 42 gives 200084 for approve and 200085 for deny.
        int requestCodeOffset = 200000 + ((int)(alertId % 100000L) * 2);
        if (action.equals("deny")) requestCodeOffset++;
        return PendingIntent.getBroadcast(context, requestCodeOffset, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * The check is case-sensitive and tests ".admin" before ".staff", so a package containing both
     * is ADMIN. Anything else is BOOKING.
     */
    public static final AppFlavor getAppType(Context context) {
        String pkg = context.getPackageName();
        if (StringsKt.contains(pkg, ".admin", false)) return AppFlavor.ADMIN;
        if (StringsKt.contains(pkg, ".staff", false)) return AppFlavor.STAFF;
        return AppFlavor.BOOKING;
    }

    /**
     * Flutter's shared_preferences plugin stores keys with a "flutter." prefix; each flavor reads
     * its own token key. A missing or empty token yields null.
     */
    public static final String readToken(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE);
        AppFlavor type = getAppType(context);
        String key = null;
        switch (type) {
            case STAFF: key = "flutter.token"; break;
            case ADMIN: key = "flutter.p_token"; break;
            case BOOKING: key = "flutter.utoken"; break;
            default:
                Failures.noWhenBranchMatched();
                return null;
        }
        String token = prefs.getString(key, null);
        if (token != null && token.length() > 0) return token;
        return null;
    }

    /**
     * Path is appended as given after trailing slashes are stripped from the base, so it should
     * start with "/". Returns the status as an Integer and the body text, which is "" when no
     * stream is available. Connection errors propagate as IOException, and the connection is
     * always disconnected.
     */
    public static final ObjectPair sendApiRequest(Context context, String method, String path, String jsonBody) throws IOException {
        SharedPreferences prefs = context.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE);
        String baseUrl = prefs.getString("flutter.base", null);
        if (baseUrl == null) {
            baseUrl = "https://backend.example";
        }
        // Drop trailing slashes from the base URL
        int end = baseUrl.length();
        while (end > 0 && baseUrl.charAt(end - 1) == '/') {
            end--;
        }
        String baseTrimmed = baseUrl.substring(0, end);
        String fullUrl = baseTrimmed + path;

        URL url = new URL(fullUrl);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setRequestMethod(method);
            // Allows 10 s to connect and 15 s per read.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(15000);
            connection.setRequestProperty("Accept", "application/json");

            String token = readToken(context);
            if (token != null) {
                connection.setRequestProperty("Authorization", "Bearer " + token);
            }

            // A body is sent only when jsonBody is non-null, encoded as UTF-8.
            if (jsonBody != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                OutputStream out = connection.getOutputStream();
                try {
                    byte[] bytes = jsonBody.getBytes(Charsets.UTF_8);
                    out.write(bytes);
                } catch (Throwable e) {
                    // closeFinally closes the stream and attaches any close failure to the
                    // original exception before rethrowing.
                    CloseableKt.closeFinally(out, e);
                    throw e;
                }
                out.close();
            }

            int statusCode = connection.getResponseCode();
            // Statuses of 400 and above are read from the error stream, which may be null.
            InputStream is = (statusCode < 400) ? connection.getInputStream() : connection.getErrorStream();
            String responseText = "";
            if (is != null) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(is, Charsets.UTF_8), 8192);
                try {
                    StringWriter writer = new StringWriter();
                    char[] buffer = new char[8192];
                    int read;
                    while ((read = reader.read(buffer)) >= 0) {
                        writer.write(buffer, 0, read);
                    }
                    responseText = writer.toString();
                } catch (Throwable e) {
                    CloseableKt.closeFinally(reader, e);
                    throw e;
                }
                reader.close();
            }
            return new ObjectPair(statusCode, responseText);
        } finally {
            connection.disconnect();
        }
    }

    /**
     * A status of 400 or more on the alert post returns false. Unparseable JSON or a missing
     * requestId leaves requestId at 0, which counts as success.
     */
    public static final boolean acknowledgeAlert(Context context, long alertId, String actionHint) throws IOException {
        ObjectPair alertResponse = sendApiRequest(context, "POST", "/api/admin/alerts/" + alertId, "{}");
        int statusCode = ((Number) alertResponse.first).intValue();
        String responseBody = (String) alertResponse.second;

        if (statusCode >= 400) {
            return false;
        }

        long requestId = 0L;
        try {
            JSONObject json = new JSONObject(responseBody);
            requestId = json.optLong("requestId", 0L);
        } catch (Exception e) {
        }

        if (requestId <= 0L) {
            return true;
        }

        // Any hint other than "deny" becomes "approve".
        String action = actionHint.equals("deny") ? "deny" : "approve";
        JSONObject requestBody = new JSONObject(Collections.singletonMap("action", action));
        ObjectPair requestResponse = sendApiRequest(context, "POST", "/api/admin/requests/" + requestId, requestBody.toString());
        int reqStatus = ((Number) requestResponse.first).intValue();
        String reqBody = (String) requestResponse.second;

        // A failing status still counts as success when the body says "already handled" in any
        // letter case, so a repeated action is not reported as an error.
        return reqStatus < 400 || StringsKt.contains(reqBody, "already handled", true);
    }

    /**
     * Snapshots the CloudApp instances under CloudApp.LOCK. If none exist it tries
     * CloudApp.initialize, and it reports false on any exception.
     */
    public static final boolean isInitialized(Context context) {
        try {
            List<CloudApp> instances;
            synchronized (CloudApp.LOCK) {
                instances = new ArrayList<>(CloudApp.INSTANCES.values());
            }
            if (!instances.isEmpty()) return true;
            return CloudApp.initialize(context) != null;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Tries each intent in order with NEW_TASK added and stops at the first that starts without
     * throwing. It returns false if all fail or none are given.
     */
    public static final boolean startFirstActivity(Activity activity, Intent... intents) {
        for (Intent intent : intents) {
            try {
                activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return true;
            } catch (Exception e) {
            }
        }
        return false;
    }
}
