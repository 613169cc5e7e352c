/*
 * A session that starts from the default SettingsDefaults instance when it is constructed.
 */
package com.lanbetec.duplicates;

public final class DefaultSettingsHolder extends BaseSession implements MessageAccessor {
    public DefaultSettingsHolder() {
        super(SettingsDefaults.getDefaultInstance());
    }
}
