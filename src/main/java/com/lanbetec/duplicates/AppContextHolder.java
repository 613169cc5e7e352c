package com.lanbetec.duplicates;

import android.annotation.SuppressLint;
import android.content.Context;

public final class AppContextHolder {

    /**
     * The shared static instance holds a Context, so lint's static-field-leak warning is
     * suppressed; appContext is null until assigned.
     */
    @SuppressLint("StaticFieldLeak")
    public static final AppContextHolder instance = new AppContextHolder();

    public Context appContext;
}
