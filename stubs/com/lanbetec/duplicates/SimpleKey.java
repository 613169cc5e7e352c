package com.lanbetec.duplicates;

import java.security.MessageDigest;

/** Stand-in for the image loader's key of one model object (not served here). */
public class SimpleKey implements FileRequest {
    public final Object object;

    public SimpleKey(Object object) {
        // Null is stored here as given, unlike Glide's ObjectKey, which throws at construction.
        this.object = object;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(object.toString().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SimpleKey && object.equals(((SimpleKey) o).object);
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{object=" + object + '}';
    }
}
