/*
 * Lists six ad format constants, one of them UNKNOWN, with no fields or methods.
 */
package com.lanbetec.duplicates;

public enum AdFormat {
        BANNER,
        INTERSTITIAL,
        REWARDED,
        REWARDED_INTERSTITIAL,
        NATIVE,
        UNKNOWN
    }
