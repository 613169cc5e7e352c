/*
 * Applies a row checkbox tap to the photo's selection, the global AppState selection and size, and
 * the group's all-checkbox. Selecting every photo in a group is refused and undone.
 */
package com.lanbetec.duplicates;

import android.view.View;

public class SelectionClickListener implements View.OnClickListener {
	public final SelectionCheckListener listener;
	public final boolean isChecked;

	public SelectionClickListener(SelectionCheckListener listener, boolean isChecked) {
		this.listener = listener;
		this.isChecked = isChecked;
	}

	@Override
	public void onClick(View v) {
		PhotoItem item = this.listener.adapter.items.get(this.listener.position);
		item.selected = this.isChecked;
		int selectedCount = 0;
		int totalCount = this.listener.adapter.getCount();
		int i;
		if (!item.selected) {
			AppState.selectedPhotos.remove(item);
			AppState.selectedPhotosSize -= item.size;
			this.listener.adapter.photoCallback.updateMarkedCount();
		} else {
			i = 0;
			while (i < this.listener.adapter.getCount()) {
				if (this.listener.adapter.items.get(i).selected) {
					++selectedCount;
				}
				++i;
			}
			// Counts include the tapped item: with 4 photos, selecting the third gives 3, it is
			// added, and since 3 is not below 3 the all-checkbox is checked; selecting the fourth
			// gives 4 and is undone below.
			if (selectedCount != totalCount) {
				AppState.selectedPhotos.add(item);
				AppState.addSelectedPhotoSize(item.size);
				this.listener.adapter.photoCallback.updateMarkedCount();
				this.listener.adapter.allCheckBox.setChecked(true);
				this.listener.adapter.photoGroup.selected = true;
			}
		}
		if (selectedCount < totalCount - 1) {
			this.listener.adapter.allCheckBox.setChecked(false);
			this.listener.adapter.photoGroup.selected = false;
		} else {
			this.listener.adapter.allCheckBox.setChecked(true);
			this.listener.adapter.photoGroup.selected = true;
		}
		// At least one photo of a group has to stay unselected.
		if (totalCount == selectedCount) {
			ToastHelper.show(this.listener.adapter.context, "All photos of the same group cannot be selected.");
			item.selected = false;
			// Unchecking fires the check listener again, which installs a click listener carrying
			// false.
			this.listener.holder.checkBox.setChecked(false);
			return;
		}
		item.selected = this.isChecked;
	}
}
