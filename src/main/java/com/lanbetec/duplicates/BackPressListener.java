/*
 * Click listener that makes any click on its view act as a back press on the preview activity it
 * holds.
 */
package com.lanbetec.duplicates;

import android.view.View;

import gallery.albums.barely.androidgallery.findsimilar.ui.PackScanPreviewOthersActivity;

public class BackPressListener implements View.OnClickListener {
 public final PackScanPreviewOthersActivity activity;

 public BackPressListener(PackScanPreviewOthersActivity activity) {
 this.activity = activity;
 }

 @Override
 public void onClick(View V) {
 activity.onBackPressed();
 }
}
