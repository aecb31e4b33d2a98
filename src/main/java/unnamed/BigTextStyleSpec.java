/*
 * Holds the text that NotificationBuilder.build puts into a BigTextStyle.
 */
package unnamed;

/** The expanded text of a notification. */
public final class BigTextStyleSpec {
    public CharSequence bigText;
}
