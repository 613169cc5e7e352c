/*
 * Process-wide monitor that registers a NetworkReceiver for connectivity-change broadcasts and
 * keeps the last network type, which starts at 0. updateNetworkType stores a changed value under
 * the monitor's lock. It then notifies weakly referenced listeners outside the lock and drops
 * those that have been collected. getInstance creates the single instance on first use.
 */
package com.lanbetec.duplicates;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NetworkStateMonitor {
    public static NetworkStateMonitor instance;
    public final Handler mainHandler;
    public int networkType;
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public final Object lock = new Object();

    public NetworkStateMonitor(Context context) {
        Handler handler = new Handler(Looper.getMainLooper());
        this.mainHandler = handler;
        this.networkType = 0;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        NetworkReceiver networkReceiver = new NetworkReceiver(this);
        // From API 33 registerReceiver needs an export flag; 4 is RECEIVER_NOT_EXPORTED, so only
        // the system and this app can deliver to the receiver.
        if (AndroidVersion.sdkInt < 33) {
            context.registerReceiver(networkReceiver, intentFilter);
        } else {
            context.registerReceiver(networkReceiver, intentFilter, 4);
        }
    }

    /**
     * Later calls return the first instance and ignore the context they pass.
     */
    public static synchronized NetworkStateMonitor getInstance(Context context) {
        NetworkStateMonitor networkStateMonitor;
        synchronized (NetworkStateMonitor.class) {
            if (instance == null) {
                instance = new NetworkStateMonitor(context);
            }
            networkStateMonitor = instance;
        }
        return networkStateMonitor;
    }

    public static void updateNetworkType(NetworkStateMonitor monitor, int networkType) {
        synchronized (monitor.lock) {
            // An unchanged type returns early, so listeners hear only real changes; for example, 0
            // then 1 notifies once, and a repeated 1 does nothing.
            if (monitor.networkType == networkType) {
                return;
            }
            monitor.networkType = networkType;
        }
        // Notify live listeners and drop the ones that were garbage collected
        for (WeakReference reference : (CopyOnWriteArrayList<WeakReference>) monitor.listeners) {
            NetworkListener listener = (NetworkListener) reference.get();
            if (listener != null) {
                NetworkTracker.onNetworkTypeChanged(listener.target, networkType);
                continue;
            }
            monitor.listeners.remove(reference);
        }
    }

    /**
     * Reads under the same lock that updateNetworkType writes under.
     */
    public final int getNetworkType() {
        int i;
        synchronized (this.lock) {
            i = this.networkType;
        }
        return i;
    }
}
