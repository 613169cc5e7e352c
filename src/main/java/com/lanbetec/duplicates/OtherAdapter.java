package com.lanbetec.duplicates;

import android.app.Activity;
import android.content.Context;
import android.widget.CheckBox;
import android.widget.ListAdapter;

import java.util.List;

/** The other tab's groups, one row each with its files. */
public class OtherAdapter extends GroupRowAdapter {
    public OtherCallback otherCallback;
    public List<OtherGroup> groups;

    public OtherAdapter(Context context, Activity activity, OtherCallback otherCallback, List<OtherGroup> groups, PrefsStore prefsStore, FileHelper fileHelper) {
        super(context, activity, prefsStore, fileHelper);
        this.otherCallback = otherCallback;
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
        OtherGroup group = groups.get(position);
        return new OtherItemAdapter(context, activity, otherCallback, group, selectAll);
    }

    @Override
    public void markGroup(int position, boolean marked) {
        OtherGroup group = groups.get(position);
        group.selected = marked;
        for (int i = 1; i < group.items.size(); i++) {
            FileRecord item = group.items.get(i);
            if (marked && !AppState.selectedOthers.contains(item)) {
                AppState.selectedOthers.add(item);
                AppState.addSelectedOtherSize(item.size);
            } else if (!marked && AppState.selectedOthers.remove(item)) {
                AppState.selectedOthersSize -= item.size;
            }
            item.selected = marked;
        }
        otherCallback.onClose();
    }
}
