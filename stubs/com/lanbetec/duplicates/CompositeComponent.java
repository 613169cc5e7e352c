package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal CompositeComponent (not rebuilt here). */
public class CompositeComponent {

    public CompositeComponent(AppContextModule appContextModule, SettingsStore settingsStore1, EngineConfig engineConfig2, MediaSettings mediaSettings3, SessionWrapper sessionWrapper4) {
    }
}
