package com.lanbetec.duplicates;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/** Stand-in for the ads SDK's manager of signal sessions (not rebuilt here). */
public class SessionManager {
    public SignalInitializer initializer;
    public Executor callbackExecutor;
    public ScheduledExecutorService timeoutExecutor;
}
