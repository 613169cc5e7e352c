package com.lanbetec.duplicates;

import android.annotation.SuppressLint;
import android.content.Context;

public final class AppContextHolder {

    /**
     * The shared static instance holds a Context, so lint's static-field-leak warning is
     * suppressed; instance is null until PackApplication creates it under lock.
     */
    @SuppressLint("StaticFieldLeak")
    public static AppContextHolder instance;
    public static final Object lock = new Object();

    public Context appContext;

    public AppContextHolder(Context appContext) {
        this.appContext = appContext;
    }
}
