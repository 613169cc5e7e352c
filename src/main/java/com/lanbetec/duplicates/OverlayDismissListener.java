/*
 * A click handler that hides the overlay layouts held in static fields by four screens, all in one
 * step, using the context of its DocumentsFragment owner.
 */
package com.lanbetec.duplicates;

import android.content.Context;
import android.view.View;

import gallery.albums.barely.androidgallery.findsimilar.ui.PackScanDisplayDuplicateMediaActivity;

public class OverlayDismissListener implements View.OnClickListener {

    public final DocumentsFragment owner;

    public OverlayDismissListener(DocumentsFragment doc) {
        this.owner = doc;
    }

    @Override
    public void onClick(View view) {
        DocumentsFragment.overlayScreen.setVisibility(View.GONE);
        PackScanDisplayDuplicateMediaActivity.overlayScreen.setVisibility(View.GONE);
        DuplicateImagesFragment.imageOverlayLayout.setVisibility(View.GONE);
        OthersFragment.othersOverlayLayout.setVisibility(View.GONE);

        // Each click adds one to the stored overlay count. commit writes to storage before
        // returning, so the shown flag is saved before the handler ends.
        Prefs.setOverlayScreenCount(owner.context, Prefs.getOverlayScreenCount(owner.context) + 1);
        Prefs.getPreferences(owner.context).edit().putBoolean("is_overlay_screen_shown_lotus", true).commit();
    }
}
