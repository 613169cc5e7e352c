package com.lanbetec.duplicates;

import android.os.AsyncTask;

/**
 * The "Okay" action of the "Path are same" snackbar of the Moment copy. Like SnackbarOkListener it
 * does nothing: the snackbar closes itself after the click.
 */
public class SnackbarOkListener2 extends SnackbarOkListener {

    public SnackbarOkListener2(AsyncTask<?, ?, ?> task) {
        super(task);
    }
}
