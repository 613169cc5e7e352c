/*
 * A ViewPager that returns false from onInterceptTouchEvent when the superclass throws
 * IllegalArgumentException, so the event stays with the child view. Other exceptions still
 * propagate.
 */
package gallery.albums.barely.androidgallery.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class HackyViewPager extends ViewPager {
    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            Log.d("jijijij", "onTouch HackyViewPager");
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            Log.d("jijijij", "Exception ");
            return false;
        }
    }
}
