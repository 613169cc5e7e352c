/*
 * A lite message with one PayloadMessage field and an int bit field, built around a
 * DEFAULT_INSTANCE that the static block registers with LiteMessageBase. Builders and parsing both
 * start from that instance. Static helpers set fields directly, and dynamicMethod maps numeric
 * operation codes to objects.
 */
package com.lanbetec.duplicates;

public final class ProtoInfoMessage extends LiteMessageBase implements MessageView {
    private int bitField;
    private PayloadMessage payload;

    public final PayloadMessage getPayload() {
        PayloadMessage payload = this.payload;
        // An unset payload reads as PayloadMessage.getDefaultInstance() instead of null.
        return payload == null ? PayloadMessage.getDefaultInstance() : payload;
    }

    private static final ProtoInfoMessage DEFAULT_INSTANCE;

    static {
        ProtoInfoMessage protoInfoMessage = new ProtoInfoMessage();
        DEFAULT_INSTANCE = protoInfoMessage;
        LiteMessageBase.registerDefaultInstance(ProtoInfoMessage.class, protoInfoMessage);
    }

    public static ProtoInfoBuilder newBuilder() {
        return (ProtoInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoInfoMessage parseFrom(ProtoBytes input, ParseRegistry registry) {
        return (ProtoInfoMessage) LiteMessageBase.parseFrom(DEFAULT_INSTANCE, input, registry);
    }

    public static void clearBitField(ProtoInfoMessage protoInfoMessage) {
        protoInfoMessage.bitField = 0;
    }

    public static void setPayload(ProtoInfoMessage protoInfoMessage, PayloadMessage payload) {
        // getClass() throws NullPointerException for a null payload before the field is touched.
        payload.getClass();
        protoInfoMessage.payload = payload;
    }

    public static ProtoInfoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getBitField() {
        return this.bitField;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Codes are shifted by one: 4 creates an empty message, 5 creates a builder, 6 returns
        // DEFAULT_INSTANCE, and unknown codes give null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new ProtoInfoMessage();
            case 4:
                return new ProtoInfoBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

}
