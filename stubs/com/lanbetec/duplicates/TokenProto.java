package com.lanbetec.duplicates;

/** Stand-in for one of the ads SDK's generated protocol-buffer messages (not rebuilt here): it keeps its fields; serialising is not rebuilt. */
public class TokenProto extends PlainProtoMessage {
    private static final TokenProto DEFAULT_INSTANCE = new TokenProto();

    public ProtoBytes hash;
    public int type;

    static {
        registerDefaultInstance(TokenProto.class, DEFAULT_INSTANCE);
    }

    public static TokenBuilder newBuilder() {
        return new TokenBuilder(DEFAULT_INSTANCE);
    }

    public static void setHash(TokenProto message, ProtoBytes value) {
        message.hash = value;
    }

    public static void setType(TokenProto message, int value) {
        message.type = value;
    }

    public final java.util.List<ProtoBytes> chunks = new java.util.ArrayList<>();

    public byte[] serialize() {
        return toByteArray();
    }

    @Override
    public ProtoLiteBase newMessage() {
        return new TokenProto();
    }
}
