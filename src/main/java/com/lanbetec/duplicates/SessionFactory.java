/*
 * Creates a new Session on each get call from a store, a config and a String tag taken from its
 * three providers.
 */
package com.lanbetec.duplicates;

public final class SessionFactory implements Provider2 {

    public final Provider3 stateProvider;
    public final Provider3 configProvider;
    public final Provider3 tagProvider;

    public SessionFactory(Provider3 stateProvider, Provider3 configProvider, Provider3 tagProvider) {
        this.stateProvider = stateProvider;
        this.configProvider = configProvider;
        this.tagProvider = tagProvider;
    }

    @Override
    public final Object get() {
        // configProvider must be a SessionConfigProvider and the other two must supply the cast
        // types, or get throws ClassCastException.
        return new Session((SessionStore) stateProvider.get(), ((SessionConfigProvider) configProvider).getConfig(), (String) tagProvider.get());
    }
}
