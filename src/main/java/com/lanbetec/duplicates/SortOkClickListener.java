/*
 * Applies a chosen sort to the photo tab's duplicate groups. It reorders the shared group list in
 * place with one of CleanResultDialog's photo sorts. It then builds a fresh PhotoAdapter over that
 * list and hands it to the controller to show.
 */
package com.lanbetec.duplicates;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import java.util.List;

/** The photo tab's sort dialog OK. */
public class SortOkClickListener extends GroupSortOkListener<PhotoGroup> {
    public SortOkClickListener(CleanResultDialog controller, Context context, Activity activity, PhotoCallback photoCallback, VideoCallback videoCallback, AudioCallback audioCallback, DocumentCallback documentCallback, OtherCallback otherCallback, PrefsStore prefsStore, FileHelper fileHelper, List<PhotoGroup> groups, Dialog dialog) {
        super(controller, context, activity, photoCallback, videoCallback, audioCallback, documentCallback, otherCallback, prefsStore, fileHelper, groups, dialog);
    }

    @Override
    public void sortAndShow(String sortBy) {
        // Keys are compared ignoring case. Any key other than these four leaves the order
        // unchanged, but the adapter below is still rebuilt and applied.
        if (sortBy.equalsIgnoreCase("dateUp")) {
            CleanResultDialog.sortPhotoGroupsByDateAsc(groups);
        } else if (sortBy.equalsIgnoreCase("dateDown")) {
            CleanResultDialog.sortPhotoGroupsByDateDesc(groups);
        } else if (sortBy.equalsIgnoreCase("nameUp")) {
            CleanResultDialog.sortPhotoGroupsByNameDesc(groups);
        } else if (sortBy.equalsIgnoreCase("nameDown")) {
            CleanResultDialog.sortPhotoGroupsByNameAsc(groups);
        }
        // The new adapter wraps the same list object, now reordered.
        controller.applyPhotoAdapter(context, activity, photoCallback, videoCallback, audioCallback, documentCallback, otherCallback, prefsStore, fileHelper, new PhotoAdapter(context, activity, photoCallback, videoCallback, audioCallback, groups, prefsStore, fileHelper));
    }
}
