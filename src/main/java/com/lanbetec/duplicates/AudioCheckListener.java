/*
 * Tracks selection for one row of a group of duplicate audio files. Each change in the checkbox's
 * state installs a click handler, and that handler records the row's selection. It keeps the
 * shared selected-audio list and the size total in AppState in step, refreshes the marked count
 * through the adapter's callback, and drives the group's select-all box. When a selection would
 * leave every audio in the group selected, the handler turns the row's flag and its checkbox back
 * off.
 */
package com.lanbetec.duplicates;

import android.view.View;
import android.widget.CompoundButton;

public class AudioCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final AudioAdapter group;
    public final int position;
    public final AudioAdapter.ViewHolder holder;

    public AudioCheckListener(AudioAdapter audioAdapter, int i, AudioAdapter.ViewHolder viewHolder) {
        group = audioAdapter;
        position = i;
        holder = viewHolder;
    }

    @Override
    public void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        // The work runs on the next click, not at once. Each state change replaces the click
        // listener, so a click applies the isChecked captured by the most recent change.
        compoundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AudioItem item = group.items.get(position);
                item.selected = isChecked;
                int size = group.getItemCount();
                int checkedCount;
                if (item.selected) {
                    checkedCount = 0;
                    // Counts the selected rows across the group, including this row, because its
                    // flag was set just above.
                    for (int i = 0; i < group.getItemCount(); i++) {
                        if (group.items.get(i).selected) {
                            checkedCount++;
                        }
                    }
                    // AppState gets the item only while at least one row is still unselected. For
                    // example, with size 3 and all 3 selected, the add is skipped and control
                    // reaches the revert below.
                    if (checkedCount != size) {
                        AppState.selectedAudios.add(item);
                        AppState.addSelectedAudioSize(item.size);
                        group.callback.updateMarkedCount();
                        group.selectState.selected = true;
                        group.selectAllBox.setChecked(true);
                    }
                } else {
                    // Setting checkedCount to 0 makes the branch below uncheck select-all whenever
                    // the group has 2 or more items.
                    AppState.selectedAudios.remove(item);
                    AppState.selectedAudiosSize -= item.size;
                    group.callback.updateMarkedCount();
                    checkedCount = 0;
                }
                // Select-all shows as checked once all but one row are selected. With size 4, 3
                // checked rows give 3 < 3, which is false, so the box is checked.
                if (checkedCount < size - 1) {
                    group.selectAllBox.setChecked(false);
                    group.selectState.selected = false;
                } else {
                    group.selectState.selected = true;
                    group.selectAllBox.setChecked(true);
                }
                // checkedCount equals size only when every row ended up selected. The row's flag
                // and checkbox are cleared here, and AppState was never updated for this item.
                if (size == checkedCount) {
                    ToastHelper.show(group.context, "All Audios of the same group cannot be selected.");
                    item.selected = false;
                    holder.checkBox.setChecked(false);
                } else {
                    item.selected = isChecked;
                }
            }
        });
    }
}
