package com.lanbetec.duplicates;

/** Stand-in for one of the ads SDK's generated protocol-buffer messages (not rebuilt here): it keeps its fields; serialising is not rebuilt. */
public class RequestProto extends PlainProtoMessage {
    private static final RequestProto DEFAULT_INSTANCE = new RequestProto();

    public String packageName = "";
    public RequestContentProto content;

    static {
        registerDefaultInstance(RequestProto.class, DEFAULT_INSTANCE);
    }

    public static ProtoBuilder newBuilder() {
        return new ProtoBuilder(DEFAULT_INSTANCE);
    }

    public static void setPackageName(RequestProto message, String value) {
        message.packageName = value;
    }

    public static void setContent(RequestProto message, RequestContentProto value) {
        message.content = value;
    }

    public boolean defaultsApplied;

    /** Marks the request as one with the SDK's default settings. */
    public static void applyDefaults(RequestProto message) {
        message.defaultsApplied = true;
    }

    @Override
    public ProtoLiteBase newMessage() {
        return new RequestProto();
    }
}
