package com.lanbetec.duplicates;

import android.app.Activity;
import android.app.Dialog;

/**
 * The Cancel button of the "move to" album list (video album): only closes the dialog, like
 * CancelClickListener. The activity argument is neither stored nor used.
 */
public class MoveCancelClickListener extends CancelClickListener {

    public MoveCancelClickListener(Activity activity, Dialog dialog) {
        super(dialog);
    }
}
