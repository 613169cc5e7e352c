package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal SignalState (not rebuilt here). */
public class SignalState {
    public static boolean enabled;
    public static java.util.concurrent.ExecutorService executor;
    public static java.util.concurrent.Future loadFuture;
    public static SignalMessage storedMessage;
}
