package com.lanbetec.duplicates;

import android.content.Context;
import android.os.Looper;

/** Stand-in for play-services' connector to a remote service (not rebuilt here): it stays disconnected. */
public class ServiceConnector {
    public final Context context;
    public final Looper looper;
    public boolean connected;

    public ServiceConnector(Context context, Looper looper) {
        this.context = context;
        this.looper = looper;
    }

    /** There is no remote service here, so nothing connects. */
    public void connect() {
    }

    public void start() {
        connect();
    }
}
