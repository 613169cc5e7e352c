/*
 * On each check change, installs a SelectionClickListener carrying the new state. A CompoundButton
 * toggles before calling its click listener, so the one installed here handles that same tap.
 */
package com.lanbetec.duplicates;

import android.widget.CompoundButton;

public class SelectionCheckListener implements CompoundButton.OnCheckedChangeListener {
	public final PackScanGroupAdapter adapter;
	public final int position;
	public final PackScanGroupAdapter.ViewHolder holder;

	public SelectionCheckListener(PackScanGroupAdapter adapter, int position, PackScanGroupAdapter.ViewHolder holder) {
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		buttonView.setOnClickListener(new SelectionClickListener(this, isChecked));
	}
}
