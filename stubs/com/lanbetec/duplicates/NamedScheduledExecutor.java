package com.lanbetec.duplicates;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;

/** Stand-in for the ads SDK's scheduled executor (not rebuilt here): one thread from the given factory. */
public class NamedScheduledExecutor extends ScheduledThreadPoolExecutor {

    public NamedScheduledExecutor(ThreadFactory factory) {
        super(1, factory);
    }
}
