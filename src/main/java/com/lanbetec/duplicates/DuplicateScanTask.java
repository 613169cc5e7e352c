package com.lanbetec.duplicates;

import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;

import gallery.albums.barely.androidgallery.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Background step for the photo duplicate screen. doInBackground fills the static group lists and
 * screen.groupList, and onPostExecute shows either the list or the empty state.
 */
public class DuplicateScanTask extends AsyncTask {

    public final PhotoScreen screen;

    public DuplicateScanTask(PhotoScreen screen) {
        this.screen = screen;
    }

    @Override
    public Object doInBackground(Object[] paths) {
        // The flag defaults to true and is cleared at once, so only the first run after a rescan
        // takes this branch. Later runs take the filter path below.
        if (screen.appContext.getSharedPreferences("duplicateFileRemoverPref_lotus", 0).getBoolean("IMAGE_RESCAN_ENTER_PAGE_FIRST_TIME", true)) {
            Prefs.setImageRescanEnterPageFirstTime(screen.appContext, false);
            // Each branch hands the same AppState.groups reference to both duplicateGroups and
            // imageList. A sort value other than these four leaves both unchanged.
            if (Prefs.getSortBy(screen.appContext).equalsIgnoreCase("dateUp")) {
                boolean scanning = AppState.scanning;
                List<PhotoGroup> sortedGroups = AppState.groups;
                DuplicateDialogs.sortPhotoGroupsByDateAsc(sortedGroups);
                PhotoScreen.duplicateGroups = sortedGroups;
                List<PhotoGroup> sortedImages = AppState.groups;
                DuplicateDialogs.sortPhotoGroupsByDateAsc(sortedImages);
                PhotoScreen.imageList = sortedImages;
            } else if (Prefs.getSortBy(screen.appContext).equalsIgnoreCase("dateDown")) {
                boolean scanning = AppState.scanning;
                List<PhotoGroup> sortedGroups = AppState.groups;
                DuplicateDialogs.sortPhotoGroupsByDateDesc(sortedGroups);
                PhotoScreen.duplicateGroups = sortedGroups;
                List<PhotoGroup> sortedImages = AppState.groups;
                DuplicateDialogs.sortPhotoGroupsByDateDesc(sortedImages);
                PhotoScreen.imageList = sortedImages;
            } else if (Prefs.getSortBy(screen.appContext).equalsIgnoreCase("nameUp")) {
                boolean scanning = AppState.scanning;
                List<PhotoGroup> sortedGroups = AppState.groups;
                DuplicateDialogs.sortPhotoGroupsByNameDesc(sortedGroups);
                PhotoScreen.duplicateGroups = sortedGroups;
                List<PhotoGroup> sortedImages = AppState.groups;
                DuplicateDialogs.sortPhotoGroupsByNameDesc(sortedImages);
                PhotoScreen.imageList = sortedImages;
            } else if (Prefs.getSortBy(screen.appContext).equalsIgnoreCase("nameDown")) {
                boolean scanning = AppState.scanning;
                List<PhotoGroup> sortedGroups = AppState.groups;
                DuplicateDialogs.sortPhotoGroupsByNameAsc(sortedGroups);
                PhotoScreen.duplicateGroups = sortedGroups;
                List<PhotoGroup> sortedImages = AppState.groups;
                DuplicateDialogs.sortPhotoGroupsByNameAsc(sortedImages);
                PhotoScreen.imageList = sortedImages;
            }
            screen.groupList = screen.buildGroups(true);
        } else {
            Objects.requireNonNull(screen);
            // If the selection has as many entries as there are folders, nothing is filtered. An
            // empty selection also shows every group.
            if (PhotoScreen.selectionMap.size() == AppState.allFolders.size()) {
                PhotoScreen.duplicateGroups = PhotoScreen.imageList;
            } else if (PhotoScreen.selectionMap.size() > 0) {
                ArrayList<PhotoGroup> filteredGroups = new ArrayList<>();
                for (Map.Entry<String, Boolean> entry : PhotoScreen.selectionMap.entrySet()) {
                    String key = entry.getKey();
                    for (int i = 0; i < PhotoScreen.imageList.size(); i++) {
                        PhotoGroup photoGroup = PhotoScreen.imageList.get(i);
                        if (photoGroup.name.equalsIgnoreCase(key)) {
                            filteredGroups.add(photoGroup);
                        }
                    }
                }
                PhotoScreen.duplicateGroups = filteredGroups;
            } else {
                PhotoScreen.duplicateGroups = PhotoScreen.imageList;
            }
            // Like the rescan flag, this one is cleared on first use, so only the first run after
            // a filter is applied rebuilds through buildGroups.
            if (screen.appContext.getSharedPreferences("duplicateFileRemoverPref_lotus", 0).getBoolean("ENTER_IMAGE_PAGE_AFTER_APPLY_FILTER", true)) {
                Prefs.setEnterImagePageAfterApplyFilter(screen.appContext, false);
                screen.groupList = screen.buildGroups(true);
            } else {
                PhotoScreen photoScreen = screen;
                Objects.requireNonNull(photoScreen);
                // Marks are rebuilt from nothing. lockedItems and freedBytes are reset first so
                // that counts from an earlier run are not carried over.
                ArrayList<PhotoGroup> groups = new ArrayList<>();
                AppState.lockedItems.clear();
                AppState.freedBytes = 0;
                // A null duplicateGroups gives an empty list, and the duplicate count becomes 0.
                if (PhotoScreen.duplicateGroups != null) {
                    for (int i2 = 0; i2 < PhotoScreen.duplicateGroups.size(); i2++) {
                        PhotoGroup group = PhotoScreen.duplicateGroups.get(i2);
                        group.checked = group.checked;
                        ArrayList<PhotoItem> items = new ArrayList<>();
                        for (int i3 = 0; i3 < group.items.size(); i3++) {
                            PhotoItem photoItem = group.items.get(i3);
                            // The first item of every group is always left unchecked. Items after
                            // it take the group's checked state, and when checked they are added
                            // to lockedItems and tracked by path.
                            if (i3 == 0) {
                                photoItem.checked = false;
                                items.add(photoItem);
                            } else {
                                if (group.checked) {
                                    AppState.lockedItems.add(photoItem);
                                    AppState.trackPath(photoItem.path);
                                    photoScreen.updateMarkedCount();
                                } else {
                                    photoScreen.updateMarkedCount();
                                }
                                photoItem.checked = group.checked;
                                items.add(photoItem);
                            }
                        }
                        // Each group keeps the same item objects in a new list, but their checked
                        // flags have been changed in place.
                        group.items = items;
                        groups.add(group);
                    }
                }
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
        // doInBackground always returns null, so this cast passes null.
        super.onPostExecute((String) obj);
        this.screen.refreshDuplicateCount(null, null, 0, null);
        // A new adapter is created on every run with a non-empty result.
        if (this.screen.groupList.size() != 0) {
            PhotoScreen.recyclerView.setVisibility(View.VISIBLE);
            this.screen.noDuplicateLayout.setVisibility(View.GONE);
            this.screen.exceptionFrame.setVisibility(View.VISIBLE);
            PhotoScreen photoScreen = this.screen;
            photoScreen.adapter = new PhotoAdapter(photoScreen.appContext, photoScreen.activity, photoScreen, new VideoScreen(), new AudioScreen(), photoScreen.groupList, photoScreen.settings, photoScreen.lockedStore);
            PhotoScreen.recyclerView.setAdapter(this.screen.adapter);
            this.screen.adapter.dataObserver.notifyChanged();
            return;
        }
        // The Documents and Others overlays are static and can be null, for example before those
        // fragments exist, hence the null checks.
        PhotoScreen.overlayLayout.setVisibility(View.GONE);
        PhotoScreen.imageOverlayLayout.setVisibility(View.GONE);
        LinearLayout documentsOverlay = DocumentsFragment.overlayScreen;
        if (documentsOverlay != null) {
            documentsOverlay.setVisibility(View.GONE);
        }
        LinearLayout othersOverlay = OthersFragment.othersOverlayLayout;
        if (othersOverlay != null) {
            othersOverlay.setVisibility(View.GONE);
        }
        PhotoScreen.recyclerView.setVisibility(View.GONE);
        this.screen.noDuplicateLayout.setVisibility(View.VISIBLE);
        this.screen.exceptionFrame.setVisibility(View.GONE);
        this.screen.emptyMessage.setText(R.string.No_image_duplicates_found);
    }
}
