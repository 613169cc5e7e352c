/*
 * Provider that builds a new AppConfig on each get from three injected providers: the package name
 * in PackageInfoProvider's info, the logger from loggerProvider, and
 * ConfigHandlerProvider.provide(). Because of the casts, a configProvider or settingsProvider of
 * any other type makes get throw ClassCastException.
 */
package com.lanbetec.duplicates;

public final class ConfigFactory implements Provider2 {
    public final Provider3 configProvider;

    public final Provider3 loggerProvider;

    public final Provider3 settingsProvider;

    public ConfigFactory(Provider3 configProvider, Provider3 loggerProvider,
                         Provider3 settingsProvider) {
        this.configProvider = configProvider;
        this.loggerProvider = loggerProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        return new AppConfig(((PackageInfoProvider) configProvider).info.packageName,
                (ConfigLogger) loggerProvider.get(), ((ConfigHandlerProvider) settingsProvider).provide());
    }
}
