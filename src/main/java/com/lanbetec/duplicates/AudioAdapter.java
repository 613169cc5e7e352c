/*
 * Shows one audio duplicate group's files through the shared FileItemAdapter base, giving it the
 * audio preview screen and the shared AppState.selectedAudios set; marks add to the app-wide audio
 * size and refresh the tab's marked count.
 */
package com.lanbetec.duplicates;

import android.app.Activity;
import android.content.Context;
import android.widget.CheckBox;

import gallery.albums.barely.androidgallery.findsimilar.ui.PackScanPreviewAudioActivity;

/** The audio files of one duplicate group. A mark box change is applied on the next tap by AudioCheckListener. */
public class AudioAdapter extends FileItemAdapter<AudioItem, AudioGroup, AudioCallback> {
    public AudioAdapter(Context context, Activity activity, AudioCallback callback, AudioGroup selectState, CheckBox selectAllBox) {
        super(context, activity, callback, selectState, selectAllBox, PackScanPreviewAudioActivity.class, "audioFile", AppState.selectedAudios, "Audios");
    }

    @Override
    public void addMarkedSize(long bytes) {
        AppState.addSelectedAudioSize(bytes);
    }

    @Override
    public void markedChanged() {
        callback.updateMarkedCount();
    }

    @Override
    public void bindMarkBox(int position, ViewHolder holder, AudioItem item) {
        // A fresh listener per bind replaces the one a recycled holder carried, so ticks report
        // this position.
        holder.checkBox.setOnCheckedChangeListener(new AudioCheckListener(this, position, holder));
    }
}
