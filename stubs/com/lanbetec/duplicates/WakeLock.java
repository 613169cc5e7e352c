package com.lanbetec.duplicates;

/** Stand-in for play-services base's WakeLock (not rebuilt here). */
public abstract class WakeLock {
    public Object lock;
    public int state;
    public Object tag;

    public abstract boolean isHeld();

    public abstract void release();

    public abstract void setState(int a);
}
