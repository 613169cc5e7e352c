package com.lanbetec.duplicates;

/** Stand-in for one of the ads SDK's generated protocol-buffer messages (not rebuilt here): no fields are rebuilt. */
public class SettingsDefaults extends PlainProtoMessage {
    private static final SettingsDefaults DEFAULT_INSTANCE = new SettingsDefaults();

    static {
        registerDefaultInstance(SettingsDefaults.class, DEFAULT_INSTANCE);
    }

    public static SettingsDefaults getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public ProtoLiteBase newMessage() {
        return new SettingsDefaults();
    }
}
