package com.lanbetec.duplicates;

import android.content.Context;
import android.os.Looper;

/** Stand-in for the ads SDK's client of its remote ad service (not rebuilt here): it never connects. */
public class AdClient {
    public final Context context;
    public final Looper looper;
    public final RemoteAdRequestBase callbacks;
    public final RemoteAdRequestBase failedListener;

    public AdClient(Context context, Looper looper, RemoteAdRequestBase callbacks, RemoteAdRequestBase failedListener) {
        this.context = context;
        this.looper = looper;
        this.callbacks = callbacks;
        this.failedListener = failedListener;
    }

    public AdRequestService getService() {
        throw new IllegalStateException("Not connected: the remote ad service is not rebuilt here");
    }
}
