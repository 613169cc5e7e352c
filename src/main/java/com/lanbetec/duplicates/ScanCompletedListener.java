package com.lanbetec.duplicates;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import gallery.albums.barely.androidgallery.fragment.PackEditPhotoFragment;

/**
 * Logs the end of the media scan of a photo the editor saved; the editor has closed by then.
 */
public class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final PackEditPhotoFragment fragment;

    public ScanCompletedListener(PackEditPhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.d("GalleryEditor", "Scanned " + path + " -> " + uri);
    }
}
