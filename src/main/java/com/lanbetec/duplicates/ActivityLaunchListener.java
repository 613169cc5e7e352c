/*
 * Dialog button handler that opens PackTabActivity from the host dialog's activity with a
 * slide-in-left, slide-out-right animation and then finishes that activity.
 */
package com.lanbetec.duplicates;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.core.app.ActivityOptionsCompat;

import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.activity.PackTabActivity;

public class ActivityLaunchListener implements DialogInterface.OnClickListener {

    public final CleanResultDialog host;

    public ActivityLaunchListener(CleanResultDialog dialog) {
        this.host = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(host.activity, PackTabActivity.class);
        host.activity.startActivity(intent,
                ActivityOptionsCompat.makeCustomAnimation(host.context, R.anim.slide_in_left, R.anim.slide_out_right).toBundle());

        // Finishing after startActivity takes the calling screen off the back stack, so pressing
        // back in PackTabActivity does not return to it.
        host.activity.finish();
    }
}
