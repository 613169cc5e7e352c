package com.lanbetec.duplicates;

import com.google.android.gms.ads.LoadAdError;

/** Stand-in for the mobile ads SDK's internal load listener (not rebuilt here). */
public abstract class AdListenerBase {

    public abstract void onAdFailedWithCode(int code);

    public abstract void onAdLoaded(AdResponse adResponse);

    public abstract void onAdFailed(LoadAdError error);
}
