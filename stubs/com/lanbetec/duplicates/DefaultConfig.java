package com.lanbetec.duplicates;

/** Stand-in for one of the ads SDK's generated protocol-buffer messages, its default configuration (not rebuilt here). */
public class DefaultConfig {

    public static ProtoLiteBase create() {
        return SettingsDefaults.getDefaultInstance();
    }
}
