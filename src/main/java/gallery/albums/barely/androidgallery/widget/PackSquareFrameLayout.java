package gallery.albums.barely.androidgallery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** An album tile that is as tall as it is wide. */
public class PackSquareFrameLayout extends FrameLayout {

    public PackSquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
