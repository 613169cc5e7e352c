package com.lanbetec.duplicates;

/** Stand-in for one of the ads SDK's generated protocol-buffer messages: a value and data (not rebuilt here). */
public class ProtoMessage2 extends ProtoLiteBase {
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
    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case NEW_MUTABLE_INSTANCE:
                return new ProtoMessage2();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
