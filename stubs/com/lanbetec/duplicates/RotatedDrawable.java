package com.lanbetec.duplicates;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

/** Stand-in for the drawing both of material's rotatable drawables share (not served here): the wrapped drawable turned by rotation degrees. */
public class RotatedDrawable extends DrawableWrapper {
    public float rotation;

    public RotatedDrawable(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int save = canvas.save();
        canvas.rotate(rotation, bounds.exactCenterX(), bounds.exactCenterY());
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
