/*
 * A protobuf-lite style message with two string fields that start as "". Its default instance is
 * built and registered with ProtoLiteMessage when the class loads.
 */
package unnamed;

public final class StringFieldsMessage extends ProtoLiteMessage implements ProtoMessageOrBuilder {
    private static final StringFieldsMessage DEFAULT_INSTANCE;
    private int bitField;
    private byte memoizedIsInitialized;
    private String firstValue;
    private String secondValue;

    @Override
    public final Object dynamicMethod(int op, ProtoLiteMessage other) {
        // op is shifted down by one. So op 1 reads the init byte, 2 sets it, 3 gives message info,
        // 4 a new instance, 5 a builder, and 6 the default instance; any other op throws.
        switch (op - 1) {
            case 0: {
                return memoizedIsInitialized;
            }
            default: {
                throw new UnsupportedOperationException();
            }
            case 1: {
                // Stores 1 when other is non-null and 0 otherwise.
                memoizedIsInitialized = other == null ? (byte) 0 : (byte) 1;
                return null;
            }
            case 2: {
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            }
            case 3: {
                return new StringFieldsMessage();
            }
            case 4: {
                return new ProtoMessageBuilder(5, DEFAULT_INSTANCE);
            }
            case 5: 
        }
        return DEFAULT_INSTANCE;
    }

    public final String getFirstValue() {
        return firstValue;
    }

    public final String getSecondValue() {
        return secondValue;
    }

    static {
        StringFieldsMessage stringFieldsMessage = new StringFieldsMessage();
        DEFAULT_INSTANCE = stringFieldsMessage;
        ProtoLiteMessage.defaultInstance(StringFieldsMessage.class, stringFieldsMessage);
    }

    public static StringFieldsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public StringFieldsMessage() {
        // op 1 returns this starting byte until op 2 overwrites it with 0 or 1.
        memoizedIsInitialized = (byte) 2;
        firstValue = "";
        secondValue = "";
    }
}
