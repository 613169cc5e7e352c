package com.lanbetec.duplicates;

import android.app.Dialog;

/**
 * The Cancel button of the All-videos copy/move dialog. It only closes the dialog, like
 * CancelClickListener.
 */
public class DismissListener extends CancelClickListener {

    public DismissListener(Dialog dialog) {
        super(dialog);
    }
}
