/*
 * Fills GroupRowAdapter with document groups and gives it AppState.selectedDocuments as the shared
 * set of marks. Each row's inner list is a DocumentItemAdapter over that row's group, and marked
 * bytes go into the AppState document total. Mark changes refresh the callback's "Marked" label.
 */
package com.lanbetec.duplicates;

import android.app.Activity;
import android.content.Context;
import android.widget.CheckBox;
import android.widget.ListAdapter;

import java.util.List;

/** The document tab's groups, one row each with its files. */
public class DocumentAdapter extends GroupRowAdapter<DocumentItem, DocumentGroup> {
    public DocumentCallback documentCallback;

    public DocumentAdapter(Context context, Activity activity, DocumentCallback documentCallback, List<DocumentGroup> groups, PrefsStore prefsStore, FileHelper fileHelper) {
        super(context, activity, groups, AppState.selectedDocuments, prefsStore, fileHelper);
        this.documentCallback = documentCallback;
    }

    @Override
    public ListAdapter itemsAdapter(int position, CheckBox selectAll) {
        // Built for each row, and given that row's select-all box along with the group.
        DocumentGroup group = groups.get(position);
        return new DocumentItemAdapter(context, activity, documentCallback, group, selectAll);
    }

    @Override
    public void addMarkedSize(long bytes) {
        // This is the same total that DocumentItemAdapter adds to, so group and file marking share
        // one sum.
        AppState.addSelectedDocumentSize(bytes);
    }

    @Override
    public void markedChanged() {
        documentCallback.updateMarkedLabel();
    }
}
