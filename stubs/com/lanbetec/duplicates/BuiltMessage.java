package com.lanbetec.duplicates;

/** Stand-in for one of the ads SDK's generated protocol-buffer messages (not rebuilt here): no fields are rebuilt. */
public class BuiltMessage extends ProtoLiteBase {
    private static final BuiltMessage DEFAULT_INSTANCE = new BuiltMessage();

    static {
        registerDefaultInstance(BuiltMessage.class, DEFAULT_INSTANCE);
    }

    public static BuiltMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case NEW_MUTABLE_INSTANCE:
                return new BuiltMessage();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
