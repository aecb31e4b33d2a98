/*
 * Turns a bundle into command-line style arguments.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

/** Launch arguments from meta-data: one "--name=value" for each entry. */
public abstract class LaunchArgs {

    public static ArrayList<String> fromBundle(Bundle bundle) {
        // A null bundle gives null, not an empty list.
        if (bundle == null) return null;
        ArrayList<String> args = new ArrayList<>();
        for (String key : bundle.keySet()) {
            // Values go through string concatenation, so key mode with 2 gives --mode=2 and a null
            // value gives --mode=null.
            args.add("--" + key + "=" + bundle.get(key));
        }
        return args;
    }
}
