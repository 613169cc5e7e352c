/*
 * Opens the private viewer for a tapped grid cell, reading the media list from the activity that
 * owns the load task.
 */
package com.lanbetec.duplicates;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import gallery.albums.barely.androidgallery.activity.PackPrivateActivity;
import gallery.albums.barely.androidgallery.activity.PackShowPrivateImageActivity;

/**
 * A tap on a cell of the private grid opens that item in the private viewer, at its position.
 */
public class GridItemClickListener implements AdapterView.OnItemClickListener {
    public final PackPrivateActivity.LoadMediaTask owner;

    public GridItemClickListener(PackPrivateActivity.LoadMediaTask loadMediaTask) {
        this.owner = loadMediaTask;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this.owner.activity, PackShowPrivateImageActivity.class);
        // The grid position picks the entry from the activity's mediaList, so both must be in the
        // same order; the viewer gets that entry's media id and the position.
        intent.putExtra(MediaCache.KEY_MEDIA_ID, this.owner.activity.mediaList.get(position).getMediaId());
        intent.putExtra("pPosition", position);
        this.owner.activity.startActivity(intent);
    }
}
