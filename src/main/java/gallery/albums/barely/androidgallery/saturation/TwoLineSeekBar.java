package gallery.albums.barely.androidgallery.saturation;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The saturation screen's seek control: the brightness one, with its own listener (showProgress)
 * and its highlighted line starting at defaultValue. The saturation screen resets the drag fields
 * below under its own names before it sets the range; the drag itself is tracked by the base.
 */
public class TwoLineSeekBar extends gallery.albums.barely.androidgallery.brightness.TwoLineSeekBar {
    public float downX;
    public float dragDistance;
    public float lastX;
    public float offset;
    public float currentX;
    public int lastValue = Integer.MAX_VALUE;
    public int defaultValue;
    public OnSeekChangeListener seekChangeListener;

    public interface OnSeekChangeListener {
        void showProgress(float progress, float maxProgress);
    }

    public TwoLineSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.seekChangeListener = listener;
    }

    @Override
    public void notifyChange(float value) {
        lastValue = previousValue;
        if (seekChangeListener != null) {
            seekChangeListener.showProgress(value, maxValue);
        }
    }

    @Override
    public float originValue() {
        return Math.max(minValue, Math.min(maxValue, defaultValue));
    }
}
