package com.lanbetec.duplicates;

import android.app.Dialog;
import android.view.View;

/** The sort dialog's Cancel: forgets the arrow chosen and closes the dialog. */
public class SortCancelListener implements View.OnClickListener {
    public final CleanResultDialog controller;
    public final Dialog dialog;

    public SortCancelListener(CleanResultDialog controller, Dialog dialog) {
        this.controller = controller;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Prefs.setSortBy(controller.context, Prefs.getLastSortBy(controller.context));
        dialog.dismiss();
    }
}
