package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's component builder (not rebuilt here); each builder takes the modules it has. */
public interface ComponentBuilderBase {

    Object build();

    default ComponentBuilderBase setAppStore(SettingsComponent appStore) {
        throw new UnsupportedOperationException("this builder takes no app store");
    }

    default ComponentBuilderBase setClock(ClockComponent clock) {
        throw new UnsupportedOperationException("this builder takes no clock");
    }

    default ComponentBuilderBase withConfigModule(ConfigModule configModule) {
        throw new UnsupportedOperationException("this builder takes no config module");
    }

    default ComponentBuilderBase withNetworkModule(NetworkModule networkModule) {
        throw new UnsupportedOperationException("this builder takes no network module");
    }
}
