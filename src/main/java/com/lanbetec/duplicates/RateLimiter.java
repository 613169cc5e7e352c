/*
 * Static counter release: decrements pending only while it is positive, so it never goes below
 * zero, and always returns 0.
 */
package com.lanbetec.duplicates;

public class RateLimiter {
    public static int pending = 0;

    public static volatile PrimaryProvider firstProvider;
    public static volatile SecondaryProvider secondProvider;


    public static float release(String bannerAdUnit) {
        if(RateLimiter.pending > 0) {
            RateLimiter.pending--;
        }

        return 0;
    }

}
