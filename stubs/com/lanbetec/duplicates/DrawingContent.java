package com.lanbetec.duplicates;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

/** Stand-in for the animation library's content that draws (not served here). */
public interface DrawingContent extends Content {
    void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents);

    void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha);
}
