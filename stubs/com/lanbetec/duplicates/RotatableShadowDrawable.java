package com.lanbetec.duplicates;

import android.graphics.drawable.Drawable;

/** Stand-in for material's shadow drawable (not served here): it draws the wrapped drawable turned by rotation degrees. */
public class RotatableShadowDrawable extends RotatedDrawable {

    public RotatableShadowDrawable(Drawable drawable) {
        super(drawable);
    }
}
