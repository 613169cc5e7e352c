package com.lanbetec.duplicates;

import android.app.Activity;
import android.content.Context;
import android.widget.CheckBox;
import android.widget.ListAdapter;

import java.util.List;

/** The video tab's groups, one row each with its files. */
public class VideoAdapter extends GroupRowAdapter {
    public VideoCallback videoCallback;
    public PhotoCallback photoCallback;
    public AudioCallback audioCallback;
    public List<VideoGroup> groups;

    public VideoAdapter(Context context, Activity activity, VideoCallback videoCallback, PhotoCallback photoCallback, AudioCallback audioCallback, List<VideoGroup> groups, PrefsStore prefsStore, FileHelper fileHelper) {
        super(context, activity, prefsStore, fileHelper);
        this.videoCallback = videoCallback;
        this.photoCallback = photoCallback;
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
        VideoGroup group = groups.get(position);
        return new PackScanVideoAdapter(context, activity, videoCallback, group, group.items, selectAll, prefsStore, fileHelper);
    }

    @Override
    public void markGroup(int position, boolean marked) {
        VideoGroup group = groups.get(position);
        group.selected = marked;
        for (int i = 1; i < group.items.size(); i++) {
            VideoItem item = group.items.get(i);
            if (marked && !AppState.selectedVideos.contains(item)) {
                AppState.selectedVideos.add(item);
                AppState.addSelectedVideoSize(item.size);
            } else if (!marked && AppState.selectedVideos.remove(item)) {
                AppState.selectedVideosSize -= item.size;
            }
            item.selected = marked;
        }
        videoCallback.updateMarkedLabel();
    }
}
