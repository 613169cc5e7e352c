/*
 * Adapts the photo tab's duplicate groups for GroupRowAdapter. It gives the base class the
 * app-wide photo selection and builds each row's inner file list. It also sends marked-size
 * changes to AppState and marked-count changes to the photo callback.
 */
package com.lanbetec.duplicates;

import android.app.Activity;
import android.content.Context;
import android.widget.CheckBox;
import android.widget.ListAdapter;

import java.util.List;

/** The photo tab's groups, one row each with its files. */
public class PhotoAdapter extends GroupRowAdapter<PhotoItem, PhotoGroup> {
    public PhotoCallback photoCallback;

    public PhotoAdapter(Context context, Activity activity, PhotoCallback photoCallback, VideoCallback videoCallback, AudioCallback audioCallback, List<PhotoGroup> groups, PrefsStore prefsStore, FileHelper fileHelper) {
        // AppState.selectedPhotos is a static field, so the selection this adapter works on is the
        // same one the rest of the photo tab sees.
        super(context, activity, groups, AppState.selectedPhotos, prefsStore, fileHelper);
        this.photoCallback = photoCallback;
    }

    @Override
    public ListAdapter itemsAdapter(int position, CheckBox selectAll) {
        PhotoGroup group = groups.get(position);
        return new PackScanGroupAdapter(context, activity, photoCallback, group, group.items, selectAll, prefsStore, fileHelper);
    }

    @Override
    public void addMarkedSize(long bytes) {
        AppState.addSelectedPhotoSize(bytes);
    }

    @Override
    public void markedChanged() {
        photoCallback.updateMarkedCount();
    }
}
