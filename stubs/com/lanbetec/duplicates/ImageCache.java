package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ImageCache (not rebuilt here). */
public class ImageCache {
    public final ImageKeys imageKeys;

    public ImageCache(ImageKeys imageKeys) {
        this.imageKeys = imageKeys;
    }
}
