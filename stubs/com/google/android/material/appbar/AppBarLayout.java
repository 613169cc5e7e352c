package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.lanbetec.duplicates.AppBarScrollingBehavior;
import com.lanbetec.duplicates.OffsetBehaviorBase;

import java.util.List;

/** Stand-in for the material AppBarLayout (not served here): a vertical bar whose children all scroll away, none entering before the content. */
public class AppBarLayout extends LinearLayout {

    public AppBarLayout(Context context) {
        this(context, null);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** The height of the children with their vertical margins. */
    public int getTotalScrollRange() {
        int range = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            range += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        return range;
    }

    /** No child enters before the content scrolls down here. */
    public int getDownNestedPreScrollRange() {
        return 0;
    }

    /** The bar's own behavior: it keeps the bar's offset. */
    public static class BaseBehavior<T extends AppBarLayout> extends OffsetBehaviorBase<T> {

        public BaseBehavior() {
        }

        public BaseBehavior(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public int getTopBottomOffsetForScrollingSibling() {
            return getTopAndBottomOffset();
        }
    }

    /** The behavior of the scrolling content below the bar. */
    public static class ScrollingViewBehavior extends AppBarScrollingBehavior {

        public ScrollingViewBehavior() {
        }

        public ScrollingViewBehavior(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
            return dependency instanceof AppBarLayout;
        }

        public AppBarLayout findFirstDependency(List<View> views) {
            for (View view : views) {
                if (view instanceof AppBarLayout) {
                    return (AppBarLayout) view;
                }
            }
            return null;
        }
    }
}
