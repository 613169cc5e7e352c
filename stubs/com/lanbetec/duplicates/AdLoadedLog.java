package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal AdLoadedLog (not rebuilt here). */
public class AdLoadedLog {

    public AdLoadedLog(AdInfo adInfo) {
    }
}
