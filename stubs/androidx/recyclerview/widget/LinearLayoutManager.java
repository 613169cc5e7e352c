/*
 * Stacks every holder in one row or column during measure, not only the holders on screen as the
 * library does.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/** Stand-in for the androidx LinearLayoutManager (not served here): items in one row or column. */
public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    int mOrientation;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // reverseLayout is ignored, and an unknown orientation is kept, where the library throws
        // IllegalArgumentException.
        mOrientation = orientation;
    }

    public LinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Ignores the orientation and reverseLayout attributes that the library reads from XML, so
        // the list is always vertical.
        this(context, VERTICAL, false);
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    public void scrollToPositionWithOffset(int position, int offset) {
        // The offset is dropped, where the library places the item that many pixels from the start
        // edge.
        scrollToPosition(position);
    }

    public int findFirstVisibleItemPosition() {
        RecyclerView rv = mRecyclerView;
        if (rv == null) {
            return RecyclerView.NO_POSITION;
        }
        boolean vertical = mOrientation == VERTICAL;
        int min = vertical ? rv.getPaddingTop() : rv.getPaddingLeft();
        for (RecyclerView.ViewHolder holder : rv.mHolders) {
            View v = holder.itemView;
            if ((vertical ? v.getBottom() : v.getRight()) > min) {
                return holder.mPosition;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    /** Measures one child with the given sizes along and across, returns its margins. */
    static Rect measureChild(RecyclerView rv, View child, boolean vertical, int crossSize, int crossMode,
                             int mainSize, int mainMode) {
        Rect m = new Rect();
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
            m.left += mlp.leftMargin;
            m.top += mlp.topMargin;
            m.right += mlp.rightMargin;
            m.bottom += mlp.bottomMargin;
        }
        int w = lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.width;
        int h = lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.height;
        int widthSpec;
        int heightSpec;
        if (vertical) {
            widthSpec = childMeasureSpec(crossSize, crossMode, m.left + m.right, w, false);
            heightSpec = childMeasureSpec(mainSize, mainMode, m.top + m.bottom, h, true);
        } else {
            widthSpec = childMeasureSpec(mainSize, mainMode, m.left + m.right, w, true);
            heightSpec = childMeasureSpec(crossSize, crossMode, m.top + m.bottom, h, false);
        }
        child.measure(widthSpec, heightSpec);
        return m;
    }

    @Override
    int fill(RecyclerView rv, int crossSize, int crossMode, int mainSize, int mainMode) {
        boolean vertical = mOrientation == VERTICAL;
        int main = vertical ? rv.getPaddingTop() : rv.getPaddingLeft();
        int crossUsed = 0;
        for (RecyclerView.ViewHolder holder : rv.mHolders) {
            View child = holder.itemView;
            Rect m = measureChild(rv, child, vertical, crossSize, crossMode, mainSize, mainMode);
            if (vertical) {
                holder.mLeft = rv.getPaddingLeft() + m.left;
                holder.mTop = main + m.top;
                main += m.top + child.getMeasuredHeight() + m.bottom;
                crossUsed = Math.max(crossUsed, m.left + child.getMeasuredWidth() + m.right);
            } else {
                holder.mTop = rv.getPaddingTop() + m.top;
                holder.mLeft = main + m.left;
                main += m.left + child.getMeasuredWidth() + m.right;
                crossUsed = Math.max(crossUsed, m.top + child.getMeasuredHeight() + m.bottom);
            }
        }
        rv.mContentExtent = main + (vertical ? rv.getPaddingBottom() : rv.getPaddingRight());
        return crossUsed;
    }
}
