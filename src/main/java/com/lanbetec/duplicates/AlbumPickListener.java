package com.lanbetec.duplicates;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import gallery.albums.barely.androidgallery.model.PackBucket;

import java.io.File;

/**
 * A tap on an album in a "copy to" or "move to" list: closes the list and hands the album's folder
 * (the folder of its first image) to onAlbumPicked, which copies or moves into it.
 */
public abstract class AlbumPickListener implements AdapterView.OnItemClickListener {

    public final Dialog dialog;

    public AlbumPickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    /** Copies or moves into the folder. */
    public abstract void onAlbumPicked(String folder);

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dialog.dismiss();
        // The album is read back from the list's own adapter, so it is the one the tapped cell
        // shows.
        PackBucket bucket = (PackBucket) parent.getItemAtPosition(position);
        onAlbumPicked(new File(bucket.getFirstImage()).getParent());
    }
}
