/*
 * Shows video folders in a one-column RecyclerView that is filled from AlbumStore.bucketList when
 * the views are created, and restarts VideoAlbumService on a refresh request. Its views and
 * adapter live in static fields, so each onCreateView replaces those of any earlier instance and
 * other classes can reach them. While the list scrolls it hides PackTabActivity.fabCamera, and it
 * shows the button again once the list stops.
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

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.activity.PackTabActivity;
import gallery.albums.barely.androidgallery.adapter.PackVideoBucketAdapter;
import gallery.albums.barely.androidgallery.model.PackBucket;
import gallery.albums.barely.androidgallery.service.VideoAlbumService;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;

public class VideoFolderFragment extends Fragment   {

    public static SwipeRefreshLayout swipeRefreshLayout;
    public static PackVideoBucketAdapter videoAdapter;
    public View rootView;
    public static ProgressBar progressBar;
    public static RecyclerView recyclerView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.e("Fragment: onDetach: ", "PackVideoFolderFragment");
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        Log.d("jijiji","qpopopoop" );
        // Makes the sorting item visible when the host menu has one; this callback runs because
        // onCreateView calls setHasOptionsMenu.
        MenuItem item = menu.findItem(R.id.menuSorting);
        if (item != null) {
            item.setVisible(true);

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("Fragment: onPause: ", "PackVideoFolderFragment");

    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("Fragment: onDestroy: ", "PackVideoFolderFragment");

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
          Log.d("onTime", "PackVideoFolderFragment start");
        rootView = inflater.inflate(R.layout.packfragment_dashalbum_video, container, false);
      recyclerView = (RecyclerView) rootView.findViewById(R.id.packrvMainVideo);
        setHasOptionsMenu(true);

        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutFrozen(true);

        // A grid with a span count of 1 lays items out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));

        videoAdapter = new PackVideoBucketAdapter(getContext());
        Log.d("ADAPTERSET","video adapter set");
        recyclerView.setAdapter(videoAdapter);

        progressBar = (ProgressBar) rootView.findViewById(R.id.progressVideo);

        // The spinner stays visible unless the bucket list already has items; with an empty list
        // nothing here hides it.
        progressBar.setVisibility(View.VISIBLE);




        if (AlbumStore.bucketList.size() > 0) {
            // Copies the shared list so the adapter holds its own ArrayList instead of
            // AlbumStore's.
            ArrayList<PackBucket> mainList = new ArrayList<>();
            StringBuilder builder = new StringBuilder("PackConstantss.VIDEOFOLDER_LIST size--");
            StringUtils.logList(AlbumStore.bucketList, builder, "ADAPTERSETVIDEO");
            mainList.addAll(AlbumStore.bucketList);

            videoAdapter.updateData(mainList, MediaCache.newMediaList);
  progressBar.setVisibility(View.GONE);


        } else {
            Log.d("ADAPTERSETVIDEO", "PackConstantss.VIDEOFOLDER_LIST size 000");
        }
        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshVideo);
        // Disabling the layout turns off the pull gesture, so the listener below fires only after
        // the layout is enabled again.
        swipeRefreshLayout.setEnabled(false);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // If a load is already running, the service is stopped and started again so the
                // scan begins afresh; otherwise it is simply started.
                if (!VideoAlbumService.isLoading) {
                    getActivity().startService(new Intent(getActivity(), VideoAlbumService.class));
                } else {
                    getActivity().stopService(new Intent(getActivity(), VideoAlbumService.class));
                    getActivity().startService(new Intent(getActivity(), VideoAlbumService.class));
                }
            }
        });


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    PackTabActivity.fabCamera.show();
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // && binds tighter than ||, so any positive dy hides the button, while a negative
                // dy hides it only if it is showing.
                if (dy > 0 ||dy<0 && PackTabActivity.fabCamera.isShown())
                    PackTabActivity.fabCamera.hide();


            }

        });





        return rootView;

    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is null until onCreateView has run once; after that, every resume tells it
        // to redraw all rows.
        RecyclerView.Adapter videoadpr = videoAdapter;
        if(videoadpr !=null) {
            videoadpr.notifyDataSetChanged();
        }

    }




}
