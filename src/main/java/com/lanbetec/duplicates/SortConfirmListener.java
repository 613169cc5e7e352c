package com.lanbetec.duplicates;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * The video tab's sort dialog OK: keeps the arrow chosen as the sort, orders the files of each
 * group by it, and shows the video list anew while the other tabs follow the same order.
 */
public class SortConfirmListener implements View.OnClickListener {
    public final CleanResultDialog controller;
    public final Context context;
    public final Activity activity;
    public final VideoCallback videoCallback;
    public final PhotoCallback photoCallback;
    public final AudioCallback audioCallback;
    public final DocumentCallback documentCallback;
    public final OtherCallback otherCallback;
    public final PrefsStore prefsStore;
    public final FileHelper fileHelper;
    public final List<VideoGroup> groups;
    public final Dialog dialog;

    public SortConfirmListener(CleanResultDialog controller, Context context, Activity activity, VideoCallback videoCallback, PhotoCallback photoCallback, AudioCallback audioCallback, DocumentCallback documentCallback, OtherCallback otherCallback, PrefsStore prefsStore, FileHelper fileHelper, List<VideoGroup> groups, Dialog dialog) {
        this.controller = controller;
        this.context = context;
        this.activity = activity;
        this.videoCallback = videoCallback;
        this.photoCallback = photoCallback;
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
            CleanResultDialog.sortVideoGroupsByDateAsc(groups);
        } else if (sortBy.equalsIgnoreCase("dateDown")) {
            CleanResultDialog.sortVideoGroupsByDateDesc(groups);
        } else if (sortBy.equalsIgnoreCase("nameUp")) {
            CleanResultDialog.sortVideoGroupsByNameDesc(groups);
        } else if (sortBy.equalsIgnoreCase("nameDown")) {
            CleanResultDialog.sortVideoGroupsByNameAsc(groups);
        }
        controller.applyVideoAdapter(context, activity, videoCallback, photoCallback, audioCallback, documentCallback, otherCallback, prefsStore, fileHelper, new VideoAdapter(context, activity, videoCallback, photoCallback, audioCallback, groups, prefsStore, fileHelper));
        dialog.dismiss();
    }
}
