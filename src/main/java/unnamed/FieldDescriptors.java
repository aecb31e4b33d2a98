/*
 * Builds a field descriptor in two steps: withProperty starts a mutable map keyed by property
 * type, a caller may add more entries, and build wraps the map.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** A field descriptor that holds its properties by type. */
public final class FieldDescriptors {
    public final Map<Class<?>, Object> properties;

    private FieldDescriptors(Map<Class<?>, Object> properties) {
        // The map is kept as given, not copied, so later changes to it show in the descriptor.
        this.properties = properties;
    }

    /** The properties of a descriptor being built, starting with the one given. */
    public static Map<Class<?>, Object> withProperty(Class<?> type, Object value) {
        Map<Class<?>, Object> properties = new HashMap<>();
        properties.put(type, value);
        return properties;
    }

    public static FieldDescriptors build(Map<Class<?>, Object> properties) {
        return new FieldDescriptors(properties);
    }
}
