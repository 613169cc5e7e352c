package com.lanbetec.duplicates;

/** Stand-in for one of the ads SDK's generated protocol-buffer messages (not rebuilt here): it keeps its fields; serialising is not rebuilt. */
public class RequestContentProto extends ProtoLiteBase {
    private static final RequestContentProto DEFAULT_INSTANCE = new RequestContentProto();

    public String type = "";
    public int mode;

    static {
        registerDefaultInstance(RequestContentProto.class, DEFAULT_INSTANCE);
    }

    public static RequestContentProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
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
    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case NEW_MUTABLE_INSTANCE:
                return new RequestContentProto();
            case NEW_BUILDER:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
