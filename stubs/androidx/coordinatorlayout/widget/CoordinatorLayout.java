/*
 * Behaviors hear only of nested-scroll starts and pre-scrolls, of measuring and layout after the
 * frame's own passes, and of dependencies during layout. A view without layout_behavior gets no
 * behavior, unlike the library, which also reads a view's attached-behavior interface and
 * default-behavior annotation.
 */
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import com.lanbetec.duplicates.WindowInsetsCompat;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the androidx CoordinatorLayout (not served here): a FrameLayout whose children's Behaviors are told of nested scrolls and of the views they depend on. */
public class CoordinatorLayout extends FrameLayout {

    private WindowInsetsCompat mLastInsets;

    public CoordinatorLayout(Context context) {
        this(context, null);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        boolean started = false;
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            Behavior b = behaviorOf(view);
            boolean accepted = b != null && b.onStartNestedScroll(this, view, child, target, axes);
            ((LayoutParams) view.getLayoutParams()).mNestedScrollAccepted = accepted;
            started |= accepted;
        }
        return started;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            Behavior b = behaviorOf(view);
            if (b != null && ((LayoutParams) view.getLayoutParams()).mNestedScrollAccepted) {
                // Each accepting behavior writes into the caller's consumed array, so a later one
                // overwrites an earlier one. The library instead keeps the largest amount consumed
                // on each axis.
                b.onNestedPreScroll(this, view, target, dx, dy, consumed);
            }
        }
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        mLastInsets = new WindowInsetsCompat(insets);
        return super.onApplyWindowInsets(insets);
    }

    /** The window insets last given to this layout, or null. */
    public WindowInsetsCompat getLastWindowInsets() {
        return mLastInsets;
    }

    /** After the frame's own measuring, a child's behavior may measure it again. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Behavior b = behaviorOf(child);
            if (b != null) {
                // The result is ignored: the frame has already measured the child, and the frame's
                // own size is not measured again. The library measures the child itself only when
                // the behavior returns false.
                b.onMeasureChild(this, child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            }
        }
    }

    /** Measures the child within the parent's specs, less its margins and the space used. */
    public void onMeasureChild(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec,
                               int heightUsed) {
        measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
    }

    /** Places the child by its gravity (top start when it has none) inside the padding and its margins. */
    public void onLayoutChild(View child, int layoutDirection) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        Rect area = new Rect(getPaddingLeft() + lp.leftMargin, getPaddingTop() + lp.topMargin,
                getWidth() - getPaddingRight() - lp.rightMargin, getHeight() - getPaddingBottom() - lp.bottomMargin);
        Rect out = new Rect();
        Gravity.apply(lp.gravity == Gravity.NO_GRAVITY ? Gravity.TOP | Gravity.START : lp.gravity,
                child.getMeasuredWidth(), child.getMeasuredHeight(), area, out, layoutDirection);
        child.layout(out.left, out.top, out.right, out.bottom);
    }

    /** After the frame's own layout, a child's behavior may lay it out again, then hears of its dependencies. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Behavior b = behaviorOf(child);
            if (b == null) {
                continue;
            }
            b.onLayoutChild(this, child, getLayoutDirection());
            for (View dependency : getDependencies(child)) {
                // Dependents hear of changes only on layout, once per dependency. The library also
                // checks before each draw whether a dependency's bounds moved.
                b.onDependentViewChanged(this, child, dependency);
            }
        }
    }

    /** The siblings the child's behavior depends on. */
    public List<View> getDependencies(View child) {
        List<View> result = new ArrayList<>();
        Behavior b = behaviorOf(child);
        if (b != null) {
            for (int i = 0; i < getChildCount(); i++) {
                View other = getChildAt(i);
                if (other != child && b.layoutDependsOn(this, child, other)) {
                    result.add(other);
                }
            }
        }
        return result;
    }

    private static Behavior behaviorOf(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        return lp instanceof LayoutParams ? ((LayoutParams) lp).mBehavior : null;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected FrameLayout.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new LayoutParams((MarginLayoutParams) p);
        }
        return new LayoutParams(p);
    }

    /** A child's layout parameters, with the behavior named by its app:layout_behavior attribute. */
    public static class LayoutParams extends FrameLayout.LayoutParams {
        Behavior mBehavior;
        boolean mNestedScrollAccepted;

        {
            // Like the library's, a child with no layout_gravity has none (the frame's default is -1).
            if (gravity == UNSPECIFIED_GRAVITY) {
                gravity = Gravity.NO_GRAVITY;
            }
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
                if ("layout_behavior".equals(attrs.getAttributeName(i))) {
                    mBehavior = parseBehavior(context, attrs, attrs.getAttributeValue(i));
                }
            }
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public Behavior getBehavior() {
            return mBehavior;
        }

        public void setBehavior(Behavior behavior) {
            mBehavior = behavior;
        }
    }

    static Behavior parseBehavior(Context context, AttributeSet attrs, String name) {
        // A bare name with no leading dot is used as is, while the library prefixes it with its
        // own widget package.
        String className = name.startsWith(".") ? context.getPackageName() + name : name;
        try {
            Class<?> cls = Class.forName(className, false, context.getClassLoader());
            return (Behavior) cls.getConstructor(Context.class, AttributeSet.class).newInstance(context, attrs);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not inflate Behavior subclass " + className, e);
        }
    }

    /** What a child of a CoordinatorLayout does when its siblings move or the content scrolls. */
    public abstract static class Behavior<V extends View> {

        public Behavior() {
        }

        public Behavior(Context context, AttributeSet attrs) {
        }

        public boolean layoutDependsOn(CoordinatorLayout parent, V child, View dependency) {
            return false;
        }

        public boolean onDependentViewChanged(CoordinatorLayout parent, V child, View dependency) {
            return false;
        }

        /** True when the behavior has laid the child out itself. */
        public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
            return false;
        }

        /** True when the behavior has measured the child itself. */
        public boolean onMeasureChild(CoordinatorLayout parent, V child, int parentWidthMeasureSpec, int widthUsed,
                                      int parentHeightMeasureSpec, int heightUsed) {
            return false;
        }

        public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild,
                                           View target, int axes) {
            return false;
        }

        public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dx, int dy,
                                      int[] consumed) {
        }

    }
}
