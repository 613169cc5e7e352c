/*
 * Excludes the selected "other" files from later scans. An empty selection is refused with a
 * toast. Otherwise the selection is saved into the locked list in preferences, and a confirmation
 * dialog that cannot be cancelled is shown. Its OK and Cancel buttons each get the same selection
 * list through separate listeners.
 */
package com.lanbetec.duplicates;

import androidx.appcompat.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import gallery.albums.barely.androidgallery.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ExcludeClickListener implements View.OnClickListener {
    public final OthersFragment fragment;

    public ExcludeClickListener(OthersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        OthersFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        // An empty selection stops here, so nothing is saved and no dialog opens.
        if (AppState.selectedOthers.size() <= 0) {
            ToastHelper.show(fragment.context, fragment.getString(R.string.Please_select_at_least_one_others));
            return;
        }
        SharedPreferences prefs = fragment.context.getSharedPreferences("duplicateFileRemoverPref_lotus", Context.MODE_PRIVATE);
        // The flag defaults to true, so if it was never written the stored list is not read and
        // the current selection is saved on its own. Once the flag is false, the selection is
        // appended to the list already stored.
        if (!prefs.getBoolean("firstTimeLockOthers_lotus", true)) {
            ArrayList<FileRecord> locked = Prefs.getLockedOthers(fragment.context);
            for (int i = 0; i < AppState.selectedOthers.size(); i++) {
                locked.add(AppState.selectedOthers.get(i));
            }
            Prefs.saveLockedOthers(fragment.context, locked);
        } else {
            ArrayList<FileRecord> locked = new ArrayList<>();
            for (int i = 0; i < AppState.selectedOthers.size(); i++) {
                locked.add(AppState.selectedOthers.get(i));
            }
            Prefs.saveLockedOthers(fragment.context, locked);
        }

        CleanResultDialog dialogs = new CleanResultDialog(fragment.context, fragment.activity);
        String text;
        int total = AppState.selectedOthers.size();

        // A count of 1 picks the singular wording and a count of 3 the plural. The count is at
        // least 1 here because of the empty check above.
        if (total > 1) {
            text = "The selected files will be excluded from all future scan. Press OK to exclude.";
        } else if (total <= 1) {
            text = "The selected file will be excluded from all future scan. Press OK to exclude.";
        } else text = null;


        ArrayList<FileRecord> selected = AppState.selectedOthers;
        List<OtherGroup> others = AppState.otherGroups;

        AlertDialog.Builder builder = new AlertDialog.Builder(dialogs.activity);
        View view = StringUtils.inflateDialogView(dialogs.activity, R.layout.packscan_lock_popup, null, builder);
        // Back presses and outside taps do not dismiss the dialog, so the user has to press a
        // button.
        builder.setCancelable(false);
        TextView tv = (TextView) view.findViewById(R.id.lockText);
        // This ARGB value is opaque black.
        tv.setTextColor(-16777216);
        tv.setText(text);

        // The dialog is created before the button listeners are attached so that each listener can
        // be handed it.
        AlertDialog dialog = builder.create();
        ((TextView)view.findViewById(R.id.lockOk)).setOnClickListener(new FilterApplyClickListener(dialogs, selected, "Adding exceptions, please wait...", others, fragment, dialog));
        ((TextView)view.findViewById(R.id.lockCancel)).setOnClickListener(new LockCancelListener(dialogs, dialog, selected));

        dialog.show();
    }
}
