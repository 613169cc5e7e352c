package com.lanbetec.duplicates;

import android.content.Context;

/** Stand-in for the ads SDK's builder of its rewarded video component (not rebuilt here). */
public class RewardedVideoComponentBuilder {
    public Context context;

    public RewardedVideoComponent build() {
        SafeParcels.checkBuilderRequirement(context, Context.class);
        return new RewardedVideoComponent(context);
    }
}
