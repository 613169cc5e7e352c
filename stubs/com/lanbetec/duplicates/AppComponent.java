/*
 * Only keeps the modules and components it is built with.
 */
package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal AppComponent (not rebuilt here). */
public class AppComponent {
    public final AppModule appModule;
    public final CoreModule coreModule;
    public final ExecutorModule executorModule;
    public final StorageModule storageModule;
    public final RequestModule requestModule;
    public final ConfigModule configModule;
    public final NetworkModule networkModule;
    public final Object h;
    public final ClockComponent clockComponent;
    public final SettingsComponent settingsComponent;

    public AppComponent(AppModule appModule, CoreModule coreModule, ExecutorModule executorModule, StorageModule storageModule, RequestModule requestModule, ConfigModule configModule, NetworkModule networkModule, Object h, ClockComponent clockComponent, SettingsComponent settingsComponent) {
        this.appModule = appModule;
        this.coreModule = coreModule;
        this.executorModule = executorModule;
        this.storageModule = storageModule;
        this.requestModule = requestModule;
        this.configModule = configModule;
        this.networkModule = networkModule;
        this.h = h;
        this.clockComponent = clockComponent;
        this.settingsComponent = settingsComponent;
    }
}
