package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's one-time starter of its signal client (not rebuilt here). */
public abstract class SignalInitializer {
    public final Object lock = new Object();
    public final PendingFuture future = new PendingFuture();
    public ServiceConnector client;
    public RequestParcel request;
    public boolean started;

    public abstract Object complete();
}
