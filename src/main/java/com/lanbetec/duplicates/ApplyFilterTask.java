/*
 * Runs in three steps: onPreExecute shows a blocking progress dialog, doInBackground takes each
 * marked file out of its group, and onPostExecute refreshes the list. For the refresh it re-sorts
 * AppState.otherGroups by the saved sort key and narrows them to the extensions ticked on the
 * filter screen. It then rebuilds the marked list and total, installs a new adapter on
 * OthersFragment.recyclerView, and shows a result popup through CleanResultDialog. The work
 * happens only while the dialog is showing, and the statics of AppState and OthersFragment are
 * shared with the screens that read them.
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

/**
 * Excludes the marked "other" files from future scans: takes them out of their groups (the list
 * was saved with the exclusions before), shows the list anew and reports how many were added.
 */
public class ApplyFilterTask extends AsyncTask<Void, Void, Void> {
    public String message;
    /**
     * Created in onPreExecute; onPostExecute does nothing unless it is still showing.
     */
    public ProgressDialog progressDialog;
    public PrefsStore sortOrder;
    public FileHelper fileFilter;
    public Activity activity;
    public Context context;
    public OtherCallback callback;
    public int fileCount;

    public ArrayList<FileRecord> duplicateList = new ArrayList<>();
    public List<OtherGroup> groupedList = new ArrayList<>();

    public ApplyFilterTask(Context context, Activity activity, String message, ArrayList<FileRecord> duplicateList, List<OtherGroup> groupedList, OthersFragment fragment) {
        this.context = context;
        this.activity = activity;
        this.message = message;
        this.duplicateList = duplicateList;
        callback = fragment;
        // The count is taken once, here, so the popup reports the number marked when the task was
        // built.
        fileCount = duplicateList.size();
        this.groupedList = groupedList;
        sortOrder = AppState.getPrefsStore();
        fileFilter = AppState.getFileHelper();
    }

    @Override
    public Void doInBackground(Void... voids) {

        if (duplicateList != null) {
            List<OtherGroup> groups = groupedList;
            for (int i = 0; i < duplicateList.size(); i++) {
                FileRecord entry = duplicateList.get(i);
                // groupTag is 1-based: tag 3 means groupedList index 2. position picks out the
                // file within that group.
                int groupIndex = entry.groupTag;
                int id = entry.position;
                OtherGroup group = groups.get(groupIndex - 1);
                List<FileRecord> items = group.items;
                for (int j = 0; j < items.size(); j++) {
                    FileRecord it = items.get(j);
                    // Only an item whose position equals the marked entry's is removed; the other
                    // copies stay in the group.
                    if (it.position == id) {
                        items.remove(it);
                    }
                }
                group.items = items;
                // The group's own mark is cleared once a file has left it.
                group.selected = false;
            }
        }

        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        if (progressDialog.isShowing()) {
            String message = "";

            progressDialog.dismiss();
            if (duplicateList != null) {
                // Saved before the popup, so the next lock of other files is no longer treated as
                // the first.
                StringUtils.savePrefs(context, "duplicateFileRemoverPref_lotus", 0, "firstTimeLockOthers_lotus", false);
                refreshAdapter(callback);
                CleanResultDialog dialogs = new CleanResultDialog(context, activity);
                // fileCount 3 gives "Successfully added 3 files to exceptions"; 1 and 0 both use
                // the singular "file".
                if (fileCount > 1) {
                    message = "Successfully added " + fileCount + " files to exceptions";
                } else if (fileCount <= 1) {
                    message = "Successfully added " + fileCount + " file to exceptions";
                }
                dialogs.packLockSuccessfulPopUp(message, callback);
            }
        }
    }

