package com.lanbetec.duplicates;

/** Stand-in for one of the ads SDK's generated protocol-buffer messages: one string value (not rebuilt here). */
public class Message extends ProtoLiteBase {
    private static final Message DEFAULT_INSTANCE = new Message();

    public String value = "";

    static {
        registerDefaultInstance(Message.class, DEFAULT_INSTANCE);
    }

    public static void setValue(Message message, String value) {
        message.value = value;
    }

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case NEW_MUTABLE_INSTANCE:
                return new Message();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
