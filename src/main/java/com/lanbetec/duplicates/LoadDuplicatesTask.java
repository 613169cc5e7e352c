/*
 * Loads the video groups of the last scan into the video tab in one of two passes, chosen by flags
 * in duplicateFileRemoverPref_lotus that are true by default. On the rescan pass it clears the
 * flag, sorts AppState.videoGroups in place and sets both groups and backupGroups to that list. On
 * the other pass it filters backupGroups by the extension map into groups, then rebuilds the rows
 * if the apply-filter flag is set, or rebuilds the marked list from each file's mark.
 * fragment.groupList carries the result to onPostExecute, which shows a VideoAdapter or the empty
 * layout.
 */
package com.lanbetec.duplicates;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import gallery.albums.barely.androidgallery.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Fills the video tab from the last scan. After a new scan it sorts the groups and marks every file
 * but the first of each group; later it applies the tab's extension filter and keeps the marks.
 */
public class LoadDuplicatesTask extends AsyncTask<String, Void, Void> {
    /**
     * The video tab both methods work on, through its statics, views and appContext.
     */
    public final VideoDuplicatesFragment fragment;

    public LoadDuplicatesTask(VideoDuplicatesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Void doInBackground(String... args) {
        // Each pass clears its own flag before working, so it takes effect once per time it is
        // set.
        if (fragment.appContext.getSharedPreferences("duplicateFileRemoverPref_lotus", Context.MODE_PRIVATE).getBoolean("VIDEO_RESCAN_ENTER_PAGE_FIRST_TIME", true)) {
            Prefs.setVideoRescanEnterPageFirstTime(fragment.appContext, false);
            String sortBy = Prefs.getSortBy(fragment.appContext);
            // Four sortBy values pick a sort, matched without case; others leave the scan order.
            if (sortBy.equalsIgnoreCase("dateUp")) {
                CleanResultDialog.sortVideoGroupsByDateAsc(AppState.videoGroups);
            } else if (sortBy.equalsIgnoreCase("dateDown")) {
                CleanResultDialog.sortVideoGroupsByDateDesc(AppState.videoGroups);
            } else if (sortBy.equalsIgnoreCase("nameUp")) {
                CleanResultDialog.sortVideoGroupsByNameDesc(AppState.videoGroups);
            } else if (sortBy.equalsIgnoreCase("nameDown")) {
                CleanResultDialog.sortVideoGroupsByNameAsc(AppState.videoGroups);
            }
            // groups and backupGroups share this one list until a filter assigns groups a new one.
            VideoDuplicatesFragment.groups = AppState.videoGroups;
            VideoDuplicatesFragment.backupGroups = AppState.videoGroups;
            fragment.groupList = fragment.buildSelectionList(true);
            return null;
        }
        // Without an earlier rescan pass in this process, the scan result becomes the filter
        // source.
        if (VideoDuplicatesFragment.backupGroups == null) {
            VideoDuplicatesFragment.backupGroups = AppState.videoGroups;
        }
        Map<String, Boolean> filter = VideoDuplicatesFragment.selectionMap;
        // Unfiltered when the map is empty or its size equals the number of video extensions, e.g.
        // 2 of 2; only keys matter, not their values.
        if (filter.isEmpty() || filter.size() == AppState.videoExtensions.size()) {
            VideoDuplicatesFragment.groups = VideoDuplicatesFragment.backupGroups;
        } else {
            List<VideoGroup> filtered = new ArrayList<>();
            for (VideoGroup group : VideoDuplicatesFragment.backupGroups) {
                // A group is kept on the first key equal to its extension (case ignored), and
                // break stops it being added twice.
                for (String extension : filter.keySet()) {
                    if (group.extension.equalsIgnoreCase(extension)) {
                        filtered.add(group);
                        break;
                    }
                }
            }
            VideoDuplicatesFragment.groups = filtered;
        }
        // After a filter is applied, the first entry rebuilds rows; later entries recount the
        // marks.
        if (fragment.appContext.getSharedPreferences("duplicateFileRemoverPref_lotus", Context.MODE_PRIVATE).getBoolean("ENTER_VIDEO_PAGE_AFTER_APPLY_FILTER", true)) {
            Prefs.setEnterVideoPageAfterApplyFilter(fragment.appContext, false);
            fragment.groupList = fragment.buildSelectionList(true);
            return null;
        }
        // Keeps each file's mark and rebuilds the marked list and its bytes from them.
        AppState.selectedVideos.clear();
        AppState.selectedVideosSize = 0;
        for (VideoGroup group : VideoDuplicatesFragment.groups) {
            // Skips the first file of each group. Two marked files of 50 and 70 bytes in one group
            // give two entries and 120 bytes.
            for (int i = 1; i < group.items.size(); i++) {
                VideoItem item = group.items.get(i);
                if (item.selected) {
                    AppState.selectedVideos.add(item);
                    AppState.selectedVideosSize += item.size;
                }
            }
        }
        fragment.updateMarkedLabel();
        // A new list with the filtered groups, so the adapter does not hold the static list.
        fragment.groupList = new ArrayList<>(VideoDuplicatesFragment.groups);
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        // Runs whatever the result, with null and 0 arguments.
        fragment.onDuplicatesChanged(null, null, 0, null);
        // Null and empty both lead to the empty layout and the no-video message.
        if (fragment.groupList != null && !fragment.groupList.isEmpty()) {
            VideoDuplicatesFragment.recyclerView.setVisibility(View.VISIBLE);
            fragment.noDuplicatesLayout.setVisibility(View.GONE);
            fragment.exceptionFrame.setVisibility(View.VISIBLE);
            // A fresh VideoAdapter each run, passed new DuplicateImagesFragment and AudioScreen
            // instances beside this tab.
            fragment.adapter = new VideoAdapter(fragment.appContext, fragment.activity, fragment, new DuplicateImagesFragment(), new AudioScreen(), fragment.groupList, fragment.settingsStore, fragment.filterStore);
            VideoDuplicatesFragment.recyclerView.setAdapter(fragment.adapter);
            fragment.adapter.notifyDataSetChanged();
            return;
        }
        VideoDuplicatesFragment.recyclerView.setVisibility(View.GONE);
        fragment.noDuplicatesLayout.setVisibility(View.VISIBLE);
        fragment.exceptionFrame.setVisibility(View.GONE);
        fragment.emptyMessage.setText(R.string.No_video_duplicates_found);
    }
}
