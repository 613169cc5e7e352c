/*
 * A ViewPager whose page changes animate over a fixed 1500 ms and whose touch interception
 * swallows IllegalArgumentException. The constructor puts a SlowScroller into the superclass by
 * reflection. If that fails, the pager keeps its usual timing.
 */
package gallery.albums.barely.androidgallery.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class CustomViewPagerSlideShow extends ViewPager {
    public CustomViewPagerSlideShow(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        Log.d("sasasasa", "CustomViewPagerSlideShow call");
        try {
            Log.d("sasasasa", "setMyScroller");
            // swap the pager's private scroller for a slower one
            Field mScroller = null;
            // The field is looked up by its declared name u on ViewPager itself. If there is no
            // such field, or its type won't take a Scroller, the exception is logged by the catch
            // below and the stock scroller stays.
            mScroller = ViewPager.class.getDeclaredField("u");
            mScroller.setAccessible(true);
            SlowScroller scroller = new SlowScroller(this.getContext());
            mScroller.set(this, scroller);
        } catch (Exception e) {
            Log.d("sasasasa", "setMyScroller====" + e);
        }
    }

    public class SlowScroller extends Scroller {

        public SlowScroller(Context context) {
            super(context, new DecelerateInterpolator());
        }


        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {

            // A page change that ViewPager would time at, say, 300 ms now takes 1500 ms, slowing
            // down toward its end.
            int WAIT_SWITCH_TIME = 1500;
            // Ignore received duration, use fixed one instead

            super.startScroll(startX, startY, dx, dy, WAIT_SWITCH_TIME);
            Log.d("sasasasa", "startScroll call");
        }



    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        try {
            Log.d("sasasasa", "onInterceptTouchEvent" );
            // If the superclass throws IllegalArgumentException, returning false leaves the
            // gesture with the child view instead of crashing.
            return super.onInterceptTouchEvent(e);
        }catch (IllegalArgumentException ex){
            Log.d("sasasasa", "onInterceptTouchEvent catch==="+ex.getMessage() );
            return false;
        }
    }
}
