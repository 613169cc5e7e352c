package com.lanbetec.duplicates;

import android.os.Bundle;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the measurement SDK's tracker (not served here): analytics records nothing, so
 * events go nowhere and no properties are kept. service, screenNameProvider and provider are the
 * names its callers use for its one service.
 */
public class TrackerHost {
    public final Executor executor;
    public final String appId;
    public ScreenNameProvider service;
    public ScreenNameProvider screenNameProvider;
    public ScreenNameProvider provider;
    private final AtomicLong nextEventId = new AtomicLong();

    public TrackerHost(Executor executor, String appId) {
        this.executor = executor;
        this.appId = appId;
    }

    public Bundle sendEvent(Bundle event, boolean wantResult) {
        return null;
    }

    public void logEvent(String origin, String name, Bundle params) {
    }

    public Map getUserProperties(String origin, String name, boolean includeInternal) {
        return Collections.emptyMap();
    }

    public int getMaxUserProperties(String origin) {
        return 0;
    }

    public List getConditionalUserProperties(String origin, String name) {
        return Collections.emptyList();
    }

    public long generateEventId() {
        return nextEventId.incrementAndGet();
    }
}
