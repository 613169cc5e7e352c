package com.lanbetec.duplicates;

import android.content.Context;
import android.os.Looper;

/** Stand-in for the ads SDK's client that sends a request to the remote signal service (not rebuilt here). */
public class AdRequestClient {
    public final Object lock = new Object();
    public final RequestProto request;
    public final ServiceConnector client;
    public boolean connected;

    public AdRequestClient(Context context, Looper looper, RequestProto request) {
        this.request = request;
        this.client = new ServiceConnector(context, looper);
    }
}
