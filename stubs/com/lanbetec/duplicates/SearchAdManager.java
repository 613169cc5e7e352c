package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal SearchAdManager (not rebuilt here). */
public class SearchAdManager {

    public SearchAdManager(android.content.Context context, AdRequestParcel adRequestParcel1, String text2, VersionInfo versionInfo3) {
    }
}
