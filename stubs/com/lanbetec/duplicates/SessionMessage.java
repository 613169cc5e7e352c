package com.lanbetec.duplicates;

/** Stand-in for one of the ads SDK's generated protocol-buffer messages (not rebuilt here): no fields are rebuilt. */
public class SessionMessage extends PlainProtoMessage {
    private static final SessionMessage DEFAULT_INSTANCE = new SessionMessage();

    static {
        registerDefaultInstance(SessionMessage.class, DEFAULT_INSTANCE);
    }

    public static SessionMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SessionMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public ProtoLiteBase newMessage() {
        return new SessionMessage();
    }
}
