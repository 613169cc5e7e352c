package com.lanbetec.duplicates;

import android.content.Context;

/** Stand-in for the ads SDK's information about the app it runs in (not rebuilt here). */
public class AppInfo {
    public final Object lock = new Object();
    public String appId;
    public String appVersion;
    public Context context;
    public VersionInfo versionInfo;
    public AppDetails details;
    public Context origin;
    public Object target;
    public ClientInfo client;

    public ClientInfo getClient() {
        return client;
    }
}
