/*
 * Keeps its arguments and hands out builders.
 */
package com.lanbetec.duplicates;

import android.content.Context;

/** Stand-in for the ads SDK's app-wide component in its ads module (not rebuilt here): it gives no ad objects. */
public class AdsComponent {
    public final Context context;
    public final SettingsParcel settings;
    public final int version;

    public AdsComponent(Context context, SettingsParcel settings, int version) {
        this.context = context;
        this.settings = settings;
        this.version = version;
    }

    public static AdsComponent create(Context context, SettingsParcel settings, int version) {
        return new AdsComponent(context, settings, version);
    }

    public RewardedVideoComponentBuilder rewardedVideoComponentBuilder() {
        return new RewardedVideoComponentBuilder();
    }

    public H5AdsComponentBuilder h5AdsComponentBuilder() {
        H5AdsComponentBuilder builder = new H5AdsComponentBuilder();
        builder.parent = this;
        return builder;
    }

    /**
     * Here this getter and the next two throw, where the ads SDK's component returns these
     * objects.
     */
    public MobileAdsSettingsManager mobileAdsSettingsManager() {
        throw new UnsupportedOperationException("the ads module is not rebuilt here");
    }

    public AdPreloader adPreloader() {
        throw new UnsupportedOperationException("the ads module is not rebuilt here");
    }

    public SignalGenerator signalGenerator() {
        throw new UnsupportedOperationException("the ads module is not rebuilt here");
    }
}
