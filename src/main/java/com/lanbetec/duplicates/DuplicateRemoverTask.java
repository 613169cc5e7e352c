/*
 * Removes the chosen duplicate entries from their groups on a background thread, then rebuilds the
 * document list on the UI thread. onPreExecute initialises AppState and shows a progress dialog.
 * doInBackground deletes each entry of duplicateList from the group its groupTag names.
 * onPostExecute dismisses the dialog, saves a preference flag, sorts and filters the shared
 * DocumentsFragment.duplicateGroups, installs a new DocumentAdapter and shows a result popup. All
 * of this goes through static fields of AppState and DocumentsFragment, so they must already hold
 * the current groups.
 */
package com.lanbetec.duplicates;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.TextView;

import gallery.albums.barely.androidgallery.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DuplicateRemoverTask extends AsyncTask<Void, Void, Void> {
    public String message;
    public ProgressDialog progressDialog;
    public PrefsStore sortOrder;
    public FileHelper fileFilter;
    public Activity activity;
    public Context context;
    public DocumentCallback callback;
    /**
     * Taken from duplicateList.size() at construction, and used by onPostExecute to choose
     * singular or plural wording.
     */
    public int documentCount;

    public ArrayList<DocumentItem> duplicateList = new ArrayList<>();
    public List<DocumentGroup> groupedList = new ArrayList<>();

    /**
     * duplicateList must be non-null here because its size is read at once. The fragment serves as
     * the callback for label updates and the success popup. The preference store and file helper
     * are fetched from AppState when the task is built.
     */
    public DuplicateRemoverTask(Context context, Activity activity, String message, ArrayList<DocumentItem> duplicateList, List<DocumentGroup> groupedList, DocumentsFragment fragment) {
        this.context = context;
        this.activity = activity;
        this.message = message;
        this.duplicateList = duplicateList;
        callback = fragment;
        documentCount = duplicateList.size();
        this.groupedList = groupedList;
        sortOrder = AppState.getPrefsStore();
        fileFilter = AppState.getFileHelper();
    }

    @Override
    public Void doInBackground(Void... voids) {

        if (duplicateList != null) {
            List<DocumentGroup> groups = groupedList;
            for (int i = 0; i < duplicateList.size(); i++) {
                DocumentItem entry = duplicateList.get(i);
                // groupTag is one-based: a tag of 1 selects groups.get(0), and a tag of 0 would
                // throw an index error.
                int groupIndex = entry.groupTag;
                int id = entry.position;
                DocumentGroup group = groups.get(groupIndex - 1);
                List<DocumentItem> items = group.items;
                for (int j = 0; j < items.size(); j++) {
                    DocumentItem it = items.get(j);
                    // Matching uses the position field, not object identity.
                    if (it.position == id) {
                        items.remove(it);
                    }
                }
                group.items = items;
                // The group's selection flag is cleared after each entry is processed, whether or
                // not a match was removed.
                group.selected = false;
            }
        }

        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // All UI work depends on the dialog still showing; if it is no longer showing, the list is
        // not rebuilt and no popup appears.
        if (progressDialog.isShowing()) {
            String message = "";

            progressDialog.dismiss();
            if (duplicateList != null) {
                StringUtils.savePrefs(context, "duplicateFileRemoverPref_lotus", 0, "firstTimeLockDocuments_lotus", false);
                refreshAdapter(callback);
                CleanResultDialog dialogs = new CleanResultDialog(context, activity);
                // Example: 3 entries give "3 documents", while 1 or 0 give the singular
                // "document".
                if (documentCount > 1) {
                    message = "Successfully added " + documentCount + " documents to exceptions";
                } else if (documentCount <= 1) {
                    message = "Successfully added " + documentCount + " document to exceptions";
                }
                dialogs.packLockSuccessfulPopUp(message, callback);
            }
        }
    }

    /**
     * Sorts AppState.documentGroups by the saved sort preference and may filter it by the
     * extensions in expandedStates. It then gives the result of buildListMarkedAndTotalSize to a
     * new adapter on the fragment's RecyclerView.
     */
    private void refreshAdapter(DocumentCallback callback) {

        // Sorting happens in place on AppState.documentGroups. An unknown sort value leaves
        // duplicateGroups as it was.
        if (Prefs.getSortBy(context).equalsIgnoreCase("dateUp")) {
            List<DocumentGroup> tempList = AppState.documentGroups;
            CleanResultDialog.sortDocumentGroupsByDateAsc(tempList);
            DocumentsFragment.duplicateGroups = tempList;
        } else if (Prefs.getSortBy(context).equalsIgnoreCase("dateDown")) {
            List<DocumentGroup> tempList = AppState.documentGroups;
            CleanResultDialog.sortDocumentGroupsByDateDesc(tempList);
            DocumentsFragment.duplicateGroups = tempList;
        } else if (Prefs.getSortBy(context).equalsIgnoreCase("nameUp")) {
            List<DocumentGroup> tempList = AppState.documentGroups;
            CleanResultDialog.sortDocumentGroupsByNameDesc(tempList);
            DocumentsFragment.duplicateGroups = tempList;
        } else if (Prefs.getSortBy(context).equalsIgnoreCase("nameDown")) {
            List<DocumentGroup> tempList = AppState.documentGroups;
            CleanResultDialog.sortDocumentGroupsByNameAsc(tempList);
            DocumentsFragment.duplicateGroups = tempList;
        }

        // Filtering runs only when expandedStates is non-empty and its size differs from the
        // number of extensions. Example: with three extensions and two map keys, only groups whose
        // extension matches one of those keys, ignoring case, are kept. The map's Boolean values
        // are not consulted.
        if (DocumentsFragment.expandedStates.size() != AppState.documentExtensions.size() && DocumentsFragment.expandedStates.size() > 0) {

            ArrayList<DocumentGroup> listToAdd = new ArrayList<>();

            for (Map.Entry<String, Boolean> entry : DocumentsFragment.expandedStates.entrySet()) {
                String key = entry.getKey();
                for (int i = 0; i < DocumentsFragment.duplicateGroups.size(); i++) {
                    DocumentGroup group = DocumentsFragment.duplicateGroups.get(i);
                    if (group.extension.equalsIgnoreCase(key)) {
                        listToAdd.add(group);
                    }
                }
            }
            Log.e("RDFR", "Size of: " + listToAdd.size());

            // The order of the filtered list follows the map's iteration order, not the sort
            // applied above.
            DocumentsFragment.duplicateGroups = listToAdd;
        }

        DocumentAdapter adapter = new DocumentAdapter(context, activity, callback, buildListMarkedAndTotalSize(), sortOrder, fileFilter);
        DocumentsFragment.recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Recomputes AppState.selectedDocuments and selectedDocumentsSize from scratch while copying
     * each group's items into a new list. The first item of a group is kept but never counted.
     * Each later selected item is added to the totals, and updateMarkedLabel runs once for every
     * non-first item.
     */
    private List<DocumentGroup> buildListMarkedAndTotalSize() {

        List<DocumentGroup> tempList = new ArrayList<>();
        // Clearing first keeps repeated refreshes from counting the same selections twice.
        AppState.selectedDocuments.clear();
        AppState.selectedDocumentsSize = 0;

        if (DocumentsFragment.duplicateGroups != null) {
            for (int i = 0; i < DocumentsFragment.duplicateGroups.size(); i++) {
                DocumentGroup group = DocumentsFragment.duplicateGroups.get(i);
                boolean groupLocked = group.selected;
                group.selected = groupLocked;

                ArrayList<DocumentItem> entries = new ArrayList<>();
                for (int j = 0; j < group.items.size(); j++) {
                    DocumentItem entry = group.items.get(j);
                    if (j == 0) {
                        boolean selected = entry.selected;
                        entry.selected = selected;
                        entries.add(entry);
                    } else {
                        if (entry.selected) {
                            AppState.selectedDocuments.add(entry);
                            AppState.addSelectedDocumentSize(entry.path);
                            callback.updateMarkedLabel();
                        } else {
                            callback.updateMarkedLabel();
                        }
                        boolean selected = entry.selected;
                        entry.selected = selected;
                        entries.add(entry);
                    }
                }
                // The new list holds the same item objects in the same order.
                group.items = entries;
                tempList.add(group);
            }
        }

        return tempList;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();

        // AppState is initialised on the UI thread before the background work starts.
        AppState.init(sortOrder, activity);
        TextView marked = activity.findViewById(R.id.marked);
        TextView dupesFound = (TextView) activity.findViewById(R.id.dupes_found);

        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(message);
        // The dialog cannot be cancelled by the user, so onPostExecute normally finds it still
        // showing.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
}
