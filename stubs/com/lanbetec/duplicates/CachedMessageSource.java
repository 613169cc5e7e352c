package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal CachedMessageSource (not rebuilt here). */
public abstract class CachedMessageSource {
    public ProtoMessage message;
    public java.util.concurrent.Future pendingLoad;
}
