package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal CompositeComponent (not rebuilt here). */
public class CompositeComponent {
    public final AppContextModule appContextModule;
    public final SettingsStore settingsStore;
    public final EngineConfig engineConfig;
    public final MediaSettings mediaSettings;
    public final SessionWrapper sessionWrapper;

    public CompositeComponent(AppContextModule appContextModule, SettingsStore settingsStore, EngineConfig engineConfig, MediaSettings mediaSettings, SessionWrapper sessionWrapper) {
        this.appContextModule = appContextModule;
        this.settingsStore = settingsStore;
        this.engineConfig = engineConfig;
        this.mediaSettings = mediaSettings;
        this.sessionWrapper = sessionWrapper;
    }
}
