/*
 * The static block touches FlutterBackgroundMode.opaque so that enum is loaded along with this
 * class.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Reads the initial route from a "--route=" entry in the app's manifest metadata, falling back
 * to the given bundle.
 */
public abstract class InitialRouteResolver {
    static {
        FlutterBackgroundMode.opaque.name();
    }

    public static String resolveInitialRoute(FlutterHostActivity activity, Bundle restoredState) {
        ArrayList<String> options;
        try {
            // Without GET_META_DATA, metaData is not filled.
            Bundle metaData = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // Metadata options are checked in order, and the first "--route=" entry wins; a null
            // option list skips the scan.
            if ((options = LaunchArgs.fromBundle(metaData)) != null) {
                Iterator<String> it = options.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    String option = it.next();
                    if (option != null && option.startsWith("--route=")) {
                        // Drops the 8-character prefix, so "--route=/home" gives "/home".
                        return option.substring(8);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        // Reached when nothing matched or the package lookup failed; the bundle's
        // io.flutter.InitialRoute value is used, and a null bundle gives null.
        if (restoredState != null) {
            return restoredState.getString("io.flutter.InitialRoute");
        }
        return null;
    }
}
