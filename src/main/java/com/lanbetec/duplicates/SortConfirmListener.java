/*
 * Applies a chosen sort to the video tab's duplicate groups. It reorders the shared group list in
 * place with one of CleanResultDialog's video sorts. It then builds a fresh VideoAdapter over that
 * list and hands it to the controller to show.
 */
package com.lanbetec.duplicates;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import java.util.List;

/** The video tab's sort dialog OK. */
public class SortConfirmListener extends GroupSortOkListener<VideoGroup> {
    public SortConfirmListener(CleanResultDialog controller, Context context, Activity activity, VideoCallback videoCallback, PhotoCallback photoCallback, AudioCallback audioCallback, DocumentCallback documentCallback, OtherCallback otherCallback, PrefsStore prefsStore, FileHelper fileHelper, List<VideoGroup> groups, Dialog dialog) {
        super(controller, context, activity, photoCallback, videoCallback, audioCallback, documentCallback, otherCallback, prefsStore, fileHelper, groups, dialog);
    }

    @Override
    public void sortAndShow(String sortBy) {
        // Keys are compared ignoring case. Any key other than these four leaves the order
        // unchanged, but the adapter below is still rebuilt and applied.
        if (sortBy.equalsIgnoreCase("dateUp")) {
            CleanResultDialog.sortVideoGroupsByDateAsc(groups);
        } else if (sortBy.equalsIgnoreCase("dateDown")) {
            CleanResultDialog.sortVideoGroupsByDateDesc(groups);
        } else if (sortBy.equalsIgnoreCase("nameUp")) {
            CleanResultDialog.sortVideoGroupsByNameDesc(groups);
        } else if (sortBy.equalsIgnoreCase("nameDown")) {
            CleanResultDialog.sortVideoGroupsByNameAsc(groups);
        }
        // The new adapter wraps the same list object, now reordered.
        controller.applyVideoAdapter(context, activity, videoCallback, photoCallback, audioCallback, documentCallback, otherCallback, prefsStore, fileHelper, new VideoAdapter(context, activity, videoCallback, photoCallback, audioCallback, groups, prefsStore, fileHelper));
    }
}
