/*
 * Click handler for one video's checkbox in a group: it applies the checked value, keeps the
 * shared selection list and size total in AppState in step, updates the select-all box, and
 * rejects any click that would select every video in the group.
 */
package com.lanbetec.duplicates;

import android.view.View;

public class ClickListener implements View.OnClickListener {

    public final SelectionListener owner;
    public final boolean checked;

    public ClickListener(SelectionListener selectionListener, boolean z) {
        owner = selectionListener;
        checked = z;
    }

    @Override
    public void onClick(View view) {
        PackScanVideoAdapter adapter = owner.adapter;
        VideoItem groupOfPhotoVideoItem = adapter.items.get(owner.position);
        groupOfPhotoVideoItem.selected = checked;
        int count = adapter.getCount();
        int i;
        // i counts the selected items, including this one now that its flag is set. For example,
        // with 3 videos and 2 already selected, checking the third gives i = 3.
        if (groupOfPhotoVideoItem.selected) {
            i = 0;
            for (int i2 = 0; i2 < adapter.getCount(); i2++) {
                if (adapter.items.get(i2).selected) {
                    i++;
                }
            }
            // Only a selection that leaves at least one video unselected is added to AppState. The
            // all-selected case falls through to the rejection below.
            if (i != count) {
                AppState.selectedVideos.add(groupOfPhotoVideoItem);
                AppState.addSelectedVideoSize(groupOfPhotoVideoItem.size);
                adapter.selectionListener.updateMarkedLabel();
                adapter.selectionState.selected = true;
                adapter.selectAllCheckBox.setChecked(true);
            }
        } else {
            AppState.selectedVideos.remove(groupOfPhotoVideoItem);
            AppState.selectedVideosSize -= groupOfPhotoVideoItem.size;
            adapter.selectionListener.updateMarkedLabel();
            i = 0;
        }
        // With 3 videos, i = 1 unchecks select-all and i = 2 checks it, so the box turns on once
        // all but one are selected.
        if (i < count - 1) {
            adapter.selectAllCheckBox.setChecked(false);
            adapter.selectionState.selected = false;
        } else {
            adapter.selectionState.selected = true;
            adapter.selectAllCheckBox.setChecked(true);
        }
        // At least one video of a group has to stay unselected
        if (count == i) {
            ToastHelper.show(adapter.context, "All videos of the same group cannot be selected.");
            // The item and its row checkbox are set back to unselected, and nothing was added to
            // AppState for this click.
            groupOfPhotoVideoItem.selected = false;
            owner.holder.checkBox.setChecked(false);
            return;
        }
        groupOfPhotoVideoItem.selected = checked;
    }
}
