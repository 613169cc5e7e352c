package com.lanbetec.duplicates;

/** Stand-in for one of the ads SDK's generated protocol-buffer messages: one string value (not rebuilt here). */
public class Message extends PlainProtoMessage {
    private static final Message DEFAULT_INSTANCE = new Message();

    public String value = "";

    static {
        registerDefaultInstance(Message.class, DEFAULT_INSTANCE);
    }

    public static void setValue(Message message, String value) {
        message.value = value;
    }

    @Override
    public ProtoLiteBase newMessage() {
        return new Message();
    }
}
