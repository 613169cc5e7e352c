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

/**
 * Adds the chosen entries to exceptions in the background, then rebuilds the duplicate list on the
 * UI thread.
 */
public class DuplicateRemoverTask extends AsyncTask<Void, Void, Void> {
    public String message;
    public ProgressDialog progressDialog;
    public PrefsStore sortOrder;
    public FileHelper fileFilter;
    public Activity activity;
    public Context context;
    public ScanCallback callback;
    public int documentCount;

    public ArrayList<ExceptionEntry> duplicateList = new ArrayList<>();
    public List<DuplicateGroup> groupedList = new ArrayList<>();

    public DuplicateRemoverTask(Context context, Activity activity, String message, ArrayList<ExceptionEntry> duplicateList, List<DuplicateGroup> groupedList, DocumentsFragment fragment) {
        this.context = context;
        this.activity = activity;
        this.message = message;
        this.duplicateList = duplicateList;
        callback = fragment;
        // Counted when the task is built, so the success message reports this number even if the
        // list changes later.
        documentCount = duplicateList.size();
        this.groupedList = groupedList;
        sortOrder = ScanState.getPrefsStore();
        fileFilter = ScanState.getFileHelper();
    }

    @Override
    public Void doInBackground(Void... voids) {

        if (duplicateList != null) {
            List<DuplicateGroup> groups = groupedList;
            for (int i = 0; i < duplicateList.size(); i++) {
                ExceptionEntry entry = duplicateList.get(i);
                int groupIndex = entry.groupIndex;
                int id = entry.entryId;
                // Group indexes are 1-based.
                DuplicateGroup group = groups.get(groupIndex - 1);
                List<ExceptionEntry> items = group.entries;
                for (int j = 0; j < items.size(); j++) {
                    ExceptionEntry it = items.get(j);
                    if (it.entryId == id) {
                        items.remove(it);
                    }
                }
                // Groups touched here are unlocked, whether or not anything was removed.
                group.entries = items;
                group.locked = false;
            }
        }

        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // The dialog is created in onPreExecute and cannot be cancelled, so this check only skips
        // the work if it was dismissed some other way.
        if (progressDialog.isShowing()) {
            String message = "";

            progressDialog.dismiss();
            if (duplicateList != null) {
                LogUtil.savePrefs(context, "duplicateFileRemoverPref_lotus", 0, "firstTimeLockDocuments_lotus", false);
                refreshAdapter(callback);
                DuplicateDialogs dialogs = new DuplicateDialogs(context, activity);
                // 0 and 1 both use the singular "document".
                if (documentCount > 1) {
                    message = "Successfully added " + documentCount + " documents to exceptions";
                } else if (documentCount <= 1) {
                    message = "Successfully added " + documentCount + " document to exceptions";
                }
                dialogs.packLockSuccessfulPopUp(message, callback);
            }
        }
    }

    private void refreshAdapter(ScanCallback callback) {

        // Sorting happens in place on ScanState.allGroups. An unknown sort value leaves
        // duplicateGroups as it was.
        if (DuplicatePrefs.getSortBy(context).equalsIgnoreCase("dateUp")) {
            List<DuplicateGroup> tempList = ScanState.allGroups;
            DuplicateDialogs.sortDocumentGroupsByDateAsc(tempList);
            DocumentsFragment.duplicateGroups = tempList;
        } else if (DuplicatePrefs.getSortBy(context).equalsIgnoreCase("dateDown")) {
            List<DuplicateGroup> tempList = ScanState.allGroups;
            DuplicateDialogs.sortDocumentGroupsByDateDesc(tempList);
            DocumentsFragment.duplicateGroups = tempList;
        } else if (DuplicatePrefs.getSortBy(context).equalsIgnoreCase("nameUp")) {
            List<DuplicateGroup> tempList = ScanState.allGroups;
            DuplicateDialogs.sortDocumentGroupsByNameDesc(tempList);
            DocumentsFragment.duplicateGroups = tempList;
        } else if (DuplicatePrefs.getSortBy(context).equalsIgnoreCase("nameDown")) {
            List<DuplicateGroup> tempList = ScanState.allGroups;
            DuplicateDialogs.sortDocumentGroupsByNameAsc(tempList);
            DocumentsFragment.duplicateGroups = tempList;
        }

        // When some groups have expanded states but not all, the list is cut down to the groups
        // whose key matches one of those states, ignoring case. They follow the map's iteration
        // order.
        if (DocumentsFragment.expandedStates.size() != ScanState.allItems.size() && DocumentsFragment.expandedStates.size() > 0) {

            ArrayList<DuplicateGroup> listToAdd = new ArrayList<>();

            for (Map.Entry<String, Boolean> entry : DocumentsFragment.expandedStates.entrySet()) {
                String key = entry.getKey();
                for (int i = 0; i < DocumentsFragment.duplicateGroups.size(); i++) {
                    DuplicateGroup group = DocumentsFragment.duplicateGroups.get(i);
                    if (group.groupKey.equalsIgnoreCase(key)) {
                        listToAdd.add(group);
                    }
                }
            }
            Log.e("RDFR", "Size of: " + listToAdd.size());

            DocumentsFragment.duplicateGroups = listToAdd;
        }

        DocumentAdapter adapter = new DocumentAdapter(context, activity, callback, buildListMarkedAndTotalSize(), sortOrder, fileFilter);
        DocumentsFragment.recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private List<DuplicateGroup> buildListMarkedAndTotalSize() {

        List<DuplicateGroup> tempList = new ArrayList<>();
        // Selection and total size are rebuilt from scratch on every refresh.
        ScanState.selectedEntries.clear();
        ScanState.totalSize = 0;

        if (DocumentsFragment.duplicateGroups != null) {
            for (int i = 0; i < DocumentsFragment.duplicateGroups.size(); i++) {
                DuplicateGroup group = DocumentsFragment.duplicateGroups.get(i);
                boolean groupLocked = group.locked;
                group.locked = groupLocked;

                ArrayList<ExceptionEntry> entries = new ArrayList<>();
                for (int j = 0; j < group.entries.size(); j++) {
                    ExceptionEntry entry = group.entries.get(j);
                    // The first entry of each group is never added to the selection, so one copy
                    // always stays unselected.
                    if (j == 0) {
                        boolean selected = entry.selected;
                        entry.selected = selected;
                        entries.add(entry);
                    } else {
                        if (entry.selected) {
                            ScanState.selectedEntries.add(entry);
                            ScanState.addSelected(entry.path);
                            callback.updateMarkedLabel();
                        } else {
                            callback.updateMarkedLabel();
                        }
                        boolean selected = entry.selected;
                        entry.selected = selected;
                        entries.add(entry);
                    }
                }
                group.entries = entries;
                tempList.add(group);
            }
        }

        return tempList;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();

        ScanState.initScan(sortOrder, activity);
        TextView marked = activity.findViewById(R.id.marked);
        TextView dupesFound = (TextView) activity.findViewById(R.id.dupes_found);

        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
}
