/*
 * Click handler for a filter dialog's apply button. It starts an ApplyFilterTask with the dialog's
 * context and activity, the group name, the duplicates list, the selected items and the
 * OthersFragment, then closes the dialog.
 */
package com.lanbetec.duplicates;

import androidx.appcompat.app.AlertDialog;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class FilterApplyClickListener implements View.OnClickListener {
    public final OthersFragment adapter;
    public final String groupName;
    public final AlertDialog dialog;
    public final List selected;
    public final ArrayList duplicates;
    public final CleanResultDialog fragment;

    public FilterApplyClickListener(CleanResultDialog duplicateDialogs, ArrayList arrayList, String str, List list, OthersFragment othersFragment, AlertDialog alertDialog) {
        this.fragment = duplicateDialogs;
        this.duplicates = arrayList;
        this.groupName = str;
        this.selected = list;
        this.adapter = othersFragment;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        // With no duplicates list there is nothing to filter, so only the dismiss below runs.
        if (this.duplicates != null) {
            CleanResultDialog duplicateDialogs = this.fragment;
            new ApplyFilterTask(duplicateDialogs.context, duplicateDialogs.activity, this.groupName, this.duplicates, this.selected, this.adapter).execute(new Void[0]);
        }
        this.dialog.dismiss();
    }
}
