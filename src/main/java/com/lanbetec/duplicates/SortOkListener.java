/*
 * Reorders the document tab's groups in place by the sort dialog's choice, then gives the
 * controller a new DocumentAdapter over the same list so the tab redraws in that order.
 */
package com.lanbetec.duplicates;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import java.util.List;

/** The document tab's sort dialog OK. */
public class SortOkListener extends GroupSortOkListener<DocumentGroup> {
    public SortOkListener(CleanResultDialog controller, Context context, Activity activity, PhotoCallback photoCallback, VideoCallback videoCallback, AudioCallback audioCallback, DocumentCallback documentCallback, OtherCallback otherCallback, PrefsStore prefsStore, FileHelper fileHelper, List<DocumentGroup> groups, Dialog dialog) {
        super(controller, context, activity, photoCallback, videoCallback, audioCallback, documentCallback, otherCallback, prefsStore, fileHelper, groups, dialog);
    }

    @Override
    public void sortAndShow(String sortBy) {
        // Matching ignores case; a key that matches none of the four leaves the order as it was,
        // yet the adapter is still rebuilt below.
        if (sortBy.equalsIgnoreCase("dateUp")) {
            CleanResultDialog.sortDocumentGroupsByDateAsc(groups);
        } else if (sortBy.equalsIgnoreCase("dateDown")) {
            CleanResultDialog.sortDocumentGroupsByDateDesc(groups);
        } else if (sortBy.equalsIgnoreCase("nameUp")) {
            CleanResultDialog.sortDocumentGroupsByNameDesc(groups);
        } else if (sortBy.equalsIgnoreCase("nameDown")) {
            CleanResultDialog.sortDocumentGroupsByNameAsc(groups);
        }
        // A new adapter is built rather than the old one being told of the change, and it wraps
        // the same groups list that was just sorted.
        controller.applyDocumentAdapter(context, activity, photoCallback, videoCallback, audioCallback, documentCallback, otherCallback, prefsStore, fileHelper, new DocumentAdapter(context, activity, documentCallback, groups, prefsStore, fileHelper));
    }
}
