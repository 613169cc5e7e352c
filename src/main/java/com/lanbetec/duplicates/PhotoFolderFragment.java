/*
 * Shows photo album buckets as a one-column grid list inside a fragment. onCreateView builds the
 * views, publishes the list, adapter, progress bar and refresh layout through static fields, and
 * fills the adapter straight away from MediaCache when it already holds buckets, hiding the
 * progress bar; otherwise the bar stays visible. Scrolling hides the camera button on
 * PackTabActivity and stopping shows it again. onDestroyView clears the statics only while they
 * still point at this fragment's views, and onResume asks whatever adapter the static field holds
 * to redraw.
 */
package com.lanbetec.duplicates;

import androidx.fragment.app.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.activity.PackTabActivity;
import gallery.albums.barely.androidgallery.adapter.PackImageBucketAdapter;
import gallery.albums.barely.androidgallery.model.PackBucket;
import gallery.albums.barely.androidgallery.service.PhotoAlbumService;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;

public class PhotoFolderFragment extends Fragment {
    /**
     * These fields are static, so each onCreateView replaces them and every class reading them
     * sees only the most recently created view; onDestroyView clears them.
     */
    public static SwipeRefreshLayout swipeRefreshLayout;
    public static RecyclerView photoRecyclerView;
    public static PackImageBucketAdapter photoAdapter;
    public View rootView;
    public TextView loadDataText;
    public static ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("onTime", "PackPhotoFolderFragment start");
        rootView = inflater.inflate(R.layout.packfragment_dashalbum, container, false);
        photoRecyclerView = rootView.findViewById(R.id.packrvMainPhoto);

        loadDataText = rootView.findViewById(R.id.txtLoadData);
        // The load-data message starts hidden, and nothing in this class shows it again.
        loadDataText.setVisibility(View.GONE);
        // Without this, onPrepareOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true);
        photoRecyclerView.setNestedScrollingEnabled(true);
        photoRecyclerView.setLayoutFrozen(true);
        photoRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        progressBar = rootView.findViewById(R.id.progressPhoto);
        progressBar.setVisibility(View.VISIBLE);

        swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshPhoto);
        // With the layout disabled the user cannot pull to refresh, so the listener below does not
        // fire from a pull while it stays disabled.
        swipeRefreshLayout.setEnabled(false); // disable swipe to refresh
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Checking PhotoAlbumService.loading first keeps a second load from being started
                // while one is running.
                if (!PhotoAlbumService.loading) {
                    getActivity().startService(new Intent(getActivity(), PhotoAlbumService.class));
                }
            }
        });

        photoAdapter = new PackImageBucketAdapter(getActivity());
        photoRecyclerView.setAdapter(photoAdapter);

        if (MediaCache.albumBuckets.size() > 0) {
            // Copying into a new list means the adapter does not get the MediaCache list itself,
            // so later changes to albumBuckets reach the adapter only through another updateData
            // call.
            ArrayList<PackBucket> buckets = new ArrayList();
            buckets.addAll(MediaCache.albumBuckets);
            photoAdapter.updateData(buckets, MediaCache.newMediaList);
            // Jumps to the last bucket, for example index 4 when there are 5 buckets.
            photoRecyclerView.scrollToPosition(buckets.size() - 1);
            progressBar.setVisibility(View.GONE);
        }
        Log.d("ADAPTERSET", "photo adapter set");

        if (photoRecyclerView.getAdapter().getItemCount() > 0) {
            photoRecyclerView.smoothScrollToPosition(0);
        }
        photoRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // State 0 is RecyclerView.SCROLL_STATE_IDLE, so the camera button reappears once
                // scrolling stops.
                if (newState == 0) {
                    PackTabActivity.fabCamera.show();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Any downward scroll hides the button, an upward one hides it only while it is
                // shown, and a dy of 0 leaves it as it is.
                if (dy > 0 || (dy < 0 && PackTabActivity.fabCamera.isShown())) {
                    PackTabActivity.fabCamera.hide();
                }
            }
        });

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("Fragment: onPause: ", "PackPhotoFolderFragment");
    }

    /** Lets go of the static views and adapter unless a newer view has already replaced them. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // rootView is still set here, so findViewById returns this fragment's own list; if a newer
        // view has already taken over the static field, the comparison fails and its references
        // are kept.
        if (photoRecyclerView == rootView.findViewById(R.id.packrvMainPhoto)) {
            swipeRefreshLayout = null;
            photoRecyclerView = null;
            photoAdapter = null;
            progressBar = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("Fragment: onDestroy: ", "PackPhotoFolderFragment");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.e("Fragment: onDetach: ", "PackPhotoFolderFragment");
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        Log.d("jijiji", "qpopopoop");
        MenuItem settings = menu.findItem(R.id.menuSorting);

        // The sorting item may not be in the menu, in which case nothing is changed.
        if (settings != null) {
            settings.setVisible(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("PhotoFolderFragment", "onResume");
        // Because the field is static, this may redraw the adapter of the newest view rather than
        // this fragment's own; it is null before any onCreateView and after onDestroyView cleared
        // it.
        if (photoAdapter != null) {
            photoAdapter.notifyDataSetChanged();
        }
    }
}
