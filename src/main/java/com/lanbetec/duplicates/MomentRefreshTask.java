/*
 * Refreshes the moment grid from the cached moment list. The adapter's items are replaced, the
 * recycler is stopped and its pool cleared, an adapter update is sent to the UI thread, and the
 * grid is unfrozen with the progress bar hidden. Every piece of state is a static field of
 * MomentFragment, each checked for null. The swipe indicator is stopped whether or not an adapter
 * exists.
 */
package com.lanbetec.duplicates;

import android.util.Log;
import android.view.View;

public class MomentRefreshTask implements Runnable {
    @Override
    public void run() {

        MomentFragment.MomentAdapter adapter = MomentFragment.adapter;
        if (adapter != null) {
            if (adapter.items != null) {
                // Clearing and then adding keeps the same list object, so the adapter's reference
                // stays valid and sees the new contents.
                adapter.items.clear();
                adapter.items.addAll(MediaCache.momentItems);
                StringUtils.logList(adapter.items,
                        new StringBuilder("filterNewData size-"), "MomentDataaaaaaa");
            }

            if (MomentFragment.recyclerView != null) {
                MomentFragment.recyclerView.stopScroll();
                // Stopping the scroll and clearing the pool first means views bound to the old
                // items are not taken from the pool.
                MomentFragment.recyclerView.getRecycledViewPool().clear();
            }

            // runOnUiThread runs the update at once when this is already the UI thread; otherwise
            // it queues the update, and the steps below may run first.
            adapter.activity.runOnUiThread(new TaskRunnable(adapter));

            if (MomentFragment.recyclerView != null) {
                // The grid stays frozen until its data has come, as the video albums' grid does.
                MomentFragment.recyclerView.setLayoutFrozen(false);
                StringUtils.logList(MediaCache.momentItems,
                        new StringBuilder("moment filterNewData--"),
                        "AsyncCheckMoment");
            }

            try {
                // The hide is wrapped so that a failure is logged and does not stop the swipe
                // indicator from being reset below.
                if (MomentFragment.progressBar != null)
                    MomentFragment.progressBar.setVisibility(View.GONE);
            } catch (Exception e) {
                StringUtils.logException(e,
                        new StringBuilder("size condition exc--"),
                        "AsyncCheckMoment");

            }
        } else {
            StringUtils.logList(MediaCache.momentItems,
                    new StringBuilder("moment adapter null in between--"),
                    "AsyncCheckMoment");
        }

        if (MomentFragment.swipeRefreshLayout != null) {
            MomentFragment.swipeRefreshLayout.setRefreshing(false);
        } else Log.d("AsyncCheckMoment - ", "Swipe null");

    }
}
