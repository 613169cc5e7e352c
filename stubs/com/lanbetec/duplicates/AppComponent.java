package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal AppComponent (not rebuilt here). */
public class AppComponent {

    public AppComponent(AppModule appModule, CoreModule coreModule1, ExecutorModule executorModule2, StorageModule storageModule3, RequestModule requestModule4, ConfigModule configModule5, NetworkModule networkModule6, Object h, ClockComponent clockComponent8, SettingsComponent settingsComponent9) {
    }
}
