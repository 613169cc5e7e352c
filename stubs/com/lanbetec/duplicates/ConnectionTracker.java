package com.lanbetec.duplicates;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Stand-in for the work scheduler's network state tracker (not served here): it reads the current connection. */
public class ConnectionTracker {
    public final Context context;

    public ConnectionTracker(Context context) {
        this.context = context.getApplicationContext();
    }

    public ConnectionState readState() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return new ConnectionState(info != null && info.isConnected(), info != null && !info.isRoaming());
    }
}
