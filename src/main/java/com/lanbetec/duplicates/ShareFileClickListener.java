/*
 * Click handler that shares the activity's current other file. It turns the file path into a
 * content URI from the app's FileProvider, attaches it to an ACTION_SEND intent, and opens a
 * chooser.
 */
package com.lanbetec.duplicates;

import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import gallery.albums.barely.androidgallery.findsimilar.ui.PackScanPreviewOthersActivity;

import java.io.File;

public class ShareFileClickListener implements View.OnClickListener {
        public final PackScanPreviewOthersActivity activity;

        public ShareFileClickListener(PackScanPreviewOthersActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            File fileToShare = new File(activity.otherFile.path);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.putExtra(
                Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(
                    activity,
                    activity.getApplication().getApplicationContext().getPackageName() + ".fileprovider",
                    fileToShare
                )
            );
            shareIntent.setType("application/*");
            // Grants the chosen app read access to the content URI; without it the target cannot
            // open the stream.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(shareIntent, "Share other File"));
        }
    }
