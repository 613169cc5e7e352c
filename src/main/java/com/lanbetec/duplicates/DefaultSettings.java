/*
 * Wraps the SettingsMessage default instance in a BaseSession; the second constructor does not
 * read its BuilderToken argument.
 */
package com.lanbetec.duplicates;

public final class DefaultSettings
        extends BaseSession
        implements MessageOrBuilder {
    public DefaultSettings() {
        super(SettingsMessage.getDefaultInstance());
    }

    public DefaultSettings(BuilderToken builder) {
        super(SettingsMessage.getDefaultInstance());
    }
}
