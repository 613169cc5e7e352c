package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal AdLoaderBuilder (not rebuilt here). */
public class AdLoaderBuilder {
    public final AdsComponent adsComponent;
    public final android.content.Context context;
    public final String text;

    public AdLoaderBuilder(AdsComponent adsComponent, android.content.Context context, String text) {
        this.adsComponent = adsComponent;
        this.context = context;
        this.text = text;
    }
}
