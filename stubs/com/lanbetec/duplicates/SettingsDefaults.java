package com.lanbetec.duplicates;

/** Stand-in for one of the ads SDK's generated protocol-buffer messages (not rebuilt here): no fields are rebuilt. */
public class SettingsDefaults extends ProtoLiteBase {
    private static final SettingsDefaults DEFAULT_INSTANCE = new SettingsDefaults();

    static {
        registerDefaultInstance(SettingsDefaults.class, DEFAULT_INSTANCE);
    }

    public static SettingsDefaults getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case NEW_MUTABLE_INSTANCE:
                return new SettingsDefaults();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
