package com.lanbetec.duplicates;

/** Stand-in for one of the ads SDK's generated protocol-buffer messages (not rebuilt here): it keeps its fields; serialising is not rebuilt. */
public class TokenProto extends ProtoLiteBase {
    private static final TokenProto DEFAULT_INSTANCE = new TokenProto();

    public ProtoBytes hash;
    public int type;

    static {
        registerDefaultInstance(TokenProto.class, DEFAULT_INSTANCE);
    }

    public static TokenProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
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
    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case NEW_MUTABLE_INSTANCE:
                return new TokenProto();
            case NEW_BUILDER:
                return new TokenBuilder(DEFAULT_INSTANCE);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
