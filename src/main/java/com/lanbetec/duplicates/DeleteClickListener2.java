/*
 * Makes the same three checks for the documents tab: an empty AppState.selectedDocuments shows a
 * toast, needed storage access opens StorageAccessDialog, and otherwise the fragment's
 * confirmDelete asks before deleting.
 */
package com.lanbetec.duplicates;

import android.view.View;

import gallery.albums.barely.androidgallery.R;

/** The documents tab's bin; behaves as DeleteClickListener does on the other tabs. */
public class DeleteClickListener2 implements View.OnClickListener {
    public final DocumentsFragment fragment;

    public DeleteClickListener2(DocumentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (AppState.selectedDocuments.isEmpty()) {
            ToastHelper.show(fragment.getActivity(), fragment.getString(R.string.Please_select_at_least_one_documents));
        } else if (StorageAccessDialog.isAccessNeeded(fragment.getActivity())) {
            StorageAccessDialog.show(fragment.getActivity(), fragment);
        } else {
            fragment.confirmDelete();
        }
    }
}
