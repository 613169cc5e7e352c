/*
 * Hides the duplicate results' how-to overlay on the activity and on the image, document and other
 * tabs. It then records in Prefs that the overlay has been seen.
 */
package com.lanbetec.duplicates;

import android.content.Context;
import android.view.View;

import gallery.albums.barely.androidgallery.findsimilar.ui.PackScanDisplayDuplicateMediaActivity;

/**
 * Closes the results screen's how-to overlay for good: hides it on every tab and remembers that
 * it was seen.
 */
public class OverlayClickListener implements View.OnClickListener {
    public final Context context;

    public OverlayClickListener(DuplicateImagesFragment fragment) {
        // Both constructors keep only a Context, which is used for the Prefs writes.
        this.context = fragment.appContext;
    }

    public OverlayClickListener(OthersFragment fragment) {
        this.context = fragment.context;
    }

    @Override
    public void onClick(View view) {
        View[] overlays = {PackScanDisplayDuplicateMediaActivity.overlayScreen, DuplicateImagesFragment.imageOverlayLayout,
                DocumentsFragment.overlayScreen, OthersFragment.othersOverlayLayout};
        for (View overlay : overlays) {
            // An overlay whose static field is still null is skipped, so a tab that was never
            // built does not throw.
            if (overlay != null) {
                overlay.setVisibility(View.GONE);
            }
        }
        Prefs.setOverlayScreenCount(context, Prefs.getOverlayScreenCount(context) + 1);
        // commit writes the flag synchronously, before onClick returns.
        Prefs.getPreferences(context).edit().putBoolean("is_overlay_screen_shown_lotus", true).commit();
    }
}
