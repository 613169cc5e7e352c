package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ComponentBuilderBase (not rebuilt here). */
public interface ComponentBuilderBase {

    Object build();

    default ComponentBuilderBase setAppStore(SettingsComponent settingsComponent) {
        return null; // GEN-BODY
    }

    default ComponentBuilderBase setClock(ClockComponent clockComponent) {
        return null; // GEN-BODY
    }

    default ComponentBuilderBase withConfigModule(ConfigModule configModule) {
        return null; // GEN-BODY
    }

    default ComponentBuilderBase withNetworkModule(NetworkModule networkModule) {
        return null; // GEN-BODY
    }
}
