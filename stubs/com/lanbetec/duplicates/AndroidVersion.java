package com.lanbetec.duplicates;

import android.os.Build;

/** Stand-in for the media player's SDK version constant (not served here). */
public final class AndroidVersion {
    public static final int sdkInt = Build.VERSION.SDK_INT;
}
