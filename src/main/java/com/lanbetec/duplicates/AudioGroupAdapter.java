/*
 * Builds the audio tab's group rows on GroupRowAdapter, which holds the groups and the shared
 * AppState.selectedAudios set, and makes an AudioAdapter over each group's files. Both levels add
 * marked sizes to the same AppState audio total and refresh through the same AudioCallback, so
 * group and file ticks sum into one count.
 */
package com.lanbetec.duplicates;

import android.app.Activity;
import android.content.Context;
import android.widget.CheckBox;
import android.widget.ListAdapter;

import java.util.List;

/** The audio tab's groups, one row each with its files. */
public class AudioGroupAdapter extends GroupRowAdapter<AudioItem, AudioGroup> {
    public AudioCallback audioCallback;

    public AudioGroupAdapter(Context context, Activity activity, AudioCallback audioCallback, PhotoCallback photoCallback, VideoCallback videoCallback, List<AudioGroup> groups, PrefsStore prefsStore, FileHelper fileHelper) {
        super(context, activity, groups, AppState.selectedAudios, prefsStore, fileHelper);
        this.audioCallback = audioCallback;
    }

    @Override
    public ListAdapter itemsAdapter(int position, CheckBox selectAll) {
        AudioGroup group = groups.get(position);
        // Each call builds a new file adapter, linked to this row's select-all box.
        return new AudioAdapter(context, activity, audioCallback, group, selectAll);
    }

    @Override
    public void addMarkedSize(long bytes) {
        AppState.addSelectedAudioSize(bytes);
    }

    @Override
    public void markedChanged() {
        audioCallback.updateMarkedCount();
    }
}
