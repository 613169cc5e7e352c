/*
 * Rebuilds the list of duplicate photo groups on a background thread, then shows either that list
 * or an empty state. On the very first entry it sorts AppState.photoGroups by the saved sort order
 * and builds groups through the fragment. On later runs it filters imageList by the extensions in
 * selectionMap, then either rebuilds the groups once after a filter is applied or re-derives the
 * selection itself. Results travel through static fields of DuplicateImagesFragment and through
 * the screen's groupList, which onPostExecute reads to choose between the list and the
 * no-duplicates layout.
 */
package com.lanbetec.duplicates;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;

import gallery.albums.barely.androidgallery.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class DuplicateScanTask extends AsyncTask {

    /**
     * The fragment whose context, views and groupList both doInBackground and onPostExecute read
     * and write.
     */
    public final DuplicateImagesFragment screen;

    public DuplicateScanTask(DuplicateImagesFragment screen) {
        this.screen = screen;
    }

    @Override
    public Object doInBackground(Object[] paths) {
        // This flag defaults to true, so the first run takes this branch. It is cleared at once,
        // so every later run goes to the filter branch.
        if (screen.appContext.getSharedPreferences("duplicateFileRemoverPref_lotus", Context.MODE_PRIVATE).getBoolean("IMAGE_RESCAN_ENTER_PAGE_FIRST_TIME", true)) {
            Prefs.setImageRescanEnterPageFirstTime(screen.appContext, false);
            // Each branch hands the same AppState.photoGroups reference to both duplicateGroups and
            // imageList. A sort value other than these four leaves both unchanged.
            if (Prefs.getSortBy(screen.appContext).equalsIgnoreCase("dateUp")) {
                List<PhotoGroup> sortedGroups = AppState.photoGroups;
                CleanResultDialog.sortPhotoGroupsByDateAsc(sortedGroups);
                DuplicateImagesFragment.duplicateGroups = sortedGroups;
                List<PhotoGroup> sortedImages = AppState.photoGroups;
                CleanResultDialog.sortPhotoGroupsByDateAsc(sortedImages);
                DuplicateImagesFragment.imageList = sortedImages;
            } else if (Prefs.getSortBy(screen.appContext).equalsIgnoreCase("dateDown")) {
                List<PhotoGroup> sortedGroups = AppState.photoGroups;
                CleanResultDialog.sortPhotoGroupsByDateDesc(sortedGroups);
                DuplicateImagesFragment.duplicateGroups = sortedGroups;
                List<PhotoGroup> sortedImages = AppState.photoGroups;
                CleanResultDialog.sortPhotoGroupsByDateDesc(sortedImages);
                DuplicateImagesFragment.imageList = sortedImages;
            } else if (Prefs.getSortBy(screen.appContext).equalsIgnoreCase("nameUp")) {
                List<PhotoGroup> sortedGroups = AppState.photoGroups;
                CleanResultDialog.sortPhotoGroupsByNameDesc(sortedGroups);
                DuplicateImagesFragment.duplicateGroups = sortedGroups;
                List<PhotoGroup> sortedImages = AppState.photoGroups;
                CleanResultDialog.sortPhotoGroupsByNameDesc(sortedImages);
                DuplicateImagesFragment.imageList = sortedImages;
            } else if (Prefs.getSortBy(screen.appContext).equalsIgnoreCase("nameDown")) {
                List<PhotoGroup> sortedGroups = AppState.photoGroups;
                CleanResultDialog.sortPhotoGroupsByNameAsc(sortedGroups);
                DuplicateImagesFragment.duplicateGroups = sortedGroups;
                List<PhotoGroup> sortedImages = AppState.photoGroups;
                CleanResultDialog.sortPhotoGroupsByNameAsc(sortedImages);
                DuplicateImagesFragment.imageList = sortedImages;
            }
            // Stores the built groups as the list that onPostExecute will display.
            screen.groupList = screen.buildGroups(true);
        } else {
            Objects.requireNonNull(screen);
            // If every known extension is selected, no filtering is needed and the full imageList
            // is used. An empty selection falls through to the same full list below.
            if (DuplicateImagesFragment.selectionMap.size() == AppState.photoExtensions.size()) {
                DuplicateImagesFragment.duplicateGroups = DuplicateImagesFragment.imageList;
            } else if (DuplicateImagesFragment.selectionMap.size() > 0) {
                ArrayList<PhotoGroup> filteredGroups = new ArrayList<>();
                // Only the keys are checked, so an extension present with a false value still
                // counts. Groups are collected key by key, which orders the result by selectionMap
                // iteration order rather than by imageList order.
                for (Map.Entry<String, Boolean> entry : DuplicateImagesFragment.selectionMap.entrySet()) {
                    String key = entry.getKey();
                    for (int i = 0; i < DuplicateImagesFragment.imageList.size(); i++) {
                        PhotoGroup photoGroup = DuplicateImagesFragment.imageList.get(i);
                        if (photoGroup.extension.equalsIgnoreCase(key)) {
                            filteredGroups.add(photoGroup);
                        }
                    }
                }
                DuplicateImagesFragment.duplicateGroups = filteredGroups;
            } else {
                DuplicateImagesFragment.duplicateGroups = DuplicateImagesFragment.imageList;
            }
            // A second one-shot flag, also defaulting to true. The first run after a filter is
            // applied rebuilds groups through buildGroups, and later runs rebuild the selection in
            // the else branch.
            if (screen.appContext.getSharedPreferences("duplicateFileRemoverPref_lotus", Context.MODE_PRIVATE).getBoolean("ENTER_IMAGE_PAGE_AFTER_APPLY_FILTER", true)) {
                Prefs.setEnterImagePageAfterApplyFilter(screen.appContext, false);
                screen.groupList = screen.buildGroups(true);
            } else {
                DuplicateImagesFragment photoScreen = screen;
                Objects.requireNonNull(photoScreen);
                ArrayList<PhotoGroup> groups = new ArrayList<>();
                // The selection is rebuilt from scratch, so the global list and the total size are
                // reset before the groups are walked.
                AppState.selectedPhotos.clear();
                AppState.selectedPhotosSize = 0;
                if (DuplicateImagesFragment.duplicateGroups != null) {
                    for (int i2 = 0; i2 < DuplicateImagesFragment.duplicateGroups.size(); i2++) {
                        PhotoGroup group = DuplicateImagesFragment.duplicateGroups.get(i2);
                        group.selected = group.selected;
                        ArrayList<PhotoItem> items = new ArrayList<>();
                        for (int i3 = 0; i3 < group.items.size(); i3++) {
                            PhotoItem photoItem = group.items.get(i3);
                            // The first item of each group is always left unselected. Every later
                            // item takes the group's selected flag, and when that flag is set the
                            // item is added to selectedPhotos and its size to the total. For
                            // example, a selected group of 3 items adds items 1 and 2, so
                            // selectedPhotos grows by 2.
                            if (i3 == 0) {
                                photoItem.selected = false;
                                items.add(photoItem);
                            } else {
                                if (group.selected) {
                                    AppState.selectedPhotos.add(photoItem);
                                    AppState.addSelectedPhotoSize(photoItem.path);
                                    photoScreen.updateMarkedCount();
                                } else {
                                    photoScreen.updateMarkedCount();
                                }
                                photoItem.selected = group.selected;
                                items.add(photoItem);
                            }
                        }
                        // Replaces the group's item list with the rebuilt list. It holds the same
                        // item objects, whose selected flags were changed in place.
                        group.items = items;
                        groups.add(group);
                    }
                }
                // The duplicate count shown is the number of groups, not the number of files.
                photoScreen.updateDuplicateCount(groups.size());
                photoScreen.updateMarkedCount();
                photoScreen.groupList = groups;
                screen.updateMarkedCount();
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(Object obj) {
        // doInBackground always returns null, so this cast passes a null String to the superclass.
        super.onPostExecute((String) obj);
        this.screen.refreshDuplicateCount(null, null, 0, null);
        // groupList is read without a null check, so doInBackground must have assigned it on every
        // path. A non-empty list shows the recycler with a new adapter.
        if (this.screen.groupList.size() != 0) {
            DuplicateImagesFragment.recyclerView.setVisibility(View.VISIBLE);
            this.screen.noDuplicateLayout.setVisibility(View.GONE);
            this.screen.exceptionFrame.setVisibility(View.VISIBLE);
            DuplicateImagesFragment photoScreen = this.screen;
            // Each run creates a new adapter, handing it fresh VideoDuplicatesFragment and
            // AudioScreen instances along with the fragment's groups, prefs store and file helper.
            photoScreen.adapter = new PhotoAdapter(photoScreen.appContext, photoScreen.activity, photoScreen, new VideoDuplicatesFragment(), new AudioScreen(), photoScreen.groupList, photoScreen.prefsStore, photoScreen.fileHelper);
            DuplicateImagesFragment.recyclerView.setAdapter(this.screen.adapter);
            this.screen.adapter.notifyDataSetChanged();
            return;
        }
        // Empty result: hide the overlays and the list, then show the no-duplicates message. The
        // documents and others overlays are static fields that may be unset, so each is
        // null-checked first.
        DuplicateImagesFragment.overlayLayout.setVisibility(View.GONE);
        DuplicateImagesFragment.imageOverlayLayout.setVisibility(View.GONE);
        LinearLayout documentsOverlay = DocumentsFragment.overlayScreen;
        if (documentsOverlay != null) {
            documentsOverlay.setVisibility(View.GONE);
        }
        LinearLayout othersOverlay = OthersFragment.othersOverlayLayout;
        if (othersOverlay != null) {
            othersOverlay.setVisibility(View.GONE);
        }
        DuplicateImagesFragment.recyclerView.setVisibility(View.GONE);
        this.screen.noDuplicateLayout.setVisibility(View.VISIBLE);
        this.screen.exceptionFrame.setVisibility(View.GONE);
        this.screen.emptyMessage.setText(R.string.No_image_duplicates_found);
    }
}
