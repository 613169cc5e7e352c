/*
 * Keeps NetworkStateHolder.capabilities in step with ConnectivityManager callbacks: new
 * capabilities replace the stored value, and a lost network sets it to null. Both writes lock on
 * the NetworkStateHolder class object.
 */
package com.lanbetec.duplicates;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final NetworkStateHolder owner;

    public NetworkStateCallback(NetworkStateHolder holder) {
        this.owner = holder;
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        synchronized (NetworkStateHolder.class) {
            this.owner.capabilities = networkCapabilities;
        }
    }

    @Override
    public final void onLost(Network network) {
        synchronized(NetworkStateHolder.class) {
            this.owner.capabilities = null;
        }
    }
}
