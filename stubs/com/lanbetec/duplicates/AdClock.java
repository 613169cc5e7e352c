package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's clock (not rebuilt here): the wall clock. */
public class AdClock {

    public long now() {
        return System.currentTimeMillis();
    }
}
