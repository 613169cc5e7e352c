package com.lanbetec.duplicates;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the ads SDK's thread helpers (not rebuilt here). */
public class AdThreads {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
