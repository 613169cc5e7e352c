package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's ad size, in dp (not rebuilt here). */
public class AdSizeSpec {
    public final int width;
    public final int height;

    public AdSizeSpec(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
