package com.facebook.ads;

import android.content.Context;

/** Stand-in for the audience network ads SDK (not rebuilt here): initialising it does nothing. */
public class AudienceNetworkAds {

    public static void initialize(Context context) {
    }
}
