package com.lanbetec.duplicates;

import android.os.Bundle;

/** Stand-in for the ads SDK's base of a request sent to the remote ad service (not rebuilt here). */
public abstract class RemoteAdRequestBase {
    public final Object lock = new Object();
    public final RequestResult result = new RequestResult();
    public AdClient client;
    public boolean connected;
    public Object request;

    public abstract void onConnected(Bundle bundle);

    public abstract void onConnectionFailed(ConnectionError error);
}
