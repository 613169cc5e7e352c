package com.lanbetec.duplicates;

import android.util.Log;

/** Stand-in for the animation library's logger (not served here). */
public final class LottieLog {

    public static void warning(String message) {
        Log.w("LOTTIE", message);
    }
}
