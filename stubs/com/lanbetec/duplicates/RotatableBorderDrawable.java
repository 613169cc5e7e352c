package com.lanbetec.duplicates;

import android.graphics.drawable.Drawable;

/** Stand-in for material's border drawable (not served here): it draws the wrapped drawable turned by rotation degrees. */
public class RotatableBorderDrawable extends RotatedDrawable {

    public RotatableBorderDrawable(Drawable drawable) {
        super(drawable);
    }
}
