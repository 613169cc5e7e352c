/*
 * Creates and binds a holder for every adapter item at once, with no recycling, and scrolls by
 * shifting all child views. Unlike the library, it rebinds on item changes of any kind, a drag
 * never flings, and no item animator is set by default.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for the androidx RecyclerView (not served here): creates and binds a view holder per adapter item, lays them out by its LayoutManager, and scrolls. */
public class RecyclerView extends ViewGroup {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;
    public static final long NO_ID = -1;
    public static final int INVALID_TYPE = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private Adapter mAdapter;
    LayoutManager mLayout;
    final List<ViewHolder> mHolders = new ArrayList<>();
    private final List<OnScrollListener> mScrollListeners = new ArrayList<>();
    private final RecycledViewPool mRecycledViewPool = new RecycledViewPool();
    /**
     * Null until set, where the library starts with a DefaultItemAnimator.
     */
    private ItemAnimator mItemAnimator;
    /**
     * Stored but never read here, where the library uses it to skip relayout on some adapter
     * updates.
     */
    private boolean mHasFixedSize;
    private boolean mSuppressed;
    private boolean mPendingUpdate;
    private boolean mInUpdate;
    private int mScrollState = SCROLL_STATE_IDLE;
    int mScrollOffset;
    int mContentExtent;
    private int mPendingScrollPosition = NO_POSITION;
    private final int mTouchSlop;
    private float mLastX;
    private float mLastY;
    private float mDownX;
    private float mDownY;
    /**
     * Insertions, removals and moves reach onChanged through the base class, so they rebind the
     * whole list instead of animating, and payloads are dropped.
     */
    private final AdapterDataObserver mObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateHolders(0, Integer.MAX_VALUE);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            updateHolders(positionStart, itemCount);
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setNestedScrollingEnabled(true);
    }

    // ---- adapter and layout manager ----

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
        }
        for (ViewHolder holder : mHolders) {
            holder.mPosition = NO_POSITION;
        }
        mHolders.clear();
        removeAllViews();
        mScrollOffset = 0;
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
        }
        updateHolders(0, Integer.MAX_VALUE);
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    /**
     * A layout manager already attached to another RecyclerView is taken over here, without the
     * IllegalArgumentException the library throws.
     */
    public void setLayoutManager(LayoutManager layout) {
        if (mLayout != null) {
            mLayout.mRecyclerView = null;
        }
        mLayout = layout;
        if (layout != null) {
            layout.mRecyclerView = this;
        }
        updateHolders(0, Integer.MAX_VALUE);
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    /** Makes the holders match the adapter: creates or rebinds those in the range, drops the extra ones. */
    void updateHolders(int start, int count) {
        if (mSuppressed || mInUpdate) {
            mPendingUpdate = true;
            return;
        }
        if (mAdapter == null || mLayout == null) {
            return;
        }
        mInUpdate = true;
        try {
            int itemCount = mAdapter.getItemCount();
            long end = (long) start + count;
            // Binds every position in the range even when it is off screen, where the library
            // binds only the items it lays out.
            for (int pos = 0; pos < itemCount; pos++) {
                ViewHolder holder = pos < mHolders.size() ? mHolders.get(pos) : null;
                int type = mAdapter.getItemViewType(pos);
                if (holder != null && holder.mItemViewType != type) {
                    removeView(holder.itemView);
                    mHolders.remove(pos);
                    holder = null;
                }
                if (holder == null) {
                    holder = mAdapter.createViewHolder(this, type);
                    mHolders.add(pos, holder);
                    addView(holder.itemView, pos);
                } else if (pos < start || pos >= end) {
                    holder.mPosition = pos;
                    continue;
                }
                holder.mPosition = pos;
                mAdapter.bindViewHolder(holder, pos);
            }
            while (mHolders.size() > itemCount) {
                ViewHolder holder = mHolders.remove(mHolders.size() - 1);
                removeView(holder.itemView);
                holder.mPosition = NO_POSITION;
            }
        } finally {
            mInUpdate = false;
        }
        requestLayout();
        if (mPendingUpdate) {
            mPendingUpdate = false;
            updateHolders(0, Integer.MAX_VALUE);
        }
    }

    // ---- finding holders ----

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        // Returns a holder for any position in range, since all holders are kept, where the
        // library gives null for items not laid out.
        return position >= 0 && position < mHolders.size() ? mHolders.get(position) : null;
    }

    public ViewHolder findViewHolderForLayoutPosition(int position) {
        return findViewHolderForAdapterPosition(position);
    }

    // ---- settings ----

    public void setHasFixedSize(boolean hasFixedSize) {
        mHasFixedSize = hasFixedSize;
    }

    public void setItemAnimator(ItemAnimator animator) {
        mItemAnimator = animator;
    }

    public ItemAnimator getItemAnimator() {
        return mItemAnimator;
    }

    public RecycledViewPool getRecycledViewPool() {
        return mRecycledViewPool;
    }

    /** While suppressed, adapter changes wait and are applied when it is lifted. */
    public void suppressLayout(boolean suppress) {
        if (mSuppressed != suppress) {
            mSuppressed = suppress;
            if (!suppress && mPendingUpdate) {
                mPendingUpdate = false;
                updateHolders(0, Integer.MAX_VALUE);
            }
        }
    }

    @Deprecated
    public void setLayoutFrozen(boolean frozen) {
        suppressLayout(frozen);
    }

    // ---- scrolling ----

    public void addOnScrollListener(OnScrollListener listener) {
        mScrollListeners.add(listener);
    }

    public void stopScroll() {
        setScrollState(SCROLL_STATE_IDLE);
    }

    private void setScrollState(int state) {
        if (state == mScrollState) {
            return;
        }
        mScrollState = state;
        for (OnScrollListener l : new ArrayList<>(mScrollListeners)) {
            l.onScrollStateChanged(this, state);
        }
    }

    private boolean vertical() {
        return mLayout == null || mLayout.canScrollVertically();
    }

    private int viewportExtent() {
        return vertical() ? getHeight() - getPaddingTop() - getPaddingBottom()
                : getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int maxScroll() {
        return Math.max(0, mContentExtent - (vertical() ? getPaddingTop() + getPaddingBottom()
                : getPaddingLeft() + getPaddingRight()) - viewportExtent());
    }

    @Override
    public void scrollBy(int x, int y) {
        if (mLayout == null || mSuppressed) {
            return;
        }
        int want = vertical() ? y : x;
        int target = Math.max(0, Math.min(mScrollOffset + want, maxScroll()));
        int delta = target - mScrollOffset;
        if (delta == 0) {
            return;
        }
        mScrollOffset = target;
        for (int i = 0; i < getChildCount(); i++) {
            if (vertical()) {
                getChildAt(i).offsetTopAndBottom(-delta);
            } else {
                getChildAt(i).offsetLeftAndRight(-delta);
            }
        }
        invalidate();
        dispatchScrolled(vertical() ? 0 : delta, vertical() ? delta : 0);
    }

    @Override
    public void scrollTo(int x, int y) {
        // Like the real one: a RecyclerView scrolls by its layout manager, not by absolute offsets.
    }

    private void dispatchScrolled(int dx, int dy) {
        for (OnScrollListener l : new ArrayList<>(mScrollListeners)) {
            l.onScrolled(this, dx, dy);
        }
    }

    public void scrollToPosition(int position) {
        if (mSuppressed) {
            return;
        }
        mPendingScrollPosition = position;
        if (isLaidOut()) {
            applyPendingScroll();
        }
        requestLayout();
    }

    public void smoothScrollToPosition(int position) {
        if (mSuppressed) {
            return;
        }
        // Jumps at once and reports SETTLING, then IDLE, straight away, where the library animates
        // the scroll.
        setScrollState(SCROLL_STATE_SETTLING);
        scrollToPosition(position);
        setScrollState(SCROLL_STATE_IDLE);
    }

    private void applyPendingScroll() {
        int position = mPendingScrollPosition;
        mPendingScrollPosition = NO_POSITION;
        if (position < 0 || position >= mHolders.size()) {
            return;
        }
        ViewHolder holder = mHolders.get(position);
        int start = vertical() ? holder.mTop - getPaddingTop() : holder.mLeft - getPaddingLeft();
        View child = holder.itemView;
        MarginLayoutParams lp = child.getLayoutParams() instanceof MarginLayoutParams
                ? (MarginLayoutParams) child.getLayoutParams() : null;
        if (lp != null) {
            start -= vertical() ? lp.topMargin : lp.leftMargin;
        }
        // Puts the item at the start edge, clamped to the scroll range, even when it is already
        // visible, where the library's linear layout scrolls only as far as needed to show it.
        mScrollOffset = Math.max(0, Math.min(start, maxScroll()));
        layoutHolders();
        dispatchScrolled(0, 0);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        if (mLayout == null || !mLayout.canScrollVertically()) {
            return false;
        }
        return direction < 0 ? mScrollOffset > 0 : mScrollOffset < maxScroll();
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (mLayout == null || !mLayout.canScrollHorizontally()) {
            return false;
        }
        return direction < 0 ? mScrollOffset > 0 : mScrollOffset < maxScroll();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (mSuppressed) {
            return false;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = e.getX();
                mDownY = mLastY = e.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                float d = vertical() ? e.getY() - mDownY : e.getX() - mDownX;
                if (Math.abs(d) > mTouchSlop) {
                    beginDrag();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    private void beginDrag() {
        setScrollState(SCROLL_STATE_DRAGGING);
        startNestedScroll(vertical() ? SCROLL_AXIS_VERTICAL : SCROLL_AXIS_HORIZONTAL);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mSuppressed || mLayout == null) {
            return false;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = e.getX();
                mDownY = mLastY = e.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mScrollState != SCROLL_STATE_DRAGGING) {
                    float d = vertical() ? e.getY() - mDownY : e.getX() - mDownX;
                    if (Math.abs(d) <= mTouchSlop) {
                        return true;
                    }
                    beginDrag();
                }
                int dx = (int) (mLastX - e.getX());
                int dy = (int) (mLastY - e.getY());
                int[] consumed = new int[2];
                if (dispatchNestedPreScroll(dx, dy, consumed, null)) {
                    dx -= consumed[0];
                    dy -= consumed[1];
                }
                // Distance that the list cannot take is not passed on with dispatchNestedScroll,
                // as the library does.
                scrollBy(dx, dy);
                mLastX = e.getX();
                mLastY = e.getY();
                return true;
            default:
                // Lifting the finger ends the drag at once, where the library may fling with the
                // measured velocity and report SETTLING.
                stopNestedScroll();
                setScrollState(SCROLL_STATE_IDLE);
                return true;
        }
    }

    // ---- measure and layout ----

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (mLayout == null) {
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec),
                    getDefaultSize(getSuggestedMinimumHeight(), heightSpec));
            return;
        }
        boolean vertical = mLayout.canScrollVertically();
        int crossSpec = vertical ? widthSpec : heightSpec;
        int crossSize = MeasureSpec.getSize(crossSpec)
                - (vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom());
        int mainSpec = vertical ? heightSpec : widthSpec;
        int mainSize = MeasureSpec.getSize(mainSpec)
                - (vertical ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight());
        int crossUsed = mLayout.fill(this, Math.max(0, crossSize), MeasureSpec.getMode(crossSpec),
                Math.max(0, mainSize), MeasureSpec.getMode(mainSpec));
        int width;
        int height;
        if (vertical) {
            width = resolve(widthSpec, crossUsed + getPaddingLeft() + getPaddingRight());
            height = resolve(heightSpec, mContentExtent);
        } else {
            width = resolve(widthSpec, mContentExtent);
            height = resolve(heightSpec, crossUsed + getPaddingTop() + getPaddingBottom());
        }
        setMeasuredDimension(width, height);
    }

    private static int resolve(int spec, int content) {
        switch (MeasureSpec.getMode(spec)) {
            case MeasureSpec.EXACTLY:
                return MeasureSpec.getSize(spec);
            case MeasureSpec.AT_MOST:
                return Math.min(content, MeasureSpec.getSize(spec));
            default:
                return content;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        mScrollOffset = Math.max(0, Math.min(mScrollOffset, maxScroll()));
        layoutHolders();
        if (mPendingScrollPosition != NO_POSITION) {
            applyPendingScroll();
        }
    }

    private void layoutHolders() {
        boolean vertical = vertical();
        for (ViewHolder holder : mHolders) {
            View child = holder.itemView;
            int left = holder.mLeft - (vertical ? 0 : mScrollOffset);
            int top = holder.mTop - (vertical ? mScrollOffset : 0);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new LayoutParams((MarginLayoutParams) p);
        }
        return new LayoutParams(p);
    }

    // ---- nested types ----

    public abstract static class Adapter<VH extends ViewHolder> {
        private final List<AdapterDataObserver> mObservers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
            onBindViewHolder(holder, position);
        }

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final VH createViewHolder(ViewGroup parent, int viewType) {
            VH holder = onCreateViewHolder(parent, viewType);
            if (holder.itemView.getParent() != null) {
                throw new IllegalStateException("ViewHolder views must not be attached when created.");
            }
            holder.mItemViewType = viewType;
            return holder;
        }

        @SuppressWarnings("unchecked")
        public final void bindViewHolder(VH holder, int position) {
            holder.mPosition = position;
            // Always passes an empty payload list, so payloads given to notifyItemChanged never
            // reach onBindViewHolder here, unlike the library.
            onBindViewHolder(holder, position, Collections.emptyList());
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            mObservers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            mObservers.remove(observer);
        }

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver o : new ArrayList<>(mObservers)) {
                o.onChanged();
            }
        }

        public final void notifyItemChanged(int position) {
            notifyItemRangeChanged(position, 1);
        }

        public final void notifyItemChanged(int position, Object payload) {
            notifyItemRangeChanged(position, 1, payload);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            for (AdapterDataObserver o : new ArrayList<>(mObservers)) {
                o.onItemRangeChanged(positionStart, itemCount);
            }
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
            for (AdapterDataObserver o : new ArrayList<>(mObservers)) {
                o.onItemRangeChanged(positionStart, itemCount, payload);
            }
        }

        public final void notifyItemInserted(int position) {
            notifyItemRangeInserted(position, 1);
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            for (AdapterDataObserver o : new ArrayList<>(mObservers)) {
                o.onItemRangeInserted(positionStart, itemCount);
            }
        }

        public final void notifyItemRemoved(int position) {
            notifyItemRangeRemoved(position, 1);
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            for (AdapterDataObserver o : new ArrayList<>(mObservers)) {
                o.onItemRangeRemoved(positionStart, itemCount);
            }
        }

        public final void notifyItemMoved(int fromPosition, int toPosition) {
            for (AdapterDataObserver o : new ArrayList<>(mObservers)) {
                o.onItemRangeMoved(fromPosition, toPosition, 1);
            }
        }
    }

    /** Told of adapter changes; by default every change counts as a whole change. */
    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            onItemRangeChanged(positionStart, itemCount);
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = NO_POSITION;
        int mItemViewType = INVALID_TYPE;
        int mLeft;
        int mTop;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getLayoutPosition() {
            return mPosition;
        }

        @Deprecated
        public final int getAdapterPosition() {
            return mPosition;
        }

        public final int getBindingAdapterPosition() {
            return mPosition;
        }

        public final int getItemViewType() {
            return mItemViewType;
        }

        @Override
        public String toString() {
            return getClass().getSimpleName() + "{position=" + mPosition + " type=" + mItemViewType + "}";
        }
    }

    /** Places the holders' views; the two built-in kinds are LinearLayoutManager and GridLayoutManager. */
    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;

        public boolean canScrollVertically() {
            return false;
        }

        public boolean canScrollHorizontally() {
            return false;
        }

        public boolean supportsPredictiveItemAnimations() {
            return false;
        }

        public void scrollToPosition(int position) {
            if (mRecyclerView != null) {
                mRecyclerView.scrollToPosition(position);
            }
        }

        /**
         * Measures every holder's view and sets its place in content coordinates; sets the
         * recycler's content extent along the scrolling axis and returns the extent used across.
         */
        abstract int fill(RecyclerView rv, int crossSize, int crossMode, int mainSize, int mainMode);

        /** The real LayoutManager.getChildMeasureSpec. */
        static int childMeasureSpec(int parentSize, int parentMode, int padding, int childDimension,
                                    boolean canScroll) {
            int size = Math.max(0, parentSize - padding);
            int resultSize = 0;
            int resultMode = MeasureSpec.UNSPECIFIED;
            if (childDimension >= 0) {
                resultSize = childDimension;
                resultMode = MeasureSpec.EXACTLY;
            } else if (canScroll) {
                if (childDimension == ViewGroup.LayoutParams.MATCH_PARENT
                        && parentMode != MeasureSpec.UNSPECIFIED) {
                    resultSize = size;
                    resultMode = parentMode;
                }
            } else if (childDimension == ViewGroup.LayoutParams.MATCH_PARENT) {
                resultSize = size;
                resultMode = parentMode;
            } else if (childDimension == ViewGroup.LayoutParams.WRAP_CONTENT) {
                resultSize = size;
                resultMode = parentMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED
                        : MeasureSpec.AT_MOST;
            }
            return MeasureSpec.makeMeasureSpec(resultSize, resultMode);
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    /** Item animations are not run here; the animator is only kept. */
    public abstract static class ItemAnimator {
    }

    /** No views are pooled here, so clearing has nothing to drop. */
    public static class RecycledViewPool {
        public void clear() {
        }
    }

    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
