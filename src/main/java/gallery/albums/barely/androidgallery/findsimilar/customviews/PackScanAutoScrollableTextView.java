package gallery.albums.barely.androidgallery.findsimilar.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A one-line text that scrolls a long path sideways: a marquee only runs while the view has
 * focus, so this view always reports being focused.
 */
public class PackScanAutoScrollableTextView extends TextView {

    public PackScanAutoScrollableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
