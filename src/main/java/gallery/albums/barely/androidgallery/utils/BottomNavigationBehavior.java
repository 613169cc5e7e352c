/*
 * Slides a BottomNavigationView out of view when content in the same CoordinatorLayout scrolls one
 * way and back when it scrolls the other way, driven by the nested scroll callbacks.
 */
package gallery.albums.barely.androidgallery.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class BottomNavigationBehavior extends CoordinatorLayout.Behavior<BottomNavigationView> {

    /**
     * Both constructors are kept so the behavior can be made in code or named in a layout through
     * app:layout_behavior, which creates it with (Context, AttributeSet).
     */
    public BottomNavigationBehavior() {
    }

    public BottomNavigationBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(final CoordinatorLayout coordinatorLayout,
                                       final BottomNavigationView child, final View directTargetChild, final View target, final int nestedScrollAxes) {
        return isVerticalAxis(nestedScrollAxes);
    }

    public boolean isVerticalAxis(int nestedScrollAxes) {
        // This tests equality, not a bit, so a mask holding both axes is rejected and only purely
        // vertical scrolls are followed.
        return nestedScrollAxes == View.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, BottomNavigationView child, View dependency) {
        // Every FrameLayout sibling counts as a dependency, so the coordinator lays those out
        // before this view.
        return isFrameLayout(dependency);
    }

    public boolean isFrameLayout(View dependency) {
        return dependency instanceof FrameLayout;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, BottomNavigationView child,
                                  View target, int dx, int dy, int[] consumed) {
        slideBottomNavigation(child, dy);
    }

    public void slideBottomNavigation(BottomNavigationView bottomNavigationView, int dy) {
        // For dy > 0 (scrolling toward the end), a 56-pixel-tall bar animates to translationY 56,
        // just off screen. For dy < 0 it returns to 0, and dy 0 changes nothing. Nothing is
        // written to consumed, so the scrolling child still gets the full distance.
        if (dy < 0) {
            bottomNavigationView.animate().translationY(0);
        } else if (dy > 0) {
            bottomNavigationView.animate().translationY(bottomNavigationView.getHeight());
        }
    }

}
