/*
 * Reads AppState.selectedTab to choose one of five static maps, rewrites that map from the filter
 * screen's items, and sets the tab's after-apply preference. It then restarts the results screen
 * with the tab's page name and finishes the filter screen. The results screen and the fragments
 * read those maps and flags back when they rebuild.
 */
package com.lanbetec.duplicates;

import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.findsimilar.ui.PackScanDisplayDuplicateMediaActivity;
import gallery.albums.barely.androidgallery.findsimilar.ui.PackScanFilterActivity;

import java.util.HashMap;

/**
 * The filter screen's Apply: the ticked extensions become the tab's filter, the tab is told to
 * build its list anew, and the results screen opens on that tab.
 */
public class ApplyClickListener implements View.OnClickListener {
    public final PackScanFilterActivity activity;

    public ApplyClickListener(PackScanFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int tab = AppState.selectedTab;
        // Tab 0 to 3 pick the photo, video, audio and document maps; any other value, including 4,
        // picks the others map.
        HashMap<String, Boolean> filter = tab == 0 ? DuplicateImagesFragment.selectionMap : tab == 1 ? VideoDuplicatesFragment.selectionMap
                : tab == 2 ? AudioScreen.checkedState : tab == 3 ? DocumentsFragment.expandedStates : OthersFragment.selectionStates;
        // The map is cleared first and only ticked names are put, each with true, so an unticked
        // extension is absent rather than false. With nothing ticked the map stays empty.
        filter.clear();
        for (ExtensionFilterItem item : activity.items) {
            if (item.selected) {
                filter.put(item.name, true);
            }
        }
        String[] pages = {"images", "videos", "audios", "documents", "others"};
        if (tab == 0) {
            Prefs.setEnterImagePageAfterApplyFilter(activity, true);
        } else if (tab == 1) {
            Prefs.setEnterVideoPageAfterApplyFilter(activity, true);
        } else if (tab == 2) {
            Prefs.setEnterAudioPageAfterApplyFilter(activity, true);
        } else if (tab == 3) {
            Prefs.setEnterDocumentPageAfterApplyFilter(activity, true);
        } else {
            Prefs.setEnterOthersPageAfterApplyFilter(activity, true);
        }
        Intent intent = new Intent(activity, PackScanDisplayDuplicateMediaActivity.class);
        // CLEAR_TOP drops any results screen already in the task, and every screen above it, so
        // the results screen is built anew.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        // The clamp keeps the index inside pages: a tab of 7 sends "others", and -1 sends
        // "images".
        intent.putExtra("tS", pages[Math.max(0, Math.min(tab, 4))]);
        activity.startActivity(intent, ActivityOptionsCompat.makeCustomAnimation(activity, R.anim.slide_in_left, R.anim.slide_out_right).toBundle());
        activity.finish();
    }
}
