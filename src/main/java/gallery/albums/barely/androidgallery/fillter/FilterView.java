package gallery.albums.barely.androidgallery.fillter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrixColorFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The filter screen's preview: draws its photo through the colour matrix of currentFilter. source
 * keeps the photo, so picking another filter does not load it again.
 */
public class FilterView extends AppCompatImageView {
    public FilterSpecs.FILTERS currentFilter;
    public Bitmap source;

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSourceBitmap(Bitmap bitmap) {
        source = bitmap;
        setColorFilter(new ColorMatrixColorFilter(FilterSpecs.matrix(currentFilter)));
        setImageBitmap(bitmap);
    }
}
