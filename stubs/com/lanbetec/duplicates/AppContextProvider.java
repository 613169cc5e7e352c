package com.lanbetec.duplicates;

import android.content.Context;

/** Stand-in for a library's provider of the application context (not served here). */
public class AppContextProvider implements Provider {
    public final Context context;

    public AppContextProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    @Override
    public Object get() {
        return context;
    }
}
