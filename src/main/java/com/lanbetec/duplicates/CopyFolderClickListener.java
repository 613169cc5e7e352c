package com.lanbetec.duplicates;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import gallery.albums.barely.androidgallery.activity.PackAlbumItemActivity;
import gallery.albums.barely.androidgallery.model.PackBucket;

import java.io.File;

/**
 * A tap on an album in the "copy to" list of the photo album: closes the list and copies the
 * selection into that album's folder (the folder of its first image) with CopyFilesTask.
 */
public class CopyFolderClickListener implements AdapterView.OnItemClickListener {

    public final PackAlbumItemActivity activity;
    public final Dialog dialog;

    public CopyFolderClickListener(PackAlbumItemActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dialog.dismiss();
        // The album is read back from the list's own adapter, so it is the one the tapped cell
        // shows. targetPath must be set before the task starts: the task reads it as it runs.
        PackBucket bucket = (PackBucket) parent.getItemAtPosition(position);
        activity.targetPath = new File(bucket.getFirstImage()).getParent();
        activity.new CopyFilesTask().execute();
    }
}
