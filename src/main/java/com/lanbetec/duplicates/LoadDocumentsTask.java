/*
 * Takes the document groups from the last scan to the document tab in one of two passes, chosen by
 * flags in duplicateFileRemoverPref_lotus that default to true. The rescan pass clears its flag,
 * sorts AppState.documentGroups in place and sets duplicateGroups and backupGroups to that one
 * list. The other pass filters backupGroups by the extension map into duplicateGroups, then either
 * rebuilds the rows once after a filter was applied or recounts the marked files. Both leave
 * fragment.groups for onPostExecute, which shows a new DocumentAdapter or the empty layout.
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
 * Fills the document tab from the last scan. After a new scan it sorts the groups and marks every file
 * but the first of each group; later it applies the tab's extension filter and keeps the marks.
 */
public class LoadDocumentsTask extends AsyncTask<String, Void, Void> {
    /**
     * The tab that both methods update, through its statics, views and context.
     */
    public final DocumentsFragment fragment;

    public LoadDocumentsTask(DocumentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Void doInBackground(String... args) {
        // Reset to false right away, so later runs take the filter pass until other code sets the
        // flag again.
        if (fragment.context.getSharedPreferences("duplicateFileRemoverPref_lotus", Context.MODE_PRIVATE).getBoolean("DOCUMENT_RESCAN_ENTER_PAGE_FIRST_TIME", true)) {
            Prefs.setDocumentRescanEnterPageFirstTime(fragment.context, false);
            String sortBy = Prefs.getSortBy(fragment.context);
            // sortBy values are compared without case; any other value skips sorting.
            if (sortBy.equalsIgnoreCase("dateUp")) {
                CleanResultDialog.sortDocumentGroupsByDateAsc(AppState.documentGroups);
            } else if (sortBy.equalsIgnoreCase("dateDown")) {
                CleanResultDialog.sortDocumentGroupsByDateDesc(AppState.documentGroups);
            } else if (sortBy.equalsIgnoreCase("nameUp")) {
                CleanResultDialog.sortDocumentGroupsByNameDesc(AppState.documentGroups);
            } else if (sortBy.equalsIgnoreCase("nameDown")) {
                CleanResultDialog.sortDocumentGroupsByNameAsc(AppState.documentGroups);
            }
            // One list object under two names; only duplicateGroups is replaced when a filter
            // applies.
            DocumentsFragment.duplicateGroups = AppState.documentGroups;
            DocumentsFragment.backupGroups = AppState.documentGroups;
            fragment.groups = fragment.buildSelectionList(true);
            return null;
        }
        // The scan result is used as the filter's source when no rescan pass has set one.
        if (DocumentsFragment.backupGroups == null) {
            DocumentsFragment.backupGroups = AppState.documentGroups;
        }
        Map<String, Boolean> filter = DocumentsFragment.expandedStates;
        // No filtering when the map is empty or has one entry per known extension, e.g. 5 of 5;
        // the map's Boolean values are not read, only its keys.
        if (filter.isEmpty() || filter.size() == AppState.documentExtensions.size()) {
            DocumentsFragment.duplicateGroups = DocumentsFragment.backupGroups;
        } else {
            List<DocumentGroup> filtered = new ArrayList<>();
            for (DocumentGroup group : DocumentsFragment.backupGroups) {
                // A key equal to the group's extension, ignoring case, keeps the group; break adds
                // it at most once.
                for (String extension : filter.keySet()) {
                    if (group.extension.equalsIgnoreCase(extension)) {
                        filtered.add(group);
                        break;
                    }
                }
            }
            DocumentsFragment.duplicateGroups = filtered;
        }
        // Also cleared on sight: the first entry after a filter rebuilds the rows, later entries
        // keep the existing marks.
        if (fragment.context.getSharedPreferences("duplicateFileRemoverPref_lotus", Context.MODE_PRIVATE).getBoolean("ENTER_DOCUMENT_PAGE_AFTER_APPLY_FILTER", true)) {
            Prefs.setEnterDocumentPageAfterApplyFilter(fragment.context, false);
            fragment.groups = fragment.buildSelectionList(true);
            return null;
        }
        // Keeps each file's mark and rebuilds the marked list and its bytes from them.
        AppState.selectedDocuments.clear();
        AppState.selectedDocumentsSize = 0;
        for (DocumentGroup group : DocumentsFragment.duplicateGroups) {
            // Index 0 is skipped, so each group's first document never joins the marked list or
            // the byte total; a group of one adds nothing.
            for (int i = 1; i < group.items.size(); i++) {
                DocumentItem item = group.items.get(i);
                if (item.selected) {
                    AppState.selectedDocuments.add(item);
                    AppState.selectedDocumentsSize += item.size;
                }
            }
        }
        fragment.updateMarkedLabel();
        // The adapter gets its own list holding the filtered groups.
        fragment.groups = new ArrayList<>(DocumentsFragment.duplicateGroups);
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        // Called with nulls and 0 before either view state is set.
        fragment.refreshCounts(null, null, 0, null);
        // A null or empty result falls through to the empty layout.
        if (fragment.groups != null && !fragment.groups.isEmpty()) {
            DocumentsFragment.recyclerView.setVisibility(View.VISIBLE);
            fragment.noDuplicateLayout.setVisibility(View.GONE);
            fragment.exceptionFrame.setVisibility(View.VISIBLE);
            // Built anew with this tab's context, activity, prefs and storage on every run.
            fragment.adapter = new DocumentAdapter(fragment.context, fragment.activity, fragment, fragment.groups, fragment.prefs, fragment.storage);
            DocumentsFragment.recyclerView.setAdapter(fragment.adapter);
            fragment.adapter.notifyDataSetChanged();
            return;
        }
            // The overlay is hidden only when the static refers to a view; with no view set, the
            // rest of the empty case still runs.
            if (DocumentsFragment.overlayScreen != null) {
                DocumentsFragment.overlayScreen.setVisibility(View.GONE);
            }
        DocumentsFragment.recyclerView.setVisibility(View.GONE);
        fragment.noDuplicateLayout.setVisibility(View.VISIBLE);
        fragment.exceptionFrame.setVisibility(View.GONE);
        fragment.emptyMessage.setText(R.string.No_document_duplicates_found);
    }
}
