package com.lanbetec.duplicates;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/** Stand-in for material's ViewOffsetBehavior (not served here): lays the child out, then moves it by its top and bottom offset. */
public class OffsetBehaviorBase<V extends View> extends CoordinatorLayout.Behavior<V> {
    private int topAndBottomOffset;

    public OffsetBehaviorBase() {
    }

    public OffsetBehaviorBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        layoutChild(parent, child, layoutDirection);
        child.offsetTopAndBottom(topAndBottomOffset);
        return true;
    }

    public void layoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
    }

    /** Taken up at the child's next layout. */
    public void setTopAndBottomOffset(int offset) {
        topAndBottomOffset = offset;
    }

    public int getTopAndBottomOffset() {
        return topAndBottomOffset;
    }
}
