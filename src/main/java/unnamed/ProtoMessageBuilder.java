/*
 * Holds a kind number and the default instance a message builder starts from; no building steps
 * are defined here.
 */
package unnamed;

/** A builder of a protobuf-lite message, started from its default instance. */
public final class ProtoMessageBuilder {
    public final int kind;
    public final ProtoLiteMessage defaultInstance;

    public ProtoMessageBuilder(int kind, ProtoLiteMessage defaultInstance) {
        this.kind = kind;
        this.defaultInstance = defaultInstance;
    }
}
