package com.lanbetec.duplicates;

import android.graphics.drawable.Drawable;

/** Stand-in for material's circular reveal widget (not served here). */
public interface CircularRevealWidget {
    void setCircularRevealOverlayDrawable(Drawable drawable);
}
