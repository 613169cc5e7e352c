package com.lanbetec.duplicates;

/** Stand-in for one of the ads SDK's generated protocol-buffer messages: a value and data (not rebuilt here). */
public class ProtoMessage2 extends PlainProtoMessage {
    private static final ProtoMessage2 DEFAULT_INSTANCE = new ProtoMessage2();

    public int value;
    public ProtoByteString data;

    static {
        registerDefaultInstance(ProtoMessage2.class, DEFAULT_INSTANCE);
    }

    public static ProtoMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setValue(ProtoMessage2 message, int value) {
        message.value = value;
    }

    public static void setData(ProtoMessage2 message, ProtoByteString data) {
        message.data = data;
    }

    @Override
    public ProtoLiteBase newMessage() {
        return new ProtoMessage2();
    }
}
