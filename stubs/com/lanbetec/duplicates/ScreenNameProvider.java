package com.lanbetec.duplicates;

import android.os.Bundle;

/** Stand-in for the measurement SDK's service interface (not served here). */
public interface ScreenNameProvider {
    void clearConditionalUserProperty(String name, String origin, Bundle params);

    void getCurrentScreenName(ScreenInfo screen);

    void setCurrentScreen(ObjectHolder<?> activity, String screenName, String screenClass, long timestamp);

    void onActivityStopped(ObjectHolder<?> activity, long elapsedRealtime);
}
