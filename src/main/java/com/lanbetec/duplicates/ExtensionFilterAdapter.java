/*
 * Lists the filter screen's extensions as tick boxes and records each tap in three places: the
 * item itself, the check-state map of the tab that AppState.selectedTab names, and the activity's
 * removedKeys. After every tap the listener refreshes the screen's buttons, so they reflect the
 * state just stored.
 */
package com.lanbetec.duplicates;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.findsimilar.ui.PackScanFilterActivity;

import java.util.HashMap;
import java.util.List;

/**
 * The extensions of the duplicate filter screen, one tick box each. A tick is kept in the tab's
 * check states; an untick also lists the extension in removedKeys, so back can undo it.
 */
public class ExtensionFilterAdapter extends RecyclerView.Adapter<ExtensionFilterAdapter.ItemHolder> {
    public final Context context;
    public final PackScanFilterActivity activity;
    public final ItemSelectionListener listener;
    public final List<ExtensionFilterItem> items;

    public ExtensionFilterAdapter(Context context, PackScanFilterActivity activity, ItemSelectionListener listener, List<ExtensionFilterItem> items) {
        this.context = context;
        this.activity = activity;
        this.listener = listener;
        this.items = items;
    }

    /** One extension's row. */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;

        public ItemHolder(View view) {
            super(view);
            checkBox = view.findViewById(R.id.filterCheckBox);
        }
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.packscan_filter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, int position) {
        // Each bind takes the box text and tick from the item, so a recycled row shows its own
        // item's state.
        final ExtensionFilterItem item = items.get(position);
        holder.checkBox.setText(item.name);
        holder.checkBox.setChecked(item.selected);
        // This is a click listener rather than a checked-change one, so the setChecked above does
        // not write state back while binding.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The box has already toggled by the time onClick runs, so its state is the new
                // tick.
                item.selected = holder.checkBox.isChecked();
                int tab = AppState.selectedTab;
                // Tab 0 maps to photos, 1 to videos, 2 to audio and 3 to documents; any other
                // number, e.g. 4, falls to otherCheckStates.
                HashMap<String, Boolean> states = tab == 0 ? AppState.photoCheckStates : tab == 1 ? AppState.videoCheckStates
                        : tab == 2 ? AppState.audioCheckStates : tab == 3 ? AppState.documentCheckStates : AppState.otherCheckStates;
                states.put(item.name, item.selected);
                // removedKeys holds a name at most once: the contains check skips a repeated
                // untick, and a tick takes the name out.
                if (item.selected) {
                    activity.removedKeys.remove(item.name);
                } else if (!activity.removedKeys.contains(item.name)) {
                    activity.removedKeys.add(item.name);
                }
                listener.updateButtonStates();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
