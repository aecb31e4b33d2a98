/*
 * Bundles a message's default instance with its info string and field objects; the array is kept
 * as given, not copied.
 */
package unnamed;

/** The schema of a protobuf-lite message: its default instance, info string and field objects. */
public final class ProtoMessageInfo {
    public final ProtoLiteMessage defaultInstance;
    public final String info;
    public final Object[] objects;

    public ProtoMessageInfo(ProtoLiteMessage defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
