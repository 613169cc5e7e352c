package com.lanbetec.duplicates;

import android.os.AsyncTask;

/**
 * The "Okay" action of the "Copied Successfully." snackbar of the All-videos copy. Like
 * SnackbarOkListener it does nothing: the snackbar closes itself after the click.
 */
public class CopySuccessListener extends SnackbarOkListener {

    public CopySuccessListener(AsyncTask<?, ?, ?> task) {
        super(task);
    }
}
