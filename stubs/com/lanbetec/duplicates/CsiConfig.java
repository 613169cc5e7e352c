package com.lanbetec.duplicates;

import android.content.Context;

/** Stand-in for the ads SDK's CSI (timing report) settings (not rebuilt here). */
public class CsiConfig {
    public final Context context;
    public final String appName;

    public CsiConfig(Context context, String appName) {
        this.context = context;
        this.appName = appName;
    }
}
