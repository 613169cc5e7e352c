package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal AdLoaderBuilder (not rebuilt here). */
public class AdLoaderBuilder {

    public AdLoaderBuilder(AdsComponent adsComponent, android.content.Context context1, String text2) {
    }
}
