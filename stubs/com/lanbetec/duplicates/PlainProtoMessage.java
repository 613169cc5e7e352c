package com.lanbetec.duplicates;

/**
 * Stand-in base of the ads SDK's generated protocol-buffer messages that are not rebuilt here: it
 * answers the generated dispatch the builders use, a new empty message of the same kind, and its
 * default instance; the generated builders are not rebuilt.
 */
public abstract class PlainProtoMessage extends ProtoLiteBase {
    /** A new empty message of this kind. */
    public abstract ProtoLiteBase newMessage();

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case NEW_MUTABLE_INSTANCE:
                return newMessage();
            case GET_DEFAULT_INSTANCE:
                return defaultInstanceOf(getClass());
            default:
                return null;
        }
    }
}
