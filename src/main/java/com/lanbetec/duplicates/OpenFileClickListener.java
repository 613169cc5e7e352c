/*
 * Click handler that asks another app to open the file at the preview activity's path, through a
 * FileProvider content URI with read permission granted.
 */
package com.lanbetec.duplicates;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import gallery.albums.barely.androidgallery.findsimilar.ui.PackScanPreviewDocumentActivity;

import java.io.File;

public class OpenFileClickListener implements View.OnClickListener {
    public final PackScanPreviewDocumentActivity activity;

    public OpenFileClickListener(PackScanPreviewDocumentActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        File file = new File(activity.path);
        intent.addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The authority is the package name plus ".fileprovider" and must match the FileProvider
        // declared for the app. getUriForFile throws IllegalArgumentException if the file lies
        // outside that provider's configured paths.
        Uri uriForFile = FileProvider.getUriForFile(
                activity,
                activity.getApplication().getApplicationContext().getPackageName() + ".fileprovider",
                file
        );
        intent.addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uriForFile, "*/*");
        activity.startActivity(intent);
    }
}
