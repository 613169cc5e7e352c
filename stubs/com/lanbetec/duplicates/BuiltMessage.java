package com.lanbetec.duplicates;

/** Stand-in for one of the ads SDK's generated protocol-buffer messages (not rebuilt here): no fields are rebuilt. */
public class BuiltMessage extends PlainProtoMessage {
    private static final BuiltMessage DEFAULT_INSTANCE = new BuiltMessage();

    static {
        registerDefaultInstance(BuiltMessage.class, DEFAULT_INSTANCE);
    }

    public static BuiltMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public ProtoLiteBase newMessage() {
        return new BuiltMessage();
    }
}
