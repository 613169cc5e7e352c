package com.app.common;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import gallery.albums.barely.androidgallery.findsimilar.ui.PackScanPreviewOthersActivity;

import java.io.File;

/** Opens the previewed file in an outside app, through the app's FileProvider. */
public class OpenOtherClickListener implements View.OnClickListener {
    public final PackScanPreviewOthersActivity activity;

    public OpenOtherClickListener(PackScanPreviewOthersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The authority must match a FileProvider the app declares, and the path must lie under
        // its configured roots, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(activity.path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "*/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }
}
