package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal AdLoadedLog (not rebuilt here). */
public class AdLoadedLog {
    public final AdInfo adInfo;

    public AdLoadedLog(AdInfo adInfo) {
        this.adInfo = adInfo;
    }
}
