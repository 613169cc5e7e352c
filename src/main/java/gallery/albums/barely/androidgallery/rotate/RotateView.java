package gallery.albums.barely.androidgallery.rotate;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RotateView extends AppCompatImageView {
    /**
     * Degrees the shown photo is turned clockwise from source: 0, 90, 180 or 270.
     */
    public int rotation;
    /** The photo as loaded. */
    public Bitmap source;

    /**
     * Only the two-argument constructor used by layout inflation exists.
     */
    public RotateView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setSource(Bitmap bitmap) {
        source = bitmap;
        rotation = 0;
        setImageBitmap(bitmap);
    }

    /** Turns the shown photo by degrees (a multiple of 90) more; negative turns it left. */
    public void rotate(int degrees) {
        rotation = ((rotation + degrees) % 360 + 360) % 360;
        setImageBitmap(getRotatedBitmap());
    }

    /** The photo turned by rotation, as the view shows it. */
    public Bitmap getRotatedBitmap() {
        if (source == null || rotation == 0) {
            return source;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }
}
