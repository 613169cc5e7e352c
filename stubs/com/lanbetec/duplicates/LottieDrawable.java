package com.lanbetec.duplicates;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/** Stand-in for the animation library's drawable (not served here): it holds the composition; its layers draw themselves. */
public class LottieDrawable extends Drawable {
    public final Composition composition;

    public LottieDrawable(Composition composition) {
        this.composition = composition;
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
