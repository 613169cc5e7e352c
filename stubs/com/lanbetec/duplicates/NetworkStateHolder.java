package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal NetworkStateHolder (not rebuilt here). */
public abstract class NetworkStateHolder {
    public android.net.NetworkCapabilities capabilities;
    public Object state;
}
