package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ImageKeys (not rebuilt here). */
public class ImageKeys {
    public final Object a;
    public final Object b;

    public ImageKeys(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
