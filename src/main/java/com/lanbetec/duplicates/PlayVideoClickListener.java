/*
 * Opens the previewed video in whichever outside app handles video. The path is wrapped in a
 * content URI from the app's FileProvider, with a read grant.
 */
package com.lanbetec.duplicates;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import gallery.albums.barely.androidgallery.findsimilar.ui.PackScanPreviewVideoActivity;

import java.io.File;

/** Plays the previewed video in an outside app, through the app's FileProvider. */
public class PlayVideoClickListener implements View.OnClickListener {
    public final PackScanPreviewVideoActivity activity;

    public PlayVideoClickListener(PackScanPreviewVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The file must lie under a path that this provider exposes, or getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(activity.filePath));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "video/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }
}
