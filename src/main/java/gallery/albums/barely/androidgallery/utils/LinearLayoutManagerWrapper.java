/*
 * A GridLayoutManager that takes columnsWidth as its span count and turns off predictive item
 * animations, so RecyclerView skips the pre-layout pass those need.
 */
package gallery.albums.barely.androidgallery.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class LinearLayoutManagerWrapper extends GridLayoutManager {

    public LinearLayoutManagerWrapper(Context context, int columnsWidth) {
        super(context, columnsWidth);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }

    public LinearLayoutManagerWrapper(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


}
