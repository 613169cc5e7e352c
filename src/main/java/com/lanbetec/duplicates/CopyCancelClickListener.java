package com.lanbetec.duplicates;

import android.app.Activity;
import android.app.Dialog;

/**
 * The Cancel button of the "copy to" album list (video album): only closes the dialog, like
 * CancelClickListener. The activity argument is neither stored nor used.
 */
public class CopyCancelClickListener extends CancelClickListener {

    public CopyCancelClickListener(Activity activity, Dialog dialog) {
        super(dialog);
    }
}
