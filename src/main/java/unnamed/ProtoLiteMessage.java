/*
 * Base for lite messages: each subclass answers numbered operations in dynamicMethod, and a shared
 * map holds one default instance per message class.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Base of a protobuf-lite message: answers its ops through dynamicMethod. */
public abstract class ProtoLiteMessage {
    /** Each message class's default instance; classes may register from any thread. */
    public static final Map<Class<?>, ProtoLiteMessage> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    public abstract Object dynamicMethod(int op, ProtoLiteMessage other);

    public static void defaultInstance(Class<?> type, ProtoLiteMessage instance) {
        // A second registration for the same class replaces the first.
        DEFAULT_INSTANCES.put(type, instance);
    }
}
