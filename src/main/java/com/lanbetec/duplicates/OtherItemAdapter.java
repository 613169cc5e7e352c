/*
 * Binds one group's files on the other tab. It ties the shared file adapter to
 * PackScanPreviewOthersActivity for previews, to AppState.selectedOthers for marks, and to the
 * other tab's size total.
 */
package com.lanbetec.duplicates;

import android.app.Activity;
import android.content.Context;
import android.widget.CheckBox;

import gallery.albums.barely.androidgallery.findsimilar.ui.PackScanPreviewOthersActivity;

/** The files of one duplicate group of the other tab. */
public class OtherItemAdapter extends FileItemAdapter<FileRecord, OtherGroup, OtherCallback> {
    public OtherItemAdapter(Context context, Activity activity, OtherCallback callback, OtherGroup selectState, CheckBox selectAllBox) {
        super(context, activity, callback, selectState, selectAllBox, PackScanPreviewOthersActivity.class, "otherFiles", AppState.selectedOthers, "files");
    }

    @Override
    public void addMarkedSize(long bytes) {
        AppState.addSelectedOtherSize(bytes);
    }

    @Override
    public void markedChanged() {
        // Each change in marks is passed on as onClose, as OtherAdapter does for groups.
        callback.onClose();
    }
}
