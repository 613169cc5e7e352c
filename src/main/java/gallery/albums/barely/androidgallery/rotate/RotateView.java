package gallery.albums.barely.androidgallery.rotate;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RotateView extends AppCompatImageView {
    /**
     * Plain public field that this class never applies to the drawn image.
     */
    public int rotation;

    /**
     * Only the two-argument constructor used by layout inflation exists.
     */
    public RotateView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
