/*
 * Stand-in for the Flutter engine's host activity, which can't be had here. The real one runs the
 * Dart UI at its initial route; this one shows that route as plain text.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

public class FlutterHostActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle metaData = null;
        try {
            metaData = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        String route = InitialRouteResolver.resolveInitialRoute(this, metaData);
        TextView screen = new TextView(this);
        screen.setText(route != null ? route : "/");
        setContentView(screen);
    }
}
