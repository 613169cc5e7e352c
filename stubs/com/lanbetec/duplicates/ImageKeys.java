package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ImageKeys (not rebuilt here). */
public class ImageKeys {

    public ImageKeys(Object a, Object b) {
    }
}
