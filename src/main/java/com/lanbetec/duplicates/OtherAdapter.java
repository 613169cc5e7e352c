/*
 * Fits the shared group-row adapter to the other tab. Each group row gets an OtherItemAdapter for
 * its files, marked sizes are added to the other tab's total in AppState, and any change in marks
 * is reported as otherCallback.onClose.
 */
package com.lanbetec.duplicates;

import android.app.Activity;
import android.content.Context;
import android.widget.CheckBox;
import android.widget.ListAdapter;

import java.util.List;

/** The other tab's groups, one row each with its files. */
public class OtherAdapter extends GroupRowAdapter<FileRecord, OtherGroup> {
    public OtherCallback otherCallback;

    public OtherAdapter(Context context, Activity activity, OtherCallback otherCallback, List<OtherGroup> groups, PrefsStore prefsStore, FileHelper fileHelper) {
        super(context, activity, groups, AppState.selectedOthers, prefsStore, fileHelper);
        this.otherCallback = otherCallback;
    }

    @Override
    public ListAdapter itemsAdapter(int position, CheckBox selectAll) {
        // A new item adapter is built on each call, bound to this group and to the row's
        // select-all box.
        OtherGroup group = groups.get(position);
        return new OtherItemAdapter(context, activity, otherCallback, group, selectAll);
    }

    @Override
    public void addMarkedSize(long bytes) {
        AppState.addSelectedOtherSize(bytes);
    }

    @Override
    public void markedChanged() {
        otherCallback.onClose();
    }
}
