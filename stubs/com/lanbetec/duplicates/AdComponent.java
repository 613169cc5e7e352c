package com.lanbetec.duplicates;

import android.content.Context;

/** Stand-in for the ads SDK's component of one ad request (not rebuilt here). */
public class AdComponent {
    public Provider3 traceProvider;
    public AppModule module;
    public Context context;
    public String adUnitId;
    public AdRequestParcel request;

    public AdComponent() {
    }

    public AdComponent(AppModule module, Context context, String adUnitId, AdRequestParcel request) {
        this.module = module;
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
    }
}
