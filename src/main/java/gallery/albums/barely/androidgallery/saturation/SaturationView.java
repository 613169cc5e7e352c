package gallery.albums.barely.androidgallery.saturation;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The saturation screen's preview: draws its photo with the saturation set through filter (0 is
 * grey, 1 the photo as taken).
 */
public class SaturationView extends AppCompatImageView {
    public float saturation = 1.0F;
    public final SaturationFilter filter = new SaturationFilter();

    public SaturationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static ColorMatrix matrix(float saturation) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        return matrix;
    }

    /** Recolours the drawn photo to a saturation. */
    public class SaturationFilter {
        public void setSaturation(float value) {
            setColorFilter(new ColorMatrixColorFilter(matrix(value)));
        }
    }
}
