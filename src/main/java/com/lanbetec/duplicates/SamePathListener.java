package com.lanbetec.duplicates;

import android.os.AsyncTask;

/**
 * The "Okay" action of the "Path are same" snackbar of the All-videos copy. Like
 * SnackbarOkListener it does nothing: the snackbar closes itself after the click.
 */
public class SamePathListener extends SnackbarOkListener {

    public SamePathListener(AsyncTask<?, ?, ?> task) {
        super(task);
    }
}
