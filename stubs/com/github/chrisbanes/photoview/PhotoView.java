package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/** Stand-in for PhotoView (not served here): an ImageView shown fit-center through a matrix, scaled by setScale or a double tap when zoomable. */
public class PhotoView extends ImageView {

    private static final float MIN_SCALE = 1f;
    private static final float MID_SCALE = 1.75f;
    private static final float MAX_SCALE = 3f;

    private boolean mZoomable = true;
    private float mScale = 1f;
    private ScaleType mScaleType;
    private final GestureDetector mGestures;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (mScaleType == null) {
            mScaleType = ScaleType.FIT_CENTER;
        }
        super.setScaleType(ScaleType.MATRIX);
        mGestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!mZoomable) {
                    return false;
                }
                // The steps run mid, max, then back to min as in PhotoView, but the jump is
                // instant and about the view's centre, whereas PhotoView animates toward the
                // tapped point.
                setScale(mScale < MID_SCALE ? MID_SCALE : mScale < MAX_SCALE ? MAX_SCALE : MIN_SCALE);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only taps and double taps are handled here; unlike PhotoView, there is no pinch zoom,
        // drag or fling.
        return mGestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    public void setZoomable(boolean zoomable) {
        mZoomable = zoomable;
        if (!zoomable) {
            mScale = MIN_SCALE;
        }
        updateMatrix();
    }

    public boolean isZoomable() {
        return mZoomable;
    }

    public float getScale() {
        return mScale;
    }

    public void setScale(float scale) {
        if (scale < MIN_SCALE || scale > MAX_SCALE) {
            throw new IllegalArgumentException("Scale must be within the range of minScale and maxScale");
        }
        mScale = scale;
        updateMatrix();
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        if (scaleType == ScaleType.MATRIX) {
            throw new IllegalStateException("Matrix scale type is not supported");
        }
        mScaleType = scaleType;
        updateMatrix();
    }

    @Override
    public ScaleType getScaleType() {
        return mScaleType;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    /** Fits the drawable in the view, then scales it by the current scale about the view's centre. */
    private void updateMatrix() {
        if (mScaleType == null) {
            return;
        }
        Matrix matrix = new Matrix();
        Drawable d = getDrawable();
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && vw > 0 && vh > 0) {
            float dw = d.getIntrinsicWidth();
            float dh = d.getIntrinsicHeight();
            // Any scale type but CENTER_CROP is fitted and centred here, whereas PhotoView lays
            // out CENTER, CENTER_INSIDE, FIT_START, FIT_END and FIT_XY each its own way.
            float fit = mScaleType == ScaleType.CENTER_CROP ? Math.max(vw / dw, vh / dh) : Math.min(vw / dw, vh / dh);
            matrix.setScale(fit, fit);
            matrix.postTranslate((vw - dw * fit) / 2f, (vh - dh * fit) / 2f);
        }
        matrix.postScale(mScale, mScale, vw / 2f, vh / 2f);
        setImageMatrix(matrix);
    }
}
