package com.lanbetec.duplicates;

import android.app.Activity;
import android.app.Dialog;

/**
 * The Cancel button of the "move to" album list (photo album and the viewer): only closes the
 * dialog, like CancelClickListener. The activity argument is neither stored nor used.
 */
public class MoveCancelListener extends CancelClickListener {

    public MoveCancelListener(Activity activity, Dialog dialog) {
        super(dialog);
    }
}
