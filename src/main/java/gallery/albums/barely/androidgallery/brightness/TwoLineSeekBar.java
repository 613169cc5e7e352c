package gallery.albums.barely.androidgallery.brightness;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

/**
 * A horizontal seek control drawn as two lines: the whole track, and over it a thicker line from
 * the origin value (0, or the nearest end of the range) to the thumb. Touching or dragging sets the
 * value between minValue and maxValue in steps of step, and every change goes to the listener. The
 * editor's screens set the range through the public fields and then call setValue.
 */
public class TwoLineSeekBar extends View {
    /** x where the touch went down. */
    public float touchStartX;
    /** x of the last touch event. */
    public float touchLastX;
    /** The thumb's place along the track, 0..1. */
    public float scrollOffset;
    /** The value the thumb stands at. */
    public float currentPosition;
    /** How far the finger moved since it went down. */
    public float dragDelta;
    /** Number of steps across the range, as the screen sets it. */
    public int seekLength;
    /** The last value reported, as an int; Integer.MAX_VALUE before the first. */
    public int previousValue = Integer.MAX_VALUE;
    public int maxValue;
    public int minValue;
    public float step;
    /** Stopped when a touch starts, as the screens do when they reset the bar. */
    public Scroller scroller;
    public OnSeekChangeListener listener;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public interface OnSeekChangeListener {
        void updateBrightnessLabel(float value, float step);
    }

    public TwoLineSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Puts the thumb at value (held inside the range) and tells the listener if the value changed.
     */
    public void setValue(float value) {
        value = Math.max(minValue, Math.min(maxValue, value));
        currentPosition = value;
        scrollOffset = maxValue > minValue ? (value - minValue) / (maxValue - minValue) : 0;
        invalidate();
        int rounded = Math.round(value);
        if (rounded != previousValue) {
            previousValue = rounded;
            notifyChange(value);
        }
    }

    public void notifyChange(float value) {
        if (listener != null) {
            listener.updateBrightnessLabel(value, step);
        }
    }

    /** The value the highlighted line starts from. */
    public float originValue() {
        return Math.max(minValue, Math.min(maxValue, 0));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.abortAnimation();
                touchStartX = x;
                touchLastX = x;
                dragDelta = 0;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                dragDelta += x - touchLastX;
                touchLastX = x;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchLastX = x;
                break;
            default:
                return true;
        }
        setValue(valueAt(x));
        return true;
    }

    /** The value under x, on a step. */
    public float valueAt(float x) {
        float padding = getHeight() / 2.0F;
        float width = getWidth() - 2 * padding;
        float fraction = width > 0 ? Math.max(0, Math.min(1, (x - padding) / width)) : 0;
        float value = minValue + fraction * (maxValue - minValue);
        return step > 0 ? minValue + Math.round((value - minValue) / step) * step : value;
    }

    public float xOf(float value) {
        float padding = getHeight() / 2.0F;
        float range = maxValue - minValue;
        return padding + (range > 0 ? (value - minValue) / range : 0) * (getWidth() - 2 * padding);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() / 2.0F;
        float density = getResources().getDisplayMetrics().density;
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(2 * density);
        canvas.drawLine(xOf(minValue), y, xOf(maxValue), y, paint);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(4 * density);
        canvas.drawLine(xOf(originValue()), y, xOf(currentPosition), y, paint);
        canvas.drawCircle(xOf(currentPosition), y, 8 * density, paint);
    }
}
