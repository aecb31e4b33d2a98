/*
 * Maps camera2 CaptureRequest keys to and from a generic option config. toOption wraps a key under
 * the name "camera2.captureRequest.option." plus the key name. extractRequestOptions collects each
 * option whose token is a CaptureRequest.Key and whose value is non-null into an insertion-ordered
 * map.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

import java.util.LinkedHashMap;
import java.util.Set;

public abstract class CaptureRequestOptions {
    public static final ConfigOption toOption(CaptureRequest.Key key) {
        return new ConfigOption("camera2.captureRequest.option." + key.getName(), Object.class, key);
    }

    public static final LinkedHashMap extractRequestOptions(OptionConfig config) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (ConfigOption option : (Set<ConfigOption>) config.listOptions()) {
            Object obj = option.token;
            CaptureRequest.Key key = null;
            if (obj instanceof CaptureRequest.Key) {
                key = (CaptureRequest.Key) obj;
            }
            if (key != null) {
                Object value = config.retrieveOption(option);
                if (value == null) {
                    continue;
                } else {
                    linkedHashMap.put(key, value);
                }
            }
        }
        return linkedHashMap;
    }
}
