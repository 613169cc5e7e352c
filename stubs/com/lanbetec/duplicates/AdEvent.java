package com.lanbetec.duplicates;

import com.google.android.gms.ads.LoadAdError;

/** Stand-in for the mobile ads SDK's internal failed-load event (not rebuilt here): the error and the tag of the load. */
public class AdEvent {
    public final LoadAdError error;
    public final String tag;

    public AdEvent(LoadAdError error, String tag) {
        this.error = error;
        this.tag = tag;
    }
}
