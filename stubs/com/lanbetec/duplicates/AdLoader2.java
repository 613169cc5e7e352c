package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's loader whose session hears ad responses (not rebuilt here). */
public class AdLoader2 {
    public LoaderSession session;
}
