package com.lanbetec.duplicates;

import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/** Stand-in for the image loader's load options (not served here): named values that are part of the cache key. */
public class LoadOptions implements FileRequest {
    public final Map<String, Object> values = new TreeMap<>();

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            messageDigest.update((entry.getKey() + "=" + entry.getValue()).getBytes(CHARSET));
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LoadOptions && values.equals(((LoadOptions) o).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }
}
