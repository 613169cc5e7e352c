/*
 * Strokes one path with a fixed width and opacity.
 */
package com.lanbetec.duplicates;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.List;

/** Stand-in for the animation library's stroke content (not served here): it strokes its path with its paint. */
public abstract class BaseGradient implements KeyframeAnimation.Listener {
    public final AnimationHost host;
    public final BaseLayer layer;
    public final Paint paint = new LayerPaint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    public final float width;
    public final int opacity;

    /**
     * dashPattern and dashOffset are ignored here, so strokes draw solid where the animation
     * library dashes them.
     */
    public BaseGradient(AnimationHost host, BaseLayer layer, Float width, Integer opacity, Paint.Cap cap,
            Paint.Join join, float miterLimit, List<Float> dashPattern, Float dashOffset) {
        this.host = host;
        this.layer = layer;
        this.width = width == null ? 0f : width;
        this.opacity = opacity == null ? 100 : opacity;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(cap);
        paint.setStrokeJoin(join);
        paint.setStrokeMiter(miterLimit);
    }

    public abstract String getName();

    @Override
    public void onValueChanged() {
        host.invalidateSelf();
    }

    public void computeBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        Path transformed = new Path(path);
        transformed.transform(parentMatrix);
        transformed.computeBounds(outBounds, false);
    }

    /** Opacity runs 0..100 and parentAlpha 0..255. */
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        Path transformed = new Path(path);
        transformed.transform(parentMatrix);
        // Unlike the animation library, the width is not scaled by parentMatrix.
        paint.setStrokeWidth(width);
        paint.setAlpha(LottieUtils.clamp(Math.round(parentAlpha / 255f * opacity / 100f * 255f), 0, 255));
        canvas.drawPath(transformed, paint);
    }

    /** The stroke's own width and opacity are fixed here, so it takes no callbacks of its own. */
    public <T> void addValueCallback(T property, ValueCallback2<T> callback) {
    }
}
