package com.lanbetec.duplicates;

/** Stand-in for one of the ads SDK's generated protocol-buffer messages (not rebuilt here): no fields are rebuilt. */
public class ChecksumEntry extends ProtoLiteBase {
    private static final ChecksumEntry DEFAULT_INSTANCE = new ChecksumEntry();

    static {
        registerDefaultInstance(ChecksumEntry.class, DEFAULT_INSTANCE);
    }

    public static ChecksumEntry getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case NEW_MUTABLE_INSTANCE:
                return new ChecksumEntry();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
