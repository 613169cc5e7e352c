/*
 * Applies the sort choice from a dialog. After a 50 ms delay it reads the checked buttons in two
 * radio groups and stores their labels as sort type and order in SharedPreferences. It then starts
 * the photo or video album service for the current tab unless that service is already loading, and
 * animates the sort dialog out.
 */
package com.lanbetec.duplicates;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import gallery.albums.barely.androidgallery.activity.PackTabActivity;
import gallery.albums.barely.androidgallery.service.PhotoAlbumService;
import gallery.albums.barely.androidgallery.service.VideoAlbumService;

public class SortSelectionClickListener implements View.OnClickListener {

    public final PackTabActivity activity;
    public final RadioGroup typeGroup;
    public final RadioGroup orderGroup;

    public SortSelectionClickListener(PackTabActivity activity,
                                      RadioGroup typeGroup, RadioGroup orderGroup) {
        this.activity = activity;
        this.typeGroup = typeGroup;
        this.orderGroup = orderGroup;
    }

    @Override
    public void onClick(View v) {
        // DialogUtils.handleClick runs right away, at click time, while everything else runs 50 ms
        // later.
        DialogUtils.handleClick(activity, v);
        // new Handler() binds to the looper of the thread that handles the click, which is the UI
        // thread for click callbacks, so the runnable can touch views there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RadioButton sortTypeBtn;
                RadioButton sortOrderBtn;

                int selectedId = typeGroup.getCheckedRadioButtonId();

                // find the radiobutton by returned id
                View radioButton = typeGroup.
                        findViewById(selectedId);

                // When nothing is checked the id is -1, so findViewById returns null, indexOfChild
                // gives -1 and getChildAt(-1) returns null, leaving the button null. A checked
                // button nested below a direct child also gives -1.
                int idx = typeGroup.indexOfChild(radioButton);

                sortTypeBtn = (RadioButton) typeGroup.getChildAt(idx);

                int selectedId1 = orderGroup.getCheckedRadioButtonId();

                // find the radiobutton by returned id
                View radioButton1 = orderGroup.
                        findViewById(selectedId1);

                int idx1 = orderGroup.indexOfChild(radioButton1);

                sortOrderBtn = (RadioButton) orderGroup.getChildAt(idx1);


                // Each choice is saved only when a button was found. Type and order go to separate
                // preference files, each under a key equal to its file name, and commit writes
                // synchronously on this thread.
                if (sortTypeBtn != null) {
                    String sortType = sortTypeBtn.getText().toString();
                    SharedPreferences.Editor editor =
                            activity.getSharedPreferences("PrefSortTypeLotus", Context.MODE_PRIVATE).edit();
                    editor.putString("PrefSortTypeLotus", sortType);
                    editor.commit();
                }
                if (sortOrderBtn != null) {
                    String sortOrder = sortOrderBtn.getText().toString();
                    SharedPreferences.Editor editor =
                            activity.getSharedPreferences("PrefSortOrderLotus", Context.MODE_PRIVATE).edit();
                    editor.putString("PrefSortOrderLotus", sortOrder);
                    editor.commit();
                }

                // start the album service if it is not already loading
                if (PackTabActivity.sequence == 1) {
                    // A sequence of 1 selects the photo service and 2 the video service. Any other
                    // value starts neither service.
                    if (!PhotoAlbumService.loading) {
                        activity
                                .startService(new Intent(activity,
                                        PhotoAlbumService.class));

                    }
                } else if (PackTabActivity.sequence == 2) {
                    if (!VideoAlbumService.isLoading) {
                        activity
                                .startService(new Intent(activity,
                                        VideoAlbumService.class));
                    }
                }


                // The dialog is animated out whether or not any preference was saved.
                PackTabActivity.animateOut(activity, activity.sortDialogView);

                // Logs null for a group that has no checked button.
                Log.d("Sortcheck", "type"+ "-" + (sortTypeBtn == null ? null : sortTypeBtn.getText()));
                Log.d("Sortcheck", "order"+ "-" + (sortOrderBtn == null ? null : sortOrderBtn.getText()));

            }
        }, 50);
    }
}
