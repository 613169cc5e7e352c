package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal SessionManager (not rebuilt here). */
public abstract class SessionManager {
    public Object callbackExecutor;
    public SignalInitializer initializer;
    public Object timeoutExecutor;
}
