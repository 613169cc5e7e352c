package com.lanbetec.duplicates;

/** Stand-in for the work scheduler's network state (not served here). */
public class ConnectionState {
    public final boolean isConnected;
    public final boolean isNotRoaming;

    public ConnectionState(boolean isConnected, boolean isNotRoaming) {
        this.isConnected = isConnected;
        this.isNotRoaming = isNotRoaming;
    }
}
