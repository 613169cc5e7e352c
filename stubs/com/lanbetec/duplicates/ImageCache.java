package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ImageCache (not rebuilt here). */
public class ImageCache {

    public ImageCache(ImageKeys imageKeys) {
    }
}
