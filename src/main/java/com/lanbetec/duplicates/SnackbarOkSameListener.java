package com.lanbetec.duplicates;

import android.os.AsyncTask;

/**
 * The "Okay" action of the "Path are same" snackbar of the All-photos copy. Like
 * SnackbarOkListener it does nothing: the snackbar closes itself after the click.
 */
public class SnackbarOkSameListener extends SnackbarOkListener {

    public SnackbarOkSameListener(AsyncTask<?, ?, ?> task) {
        super(task);
    }
}
