package com.lanbetec.duplicates;

import android.app.Activity;
import android.content.Context;
import android.widget.CheckBox;
import android.widget.ListAdapter;

import java.util.List;

/** The audio tab's groups, one row each with its files. */
public class AudioGroupAdapter extends GroupRowAdapter {
    public AudioCallback audioCallback;
    public PhotoCallback photoCallback;
    public VideoCallback videoCallback;
    public List<AudioGroup> groups;

    public AudioGroupAdapter(Context context, Activity activity, AudioCallback audioCallback, PhotoCallback photoCallback, VideoCallback videoCallback, List<AudioGroup> groups, PrefsStore prefsStore, FileHelper fileHelper) {
        super(context, activity, prefsStore, fileHelper);
        this.audioCallback = audioCallback;
        this.photoCallback = photoCallback;
        this.videoCallback = videoCallback;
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
        AudioGroup group = groups.get(position);
        return new AudioAdapter(context, activity, audioCallback, group, selectAll);
    }

    @Override
    public void markGroup(int position, boolean marked) {
        AudioGroup group = groups.get(position);
        group.selected = marked;
        for (int i = 1; i < group.items.size(); i++) {
            AudioItem item = group.items.get(i);
            if (marked && !AppState.selectedAudios.contains(item)) {
                AppState.selectedAudios.add(item);
                AppState.addSelectedAudioSize(item.size);
            } else if (!marked && AppState.selectedAudios.remove(item)) {
                AppState.selectedAudiosSize -= item.size;
            }
            item.selected = marked;
        }
        audioCallback.updateMarkedCount();
    }
}
