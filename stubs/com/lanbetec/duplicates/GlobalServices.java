package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's global services (not rebuilt here). */
public class GlobalServices {
    public static final GlobalServices instance = new GlobalServices();

    public final AppInfo appInfo = new AppInfo();
}
