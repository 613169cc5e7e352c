package com.lanbetec.duplicates;

/** Stand-in for the media player's weakly held network listener (not served here). */
public class NetworkListener {
    public final NetworkTracker target;

    public NetworkListener(NetworkTracker target) {
        this.target = target;
    }
}
