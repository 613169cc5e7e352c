/*
 * Click handler that decides whether the preview activity can go straight to confirmDelete or must
 * first show a storage-permission dialog. The dialog's two buttons hand control to
 * PermissionGrantListener and DismissClickListener, both bound to the same activity.
 */
package com.lanbetec.duplicates;

import androidx.core.content.ContextCompat;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.findsimilar.ui.PackScanPreviewAudioActivity;

import java.util.Objects;

public class DocumentPermissionClickListener implements View.OnClickListener {

    public final PackScanPreviewAudioActivity activity;

    public DocumentPermissionClickListener(PackScanPreviewAudioActivity pack_mainactivity) {
        this.activity = pack_mainactivity;
    }

    @Override
    public void onClick(View view) {
        // Only one case shows the dialog: a storage URI exists and no permission path is saved
        // yet. A null URI or an already saved path calls confirmDelete directly.
        if (ToastHelper.getStorageUri(activity.appContext) == null) {
            activity.confirmDelete();
        } else if (Prefs.getStorageAccessFrameworkPermissionPath(activity.appContext) != null) {
            activity.confirmDelete();
        } else {

            PackScanPreviewAudioActivity pack_mainactivity = this.activity;
            Objects.requireNonNull(pack_mainactivity);

            AlertDialog.Builder builder = new AlertDialog.Builder(pack_mainactivity);
            View inflate = pack_mainactivity.getLayoutInflater().inflate(R.layout.packscan_dialog_saf_permission, null);
            builder.setView(inflate);
            // The dialog cannot be dismissed by back or outside touch, so only one of its two
            // buttons closes it.
            builder.setCancelable(false);
            builder.setPositiveButton("Grand Permission", new PermissionGrantListener(pack_mainactivity));
            builder.setNegativeButton("Cancel", new DismissClickListener(pack_mainactivity));
            AlertDialog create = builder.create();
            create.show();

            // getButton only returns the dialog's buttons after show, so styling comes last. -1 is
            // DialogInterface.BUTTON_POSITIVE and -2 is BUTTON_NEGATIVE.
            create
                    .getButton(-1)
                    .setTextColor(
                            ContextCompat.getColor
                                    (pack_mainactivity.appContext, R.color.colorPrimaryDark));
            create.getButton(-1).setAllCaps(false);
            create.getButton(-2).setAllCaps(false);
        }
    }
}
