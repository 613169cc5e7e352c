package com.lanbetec.duplicates;

import android.view.View;

import gallery.albums.barely.androidgallery.adapter.PackEditAdapter;

/**
 * A tap on a row of the editor's tool list: tells the adapter's listener (the editor) which tool
 * was picked.
 */
public class EditItemClickListener implements View.OnClickListener {
    public final PackEditAdapter adapter;
    public final int position;

    public EditItemClickListener(PackEditAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(position);
        }
    }
}
