package com.lanbetec.duplicates;

import android.content.Context;

/** Stand-in for the animation library's default cache folder provider (not served here): the app context, whose cache folder holds the network cache. */
public class CacheContext implements CacheDirSource {
    public final Context context;

    public CacheContext(Context context) {
        this.context = context;
    }
}
