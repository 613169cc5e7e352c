package com.lanbetec.duplicates;

/** Stand-in for one of the ads SDK's generated protocol-buffer messages (not rebuilt here): it keeps its fields; serialising is not rebuilt. */
public class RequestContentProto extends PlainProtoMessage {
    private static final RequestContentProto DEFAULT_INSTANCE = new RequestContentProto();

    public String type = "";
    public int mode;

    static {
        registerDefaultInstance(RequestContentProto.class, DEFAULT_INSTANCE);
    }

    public static ProtoBuilder newBuilder() {
        return new ProtoBuilder(DEFAULT_INSTANCE);
    }

    public static void setType(RequestContentProto message, String value) {
        message.type = value;
    }

    public static void setMode(RequestContentProto message, int value) {
        message.mode = value;
    }

    @Override
    public ProtoLiteBase newMessage() {
        return new RequestContentProto();
    }
}
