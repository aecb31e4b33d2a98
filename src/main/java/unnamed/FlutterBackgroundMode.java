/*
 * Lists the one background mode the host can draw with, opaque.
 */
package unnamed;

/** How the host draws behind the app's screen. */
public enum FlutterBackgroundMode {
    opaque
}
