package com.app.common;

import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import gallery.albums.barely.androidgallery.findsimilar.ui.PackScanPreviewDocumentActivity;

import java.io.File;

/** Shares the previewed file through a content URI, so the receiving app needs no file access. */
public class ShareDocumentClickListener implements View.OnClickListener {
    public final PackScanPreviewDocumentActivity activity;

    public ShareDocumentClickListener(PackScanPreviewDocumentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // getUriForFile throws unless the authority names a FileProvider the app declares and the
        // path lies under its configured roots.
        shareIntent.putExtra(Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(activity.path)));
        shareIntent.setType("application/*");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(shareIntent, "Share Document File"));
    }
}
