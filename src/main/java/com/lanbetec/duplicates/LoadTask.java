/*
 * Fills the other-files tab from AppState.otherGroups in one of two passes, chosen by flags in
 * duplicateFileRemoverPref_lotus read as true when unset. The rescan pass clears its flag, sorts
 * the groups in place and gives groups and savedGroups the same list. The filter pass narrows
 * savedGroups to groups by the extension map, then rebuilds the rows if the apply-filter flag is
 * set, or else rebuilds the marked list and calls fragment.onClose. The chosen list in
 * fragment.groupList reaches onPostExecute, which shows an OtherAdapter or the empty layout.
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
 * Fills the other tab from the last scan. After a new scan it sorts the groups and marks every file
 * but the first of each group; later it applies the tab's extension filter and keeps the marks.
 */
public class LoadTask extends AsyncTask<String, Void, Void> {
    /**
     * The tab whose statics, views, context, prefs and helper both methods use.
     */
    public final OthersFragment fragment;

    public LoadTask(OthersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Void doInBackground(String... args) {
        // Cleared when read, so sorting and row rebuilding run once per rescan.
        if (fragment.context.getSharedPreferences("duplicateFileRemoverPref_lotus", Context.MODE_PRIVATE).getBoolean("OTHER_RESCAN_ENTER_PAGE_FIRST_TIME", true)) {
            Prefs.setOtherRescanEnterPageFirstTime(fragment.context, false);
            String sortBy = Prefs.getSortBy(fragment.context);
            // Compared without case; an unknown sortBy leaves the order as scanned.
            if (sortBy.equalsIgnoreCase("dateUp")) {
                CleanResultDialog.sortOthersGroupsByDateAsc(AppState.otherGroups);
            } else if (sortBy.equalsIgnoreCase("dateDown")) {
                CleanResultDialog.sortOthersGroupsByDateDesc(AppState.otherGroups);
            } else if (sortBy.equalsIgnoreCase("nameUp")) {
                CleanResultDialog.sortOthersGroupsByNameDesc(AppState.otherGroups);
            } else if (sortBy.equalsIgnoreCase("nameDown")) {
                CleanResultDialog.sortOthersGroupsByNameAsc(AppState.otherGroups);
            }
            // The same list under both names; only groups changes when a filter applies.
            OthersFragment.groups = AppState.otherGroups;
            OthersFragment.savedGroups = AppState.otherGroups;
            fragment.groupList = fragment.buildGroupItems(true);
            return null;
        }
        // Sets the filter source from the scan result when no rescan pass did.
        if (OthersFragment.savedGroups == null) {
            OthersFragment.savedGroups = AppState.otherGroups;
        }
        Map<String, Boolean> filter = OthersFragment.selectionStates;
        // Empty map or one entry per known extension shows all groups, e.g. 4 of 4; values in the
        // map are ignored.
        if (filter.isEmpty() || filter.size() == AppState.otherExtensions.size()) {
            OthersFragment.groups = OthersFragment.savedGroups;
        } else {
            List<OtherGroup> filtered = new ArrayList<>();
            for (OtherGroup group : OthersFragment.savedGroups) {
                // Kept on a case-insensitive key match; break adds each group once.
                for (String extension : filter.keySet()) {
                    if (group.extension.equalsIgnoreCase(extension)) {
                        filtered.add(group);
                        break;
                    }
                }
            }
            OthersFragment.groups = filtered;
        }
        // Cleared on sight: one rebuild after a filter, then later entries recount the marks.
        if (fragment.context.getSharedPreferences("duplicateFileRemoverPref_lotus", Context.MODE_PRIVATE).getBoolean("ENTER_OTHERS_PAGE_AFTER_APPLY_FILTER", true)) {
            Prefs.setEnterOthersPageAfterApplyFilter(fragment.context, false);
            fragment.groupList = fragment.buildGroupItems(true);
            return null;
        }
        // Keeps each file's mark and rebuilds the marked list and its bytes from them.
        AppState.selectedOthers.clear();
        AppState.selectedOthersSize = 0;
        for (OtherGroup group : OthersFragment.groups) {
            // From index 1, so the first file of each group is left out. A group of four with
            // files 2 and 4 marked (3000 and 1000 bytes) adds 4000 bytes.
            for (int i = 1; i < group.items.size(); i++) {
                FileRecord item = group.items.get(i);
                if (item.selected) {
                    AppState.selectedOthers.add(item);
                    AppState.selectedOthersSize += item.size;
                }
            }
        }
        // Runs after the marked list and its size are rebuilt.
        fragment.onClose();
        // The adapter gets a separate list of the filtered groups.
        fragment.groupList = new ArrayList<>(OthersFragment.groups);
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        // Called with null and 0 arguments in both outcomes.
        fragment.onError(null, null, 0, null);
        // Null or empty falls through to the empty layout.
        if (fragment.groupList != null && !fragment.groupList.isEmpty()) {
            OthersFragment.recyclerView.setVisibility(View.VISIBLE);
            fragment.emptyLayout.setVisibility(View.GONE);
            fragment.exceptionFrame.setVisibility(View.VISIBLE);
            fragment.adapter = new OtherAdapter(fragment.context, fragment.activity, fragment, fragment.groupList, fragment.prefs, fragment.helper);
            OthersFragment.recyclerView.setAdapter(fragment.adapter);
            fragment.adapter.notifyDataSetChanged();
            return;
        }
            // Skipped when no overlay view is set, so the empty case still completes.
            if (OthersFragment.othersOverlayLayout != null) {
                OthersFragment.othersOverlayLayout.setVisibility(View.GONE);
            }
        OthersFragment.recyclerView.setVisibility(View.GONE);
        fragment.emptyLayout.setVisibility(View.VISIBLE);
        fragment.exceptionFrame.setVisibility(View.GONE);
        fragment.emptyMessage.setText(R.string.No_other_duplicates_found);
    }
}
