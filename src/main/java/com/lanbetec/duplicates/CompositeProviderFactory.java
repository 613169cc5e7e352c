/*
 * Builds a new CompositeComponent from five providers on every call to get. The context module,
 * settings store and session wrapper are read through get. The engine and media providers are cast
 * to EngineConfigProvider and MediaSettingsProvider and read through provide. Those two
 * constructor arguments must therefore be instances of those classes, or get throws
 * ClassCastException.
 */
package com.lanbetec.duplicates;

public final class CompositeProviderFactory implements Provider2 {
    public final Provider3 contextProvider;
    public final Provider3 settingsProvider;
    public final Provider3 engineProvider;
    public final Provider3 mediaProvider;
    public final Provider3 statsProvider;

    @Override
    public final Object get() {
        AppContextModule context = (AppContextModule) this.contextProvider.get();
        SettingsStore settings = (SettingsStore) this.settingsProvider.get();
        EngineConfig engine = ((EngineConfigProvider) this.engineProvider).provide();
        MediaSettings media = ((MediaSettingsProvider) this.mediaProvider).provide();
        SessionWrapper session = (SessionWrapper) this.statsProvider.get();
        return new CompositeComponent(context, settings, engine, media, session);
    }

    public CompositeProviderFactory(Provider3 contextProvider, Provider3 settingsProvider, Provider3 engineProvider, Provider3 mediaProvider, Provider3 statsProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.engineProvider = engineProvider;
        this.mediaProvider = mediaProvider;
        this.statsProvider = statsProvider;
    }
}
