/*
 * Holds the location screen and, on OK, hands its infoDialog field to DialogUtils.dismissDialog.
 */
package com.lanbetec.duplicates;

import android.view.View;

import gallery.albums.barely.androidgallery.activity.ActivitySelectedLocation;

/** OK of the location screen's info dialog: closes it. */
public class InfoOkClickListener implements View.OnClickListener {

    public final ActivitySelectedLocation activity;

    public InfoOkClickListener(ActivitySelectedLocation activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The field is read at tap time, so the dialog it holds then is the one closed.
        DialogUtils.dismissDialog(activity.infoDialog);
    }
}
