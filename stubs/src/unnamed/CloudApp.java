/*
 * Stand-in for the push client's app registry, which can't be had here. The real one connects the
 * app to the push service; this one only keeps the registered apps by name.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class CloudApp {
    public static final String DEFAULT_NAME = "[DEFAULT]";
    public static final Object LOCK = new Object();
    public static final Map<String, CloudApp> INSTANCES = new HashMap<>();

    public final Context context;

    private CloudApp(Context context) {
        this.context = context;
    }

    /** Registers the default app for the application's context and returns it. */
    public static CloudApp initialize(Context context) {
        synchronized (LOCK) {
            CloudApp app = new CloudApp(context.getApplicationContext());
            INSTANCES.put(DEFAULT_NAME, app);
            return app;
        }
    }
}
