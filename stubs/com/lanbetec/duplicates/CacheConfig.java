package com.lanbetec.duplicates;

import android.content.Context;

import java.util.concurrent.Callable;

/** Stand-in for the ads SDK's task that sets up its image cache (not rebuilt here): it gives the cache. */
public class CacheConfig implements Callable<Object> {
    public final ImageCache cache;
    public final Context context;

    public CacheConfig(ImageCache cache, Context context) {
        this.cache = cache;
        this.context = context;
    }

    @Override
    public Object call() {
        return cache;
    }
}
