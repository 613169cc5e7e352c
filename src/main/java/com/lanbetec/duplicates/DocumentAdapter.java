package com.lanbetec.duplicates;

import android.app.Activity;
import android.content.Context;
import android.widget.CheckBox;
import android.widget.ListAdapter;

import java.util.List;

/** The document tab's groups, one row each with its files. */
public class DocumentAdapter extends GroupRowAdapter {
    public DocumentCallback documentCallback;
    public List<DocumentGroup> groups;

    public DocumentAdapter(Context context, Activity activity, DocumentCallback documentCallback, List<DocumentGroup> groups, PrefsStore prefsStore, FileHelper fileHelper) {
        super(context, activity, prefsStore, fileHelper);
        this.documentCallback = documentCallback;
        this.groups = groups;
    }

    @Override
    public int getItemCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public String extensionOf(int position) {
        return groups.get(position).extension;
    }

    @Override
    public boolean isGroupSelected(int position) {
        return groups.get(position).selected;
    }

    @Override
    public ListAdapter itemsAdapter(int position, CheckBox selectAll) {
        DocumentGroup group = groups.get(position);
        return new DocumentItemAdapter(context, activity, documentCallback, group, selectAll);
    }

    @Override
    public void markGroup(int position, boolean marked) {
        DocumentGroup group = groups.get(position);
        group.selected = marked;
        for (int i = 1; i < group.items.size(); i++) {
            DocumentItem item = group.items.get(i);
            if (marked && !AppState.selectedDocuments.contains(item)) {
                AppState.selectedDocuments.add(item);
                AppState.addSelectedDocumentSize(item.size);
            } else if (!marked && AppState.selectedDocuments.remove(item)) {
                AppState.selectedDocumentsSize -= item.size;
            }
            item.selected = marked;
        }
        documentCallback.updateMarkedLabel();
    }
}
