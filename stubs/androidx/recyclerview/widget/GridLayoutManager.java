/*
 * Lays out every holder in rows of equal cells, not only those on screen.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the androidx GridLayoutManager (not served here): items in rows of spanCount cells, an item taking as many cells as its SpanSizeLookup says. */
public class GridLayoutManager extends LinearLayoutManager {

    private int mSpanCount;
    private SpanSizeLookup mSpanSizeLookup;

    public GridLayoutManager(Context context, int spanCount) {
        this(context, spanCount, VERTICAL, false);
    }

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        // A span count below 1 becomes 1, where the library throws IllegalArgumentException.
        mSpanCount = Math.max(1, spanCount);
    }

    public GridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Ignores the XML spanCount attribute that the library reads, so one span is used.
        mSpanCount = 1;
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        mSpanSizeLookup = spanSizeLookup;
    }

    @Override
    int fill(RecyclerView rv, int crossSize, int crossMode, int mainSize, int mainMode) {
        boolean vertical = mOrientation == VERTICAL;
        int crossStart = vertical ? rv.getPaddingLeft() : rv.getPaddingTop();
        int main = vertical ? rv.getPaddingTop() : rv.getPaddingLeft();
        int cellSize = crossSize / mSpanCount;
        List<RecyclerView.ViewHolder> row = new ArrayList<>();
        List<Rect> rowMargins = new ArrayList<>();
        int span = 0;
        int rowExtent = 0;
        int count = rv.mHolders.size();
        for (int i = 0; i <= count; i++) {
            RecyclerView.ViewHolder holder = i < count ? rv.mHolders.get(i) : null;
            // A span size above the span count is clamped here, where the library throws
            // IllegalArgumentException.
            int size = holder == null ? 0
                    : Math.max(1, Math.min(mSpanCount,
                    mSpanSizeLookup == null ? 1 : mSpanSizeLookup.getSpanSize(holder.mPosition)));
            if (holder == null || span + size > mSpanCount) {
                for (int k = 0; k < row.size(); k++) {
                    RecyclerView.ViewHolder h = row.get(k);
                    if (vertical) {
                        h.mTop = main + rowMargins.get(k).top;
                    } else {
                        h.mLeft = main + rowMargins.get(k).left;
                    }
                }
                main += rowExtent;
                row.clear();
                rowMargins.clear();
                span = 0;
                rowExtent = 0;
                if (holder == null) {
                    break;
                }
            }
            View child = holder.itemView;
            Rect m = measureChild(rv, child, vertical, cellSize * size, View.MeasureSpec.EXACTLY,
                    mainSize, mainMode);
            if (vertical) {
                holder.mLeft = crossStart + span * cellSize + m.left;
                rowExtent = Math.max(rowExtent, m.top + child.getMeasuredHeight() + m.bottom);
            } else {
                holder.mTop = crossStart + span * cellSize + m.top;
                rowExtent = Math.max(rowExtent, m.left + child.getMeasuredWidth() + m.right);
            }
            row.add(holder);
            rowMargins.add(m);
            span += size;
        }
        rv.mContentExtent = main + (vertical ? rv.getPaddingBottom() : rv.getPaddingRight());
        return crossSize;
    }

    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);

    }

}
