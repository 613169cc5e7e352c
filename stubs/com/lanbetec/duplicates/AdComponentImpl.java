package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal AdComponentImpl (not rebuilt here). */
public class AdComponentImpl extends AdComponent {

    public AdComponentImpl(AppComponent appComponent, AdapterModule adapterModule1, SignalsModule signalsModule2, ReportingModule reportingModule3, TimingModule timingModule4, SettingsModule settingsModule5, DelegateModule delegateModule6, EventsModule eventsModule7, ListenersModule listenersModule8, Object j, NetworkModule networkModule10, ConfigModule configModule11) {
    }
}
