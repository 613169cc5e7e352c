package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal AdShownLog (not rebuilt here). */
public class AdShownLog {
    public final AdInfo adInfo;

    public AdShownLog(AdInfo adInfo) {
        this.adInfo = adInfo;
    }
}
