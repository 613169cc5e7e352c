package com.lanbetec.duplicates;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * A duplicate tab's sort dialog OK: keeps the arrow chosen as the sort, has the tab order the
 * files of each group by it and show its list anew while the other tabs follow the same order.
 */
public abstract class GroupSortOkListener<G> implements View.OnClickListener {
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
    public final List<G> groups;
    public final Dialog dialog;

    public GroupSortOkListener(CleanResultDialog controller, Context context, Activity activity, PhotoCallback photoCallback, VideoCallback videoCallback, AudioCallback audioCallback, DocumentCallback documentCallback, OtherCallback otherCallback, PrefsStore prefsStore, FileHelper fileHelper, List<G> groups, Dialog dialog) {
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

    /**
     * Orders the files of each group by the sort ("dateUp", "dateDown", "nameUp", "nameDown"; any
     * other leaves them) and shows the tab's list anew.
     */
    public abstract void sortAndShow(String sortBy);

    @Override
    public void onClick(View view) {
        String sortBy = Prefs.getSortBy(controller.context);
        Prefs.setLastSortBy(controller.context, sortBy);
        sortAndShow(sortBy);
        dialog.dismiss();
    }
}
