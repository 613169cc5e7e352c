/*
 * Lays out and measures a scrolling view placed below an AppBarLayout header in a
 * CoordinatorLayout. layoutChild places the child in the area under the header, lifts it by
 * getScrollOffset and records the gap to the header in childOffset. onMeasureChild gives a
 * match_parent or wrap_content child the parent height minus the header height plus the header's
 * scroll range, so the child still fills the parent once the header scrolls away. tempRect and
 * outRect are shared scratch rectangles reused on every pass.
 */
package com.lanbetec.duplicates;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;
import java.util.WeakHashMap;

public abstract class AppBarScrollingBehavior extends OffsetBehaviorBase<View> {

    public AppBarScrollingBehavior() {
        super();
    }

    public AppBarScrollingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final Rect tempRect = new Rect();
    public final Rect outRect = new Rect();
    /**
     * Largest extra upward shift, in pixels, that getScrollOffset can return; zero turns the shift
     * off.
     */
    public int verticalOffset;
    /**
     * Distance from the header's bottom to the child's laid-out top after the latest layout, or
     * zero when no header was found.
     */
    public int childOffset = 0;

    @Override
    public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        List<View> dependencies = parent.getDependencies(child);
        View header = ((AppBarLayout.ScrollingViewBehavior) this).findFirstDependency(dependencies);
        if (header != null) {

            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            Rect padding = this.tempRect;
            // The area starts one margin below the header and is as tall as the parent's content
            // area, so its bottom lies past the parent by the header's bottom. Example: header
            // bottom 100, topMargin 8, parent height 1000, no padding or bottom margin gives top
            // 108 and bottom 1100.
            padding.set(parent.getPaddingLeft() + lp.leftMargin, header.getBottom() + lp.topMargin, parent.getWidth() - parent.getPaddingRight() - lp.rightMargin, header.getBottom() + parent.getHeight() - parent.getPaddingBottom() - lp.bottomMargin);

            WindowInsetsCompat insets = parent.getLastWindowInsets();
            if (insets != null) {
                WeakHashMap<View, ViewPropertyAnimatorCompat> animators = ViewCompat.sViewPropertyAnimatorMap;
                // Only horizontal insets are applied, and only when the parent takes them and the
                // child doesn't handle them itself.
                if (parent.getFitsSystemWindows() && !child.getFitsSystemWindows()) {
                    padding.left += insets.getSystemWindowInsetLeft();
                    padding.right -= insets.getSystemWindowInsetRight();
                }
            }

            Rect childRect = this.outRect;
            int layoutGravity = lp.gravity;
            // A gravity of zero means none was set, so a fixed default is used instead.
            Gravity.apply(layoutGravity == 0 ? 8388659 : layoutGravity, child.getMeasuredWidth(), child.getMeasuredHeight(), padding, childRect, layoutDirection);
            int offset = this.getScrollOffset(header);
            child.layout(childRect.left, childRect.top - offset, childRect.right, childRect.bottom - offset);
            this.childOffset = childRect.top - header.getBottom();
        } else {
            parent.onLayoutChild(child, layoutDirection);
            this.childOffset = 0;
        }
    }

    /**
     * Returns how far to lift the child, from 0 to verticalOffset, scaled by the app bar's current
     * offset against the part of its scroll range not covered by pre-scrolling; a header that
     * isn't an AppBarLayout gives factor 0 and so 0.
     */
    public final int getScrollOffset(View view) {
        if (this.verticalOffset == 0) {
            return 0;
        } else {
            float offsetFactor = 0.0F;
            if (view instanceof AppBarLayout) {
                AppBarLayout appBar = (AppBarLayout) view;
                int totalScrollRange = appBar.getTotalScrollRange();
                int preScrollRange = appBar.getDownNestedPreScrollRange();
                CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBar.getLayoutParams()).getBehavior();
                int topAndBottomOffset = 0;
                if (behavior instanceof AppBarLayout.BaseBehavior) {
                    topAndBottomOffset = ((AppBarLayout.BaseBehavior) behavior).getTopBottomOffsetForScrollingSibling();
                }

                // Example: total range 200, pre-scroll 0, offset -50 gives distance 200 and factor
                // 1 + (-50/200) = 0.75; with verticalOffset 40 the result is 30, and the clamp
                // keeps other factors within 0 to 40.
                if (preScrollRange == 0 || totalScrollRange + topAndBottomOffset > preScrollRange) {
                    int distance = totalScrollRange - preScrollRange;
                    if (distance != 0) {
                        offsetFactor = 1.0F + (float)topAndBottomOffset / (float)distance;
                    }
                }
            }

            int maxOffset = this.verticalOffset;
            return MathUtils.clamp((int)(offsetFactor * (float)maxOffset), 0, maxOffset);
        }
    }



    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        int childLpHeight = child.getLayoutParams().height;
        // Only match_parent (-1) and wrap_content (-2) heights are handled; otherwise false is
        // returned and the parent measures the child normally.
        if (childLpHeight == -1 || childLpHeight == -2) {
            List<View> dependencies = parent.getDependencies(child);
            AppBarLayout header = ((AppBarLayout.ScrollingViewBehavior) this).findFirstDependency(dependencies);
            if (header != null) {
                WeakHashMap<View, ViewPropertyAnimatorCompat> animators = ViewCompat.sViewPropertyAnimatorMap;
                // The child is switched to fit system windows like the header, a new layout is
                // requested, and returning true skips measuring in this pass.
                if (header.getFitsSystemWindows() && !child.getFitsSystemWindows()) {
                    child.setFitsSystemWindows(true);
                    if (child.getFitsSystemWindows()) {
                        child.requestLayout();
                        return true;
                    }
                }

                int heightSize = View.MeasureSpec.getSize(parentHeightMeasureSpec);
                if (heightSize == 0) {
                    heightSize = parent.getHeight();
                }

                // Example: parent 1000, header measured 300, scroll range 200 gives 900.
                int height = heightSize - header.getMeasuredHeight() + header.getTotalScrollRange();
                // match_parent measures exactly at that height, wrap_content at most that height.
                int heightMode = childLpHeight == -1 ? 1073741824 : Integer.MIN_VALUE;
                parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed, View.MeasureSpec.makeMeasureSpec(height, heightMode), heightUsed);
                return true;
            }
        }

        return false;
    }

}
