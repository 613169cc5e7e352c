package com.lanbetec.duplicates;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * The photo tab's sort dialog OK: keeps the arrow chosen as the sort, orders the files of each
 * group by it, and shows the photo list anew while the other tabs follow the same order.
 */
public class SortOkClickListener implements View.OnClickListener {
    public final CleanResultDialog controller;
    public final Context context;
    public final Activity activity;
    public final PhotoCallback photoCallback;
    public final VideoCallback videoCallback;
    public final AudioCallback audioCallback;
    public final DocumentCallback documentCallback;
    public final OtherCallback otherCallback;
    public final PrefsStore prefsStore;
    public final FileHelper fileHelper;
    public final List<PhotoGroup> groups;
    public final Dialog dialog;

    public SortOkClickListener(CleanResultDialog controller, Context context, Activity activity, PhotoCallback photoCallback, VideoCallback videoCallback, AudioCallback audioCallback, DocumentCallback documentCallback, OtherCallback otherCallback, PrefsStore prefsStore, FileHelper fileHelper, List<PhotoGroup> groups, Dialog dialog) {
        this.controller = controller;
        this.context = context;
        this.activity = activity;
        this.photoCallback = photoCallback;
        this.videoCallback = videoCallback;
        this.audioCallback = audioCallback;
        this.documentCallback = documentCallback;
        this.otherCallback = otherCallback;
        this.prefsStore = prefsStore;
        this.fileHelper = fileHelper;
        this.groups = groups;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String sortBy = Prefs.getSortBy(controller.context);
        Prefs.setLastSortBy(controller.context, sortBy);
        if (sortBy.equalsIgnoreCase("dateUp")) {
            CleanResultDialog.sortPhotoGroupsByDateAsc(groups);
        } else if (sortBy.equalsIgnoreCase("dateDown")) {
            CleanResultDialog.sortPhotoGroupsByDateDesc(groups);
        } else if (sortBy.equalsIgnoreCase("nameUp")) {
            CleanResultDialog.sortPhotoGroupsByNameDesc(groups);
        } else if (sortBy.equalsIgnoreCase("nameDown")) {
            CleanResultDialog.sortPhotoGroupsByNameAsc(groups);
        }
        controller.applyPhotoAdapter(context, activity, photoCallback, videoCallback, audioCallback, documentCallback, otherCallback, prefsStore, fileHelper, new PhotoAdapter(context, activity, photoCallback, videoCallback, audioCallback, groups, prefsStore, fileHelper));
        dialog.dismiss();
    }
}
