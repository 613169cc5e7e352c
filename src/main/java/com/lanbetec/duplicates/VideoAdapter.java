/*
 * Each video group becomes a row whose files come from a PackScanVideoAdapter. Marks are kept in
 * the shared AppState.selectedVideos and their byte total in AppState, and the tab's "Marked"
 * label is refreshed through the callback.
 */
package com.lanbetec.duplicates;

import android.app.Activity;
import android.content.Context;
import android.widget.CheckBox;
import android.widget.ListAdapter;

import java.util.List;

/** The video tab's groups, one row each with its files. */
public class VideoAdapter extends GroupRowAdapter<VideoItem, VideoGroup> {
    public VideoCallback videoCallback;

    public VideoAdapter(Context context, Activity activity, VideoCallback videoCallback, PhotoCallback photoCallback, AudioCallback audioCallback, List<VideoGroup> groups, PrefsStore prefsStore, FileHelper fileHelper) {
        super(context, activity, groups, AppState.selectedVideos, prefsStore, fileHelper);
        this.videoCallback = videoCallback;
    }

    @Override
    public ListAdapter itemsAdapter(int position, CheckBox selectAll) {
        VideoGroup group = groups.get(position);
        // Built anew for the row at this position and handed the row's select-all box.
        return new PackScanVideoAdapter(context, activity, videoCallback, group, group.items, selectAll, prefsStore, fileHelper);
    }

    @Override
    public void addMarkedSize(long bytes) {
        AppState.addSelectedVideoSize(bytes);
    }

    @Override
    public void markedChanged() {
        videoCallback.updateMarkedLabel();
    }
}
