package com.lanbetec.duplicates;

import android.content.Context;

import java.util.concurrent.Callable;

/**
 * Wraps ProviderLoader.load for an executor; each call() performs a new load.
 */
public class ProviderLoadTask implements Callable {

    public final Context context;
    public final String name;
    public final String tag;

    public ProviderLoadTask(Context context, String name, String tag) {
        this.context = context;
        this.name = name;
        this.tag = tag;
    }

    @Override
    public Object call() {
        return ProviderLoader.load(context, name, tag);
    }
}
