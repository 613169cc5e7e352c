package com.lanbetec.duplicates;

import android.app.Dialog;
import android.view.View;

/**
 * The Cancel button of a copy/move dialog: closes the dialog and nothing else.
 */
public class CancelClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public CancelClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
