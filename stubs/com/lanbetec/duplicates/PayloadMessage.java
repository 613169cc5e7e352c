package com.lanbetec.duplicates;

/** Stand-in for one of the ads SDK's generated protocol-buffer messages (not rebuilt here): no fields are rebuilt. */
public class PayloadMessage extends PlainProtoMessage {
    private static final PayloadMessage DEFAULT_INSTANCE = new PayloadMessage();

    static {
        registerDefaultInstance(PayloadMessage.class, DEFAULT_INSTANCE);
    }

    public static PayloadMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public ProtoLiteBase newMessage() {
        return new PayloadMessage();
    }
}
