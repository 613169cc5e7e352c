/*
 * Collects the modules and components needed to assemble an AppComponent. The setters return the
 * same builder so calls can be chained, and build creates the fixed core, executor, storage and
 * request modules itself.
 */
package com.lanbetec.duplicates;

public final class ComponentBuilder implements ComponentBuilderBase {
    public final AppModule module;
    public NetworkModule network;
    public ConfigModule config;
    public ClockComponent clock;
    public SettingsComponent appStore;

    public ComponentBuilder(AppModule module) {
        this.module = module;
    }

    @Override
    public final ComponentBuilderBase setAppStore(SettingsComponent appStore) {
        this.appStore = appStore;
        return this;
    }

    @Override
    public final ComponentBuilderBase setClock(ClockComponent clock) {
        this.clock = clock;
        return this;
    }

    @Override
    public final Object build() {
        // config and network are public fields, and both are checked here before construction.
        // clock and appStore are passed on as set, even if left null, and the eighth argument is
        // always null.
        Preconditions.requireBuilder(this.config, ConfigModule.class);
        Preconditions.requireBuilder(this.network, NetworkModule.class);
        return new AppComponent(this.module, new CoreModule(), new ExecutorModule(), new StorageModule(), new RequestModule(), this.config, this.network, null, this.clock, this.appStore);
    }
}
