package com.lanbetec.duplicates;

import android.app.Activity;
import android.content.Context;
import android.widget.CheckBox;
import android.widget.ListAdapter;

import java.util.List;

/** The photo tab's groups, one row each with its files. */
public class PhotoAdapter extends GroupRowAdapter {
    public PhotoCallback photoCallback;
    public VideoCallback videoCallback;
    public AudioCallback audioCallback;
    public List<PhotoGroup> groups;

    public PhotoAdapter(Context context, Activity activity, PhotoCallback photoCallback, VideoCallback videoCallback, AudioCallback audioCallback, List<PhotoGroup> groups, PrefsStore prefsStore, FileHelper fileHelper) {
        super(context, activity, prefsStore, fileHelper);
        this.photoCallback = photoCallback;
        this.videoCallback = videoCallback;
        this.audioCallback = audioCallback;
        this.groups = groups;
    }

    @Override
    public int getItemCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public String extensionOf(int position) {
        return groups.get(position).extension;
    }

    @Override
    public boolean isGroupSelected(int position) {
        return groups.get(position).selected;
    }

    @Override
    public ListAdapter itemsAdapter(int position, CheckBox selectAll) {
        PhotoGroup group = groups.get(position);
        return new PackScanGroupAdapter(context, activity, photoCallback, group, group.items, selectAll, prefsStore, fileHelper);
    }

    @Override
    public void markGroup(int position, boolean marked) {
        PhotoGroup group = groups.get(position);
        group.selected = marked;
        for (int i = 1; i < group.items.size(); i++) {
            PhotoItem item = group.items.get(i);
            if (marked && !AppState.selectedPhotos.contains(item)) {
                AppState.selectedPhotos.add(item);
                AppState.addSelectedPhotoSize(item.size);
            } else if (!marked && AppState.selectedPhotos.remove(item)) {
                AppState.selectedPhotosSize -= item.size;
            }
            item.selected = marked;
        }
        photoCallback.updateMarkedCount();
    }
}
