/*
 * Checked-state listener for one adapter row: each change replaces the button's click listener
 * with a ClickListener that carries the new value and does the selection work.
 */
package com.lanbetec.duplicates;

import android.widget.CompoundButton;

public class SelectionListener implements CompoundButton.OnCheckedChangeListener {
    public final PackScanVideoAdapter adapter;
    public final int position;
    public final PackScanVideoAdapter.ViewHolder holder;

    public SelectionListener(PackScanVideoAdapter packScanVideoAdapter, int i,
                                       PackScanVideoAdapter.ViewHolder viewHolder) {
        this.adapter = packScanVideoAdapter;
        this.position = i;
        this.holder = viewHolder;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Because the listener is replaced rather than added, only the latest checked value is
        // acted on when the click listener runs.
        compoundButton.setOnClickListener(new ClickListener(this, z));
    }
}
