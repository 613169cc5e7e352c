package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal SearchAdManager (not rebuilt here). */
public class SearchAdManager {
    public final android.content.Context context;
    public final AdRequestParcel adRequestParcel;
    public final String text;
    public final VersionInfo versionInfo;

    public SearchAdManager(android.content.Context context, AdRequestParcel adRequestParcel, String text, VersionInfo versionInfo) {
        this.context = context;
        this.adRequestParcel = adRequestParcel;
        this.text = text;
        this.versionInfo = versionInfo;
    }
}
