package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's provider that wraps its configuration provider (not rebuilt here). */
public class ConfigProvider implements Provider2 {
    public Provider3 provider;

    @Override
    public Object get() {
        return provider.get();
    }
}
