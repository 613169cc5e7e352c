/*
 * Defines a protobuf-lite style message with one SettingsPayload field. A shared default instance
 * is registered when the class loads, and builders are made from that instance.
 */
package com.lanbetec.duplicates;

import com.lanbetec.duplicates.RawMessageInfo;

public final class SettingsMessage extends ProtoLiteBase implements Source {
    private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();
    private SettingsPayload settings_;

    static {
        registerDefault(SettingsMessage.class, DEFAULT_INSTANCE);
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.makeBuilder();
    }

    public static void setSettings(SettingsMessage settingsMessage, SettingsPayload settingsPayload) {
        // getClass() is called only so that a null payload throws NullPointerException before it
        // is stored.
        settingsPayload.getClass();
        settingsMessage.settings_ = settingsPayload;
    }

    @Override
    public final Object dispatch(int i, Object obj, Object obj2) {
        // The method code is shifted down by one, so codes 1 to 6 select cases 0 to 5; any other
        // code returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new SettingsMessage();
            case 4:
                return new MessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
