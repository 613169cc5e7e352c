/*
 * Configures the shared FileItemAdapter for documents: PackScanPreviewDocumentActivity as the
 * preview, the "documentFile" and "documents" keys, and AppState.selectedDocuments as the mark
 * set.
 */
package com.lanbetec.duplicates;

import android.app.Activity;
import android.content.Context;
import android.widget.CheckBox;

import gallery.albums.barely.androidgallery.findsimilar.ui.PackScanPreviewDocumentActivity;

/** The documents of one duplicate group. */
public class DocumentItemAdapter extends FileItemAdapter<DocumentItem, DocumentGroup, DocumentCallback> {
    public DocumentItemAdapter(Context context, Activity activity, DocumentCallback callback, DocumentGroup selectState, CheckBox selectAllBox) {
        super(context, activity, callback, selectState, selectAllBox, PackScanPreviewDocumentActivity.class, "documentFile", AppState.selectedDocuments, "documents");
    }

    @Override
    public void addMarkedSize(long bytes) {
        // It feeds the same AppState document total as DocumentAdapter.
        AppState.addSelectedDocumentSize(bytes);
    }

    @Override
    public void markedChanged() {
        // Only the label refreshes here; the groups are not recounted.
        callback.updateMarkedLabel();
    }
}
