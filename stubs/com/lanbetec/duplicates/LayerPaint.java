package com.lanbetec.duplicates;

import android.graphics.Paint;

/** Stand-in for the animation library's paint (not served here). */
public class LayerPaint extends Paint {

    public LayerPaint(int flags) {
        super(flags);
    }
}
