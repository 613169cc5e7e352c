/*
 * An image view that, whenever it is set to selected, fades its alpha from 0.2 up to full opacity
 * over 200 ms; deselecting leaves alpha as it is.
 */
package gallery.albums.barely.androidgallery.Packpinlock;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PackPinImageView extends AppCompatImageView {
    public PackPinImageView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
    }

    @Override
    public void setSelected(boolean paramBoolean) {
        super.setSelected(paramBoolean);
        if (paramBoolean) {
            // The four keyframes are spaced evenly, so each step takes roughly 67 ms.
            ObjectAnimator localObjectAnimator = ObjectAnimator.ofFloat(this, "alpha", new float[]{0.2F, 0.4F, 0.8F, 1.0F});
            localObjectAnimator.setDuration(200L);
            localObjectAnimator.start();
        }
    }
}