    private void refreshAdapter(OtherCallback callback) {
        // The saved key is compared ignoring case; "nameUp" calls sortOthersGroupsByNameDesc and
        // "nameDown" calls sortOthersGroupsByNameAsc. Any other value leaves OthersFragment.groups
        // as it was.
        if (Prefs.getSortBy(context).equalsIgnoreCase("dateUp")) {
            List<OtherGroup> tempList = AppState.otherGroups;
            CleanResultDialog.sortOthersGroupsByDateAsc(tempList);
            OthersFragment.groups = tempList;
        } else if (Prefs.getSortBy(context).equalsIgnoreCase("dateDown")) {
            List<OtherGroup> tempList = AppState.otherGroups;
            CleanResultDialog.sortOthersGroupsByDateDesc(tempList);
            OthersFragment.groups = tempList;
        } else if (Prefs.getSortBy(context).equalsIgnoreCase("nameUp")) {
            List<OtherGroup> tempList = AppState.otherGroups;
            CleanResultDialog.sortOthersGroupsByNameDesc(tempList);
            OthersFragment.groups = tempList;
        } else if (Prefs.getSortBy(context).equalsIgnoreCase("nameDown")) {
            List<OtherGroup> tempList = AppState.otherGroups;
            CleanResultDialog.sortOthersGroupsByNameAsc(tempList);
            OthersFragment.groups = tempList;
        }
        // The list is narrowed only when some extensions are in the map but not all: if the scan
        // found 4 and 2 are ticked, only those groups stay. An empty map or a map of all 4 leaves
        // every group.
        if (OthersFragment.selectionStates.size() != AppState.otherExtensions.size() && OthersFragment.selectionStates.size() > 0) {

            ArrayList<OtherGroup> listToAdd = new ArrayList<>();

            // Groups are collected key by key in the map's iteration order, so groups of one
            // extension end up together ahead of the next extension. Within each extension the
            // sorted order is kept.
            for (Map.Entry<String, Boolean> entry : OthersFragment.selectionStates.entrySet()) {
                String key = entry.getKey();
                for (int i = 0; i < OthersFragment.groups.size(); i++) {
                    OtherGroup group = OthersFragment.groups.get(i);
                    if (group.extension.equalsIgnoreCase(key)) {
                        listToAdd.add(group);
                    }
                }
            }
            Log.e("RDFR", "Size of: " + listToAdd.size());

            OthersFragment.groups = listToAdd;
        }

        // buildListMarkedAndTotalSize runs before the adapter is made, so the marked list and
        // total are rebuilt before the new list is drawn.
        OtherAdapter adapter = new OtherAdapter(context, activity, callback, buildListMarkedAndTotalSize(), sortOrder, fileFilter);
        OthersFragment.recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private List<OtherGroup> buildListMarkedAndTotalSize() {

        List<OtherGroup> tempList = new ArrayList<>();
        // The marks are rebuilt from scratch, so the total covers only files still in the shown
        // groups.
        AppState.selectedOthers.clear();
        AppState.selectedOthersSize = 0;

        if (OthersFragment.groups != null) {
            for (int i = 0; i < OthersFragment.groups.size(); i++) {
                OtherGroup group = OthersFragment.groups.get(i);
                boolean groupLocked = group.selected;
                group.selected = groupLocked;

                ArrayList<FileRecord> entries = new ArrayList<>();
                for (int j = 0; j < group.items.size(); j++) {
                    FileRecord entry = group.items.get(j);
                    // The first file of each group is kept and never counted as marked. Every
                    // later file is added to the total only if marked, and callback.onClose is
                    // called for each one.
                    if (j == 0) {
                        boolean selected = entry.selected;
                        entry.selected = selected;
                        entries.add(entry);
                    } else {
                        if (entry.selected) {
                            AppState.selectedOthers.add(entry);
                            AppState.addSelectedOtherSize(entry.size);
                            callback.onClose();
                        } else {
                            callback.onClose();
                        }
                        boolean selected = entry.selected;
                        entry.selected = selected;
                        entries.add(entry);
                    }
                }
                group.items = entries;
                tempList.add(group);
            }
        }

        return tempList;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();

        // AppState.init has an empty body, so this call changes nothing.
        AppState.init(sortOrder, activity);
        TextView marked = activity.findViewById(R.id.marked);
        TextView dupesFound = (TextView) activity.findViewById(R.id.dupes_found);

        // Shown on the main thread before doInBackground starts. Since it cannot be cancelled, it
        // stays up until onPostExecute dismisses it.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
}
