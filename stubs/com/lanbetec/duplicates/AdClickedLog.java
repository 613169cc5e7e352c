package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal AdClickedLog (not rebuilt here). */
public class AdClickedLog {
    public final AdInfo adInfo;

    public AdClickedLog(AdInfo adInfo) {
        this.adInfo = adInfo;
    }
}
