package com.lanbetec.duplicates;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import gallery.albums.barely.androidgallery.activity.PackShowImageActivityPack;
import gallery.albums.barely.androidgallery.model.PackBucket;

import java.io.File;

/**
 * A tap on an album in the "move to" list of the viewer: closes the list and moves the shown item
 * into that album's folder (the folder of its first image) with MoveTask.
 */
public class MoveItemClickListener implements AdapterView.OnItemClickListener {

    public final PackShowImageActivityPack activity;
    public final Dialog dialog;

    public MoveItemClickListener(PackShowImageActivityPack activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dialog.dismiss();
        // The album is read back from the list's own adapter, so it is the one the tapped cell
        // shows. destinationPath must be set before the task starts: the task reads it as it runs.
        PackBucket bucket = (PackBucket) parent.getItemAtPosition(position);
        activity.destinationPath = new File(bucket.getFirstImage()).getParent();
        activity.new MoveTask().execute();
    }
}
