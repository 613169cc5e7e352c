package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the remote config SDK (not rebuilt here): no server is asked. It holds a plain value
 * for the keys the app reads (a unit id for each interstitial slot; every time is 0) and answers
 * them once a fetch has been activated; before that, and for other keys, empty strings and zeros.
 */
public class FirebaseRemoteConfig {

    private static final Map<String, String> VALUES = new HashMap<>();

    static {
        VALUES.put("admob_intestitial_id_1", "interstitial_1");
        VALUES.put("admob_intestitial_id_2", "interstitial_2");
        VALUES.put("admob_intestitial_id_3", "interstitial_3");
    }

    private static FirebaseRemoteConfig instance;

    private boolean activated;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return new Task<>(true, null);
    }

    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return new Task<>(true, null);
    }

    public Task<Boolean> fetchAndActivate() {
        boolean changed = !activated;
        activated = true;
        return new Task<>(true, changed);
    }

    public String getString(String key) {
        return activated && VALUES.containsKey(key) ? VALUES.get(key) : "";
    }

    public long getLong(String key) {
        return 0L;
    }
}
