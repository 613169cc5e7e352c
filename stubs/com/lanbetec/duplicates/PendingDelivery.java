package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's pending delivery of a loaded ad to its callback (not rebuilt here). */
public abstract class PendingDelivery {
    public Object result;

    public abstract void deliver(Object value);
}
