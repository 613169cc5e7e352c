/*
 * Handles a click on a sort option in a dialog. It reads the chosen sort key from Prefs, records
 * it as the last sort and sorts the items list with a static CleanResultDialog helper. It then
 * gives the controller a fresh AudioGroupAdapter over those items and dismisses the dialog. The
 * callbacks and helpers are captured at construction so that each click can forward them unchanged
 * to both the controller and the new adapter.
 */
package com.lanbetec.duplicates;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

public class SortClickListener implements View.OnClickListener {

    public final CleanResultDialog controller;
    public final Context context;
    public final Activity activity;
    public final AudioCallback audioCallback;
    public final PhotoCallback photoCallback;
    public final VideoCallback duplicateListListener;
    public final DocumentCallback scanCallback;
    public final OtherCallback actionListener;
    public final PrefsStore itemListener;
    public final FileHelper selectListener;
    public final List items;
    public final AlertDialog dialog;

    /**
     * The constructor keeps references to the items list and the dialog, so a click sorts and
     * dismisses those same objects rather than copies.
     */
    public SortClickListener(CleanResultDialog controller,
                             Context context, Activity activity,
                             AudioCallback audioCallback, PhotoCallback photoCallback,
                             VideoCallback duplicateListListener, DocumentCallback scanCallback,
                             OtherCallback actionListener, PrefsStore itemListener,
                             FileHelper selectListener, List items,
                             AlertDialog dialog) {

        this.controller = controller;
        this.context = context;
        this.activity = activity;
        this.audioCallback = audioCallback;
        this.photoCallback = photoCallback;
        this.duplicateListListener = duplicateListListener;
        this.scanCallback = scanCallback;
        this.actionListener = actionListener;
        this.itemListener = itemListener;
        this.selectListener = selectListener;
        this.items = items;
        this.dialog = dialog;
    }

    /**
     * Each branch reads the sort key again through controller.context, not the context field, and
     * compares it ignoring case, so "DATEUP" also takes the first branch. Only the first match of
     * dateUp, dateDown, nameUp or nameDown is applied. For any other value, nothing is sorted or
     * rebuilt.
     */
    @Override
    public void onClick(View v) {

        // Re-applies the stored sort order to the items and refreshes the list.
        if (Prefs.getSortBy(controller.context).equalsIgnoreCase("dateUp")) {

            Log.e("", "Date up");
            Prefs.setLastSortBy(controller.context, "dateUp");
            CleanResultDialog.sortAudioGroupsByDateAsc(items);

            // A new adapter is built over the just-sorted items on every click and passed to the
            // controller with the same argument set used in every branch, so the list shows the
            // new order.
            controller.applyAudioAdapter(context, activity, audioCallback, photoCallback,
                    duplicateListListener, scanCallback, actionListener, itemListener, selectListener,
                    new AudioGroupAdapter(context, activity, audioCallback, photoCallback,
                            duplicateListListener, items, itemListener, selectListener));


        } else if (Prefs.getSortBy(controller.context).equalsIgnoreCase("dateDown")) {
            Log.e("", "Date down");
            Prefs.setLastSortBy(controller.context, "dateDown");
            CleanResultDialog.sortAudioGroupsByDateDesc(items);
            controller.applyAudioAdapter(context, activity, audioCallback, photoCallback,
                    duplicateListListener, scanCallback, actionListener, itemListener, selectListener,
                    new AudioGroupAdapter(context, activity, audioCallback, photoCallback,
                            duplicateListListener, items, itemListener, selectListener));


        } else if (Prefs.getSortBy(controller.context).equalsIgnoreCase("nameUp")) {
            Log.e("", "Name up");
            Prefs.setLastSortBy(controller.context, "nameUp");
            // nameUp is paired here with the descending name sort, and nameDown below with the
            // ascending one.
            CleanResultDialog.sortAudioGroupsByNameDesc(items);

            controller.applyAudioAdapter(context, activity, audioCallback, photoCallback,
                    duplicateListListener, scanCallback, actionListener, itemListener, selectListener,
                    new AudioGroupAdapter(context, activity, audioCallback, photoCallback,
                            duplicateListListener, items, itemListener, selectListener));


        } else if (Prefs.getSortBy(controller.context).equalsIgnoreCase("nameDown")) {
            Log.e("", "Name down");
            Prefs.setLastSortBy(controller.context, "nameDown");
            CleanResultDialog.sortAudioGroupsByNameAsc(items);

            controller.applyAudioAdapter(context, activity, audioCallback, photoCallback,
                    duplicateListListener, scanCallback, actionListener, itemListener, selectListener,
                    new AudioGroupAdapter(context, activity, audioCallback, photoCallback,
                            duplicateListListener, items, itemListener, selectListener));

        }

        // This runs after whichever branch matched, or when none did, so every click closes the
        // dialog unless a sort or adapter call throws first.
        dialog.dismiss();
    }


}
