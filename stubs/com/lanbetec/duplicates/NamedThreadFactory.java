package com.lanbetec.duplicates;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Stand-in for the ads SDK's thread factory (not rebuilt here): threads are named "AdWorker(name) #n". */
public class NamedThreadFactory implements ThreadFactory {
    public final String name;
    private final AtomicInteger count = new AtomicInteger(1);

    public NamedThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "AdWorker(" + name + ") #" + count.getAndIncrement());
    }
}
