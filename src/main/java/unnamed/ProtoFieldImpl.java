/*
 * Returns a tag and encoding fixed at construction; no equals or hashCode is defined, so two
 * instances match only when they are the same object.
 */
package unnamed;

/** A ProtoField with a fixed tag and integer encoding. */
public final class ProtoFieldImpl implements ProtoField {
    private final int tag;
    private final IntEncodingMode intEncoding;

    public ProtoFieldImpl(int tag, IntEncodingMode intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public IntEncodingMode intEncoding() {
        return intEncoding;
    }
}
