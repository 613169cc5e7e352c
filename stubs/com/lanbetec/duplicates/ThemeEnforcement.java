package com.lanbetec.duplicates;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for material's theme check (not served here): every theme is accepted. */
public final class ThemeEnforcement {

    public static void checkCompatibleTheme(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    }
}
