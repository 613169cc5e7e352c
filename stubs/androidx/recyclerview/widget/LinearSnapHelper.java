package androidx.recyclerview.widget;

/** Stand-in for the androidx LinearSnapHelper (not served here): attaches to a RecyclerView; snapping is not animated here. */
public class LinearSnapHelper {

    private RecyclerView mRecyclerView;

    public void attachToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }
}
