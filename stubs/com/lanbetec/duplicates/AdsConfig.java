package com.lanbetec.duplicates;

import android.content.Context;

/**
 * Stand-in for the audience network SDK's settings (not rebuilt here): it keeps the app id and
 * the context it was started with, and talks to no server.
 */
public class AdsConfig {

    public static String facebookAppId;
    public static Context appContext;

    public static void init(Context context) {
        appContext = context;
    }
}
