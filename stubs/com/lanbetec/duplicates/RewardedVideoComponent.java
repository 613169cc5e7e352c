package com.lanbetec.duplicates;

import android.content.Context;

/** Stand-in for the ads SDK's rewarded video component (not rebuilt here): its ad provider makes no ad. */
public class RewardedVideoComponent {
    public final Context context;
    public final Provider3 rewardedVideoAdProvider = new Provider3() {
        @Override
        public Object get() {
            throw new UnsupportedOperationException("the ads module is not rebuilt here");
        }
    };

    public RewardedVideoComponent(Context context) {
        this.context = context;
    }
}
