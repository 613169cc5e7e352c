package com.lanbetec.duplicates;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Stand-in for the media player's connectivity receiver (not served here): it reports the network type to its monitor. */
public class NetworkReceiver extends BroadcastReceiver {
    public final NetworkStateMonitor monitor;

    public NetworkReceiver(NetworkStateMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // 0 unknown, 1 offline, 2 wifi, 3 any other connected network.
        int type = info == null || !info.isConnected() ? 1 : info.getType() == ConnectivityManager.TYPE_WIFI ? 2 : 3;
        NetworkStateMonitor.updateNetworkType(monitor, type);
    }
}
