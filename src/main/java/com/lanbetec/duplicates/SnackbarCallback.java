/*
 * Wraps a snackbar bar and keeps it in a public final field.
 */
package com.lanbetec.duplicates;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public class SnackbarCallback implements BaseTransientBottomBar.h {
    public final BaseTransientBottomBar bar;

    public SnackbarCallback(BaseTransientBottomBar bar) {
        this.bar = bar;
    }
}
