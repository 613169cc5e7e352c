package com.lanbetec.duplicates;

/** Stand-in for the animation library's math helpers (not served here). */
public final class MiscUtils {

    public static float lerp(float start, float end, float progress) {
        return start + progress * (end - start);
    }
}
