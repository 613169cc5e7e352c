/*
 * A builder source seeded with the configuration from DefaultConfig.create.
 */
package com.lanbetec.duplicates;

public final class DefaultConfigModule extends ProtoBuilder implements Source {
    public DefaultConfigModule() {
        super(DefaultConfig.create());
    }
}
