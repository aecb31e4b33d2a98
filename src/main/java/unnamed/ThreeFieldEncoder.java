/*
 * Singleton ValueEncoder whose static block builds descriptors for proto fields 1 to 3, each with
 * the default int encoding, and keeps none of them.
 */
package unnamed;

/**
 * Builds three field descriptors when loaded; encoding any value fails.
 */
public final class ThreeFieldEncoder implements ValueEncoder {
    public static final ThreeFieldEncoder INSTANCE = new ThreeFieldEncoder();

    static {
        FieldDescriptors.build(FieldDescriptors.withProperty(ProtoField.class, new ProtoFieldImpl(1, IntEncodingMode.DEFAULT)));
        FieldDescriptors.build(FieldDescriptors.withProperty(ProtoField.class, new ProtoFieldImpl(2, IntEncodingMode.DEFAULT)));
        FieldDescriptors.build(FieldDescriptors.withProperty(ProtoField.class, new ProtoFieldImpl(3, IntEncodingMode.DEFAULT)));
    }

    @Override
    public void encode(Object obj, Object obj2) {
        // Null input ends in a NullPointerException from throw null, and any other input ends in a
        // ClassCastException.
        if (obj == null) {
            EncoderContext context = (EncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
