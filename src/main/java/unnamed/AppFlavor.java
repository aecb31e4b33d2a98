/*
 * Names the three app variants: staff, admin and booking.
 */
package unnamed;

/** Which of the apps this is, read from the package name. */
public enum AppFlavor {
    STAFF,
    ADMIN,
    BOOKING
}
