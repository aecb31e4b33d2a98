/*
 * Gathers a notification's settings in public fields and in a held Notification, then build copies
 * them into a platform Notification.Builder. The builder is channel-aware on API 26 and up. Icon,
 * defaults, vibration, sound, flags and stream type come from the held notification. Style,
 * full-screen intent, timeout and actions are added after the basic fields. Fields must be set
 * before build, and each call to build makes a new notification from the current values.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import java.util.ArrayList;

/**
 * Collects a notification's parts for one channel; the sound, vibration, icon and defaults are
 * set on {@link #notification} directly.
 */
public final class NotificationBuilder {
    /** Longer texts are cut to this many characters. */
    private static final int MAX_TEXT_LENGTH = 5 * 1024;

    private final Context context;
    private final String channelId;
    private final ArrayList<Notification.Action> actions = new ArrayList<>();
    private BigTextStyleSpec style;
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public int priority;
    public int color;
    public String category;
    public int visibility;
    public long timeoutAfter;
    public PendingIntent contentIntent;
    public PendingIntent fullScreenIntent;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public static CharSequence clampText(CharSequence text) {
        // Null and short texts come back as they are; a 6000-character text is cut to its first
        // 5120 characters.
        if (text == null || text.length() <= MAX_TEXT_LENGTH) return text;
        return text.subSequence(0, MAX_TEXT_LENGTH);
    }

    /**
     * Sets or clears the mask's bits, e.g. flags 0101 with mask 0100 and on false gives 0001.
     */
    public void setFlag(int mask, boolean on) {
        if (on) {
            notification.flags |= mask;
        } else {
            notification.flags &= ~mask;
        }
    }

    public void setStyle(BigTextStyleSpec style) {
        this.style = style;
    }

    public void addAction(int icon, CharSequence title, PendingIntent intent) {
        actions.add(new Notification.Action.Builder(icon, title, intent).build());
    }

    public Notification build() {
        // Channels exist only from API 26, so earlier versions drop channelId.
        Notification.Builder b = Build.VERSION.SDK_INT >= 26
            ? new Notification.Builder(context, channelId)
            : new Notification.Builder(context);
        b.setSmallIcon(notification.icon)
            .setContentTitle(contentTitle)
            .setContentText(contentText)
            .setPriority(priority)
            .setColor(color)
            .setCategory(category)
            .setVisibility(visibility)
            .setContentIntent(contentIntent)
            .setDefaults(notification.defaults)
            .setVibrate(notification.vibrate)
            .setSound(notification.sound, notification.audioAttributes);
        if (style != null) b.setStyle(new Notification.BigTextStyle().bigText(style.bigText));
        // Passing true asks for the full-screen intent to be treated as high priority.
        if (fullScreenIntent != null) b.setFullScreenIntent(fullScreenIntent, true);
        // setTimeoutAfter exists only from API 26, and a zero or negative value means no timeout.
        if (timeoutAfter > 0 && Build.VERSION.SDK_INT >= 26) b.setTimeoutAfter(timeoutAfter);
        for (Notification.Action action : actions) b.addAction(action);
        Notification n = b.build();
        // OR-ing keeps the flags the platform builder set and adds the held ones, so clearing a
        // bit with setFlag cannot remove one the builder set itself.
        n.flags |= notification.flags;
        // The stream type is not passed to the builder, so it is copied onto the result directly.
        n.audioStreamType = notification.audioStreamType;
        return n;
    }
}
