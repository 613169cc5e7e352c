package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal AdComponentImpl (not rebuilt here). */
public class AdComponentImpl extends AdComponent {
    public final AppComponent appComponent;
    public final AdapterModule adapterModule;
    public final SignalsModule signalsModule;
    public final ReportingModule reportingModule;
    public final TimingModule timingModule;
    public final SettingsModule settingsModule;
    public final DelegateModule delegateModule;
    public final EventsModule eventsModule;
    public final ListenersModule listenersModule;
    public final Object j;
    public final NetworkModule networkModule;
    public final ConfigModule configModule;

    public AdComponentImpl(AppComponent appComponent, AdapterModule adapterModule, SignalsModule signalsModule, ReportingModule reportingModule, TimingModule timingModule, SettingsModule settingsModule, DelegateModule delegateModule, EventsModule eventsModule, ListenersModule listenersModule, Object j, NetworkModule networkModule, ConfigModule configModule) {
        this.appComponent = appComponent;
        this.adapterModule = adapterModule;
        this.signalsModule = signalsModule;
        this.reportingModule = reportingModule;
        this.timingModule = timingModule;
        this.settingsModule = settingsModule;
        this.delegateModule = delegateModule;
        this.eventsModule = eventsModule;
        this.listenersModule = listenersModule;
        this.j = j;
        this.networkModule = networkModule;
        this.configModule = configModule;
    }
}
