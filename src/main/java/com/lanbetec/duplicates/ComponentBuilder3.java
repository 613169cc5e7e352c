/*
 * Collects module objects and builds an AdComponentImpl from them together with the AppComponent
 * given at construction. The config and network modules are set through the fluent setters. build
 * checks that the events, listeners, signals and adapter modules are present, then passes them on
 * with newly created reporting, timing, settings and delegate modules.
 */
package com.lanbetec.duplicates;

public final class ComponentBuilder3 implements ComponentBuilderBase {
    public NetworkModule networkModule;
    public ConfigModule configModule;
    public EventsModule eventsModule;
    public ListenersModule listenersModule;
    public SignalsModule signalsModule;
    public AdapterModule adapterModule;
    public final AppComponent appComponent;

    public ComponentBuilder3(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final ComponentBuilderBase withConfigModule(ConfigModule configModule) {
        this.configModule = configModule;
        return this;
    }

    @Override
    public final ComponentBuilderBase withNetworkModule(NetworkModule networkModule) {
        this.networkModule = networkModule;
        return this;
    }

    @Override
    public final AdComponent build() {
        // Only these four modules are checked; the network and config modules are passed on as
        // they are and may still be null.
        Helpers.checkBuilderRequirement(this.eventsModule, EventsModule.class);
        Helpers.checkBuilderRequirement(this.listenersModule, ListenersModule.class);
        Helpers.checkBuilderRequirement(this.signalsModule, SignalsModule.class);
        Helpers.checkBuilderRequirement(this.adapterModule, AdapterModule.class);
        // The constructor takes modules by position, so the argument order must match its
        // parameter list; one slot receives null.
        return new AdComponentImpl(this.appComponent, this.adapterModule, this.signalsModule, new ReportingModule(), new TimingModule(), new SettingsModule(), new DelegateModule(), this.eventsModule, this.listenersModule, null, this.networkModule, this.configModule);
    }
}
