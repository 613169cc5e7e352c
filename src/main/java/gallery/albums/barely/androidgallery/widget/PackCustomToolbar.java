package gallery.albums.barely.androidgallery.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

/** The settings screen's toolbar; it becomes the screen's action bar. */
public class PackCustomToolbar extends Toolbar {

    public PackCustomToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
