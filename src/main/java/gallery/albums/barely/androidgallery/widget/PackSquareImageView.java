package gallery.albums.barely.androidgallery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** A grid thumbnail that is as tall as it is wide. */
public class PackSquareImageView extends ImageView {

    public PackSquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
