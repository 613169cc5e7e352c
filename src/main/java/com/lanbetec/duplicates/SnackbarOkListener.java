package com.lanbetec.duplicates;

import android.os.AsyncTask;
import android.view.View;

/**
 * The "Okay" action of the snackbar a copy task shows. A snackbar closes itself after its action
 * is clicked, so there is nothing more to do; the task argument is neither stored nor used.
 */
public class SnackbarOkListener implements View.OnClickListener {

    public SnackbarOkListener(AsyncTask<?, ?, ?> task) {
    }

    @Override
    public void onClick(View v) {
    }
}
