package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's ad sizes (not rebuilt here). */
public class AdSizes {

    /** Full-screen formats have no size of their own: 0 by 0. */
    public static AdSizeSpec defaultSize() {
        return new AdSizeSpec(0, 0);
    }
}
