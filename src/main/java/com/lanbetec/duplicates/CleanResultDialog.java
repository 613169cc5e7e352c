/*
 * Builds and shows the modal dialogs of a duplicate-file cleaning flow, and applies the result to
 * shared static state when their buttons are pressed. That state is the per-tab duplicate counts
 * and size strings in DialogUtils, the selection lists and flags in AppState, and the static group
 * lists and RecyclerViews of the photo, video, audio, document and others tabs. Most dialog
 * methods take one callback per tab and act only on the first non-null one, in photo, video,
 * audio, document, other order. Batch confirmations hand the work to DuplicateCleanTask or
 * DuplicateResultTask, while the single-item delete path removes the file itself and then opens
 * showSingleCleanedDialog. The static helpers reorder the items inside each group in place by name
 * key or by date. The sortXList and applyXAdapter methods use them, with the stored sort setting,
 * to rebuild each tab's adapter.
 */
package com.lanbetec.duplicates;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.RecyclerView;

import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.activity.PackTabActivity;
import gallery.albums.barely.androidgallery.findsimilar.ui.PackScanDisplayDuplicateMediaActivity;
import gallery.albums.barely.androidgallery.findsimilar.ui.PackScanScanningActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Holds the context and activity that every dialog method builds on. No other instance state is
 * kept, so all state shared between dialogs lives in static fields of DialogUtils, AppState, Prefs
 * and the tab fragments.
 */
public class CleanResultDialog{

    /**
     * Used for preferences, intents and animation options. sortAudioList, sortPhotoList and
     * sortVideoList also read the sort setting through this field rather than through their own
     * context parameter.
     */
    public Context context;
    /**
     * Owner of every AlertDialog built here and the component that starts the next activity;
     * several buttons also finish it.
     */
    public Activity activity;

    /**
     * Both references are stored as given with no checks, so a null activity only fails once a
     * dialog is first built on it.
     */
    public CleanResultDialog(Context context, Activity activity){
        this.context = context;
        this.activity = activity;
    }

    /**
     * Shown after one duplicate was deleted in showSingleDeleteDialog. Its OK button empties the
     * selected-files list of the tab picked by the first non-null callback, then restarts
     * PackScanDisplayDuplicateMediaActivity for that media kind. With every callback null the
     * button only dismisses the dialog.
     */
    public void showSingleCleanedDialog(String msg, String size, PhotoCallback photoCallback, VideoCallback videoCallback, AudioCallback audioCallback, DocumentCallback documentCallback, OtherCallback otherCallback) {
        final AlertDialog.Builder alertDialogbox = new AlertDialog.Builder(activity);
        // The SuppressLint annotation only silences the lint warning about inflating with a null
        // parent; it has no effect at run time.
        @SuppressLint("InflateParams") View customerView = StringUtils.inflateDialogView(activity, R.layout.packscan_memory_single_regained_popup, null, alertDialogbox);
        // Not cancelable, so back presses and outside touches do nothing and the OK button is the
        // only way to close it.
        alertDialogbox.setCancelable(false);
        TextView cleaned_count = customerView.findViewById(R.id.duplicatesfoundafter);
        cleaned_count.setTextColor(Color.BLACK);
        // msg and size arrive as finished text; this method does no formatting of its own.
        cleaned_count.setText(msg);
        TextView cleaned_size = customerView.findViewById(R.id.sizeofdupes);
        cleaned_size.setTextColor(Color.BLACK);
        cleaned_size.setText(size);
        // The dialog is created before the listener is attached, so the listener can capture this
        // final reference and dismiss it.
        final AlertDialog dialog = alertDialogbox.create();
        final Button dialogButton = customerView.findViewById(R.id.dialogButtonAccept);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the photo branch also clears the navigate-from-home preference; the other
                // four branches leave it as it was.
                if (photoCallback != null){
                    // Each branch logs at error level under the RDFR tag; the log lines do not
                    // change the flow.
                    Log.e("RDFR","Image marked listener!!!");
                    Prefs.setNavigateFromHome(context,false);
                    // The tab's selection is emptied before the screen is reopened, so the new
                    // screen starts with nothing selected.
                    AppState.selectedPhotoFiles.clear();
                    Intent intent = new Intent(context, PackScanDisplayDuplicateMediaActivity.class);
                    // NEW_TASK together with CLEAR_TASK replaces the whole task with the new
                    // activity, so back does not return to the screen that showed this dialog.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    // The tS extra names the media kind; the five branches send images, videos,
                    // audios, documents and others.
                    intent.putExtra("tS","images");
                    // The slide-in-left and slide-out-right pair is passed as an options bundle;
                    // every activity start in this class uses the same pair.
                    activity.startActivity(intent, ActivityOptionsCompat.makeCustomAnimation(context, R.anim.slide_in_left, R.anim.slide_out_right).toBundle());
                }
                else if (videoCallback != null){
                    Log.e("RDFR","videos marked listener!!!");
                    AppState.selectedVideoFiles.clear();
                    Intent intent = new Intent(context, PackScanDisplayDuplicateMediaActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("tS","videos");
                    activity.startActivity(intent, ActivityOptionsCompat.makeCustomAnimation(context, R.anim.slide_in_left, R.anim.slide_out_right).toBundle());
                }
                else if (audioCallback != null){
                    Log.e("RDFR","audios marked listener!!!");
                    AppState.selectedAudioFiles.clear();
                    Intent intent = new Intent(context, PackScanDisplayDuplicateMediaActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("tS","audios");
                    activity.startActivity(intent,ActivityOptionsCompat.makeCustomAnimation(context, R.anim.slide_in_left, R.anim.slide_out_right).toBundle());
                }
                else if (documentCallback != null){
                    Log.e("RDFR","document marked listener!!!");
                    AppState.selectedDocumentFiles.clear();
                    Intent intent = new Intent(context, PackScanDisplayDuplicateMediaActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("tS","documents");
                    activity.startActivity(intent,ActivityOptionsCompat.makeCustomAnimation(context, R.anim.slide_in_left, R.anim.slide_out_right).toBundle());
                }
                else if (otherCallback != null){
                    Log.e("RDFR","other marked listener!!!");
                    AppState.selectedOtherFiles.clear();
                    Intent intent = new Intent(context, PackScanDisplayDuplicateMediaActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("tS","others");
                    activity.startActivity(intent,ActivityOptionsCompat.makeCustomAnimation(context, R.anim.slide_in_left, R.anim.slide_out_right).toBundle());
                }
                // Dismiss runs after whichever branch ran, and also when no callback matched.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Result dialog for a multi-item clean of markedCount items. OK keeps the user on the current
     * screen and pushes the reduced numbers to the tab's callback. Rescan drops the tab's
     * selection and totals and starts a fresh scan. Both buttons call InterstitialAds.show first,
     * then act on the first non-null callback in photo, video, audio, document, other order.
     */
    public void showCleanedDialog(String msg, String size, PhotoCallback photoCallback, VideoCallback videoCallback, AudioCallback audioCallback, DocumentCallback documentCallback, OtherCallback otherCallback, int markedCount) {
        final AlertDialog.Builder alertDialogbox = new AlertDialog.Builder(activity);
        @SuppressLint("InflateParams") View customerView = StringUtils.inflateDialogView(activity, R.layout.packscan_memory_regained_popup, null, alertDialogbox);
        alertDialogbox.setCancelable(false);
        TextView cleaned_count = customerView.findViewById(R.id.cleaned_photo);
        cleaned_count.setTextColor(Color.BLACK);
        cleaned_count.setText(msg);
        TextView cleaned_size = customerView.findViewById(R.id.cleaned_memory);
        cleaned_size.setTextColor(Color.BLACK);
        cleaned_size.setText(size);
        final AlertDialog dialog = alertDialogbox.create();
        // OK button: subtracts the cleaned items from the tab's count and then runs the rate-us
        // bookkeeping below.
        final Button dialogButton = customerView.findViewById(R.id.dialogButtonok);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ad call comes before any state change, on this button and on Rescan alike.
                InterstitialAds.show(activity);
                if (photoCallback!=null){
                    // The remaining count is the global duplicate count minus the marked items.
                    // For example, a count of 10 with 3 marked gives 7.
                    int remaining = DialogUtils.photoCount-markedCount;
                    DialogUtils.photoCount = DialogUtils.photoCount - markedCount;
                    // An empty memory string drops the tab's stored size text; the callback calls
                    // that follow refresh the visible labels.
                    DialogUtils.photoMemory = "";
                    // Each branch drives its callback in the same four steps: new remaining count,
                    // cleaned count, a refresh with null and zero arguments, then the marked
                    // label. Only the method names differ between tabs.
                    photoCallback.updateDuplicateCount(remaining);
                    photoCallback.updatePhotosCleaned(markedCount);
                    photoCallback.refreshDuplicateCount(null,null,0,null);
                    photoCallback.updateMarkedCount();
                }
                else if (videoCallback!=null){
                    // Same arithmetic as the photo branch: remaining is computed from the old
                    // count and then stored, so 8 videos with 2 marked become 6.
                    int remaining = DialogUtils.videoCount-markedCount;
                    DialogUtils.videoCount = DialogUtils.videoCount-markedCount;
                    DialogUtils.videoMemory = "";
                    videoCallback.showDuplicateCount(remaining);
                    videoCallback.updateCleanedCount(markedCount);
                    videoCallback.onDuplicatesChanged(null,null,0,null);
                    videoCallback.updateMarkedLabel();
                }
                else if (audioCallback!=null){
                    int remaining = DialogUtils.audioCount-markedCount;
                    // The memory string is cleared before the subtraction here, which does not
                    // change the result because the two fields are independent.
                    DialogUtils.audioMemory = "";
                    DialogUtils.audioCount = DialogUtils.audioCount-markedCount;
                    audioCallback.showDuplicatesFound(remaining);
                    audioCallback.updateCleanedCount(markedCount);
                    audioCallback.updateDuplicateCount(null,null,0,null);
                    audioCallback.updateMarkedCount();
                }
                else if (documentCallback != null){
                    int remaining = DialogUtils.documentCount-markedCount;
                    DialogUtils.documentMemory = "";
                    DialogUtils.documentCount = DialogUtils.documentCount-markedCount;
                    documentCallback.showDupesFound(remaining);
                    documentCallback.updatePhotosCleaned(markedCount);
                    documentCallback.refreshCounts(null,null,0,null);
                    documentCallback.updateMarkedLabel();
                }
                else if (otherCallback != null){
                    int remaining = DialogUtils.otherCount-markedCount;
                    DialogUtils.otherMemory = "";
                    DialogUtils.otherCount = DialogUtils.otherCount-markedCount;
                    // The others callback uses its own names for the same four steps.
                    // onItemRemoved takes the remaining count, onItemChanged the cleaned count,
                    // onError the refresh call and onClose the marked label.
                    otherCallback.onItemRemoved(remaining);
                    otherCallback.onItemChanged(markedCount);
                    otherCallback.onError(null,null,0,null);
                    otherCallback.onClose();
                }

                // popupIndex takes the counter's value before the increment, so it is 0 only on
                // the first OK press while AppState's statics live. Counter 0 gives index 0 and
                // counter 1; the next press gives index 1 and counter 2.
                AppState.popupIndex = AppState.popupCounter;
                AppState.popupCounter = AppState.popupCounter + 1;
                // The rate-us flag is only updated on the first cleaned result of this session
                if (AppState.popupIndex == 0 ){
                    // The file and key names are spelled out here rather than read through
                    // Prefs.
                    boolean mandatory = context.getSharedPreferences("duplicateFileRemoverPref_lotus", Context.MODE_PRIVATE).getBoolean("mandatoryFirstTimeRateUsPopUp_lotus",false);
                    // When the first-time flag is already set, it is cleared through Prefs and the
                    // rating counter is not touched on this pass.
                    if (mandatory){
                        Prefs.setMandatoryRateUsPopUp(context,false);
                    }
                    else {
                        // rateUs_lotus reads as 0 when absent. Each pass with a value of 2 or less
                        // sets the mandatory flag and stores the value plus one, so the branch
                        // runs for stored values 0, 1 and 2 and stops once 3 is stored.
                        int rating = context.getSharedPreferences("duplicateFileRemoverPref_lotus", Context.MODE_PRIVATE).getInt("rateUs_lotus",0);
                        if (rating <= 2){
                            Prefs.setMandatoryRateUsPopUp(context,true);
                            rating = rating+1;
                            // commit() writes synchronously on the calling thread; its boolean
                            // result is not checked.
                            context.getSharedPreferences("duplicateFileRemoverPref_lotus", Context.MODE_PRIVATE).edit().putInt("rateUs_lotus",rating).commit();
                        }
                    }
                }
                // The dialog closes only after the counts and preferences above have been updated.
                dialog.dismiss();
            }
        });

        // Rescan button: resets the tab's count to 0 instead of subtracting, then leaves this
        // screen for the scanning activity.
        final Button onButton = customerView.findViewById(R.id.dialogButtonrescan);
        onButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InterstitialAds.show(activity);
                if (photoCallback!=null){
                    // The selection list and its size total are reset together so the two stay in
                    // agreement.
                    AppState.selectedPhotos.clear();
                    AppState.selectedPhotosSize = 0;
                    DialogUtils.photoMemory = "";
                    DialogUtils.photoCount = 0;
                    // Only the cleaned count is reported to the callback here; the duplicate count
                    // and labels are not refreshed, because the activity is finished below.
                    photoCallback.updatePhotosCleaned(markedCount);
                    Intent intent = new Intent(activity, PackScanScanningActivity.class);
                    // setFlags replaces any flags on the intent with NEW_TASK alone. No clear flag
                    // is used; the finish() call below removes the current activity instead.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent, ActivityOptionsCompat.makeCustomAnimation(context, R.anim.slide_in_left, R.anim.slide_out_right).toBundle());
                    // Finishing after startActivity ends the screen that showed the dialog, so
                    // back from the scan screen does not return to it.
                    activity.finish();
                }
                else if (videoCallback!=null){
                    AppState.selectedVideos.clear();
                    AppState.selectedVideosSize = 0;
                    DialogUtils.videoMemory = "";
                    DialogUtils.videoCount = 0;
                    videoCallback.updateCleanedCount(markedCount);
                    Intent intent = new Intent(activity, PackScanScanningActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent, ActivityOptionsCompat.makeCustomAnimation(context, R.anim.slide_in_left, R.anim.slide_out_right).toBundle());
                    activity.finish();
                }
                else if (audioCallback!=null){
                    AppState.selectedAudios.clear();
                    AppState.selectedAudiosSize = 0;
                    DialogUtils.audioMemory = "";
                    DialogUtils.audioCount = 0;
                    audioCallback.updateCleanedCount(markedCount);
                    Intent intent = new Intent(activity, PackScanScanningActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent, ActivityOptionsCompat.makeCustomAnimation(context, R.anim.slide_in_left, R.anim.slide_out_right).toBundle());
                    activity.finish();
                }
                else if (documentCallback!=null){
                    AppState.selectedDocuments.clear();
                    AppState.selectedDocumentsSize = 0;
                    DialogUtils.documentMemory = "";
                    DialogUtils.documentCount = 0;
                    documentCallback.updatePhotosCleaned(markedCount);
                    Intent intent = new Intent(activity, PackScanScanningActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent, ActivityOptionsCompat.makeCustomAnimation(context, R.anim.slide_in_left, R.anim.slide_out_right).toBundle());
                    activity.finish();
                }
                else if (otherCallback!=null){
                    AppState.selectedOthers.clear();
                    AppState.selectedOthersSize = 0;
                    DialogUtils.otherMemory = "";
                    DialogUtils.otherCount = 0;
                    otherCallback.onItemChanged(markedCount);
                    Intent intent = new Intent(activity, PackScanScanningActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent, ActivityOptionsCompat.makeCustomAnimation(context, R.anim.slide_in_left, R.anim.slide_out_right).toBundle());
                    activity.finish();
                }
                // The dialog is dismissed last, after any branch has started the scan and finished
                // the activity.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Result of locking the selected photos, videos or audios. OK subtracts the number of
     * currently selected items from that tab's count, clears the selection and its size, and
     * refreshes the tab through its callback. Only these three tabs are handled here; documents
     * and others go through showExceptionsAdded.
     */
    public void showLockSuccessDialog(String msg, PhotoCallback photoCallback, VideoCallback videoCallback, AudioCallback audioCallback) {
        final AlertDialog.Builder alertDialogbox = new AlertDialog.Builder(activity);
        @SuppressLint("InflateParams") View customerView = StringUtils.inflateDialogView(activity, R.layout.packscan_lock_success_pop_up, null, alertDialogbox);
        alertDialogbox.setCancelable(false);
        TextView cleaned_count = customerView.findViewById(R.id.afterLockPopupText);
        cleaned_count.setTextColor(Color.BLACK);
        cleaned_count.setText(msg);
        final AlertDialog dialog = alertDialogbox.create();
        final Button dialogButton = customerView.findViewById(R.id.afterLockPopupBtn);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Here the dialog is dismissed before the state changes, the reverse of the order
                // in the cleaned dialogs.
                dialog.dismiss();
                if (photoCallback!=null){
                    // The selection size must be read before clear(); read afterwards it would be
                    // 0 and nothing would be subtracted. With 10 duplicates and 3 selected, the
                    // count becomes 7.
                    int size = AppState.selectedPhotos.size();
                    AppState.selectedPhotos.clear();
                    AppState.selectedPhotosSize = 0;
                    int remaining = DialogUtils.photoCount-size;
                    DialogUtils.photoMemory = "";
                    DialogUtils.photoCount = remaining;
                    // The callback order differs from showCleanedDialog: marked label first, then
                    // the new count, then the refresh with null and zero arguments.
                    photoCallback.updateMarkedCount();
                    photoCallback.updateDuplicateCount(remaining);
                    photoCallback.refreshDuplicateCount(null,null,0,null);
                }
                else if (videoCallback!=null){
                    int size = AppState.selectedVideos.size();
                    AppState.selectedVideos.clear();
                    AppState.selectedVideosSize = 0;
                    // remaining uses the selection size rather than a passed-in count, so the
                    // amount subtracted equals what was selected when OK was pressed.
                    int remaining = DialogUtils.videoCount-size;
                    DialogUtils.videoMemory = "";
                    DialogUtils.videoCount = remaining;
                    videoCallback.updateMarkedLabel();
                    videoCallback.showDuplicateCount(remaining);
                    videoCallback.onDuplicatesChanged(null,null,0,null);
                }
                else if (audioCallback!=null){
                    // As in the photo branch, the size is captured on this line before the clear
                    // on the next one.
                    int size = AppState.selectedAudios.size();
                    AppState.selectedAudios.clear();
                    AppState.selectedAudiosSize = 0;
                    int remaining = DialogUtils.audioCount-size;
                    DialogUtils.audioMemory = "";
                    DialogUtils.audioCount = remaining;
                    audioCallback.updateMarkedCount();
                    audioCallback.showDuplicatesFound(remaining);
                    audioCallback.updateDuplicateCount(null,null,0,null);
                }
            }
        });
        dialog.show();
    }

    /** The documents tab's "added to exceptions" result: the excluded files leave the counts. */
    public void packLockSuccessfulPopUp(String msg, DocumentCallback documentCallback) {
        // Passing null for the others callback sends showExceptionsAdded into its documents
        // branch.
        showExceptionsAdded(msg, documentCallback, null);
    }

    /** The others tab's "added to exceptions" result. */
    public void packLockSuccessfulPopUp(String msg, OtherCallback otherCallback) {
        // With null for the documents callback, only the others branch can run.
        showExceptionsAdded(msg, null, otherCallback);
    }

    /**
     * Shared body for both packLockSuccessfulPopUp overloads, using the same layout as
     * showLockSuccessDialog. OK subtracts the selected count from the documents or others total,
     * clears that selection and its size, then refreshes the tab. The documents callback is
     * checked first, so if both are non-null only documents are updated. If both are null the
     * button only dismisses.
     */
    public void showExceptionsAdded(String msg, final DocumentCallback documentCallback, final OtherCallback otherCallback) {
        final AlertDialog.Builder alertDialogbox = new AlertDialog.Builder(activity);
        View customerView = StringUtils.inflateDialogView(activity, R.layout.packscan_lock_success_pop_up, null, alertDialogbox);
        alertDialogbox.setCancelable(false);
        ((TextView) customerView.findViewById(R.id.afterLockPopupText)).setText(msg);
        final AlertDialog dialog = alertDialogbox.create();
        customerView.findViewById(R.id.afterLockPopupBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (documentCallback != null) {
                    // The compound subtraction reads selectedDocuments.size() before the clear
                    // below: 12 documents with 4 selected leave 8.
                    DialogUtils.documentCount -= AppState.selectedDocuments.size();
                    DialogUtils.documentMemory = "";
                    AppState.selectedDocuments.clear();
                    AppState.selectedDocumentsSize = 0;
                    // Refresh order matches showLockSuccessDialog: marked label, then the count,
                    // then the refresh call with null and zero arguments.
                    documentCallback.updateMarkedLabel();
                    documentCallback.showDupesFound(DialogUtils.documentCount);
                    documentCallback.refreshCounts(null, null, 0, null);
                } else if (otherCallback != null) {
                    // Same read-before-clear order as the documents branch, applied to the others
                    // selection.
                    DialogUtils.otherCount -= AppState.selectedOthers.size();
                    DialogUtils.otherMemory = "";
                    AppState.selectedOthers.clear();
                    AppState.selectedOthersSize = 0;
                    // onClose, onItemRemoved and onError fill the marked-label, count and refresh
                    // places that the documents branch fills with updateMarkedLabel,
                    // showDupesFound and refreshCounts.
                    otherCallback.onClose();
                    otherCallback.onItemRemoved(DialogUtils.otherCount);
                    otherCallback.onError(null, null, 0, null);
                }
            }
        });
        dialog.show();
    }

    /**
     * Asks whether to lock the marked items of one tab: index 0 is photos, 1 videos, 2 audios. OK
     * hands that tab's item list and group list to DuplicateResultTask. Cancel removes those paths
     * from the locked list stored in Prefs. For any other index both buttons only dismiss.
     */
    public void showLockDialog(String msg, String title, ArrayList<PhotoItem> photoList, ArrayList<VideoItem> videoList, ArrayList<AudioItem> audioList, List<PhotoGroup> imageList, List<VideoGroup> videoGroups, List<AudioGroup> audioGroups, int index, PhotoCallback photoCallback, VideoCallback videoCallback, AudioCallback audioCallback) {
        final AlertDialog.Builder alertDialogbox = new AlertDialog.Builder(activity);
        @SuppressLint("InflateParams") View customerView = StringUtils.inflateDialogView(activity, R.layout.packscan_lock_popup, null, alertDialogbox);
        alertDialogbox.setCancelable(false);
        TextView cleaned_count = customerView.findViewById(R.id.lockText);
        cleaned_count.setTextColor(Color.BLACK);
        cleaned_count.setText(msg);
        final AlertDialog dialog = alertDialogbox.create();
        // The buttons here are TextViews from the layout, not dialog buttons, so each listener has
        // to dismiss the dialog itself.
        final TextView dialogButton = customerView.findViewById(R.id.lockOk);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (index == 0){
                    // Only the chosen tab's arguments are non-null: the photo item list and photo
                    // groups here, with the title passed through unchanged.
                    new DuplicateResultTask(context,activity, photoCallback, videoCallback, audioCallback,title,photoList,null,null, imageList,null, null).execute();
                }
                else if (index == 1){
                    // Video slot: the video item list and video groups; every photo and audio list
                    // argument is null.
                    new DuplicateResultTask(context,activity, photoCallback, videoCallback, audioCallback,title,null,videoList,null, null,videoGroups, null).execute();
                }
                else if (index == 2){
                    // Audio slot: the audio item list and audio groups, with the rest null.
                    new DuplicateResultTask(context,activity,photoCallback, videoCallback, audioCallback,title,null,null,audioList, null,null, audioGroups).execute();
                }

                // OK dismisses after starting the task, while Cancel below dismisses first.
                dialog.dismiss();
            }
        });
        final TextView onButton = customerView.findViewById(R.id.lockCancel);
        onButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes the dialog before editing the stored list, so the edit happens
                // even though the dialog is gone.
                dialog.dismiss();
                if (index == 0){
                    // The marked files were saved as exclusions before asking; Cancel takes just
                    // them out of the saved list again.
                    ArrayList<PhotoItem> list = Prefs.getLockedImages(context);
                    // Matching is by path string equality, so every saved entry whose path equals
                    // any marked path is dropped, repeats included. Saved a, b, c with b marked
                    // leaves a and c. The cost grows with the number of saved entries times the
                    // number of marked ones.
                    list.removeIf(item -> photoList.stream().anyMatch(marked -> marked.path.equals(item.path)));
                    // The filtered list is written back whole, replacing the stored one.
                    Prefs.saveLockedImages(context, list);

                }
                else if (index == 1){
                    ArrayList<VideoItem> list = Prefs.getLockedVideos(context);
                    // Same path-based removal, applied to the saved locked videos.
                    list.removeIf(item -> videoList.stream().anyMatch(marked -> marked.path.equals(item.path)));
                    Prefs.saveLockedVideos(context, list);
                }
                else if (index == 2){
                    ArrayList<AudioItem> list = Prefs.getLockedAudios(context);
                    // Same path-based removal, applied to the saved locked audios.
                    list.removeIf(item -> audioList.stream().anyMatch(marked -> marked.path.equals(item.path)));
                    Prefs.saveLockedAudios(context, list);
                }
            }
        });
        dialog.show();

    }

    /**
     * Confirms aborting a running scan. YES sets the stop-scanning preference, opens
     * PackTabActivity and finishes the current activity. NO only closes the dialog and leaves the
     * scan running. The task parameter is read only for its context.
     */
    public void showStopScanDialog(ExternalScanTask task) {
        final AlertDialog.Builder alertDialogbox = new AlertDialog.Builder(activity);

        // The message is fixed English text, not a string resource, unlike the delete dialogs'
        // title.
        alertDialogbox.setMessage("Scanning is in progress. Do you want to abort?");
        alertDialogbox.setCancelable(false);

        DialogInterface.OnClickListener onClickNoListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

                // The stop flag is written through this dialog's context here and again through
                // the task's own context below.
                Prefs.setStopScanning(context,true);
                Log.e("RDFR","Scanning is stopped!!!!!!!!");

                Prefs.setStopScanning(task.context , true);

                Intent intent = new Intent(activity, PackTabActivity.class);
                // CLEAR_TOP: if PackTabActivity already sits in the task, the activities above it
                // are finished and it comes to the front.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent, ActivityOptionsCompat.makeCustomAnimation(context, R.anim.slide_in_left, R.anim.slide_out_right).toBundle());
                activity.finish();
                // The ad is requested after finish() has been called on the same activity.
                InterstitialAds.show(activity);
            }
        };
        // Despite its name, onClickNoListener is the YES handler, the one that aborts the scan.
        alertDialogbox.setPositiveButton("YES", onClickNoListener);

        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();

            }
        };
        // NO only dismisses; the stop flag is left untouched.
        alertDialogbox.setNegativeButton("NO", onClickListener);

        final AlertDialog dialog = alertDialogbox.create();
        // The title is set on the created dialog, while the message and buttons came from the
        // builder.
        dialog.setTitle("Stop Scanning");
        dialog.show();
    }

    /**
     * Highlights one of four sort icons with its selected_ drawable and resets the other three to
     * plain drawables. dateUp marks sortDateDown, dateDown marks sortDateUp, nameUp marks
     * sortNameDown and nameDown marks sortNameUp. Matching ignores case, any other value leaves
     * every icon unchanged, and sort_by must not be null.
     */
    public void updateSortIcons(String sort_by, ImageView sortDateUp, ImageView sortDateDown, ImageView sortNameUp, ImageView sortNameDown) {
        if (sort_by.equalsIgnoreCase("dateUp")){
            // Each view keeps a fixed drawable pair. sortDateDown switches between date_desc_up
            // and its selected_ form, sortDateUp between date_asc_down and its selected_ form, and
            // the name views follow the same pattern.
            sortDateDown.setImageResource(R.drawable.selected_date_desc_up);
            sortDateUp.setImageResource(R.drawable.date_asc_down);
            sortNameDown.setImageResource(R.drawable.name_desc_up);
            sortNameUp.setImageResource(R.drawable.name_asc_down);
        }
        else if (sort_by.equalsIgnoreCase("dateDown")){
            Log.e("RDFR","Date down");
            sortDateUp.setImageResource(R.drawable.selected_date_asc_down);
            sortDateDown.setImageResource(R.drawable.date_desc_up);
            sortNameDown.setImageResource(R.drawable.name_desc_up);
            sortNameUp.setImageResource(R.drawable.name_asc_down);
        }
        else if (sort_by.equalsIgnoreCase("nameUp")){
            Log.e("RDFR","Name up");
            sortNameDown.setImageResource(R.drawable.selected_name_desc_up);
            sortDateDown.setImageResource(R.drawable.date_desc_up);
            sortDateUp.setImageResource(R.drawable.date_asc_down);
            sortNameUp.setImageResource(R.drawable.name_asc_down);
        }
        else if (sort_by.equalsIgnoreCase("nameDown")){
            Log.e("RDFR","Name down");
            sortNameUp.setImageResource(R.drawable.selected_name_asc_down);
            sortDateDown.setImageResource(R.drawable.date_desc_up);
            sortDateUp.setImageResource(R.drawable.date_asc_down);
            sortNameDown.setImageResource(R.drawable.name_desc_up);
        }
    }

    /**
     * Sorts the items inside each audio group by the stored sort setting, then rebinds
     * AudioScreen.recyclerView to a new AudioGroupAdapter over the reordered list. dateUp and
     * dateDown sort by date ascending and descending, nameUp by name key descending and nameDown
     * by name key ascending. An unrecognised setting changes nothing.
     */
    public final void sortAudioList(Context context, Activity activity, AudioCallback audioCallback, PhotoCallback photoCallback, VideoCallback videoCallback, PrefsStore itemListener, FileHelper selectListener) {
        String sortBy = Prefs.getSortBy(this.context);
        if (sortBy.equalsIgnoreCase("dateUp")){
            // The static group list is sorted in place, so AudioScreen.duplicateGroups itself
            // holds the new item order after this call.
            List<AudioGroup> groups = AudioScreen.duplicateGroups;
            sortAudioGroupsByDateAsc(groups);
            final RecyclerView.Adapter someAdapter = new AudioGroupAdapter(context, activity, audioCallback, photoCallback, videoCallback, groups, itemListener, selectListener);
            // Setting a new adapter makes the RecyclerView rebind its rows from the reordered
            // list; the adapter gets the same callbacks and listeners that were passed in.
            AudioScreen.recyclerView.setAdapter(someAdapter);
            someAdapter.notifyDataSetChanged();
        }
        else if (Prefs.getSortBy(this.context).equalsIgnoreCase("dateDown")){
            List<AudioGroup> groups = AudioScreen.duplicateGroups;
            sortAudioGroupsByDateDesc(groups);
            final RecyclerView.Adapter someAdapter = new AudioGroupAdapter(context, activity, audioCallback, photoCallback, videoCallback, groups, itemListener, selectListener);
            AudioScreen.recyclerView.setAdapter(someAdapter);
            someAdapter.notifyDataSetChanged();
        }
        else if (Prefs.getSortBy(this.context).equalsIgnoreCase("nameUp")){
            List<AudioGroup> groups = AudioScreen.duplicateGroups;
            sortAudioGroupsByNameDesc(groups);
            final RecyclerView.Adapter someAdapter = new AudioGroupAdapter(context, activity, audioCallback, photoCallback, videoCallback, groups, itemListener, selectListener);
            AudioScreen.recyclerView.setAdapter(someAdapter);
            someAdapter.notifyDataSetChanged();
        }
        else if (Prefs.getSortBy(this.context).equalsIgnoreCase("nameDown")){
            List<AudioGroup> groups = AudioScreen.duplicateGroups;
            sortAudioGroupsByNameAsc(groups);
            final RecyclerView.Adapter someAdapter = new AudioGroupAdapter(context, activity, audioCallback, photoCallback, videoCallback, groups, itemListener, selectListener);
            AudioScreen.recyclerView.setAdapter(someAdapter);
            someAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Documents version of sortAudioList, with the same mapping of the four settings, except that
     * the setting is read through the context parameter. It works on
     * DocumentsFragment.duplicateGroups and DocumentsFragment.recyclerView, and its adapter takes
     * only the document callback.
     */
    public final void sortDocumentList(Context context, Activity activity, DocumentCallback documentCallback, PrefsStore itemListener, FileHelper selectListener) {
        String sortBy = Prefs.getSortBy(context);
        if (sortBy.equalsIgnoreCase("dateUp")){
            List<DocumentGroup> groups = DocumentsFragment.duplicateGroups;
            sortDocumentGroupsByDateAsc(groups);
            final RecyclerView.Adapter someAdapter = new DocumentAdapter(context, activity, documentCallback, groups, itemListener, selectListener);
            DocumentsFragment.recyclerView.setAdapter(someAdapter);
            someAdapter.notifyDataSetChanged();
        }
        else if (Prefs.getSortBy(context).equalsIgnoreCase("dateDown")){
            List<DocumentGroup> groups = DocumentsFragment.duplicateGroups;
            sortDocumentGroupsByDateDesc(groups);
            final RecyclerView.Adapter someAdapter = new DocumentAdapter(context, activity, documentCallback, groups, itemListener, selectListener);
            DocumentsFragment.recyclerView.setAdapter(someAdapter);
            someAdapter.notifyDataSetChanged();
        }
        else if (Prefs.getSortBy(context).equalsIgnoreCase("nameUp")){
            List<DocumentGroup> groups = DocumentsFragment.duplicateGroups;
            sortDocumentGroupsByNameDesc(groups);
            final RecyclerView.Adapter someAdapter = new DocumentAdapter(context, activity, documentCallback, groups, itemListener, selectListener);
            DocumentsFragment.recyclerView.setAdapter(someAdapter);
            someAdapter.notifyDataSetChanged();
        }
        else if (Prefs.getSortBy(context).equalsIgnoreCase("nameDown")){
            List<DocumentGroup> groups = DocumentsFragment.duplicateGroups;
            sortDocumentGroupsByNameAsc(groups);
            final RecyclerView.Adapter someAdapter = new DocumentAdapter(context, activity, documentCallback, groups, itemListener, selectListener);
            DocumentsFragment.recyclerView.setAdapter(someAdapter);
            someAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Others version of the same pattern, working on OthersFragment.groups and
     * OthersFragment.recyclerView; the setting is read through the context parameter.
     */
    public final void sortOtherList(Context context, Activity activity, OtherCallback otherCallback, PrefsStore itemListener, FileHelper selectListener) {
        String sortBy = Prefs.getSortBy(context);
        if (sortBy.equalsIgnoreCase("dateUp")){
            List<OtherGroup> groups = OthersFragment.groups;
            sortOthersGroupsByDateAsc(groups);
            final RecyclerView.Adapter someAdapter = new OtherAdapter(context, activity, otherCallback, groups, itemListener, selectListener);
            OthersFragment.recyclerView.setAdapter(someAdapter);
            someAdapter.notifyDataSetChanged();
        }
        else if (Prefs.getSortBy(context).equalsIgnoreCase("dateDown")){
            List<OtherGroup> groups = OthersFragment.groups;
            sortOthersGroupsByDateDesc(groups);
            final RecyclerView.Adapter someAdapter = new OtherAdapter(context, activity, otherCallback, groups, itemListener, selectListener);
            OthersFragment.recyclerView.setAdapter(someAdapter);
            someAdapter.notifyDataSetChanged();
        }
        else if (Prefs.getSortBy(context).equalsIgnoreCase("nameUp")){
            List<OtherGroup> groups = OthersFragment.groups;
            sortOthersGroupsByNameDesc(groups);
            final RecyclerView.Adapter someAdapter = new OtherAdapter(context, activity, otherCallback, groups, itemListener, selectListener);
            OthersFragment.recyclerView.setAdapter(someAdapter);
            someAdapter.notifyDataSetChanged();
        }
        else if (Prefs.getSortBy(context).equalsIgnoreCase("nameDown")){
            List<OtherGroup> groups = OthersFragment.groups;
            sortOthersGroupsByNameAsc(groups);
            final RecyclerView.Adapter someAdapter = new OtherAdapter(context, activity, otherCallback, groups, itemListener, selectListener);
            OthersFragment.recyclerView.setAdapter(someAdapter);
            someAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Photos version, working on DuplicateImagesFragment.duplicateGroups and its static
     * recyclerView. Like the audio and video versions, it reads the setting through this object's
     * context field.
     */
    public final void sortPhotoList(Context context, Activity activity, PhotoCallback photoCallback, VideoCallback videoCallback, AudioCallback audioCallback, PrefsStore itemListener, FileHelper selectListener) {
        String sortBy = Prefs.getSortBy(this.context);
        if (sortBy.equalsIgnoreCase("dateUp")){
            List<PhotoGroup> groups = DuplicateImagesFragment.duplicateGroups;
            sortPhotoGroupsByDateAsc(groups);
            final RecyclerView.Adapter someAdapter = new PhotoAdapter(context, activity, photoCallback, videoCallback, audioCallback, groups, itemListener, selectListener);
            DuplicateImagesFragment.recyclerView.setAdapter(someAdapter);
            someAdapter.notifyDataSetChanged();
        }
        else if (Prefs.getSortBy(this.context).equalsIgnoreCase("dateDown")){
            List<PhotoGroup> groups = DuplicateImagesFragment.duplicateGroups;
            sortPhotoGroupsByDateDesc(groups);
            final RecyclerView.Adapter someAdapter = new PhotoAdapter(context, activity, photoCallback, videoCallback, audioCallback, groups, itemListener, selectListener);
            DuplicateImagesFragment.recyclerView.setAdapter(someAdapter);
            someAdapter.notifyDataSetChanged();
        }
        else if (Prefs.getSortBy(this.context).equalsIgnoreCase("nameUp")){
            List<PhotoGroup> groups = DuplicateImagesFragment.duplicateGroups;
            sortPhotoGroupsByNameDesc(groups);
            final RecyclerView.Adapter someAdapter = new PhotoAdapter(context, activity, photoCallback, videoCallback, audioCallback, groups, itemListener, selectListener);
            DuplicateImagesFragment.recyclerView.setAdapter(someAdapter);
            someAdapter.notifyDataSetChanged();
        }
        else if (Prefs.getSortBy(this.context).equalsIgnoreCase("nameDown")){
            List<PhotoGroup> groups = DuplicateImagesFragment.duplicateGroups;
            sortPhotoGroupsByNameAsc(groups);
            final RecyclerView.Adapter someAdapter = new PhotoAdapter(context, activity, photoCallback, videoCallback, audioCallback, groups, itemListener, selectListener);
            DuplicateImagesFragment.recyclerView.setAdapter(someAdapter);
            someAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Videos version, working on VideoDuplicatesFragment.groups and its static recyclerView; the
     * setting comes from this object's context field.
     */
    public final void sortVideoList(Context context, Activity activity, VideoCallback videoCallback, PhotoCallback photoCallback, AudioCallback audioCallback, PrefsStore itemListener, FileHelper selectListener) {
        String sortBy = Prefs.getSortBy(this.context);
        if (sortBy.equalsIgnoreCase("dateUp")){
            List<VideoGroup> groups = VideoDuplicatesFragment.groups;
            sortVideoGroupsByDateAsc(groups);
            final RecyclerView.Adapter someAdapter = new VideoAdapter(context, activity, videoCallback, photoCallback, audioCallback, groups, itemListener, selectListener);
            VideoDuplicatesFragment.recyclerView.setAdapter(someAdapter);
            someAdapter.notifyDataSetChanged();
        }
        else if (Prefs.getSortBy(this.context).equalsIgnoreCase("dateDown")){
            List<VideoGroup> groups = VideoDuplicatesFragment.groups;
            sortVideoGroupsByDateDesc(groups);
            final RecyclerView.Adapter someAdapter = new VideoAdapter(context, activity, videoCallback, photoCallback, audioCallback, groups, itemListener, selectListener);
            VideoDuplicatesFragment.recyclerView.setAdapter(someAdapter);
            someAdapter.notifyDataSetChanged();
        }
        else if (Prefs.getSortBy(this.context).equalsIgnoreCase("nameUp")){
            List<VideoGroup> groups = VideoDuplicatesFragment.groups;
            sortVideoGroupsByNameDesc(groups);
            final RecyclerView.Adapter someAdapter = new VideoAdapter(context, activity, videoCallback, photoCallback, audioCallback, groups, itemListener, selectListener);
            VideoDuplicatesFragment.recyclerView.setAdapter(someAdapter);
            someAdapter.notifyDataSetChanged();
        }
        else if (Prefs.getSortBy(this.context).equalsIgnoreCase("nameDown")){
            List<VideoGroup> groups = VideoDuplicatesFragment.groups;
            sortVideoGroupsByNameAsc(groups);
            final RecyclerView.Adapter someAdapter = new VideoAdapter(context, activity, videoCallback, photoCallback, audioCallback, groups, itemListener, selectListener);
            VideoDuplicatesFragment.recyclerView.setAdapter(someAdapter);
            someAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Installs the given video adapter as is, then re-sorts and rebinds the photo, audio, document
     * and others tabs with the stored setting; the video list itself is not re-sorted here. For a
     * recognised setting, every one of those tabs' static recyclerView fields must be set, because
     * each sort call assigns an adapter to it.
     */
    public void applyVideoAdapter(Context context, Activity activity, VideoCallback videoCallback, PhotoCallback photoCallback, AudioCallback audioCallback, DocumentCallback documentCallback, OtherCallback otherCallback,PrefsStore itemListener, FileHelper selectListener, VideoAdapter videoAdapter) {
        VideoDuplicatesFragment.recyclerView.setAdapter(videoAdapter);
        videoAdapter.notifyDataSetChanged();
        sortPhotoList(context,activity,photoCallback, videoCallback,audioCallback,itemListener,selectListener);
        sortAudioList(context,activity,audioCallback, photoCallback,videoCallback,itemListener,selectListener);
        sortDocumentList(context,activity,documentCallback,itemListener,selectListener);
        sortOtherList(context,activity,otherCallback,itemListener,selectListener);
    }

    /**
     * Photo counterpart: the given adapter goes on the photo list unchanged, and the video, audio,
     * document and others tabs are re-sorted and rebound.
     */
    public void applyPhotoAdapter(Context context, Activity activity, PhotoCallback photoCallback, VideoCallback videoCallback, AudioCallback audioCallback, DocumentCallback documentCallback, OtherCallback otherCallback,PrefsStore itemListener, FileHelper selectListener, PhotoAdapter photoAdapter) {
        DuplicateImagesFragment.recyclerView.setAdapter(photoAdapter);
        photoAdapter.notifyDataSetChanged();
        sortVideoList(context,activity,videoCallback, photoCallback,audioCallback,itemListener,selectListener);
        sortAudioList(context,activity,audioCallback, photoCallback,videoCallback,itemListener,selectListener);
        sortDocumentList(context,activity,documentCallback,itemListener,selectListener);
        sortOtherList(context,activity,otherCallback,itemListener,selectListener);
    }

    /**
     * Others counterpart: the given adapter goes on the others list, and the photo, video, audio
     * and document tabs are re-sorted and rebound in that order.
     */
    public void applyOtherAdapter(Context context, Activity activity, PhotoCallback photoCallback, VideoCallback videoCallback, AudioCallback audioCallback, DocumentCallback documentCallback, OtherCallback otherCallback,PrefsStore itemListener, FileHelper selectListener, OtherAdapter otherAdapter) {
        OthersFragment.recyclerView.setAdapter(otherAdapter);
        otherAdapter.notifyDataSetChanged();
        sortPhotoList(context,activity,photoCallback, videoCallback,audioCallback,itemListener,selectListener);
        sortVideoList(context,activity,videoCallback, photoCallback,audioCallback,itemListener,selectListener);
        sortAudioList(context,activity,audioCallback, photoCallback,videoCallback,itemListener,selectListener);
        sortDocumentList(context,activity,documentCallback,itemListener,selectListener);
    }

    /**
     * Document counterpart: the document list gets the given adapter, and the other four tabs are
     * re-sorted with the stored setting.
     */
    public void applyDocumentAdapter(Context context, Activity activity, PhotoCallback photoCallback, VideoCallback videoCallback, AudioCallback audioCallback, DocumentCallback documentCallback, OtherCallback otherCallback,PrefsStore itemListener, FileHelper selectListener, DocumentAdapter documentAdapter) {
        DocumentsFragment.recyclerView.setAdapter(documentAdapter);
        documentAdapter.notifyDataSetChanged();
        sortPhotoList(context,activity,photoCallback, videoCallback,audioCallback,itemListener,selectListener);
        sortVideoList(context,activity,videoCallback, photoCallback,audioCallback,itemListener,selectListener);
        sortAudioList(context,activity,audioCallback, photoCallback,videoCallback,itemListener,selectListener);
        sortOtherList(context,activity,otherCallback,itemListener,selectListener);
    }

    /**
     * Audio counterpart: the audio list gets the given adapter, and the photo, video, document and
     * others tabs are re-sorted and rebound.
     */
    public void applyAudioAdapter(Context context, Activity activity, AudioCallback audioCallback, PhotoCallback photoCallback, VideoCallback videoCallback, DocumentCallback documentCallback, OtherCallback otherCallback,PrefsStore itemListener, FileHelper selectListener, AudioGroupAdapter audioAdapter) {
        AudioScreen.recyclerView.setAdapter(audioAdapter);
        audioAdapter.notifyDataSetChanged();
        sortPhotoList(context,activity,photoCallback, videoCallback,audioCallback,itemListener,selectListener);
        sortVideoList(context,activity,videoCallback, photoCallback,audioCallback,itemListener,selectListener);
        sortDocumentList(context,activity,documentCallback,itemListener,selectListener);
        sortOtherList(context,activity,otherCallback,itemListener,selectListener);
    }

    /**
     * Information dialog showing a duplicate count and a size text. OK sets the entered flag for
     * the tab in AppState.selectedTab: 0 photos, 1 videos, 2 audios, 3 documents, 4 others. Other
     * values set no flag.
     */
    public void showRegainInfoDialog(String count, String size) {
        final AlertDialog.Builder alertDialogbox = new AlertDialog.Builder(activity);
        @SuppressLint("InflateParams") View customerView = StringUtils.inflateDialogView(activity, R.layout.packscan_memory_regain_info_popup, null, alertDialogbox);
        alertDialogbox.setCancelable(false);
        TextView cleaned_count = customerView.findViewById(R.id.totalDuplicate);
        cleaned_count.setTextColor(Color.BLACK);
        cleaned_count.setText(count);
        TextView cleaned_size = customerView.findViewById(R.id.sizeOfDupes);
        cleaned_size.setTextColor(Color.BLACK);
        cleaned_size.setText(size);

        // The size line is shown only when its text has two or more characters. An empty or
        // one-character string hides it, while text such as 2 MB stays visible.
        if (size.length() > 1){
            cleaned_size.setVisibility(View.VISIBLE);
        }
        else
            cleaned_size.setVisibility(View.GONE);
        final AlertDialog dialog = alertDialogbox.create();
        final Button onButton = customerView.findViewById(R.id.dialogButtonAccept);
        onButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppState.selectedTab == 0){
                    AppState.photosEntered = true;
                }
                else if (AppState.selectedTab == 1){
                    AppState.videosEntered = true;
                }
                else if (AppState.selectedTab == 2){
                    AppState.audiosEntered = true;
                }
                else if (AppState.selectedTab == 3){
                    AppState.documentsEntered = true;
                }
                else if (AppState.selectedTab == 4){
                    AppState.othersEntered = true;
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Confirms deleting a batch. YES starts a DuplicateCleanTask for the first non-null item list
     * in photo, video, audio, document, other order. It passes that list and its group list with
     * the size text and mediaSize, and null in every other list slot. All five callbacks are
     * passed through unchanged in each branch, and NO only dismisses.
     */
    public void showDeleteDialog(String definition, String size, ArrayList<PhotoItem> photoList, ArrayList<VideoItem> videoList, ArrayList<AudioItem> audioList, ArrayList<DocumentItem> documentList, ArrayList<FileRecord> otherList, long mediaSize, List<PhotoGroup> imageList, List<VideoGroup> videoGroups, List<AudioGroup> audioList2, List<DocumentGroup> documentList2, List<OtherGroup> otherList2,PhotoCallback photoCallback, VideoCallback videoCallback, AudioCallback audioCallback, DocumentCallback documentCallback, OtherCallback otherCallback) {
        final AlertDialog.Builder alertDialogbox = new AlertDialog.Builder(activity);

        alertDialogbox.setMessage(definition);
        alertDialogbox.setCancelable(false);

        DialogInterface.OnClickListener onClickNoListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // The confirmation closes before the task is created and started.
                dialog.dismiss();
                if (photoList!=null){
                    new DuplicateCleanTask(context, activity,  photoCallback, videoCallback,  audioCallback,  documentCallback,  otherCallback, size, photoList, null, null, null, null, mediaSize, imageList, null, null, null, null).execute();
                }
                else if (videoList!=null){
                    new DuplicateCleanTask(context, activity,  photoCallback, videoCallback,  audioCallback,  documentCallback,  otherCallback, size, null, videoList, null, null, null, mediaSize, null, videoGroups, null, null, null).execute();
                }
                else if (audioList!=null){
                    new DuplicateCleanTask(context, activity,  photoCallback, videoCallback,  audioCallback,  documentCallback,  otherCallback, size, null, null, audioList, null, null, mediaSize, null, null, audioList2, null, null).execute();
                }
                else if (documentList!=null){
                    new DuplicateCleanTask(context, activity,  photoCallback, videoCallback,  audioCallback,  documentCallback,  otherCallback, size, null, null, null, documentList, null, mediaSize, null, null, null, documentList2, null).execute();
                }
                else if (otherList!=null){
                    new DuplicateCleanTask(context, activity,  photoCallback, videoCallback,  audioCallback,  documentCallback,  otherCallback, size, null, null, null, null, otherList, mediaSize, null, null, null, null, otherList2).execute();
                }
            }
        };
        alertDialogbox.setPositiveButton("YES", onClickNoListener);

        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        };
        alertDialogbox.setNegativeButton("NO", onClickListener);

        final AlertDialog dialog = alertDialogbox.create();
        // The title comes from a string resource, the message from the definition argument.
        dialog.setTitle(activity.getString(R.string.DELETE_ALERT_TITLE));
        dialog.show();
    }

    /**
     * Confirms deleting one duplicate. YES takes the first entry of the tab's selected-files list
     * and finds its group by groupTag. It deletes group items whose position matches from storage
     * and from the group, then rebuilds the tab's adapter. It lowers the tab count by one, adds
     * one to the stored files-cleaned total, and opens showSingleCleanedDialog.
     */
    public void showSingleDeleteDialog(String definition, PhotoCallback photoCallback, VideoCallback videoCallback, AudioCallback audioCallback, DocumentCallback documentCallback, OtherCallback otherCallback) {
        final AlertDialog.Builder alertDialogbox = new AlertDialog.Builder(activity);

        alertDialogbox.setMessage(definition);
        alertDialogbox.setCancelable(false);

        DialogInterface.OnClickListener onClickNoListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
                // Deletes the items of the selected group that share the id of the first selected item
                if (photoCallback!=null){
                    // A fresh DuplicateCleanCallback built from this dialog's context and activity
                    // serves as the callback for the rebuilt adapter and for the follow-up dialog.
                    // Its photo group list is pointed at AppState.photoGroups.
                    DuplicateCleanCallback task = new DuplicateCleanCallback(context, activity);
                    List<PhotoItem> stm = AppState.selectedPhotoFiles;
                    task.photoGroupList = AppState.photoGroups;
                    // The selection must hold at least one item; on an empty list get(0) throws
                    // IndexOutOfBoundsException.
                    PhotoItem item = stm.get(0);
                    List<PhotoGroup> itemList = task.photoGroupList;
                    // groupTag is one-based, so a tag of 3 selects list index 2. A tag of 0, or
                    // one past the list size, throws IndexOutOfBoundsException.
                    int index = item.groupTag;
                    // position is compared with each group member's position to find the entries
                    // to remove.
                    int id = item.position;
                    PhotoGroup group = itemList.get(index-1);
                    // DuplicateImagesFragment.imageList is read at the same group index, and its
                    // items at the same loop index are removed alongside those of the shown group.
                    PhotoGroup imageGroup = DuplicateImagesFragment.imageList.get(index-1);
                    List<PhotoItem> found = group.items;
                    List<PhotoItem> found2 = imageGroup.items;
                    for (int i=0;i<found.size();i++){
                        PhotoItem item1 = found.get(i);
                        PhotoItem item2 = found2.get(i);
                        if (item1.position == id){
                            // The file is deleted through AppState before its entry leaves the
                            // group list.
                            AppState.deleteFile(task.activity, task.context, item1.path);
                            found.remove(item1);
                            found2.remove(item2);
                        }
                    }

                    // The group's items field is set to the list just edited by the loop.
                    group.items = found;
                    group.extension = group.extension;
                    item = stm.get(0);
                    // Only the photo slot gets the task; the video and audio slots get null, while
                    // the video and audio branches below pass the task in all three.
                    final RecyclerView.Adapter someAdapter = new PhotoAdapter(task.context, task.activity, task, null, null, task.photoGroupList, task.itemListener,task.selectListener);
                    DuplicateImagesFragment.recyclerView.setAdapter(someAdapter);
                    someAdapter.notifyDataSetChanged();
                    // The photo count drops by exactly one for this single-item delete, for
                    // example from 5 to 4.
                    DialogUtils.photoCount = DialogUtils.photoCount-1;
                    // The files-cleaned total in Prefs grows by one for each single delete.
                    int counter = Prefs.getFilesCleaned(task.context);
                    counter = counter+1;
                    Prefs.setFilesCleaned(task.context,counter);
                    // The follow-up dialog is built from the task's context and activity, which
                    // are this dialog's own.
                    CleanResultDialog dialog1 = new CleanResultDialog(task.context, task.activity);
                    // The builder starts with the fixed prefix, and StringUtils.appendSize adds
                    // the item size to it.
                    StringBuilder builder = StringUtils.newBuilder("Space Regained: ");
                    // The "Space Regained" text is built from the size of the first selected item
                    // only. For example, a 2 MB item gives "Space Regained: " followed by that
                    // size as formatted by StringUtils.
                    String size = StringUtils.appendSize(item.size, builder);
                    // The task goes in the photo slot, so the follow-up dialog's OK takes its
                    // photo branch.
                    dialog1.showSingleCleanedDialog("Duplicate Photo Cleaned: 1",size, task, null, null, null, null);
                }
                else if (videoCallback!=null){
                    // Video branch: same steps as the photo branch, without a second group list to
                    // edit alongside.
                    DuplicateCleanCallback task = new DuplicateCleanCallback(context, activity);
                    List<VideoItem> stm = AppState.selectedVideoFiles;
                    task.videoGroupList = AppState.videoGroups;
                    VideoItem item = stm.get(0);
                    List<VideoGroup> itemList = task.videoGroupList;
                    // groupTag is one-based here too, so the group sits at index groupTag minus
                    // one.
                    int index = item.groupTag;
                    int id = item.position;
                    VideoGroup group = itemList.get(index-1);
                    List<VideoItem> found = group.items;
                    for (int i=0;i<found.size();i++){
                        VideoItem item1 = found.get(i);
                        if (item1.position == id){
                            AppState.deleteFile(task.activity, task.context, item1.path);
                            found.remove(item1);
                        }
                    }

                    group.items = found;
                    group.extension = group.extension;
                    item = stm.get(0);
                    // The task fills the video, photo and audio callback slots of the new adapter.
                    final RecyclerView.Adapter someAdapter = new VideoAdapter(task.context, task.activity, task, task, task, task.videoGroupList, task.itemListener ,task.selectListener);
                    VideoDuplicatesFragment.recyclerView.setAdapter(someAdapter);
                    someAdapter.notifyDataSetChanged();
                    // The video count drops by one, matching the one item reported in the
                    // follow-up dialog.
                    DialogUtils.videoCount = DialogUtils.videoCount-1;
                    int counter = Prefs.getFilesCleaned(task.context);
                    counter = counter+1;
                    Prefs.setFilesCleaned(task.context,counter);
                    CleanResultDialog dialog1 = new CleanResultDialog(task.context, task.activity);
                    StringBuilder builder = StringUtils.newBuilder("Space Regained: ");
                    String size = StringUtils.appendSize(item.size, builder);
                    // The task in the video slot selects the video branch of
                    // showSingleCleanedDialog.
                    dialog1.showSingleCleanedDialog("Duplicate Video Cleaned: 1",size, null, task, null, null, null);
                }
                else if (audioCallback!=null){
                    // Audio branch: same steps, using AppState.audioGroups and the audio
                    // selection.
                    DuplicateCleanCallback task = new DuplicateCleanCallback(context, activity);
                    List<AudioItem> stm = AppState.selectedAudioFiles;
                    task.audioGroupList = AppState.audioGroups;
                    AudioItem item = stm.get(0);
                    List<AudioGroup> itemList = task.audioGroupList;
                    int index = item.groupTag;
                    int id = item.position;
                    AudioGroup group = itemList.get(index-1);
                    List<AudioItem> found = group.items;
                    for (int i=0;i<found.size();i++){
                        AudioItem item1 = found.get(i);
                        if (item1.position == id){
                            AppState.deleteFile(task.activity, task.context, item1.path);
                            found.remove(item1);
                        }
                    }

                    group.items = found;
                    group.extension = group.extension;
                    item = stm.get(0);
                    // The rebuilt audio adapter also receives the task in all three callback
                    // slots.
                    final RecyclerView.Adapter someAdapter = new AudioGroupAdapter(task.context, task.activity, task, task, task, task.audioGroupList, task.itemListener,task.selectListener);
                    AudioScreen.recyclerView.setAdapter(someAdapter);
                    someAdapter.notifyDataSetChanged();
                    DialogUtils.audioCount = DialogUtils.audioCount-1;
                    int counter = Prefs.getFilesCleaned(task.context);
                    counter = counter+1;
                    Prefs.setFilesCleaned(task.context,counter);
                    CleanResultDialog dialog1 = new CleanResultDialog(task.context, task.activity);
                    StringBuilder builder = StringUtils.newBuilder("Space Regained: ");
                    String size = StringUtils.appendSize(item.size, builder);
                    // The task in the audio slot selects the audio branch of the follow-up dialog.
                    dialog1.showSingleCleanedDialog("Duplicate Audio Cleaned: 1",size, null, null, task, null, null);
                }
                else if (documentCallback!=null){
                    // Document branch: same steps, using AppState.documentGroups and the document
                    // selection.
                    DuplicateCleanCallback task = new DuplicateCleanCallback(context, activity);
                    List<DocumentItem> stm = AppState.selectedDocumentFiles;
                    task.documentGroupList = AppState.documentGroups;
                    DocumentItem item = stm.get(0);
                    List<DocumentGroup> itemList = task.documentGroupList;
                    int index = item.groupTag;
                    int id = item.position;
                    DocumentGroup group = itemList.get(index-1);
                    List<DocumentItem> found = group.items;
                    for (int i=0;i<found.size();i++){
                        DocumentItem item1 = found.get(i);
                        if (item1.position == id){
                            AppState.deleteFile(task.activity, task.context, item1.path);
                            found.remove(item1);
                        }
                    }

                    group.items = found;
                    group.extension = group.extension;
                    item = stm.get(0);
                    // The document adapter takes a single callback, filled with the task.
                    final RecyclerView.Adapter someAdapter = new DocumentAdapter(task.context, task.activity, task, task.documentGroupList, task.itemListener,task.selectListener);
                    DocumentsFragment.recyclerView.setAdapter(someAdapter);
                    someAdapter.notifyDataSetChanged();
                    DialogUtils.documentCount = DialogUtils.documentCount-1;
                    int counter = Prefs.getFilesCleaned(task.context);
                    counter = counter+1;
                    Prefs.setFilesCleaned(task.context,counter);
                    CleanResultDialog dialog1 = new CleanResultDialog(task.context, task.activity);
                    StringBuilder builder = StringUtils.newBuilder("Space Regained: ");
                    String size = StringUtils.appendSize(item.size, builder);
                    // The task in the document slot selects the document branch of the follow-up
                    // dialog.
                    dialog1.showSingleCleanedDialog("Duplicate Document Cleaned: 1",size, null, null, null, task, null);
                }
                else if (otherCallback!=null){
                    // Others branch: same steps, using AppState.otherGroups and FileRecord
                    // entries.
                    DuplicateCleanCallback task = new DuplicateCleanCallback(context, activity);
                    List<FileRecord> stm = AppState.selectedOtherFiles;
                    task.otherGroupList = AppState.otherGroups;
                    FileRecord item = stm.get(0);
                    List<OtherGroup> itemList = task.otherGroupList;
                    int index = item.groupTag;
                    int id = item.position;
                    OtherGroup group = itemList.get(index-1);
                    List<FileRecord> found = group.items;
                    for (int i=0;i<found.size();i++){
                        FileRecord item1 = found.get(i);
                        if (item1.position == id){
                            AppState.deleteFile(task.activity, task.context, item1.path);
                            found.remove(item1);
                        }
                    }

                    group.items = found;
                    group.extension = group.extension;
                    item = stm.get(0);
                    // The others adapter takes a single callback, filled with the task.
                    final RecyclerView.Adapter someAdapter = new OtherAdapter(task.context, task.activity, task, task.otherGroupList, task.itemListener,task.selectListener);
                    OthersFragment.recyclerView.setAdapter(someAdapter);
                    someAdapter.notifyDataSetChanged();
                    DialogUtils.otherCount = DialogUtils.otherCount-1;
                    int counter = Prefs.getFilesCleaned(task.context);
                    counter = counter+1;
                    Prefs.setFilesCleaned(task.context,counter);
                    CleanResultDialog dialog1 = new CleanResultDialog(task.context, task.activity);
                    StringBuilder builder = StringUtils.newBuilder("Space Regained: ");
                    String size = StringUtils.appendSize(item.size, builder);
                    // The message here names no media kind; the task goes in the others slot.
                    dialog1.showSingleCleanedDialog("Duplicate Cleaned: 1",size, null, null, null, null, task);
                }
            }
        };
        // YES runs the deletion above; the NO listener below only dismisses.
        alertDialogbox.setPositiveButton("YES", onClickNoListener);

        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        };
        alertDialogbox.setNegativeButton("NO", onClickListener);

        final AlertDialog dialog = alertDialogbox.create();
        dialog.setTitle(activity.getString(R.string.DELETE_ALERT_TITLE));
        dialog.show();
    }

    /**
     * The items inside each group are sorted in place by AppState.sortKey of the path, in
     * ascending String order. The group order itself is unchanged. A null list is tolerated and
     * returned as is.
     */
    public static List<VideoGroup> sortVideoGroupsByNameAsc(List<VideoGroup> groups) {
        if (groups!=null){
            for (int i=0;i< groups.size();i++){
                List<VideoItem> itemVideos = groups.get(i).items;
                // Collections.sort is stable, so items with equal keys keep their previous
                // relative order. A non-VideoItem element throws ClassCastException.
                Collections.sort(itemVideos,new Comparator() {
                    // Items are compared by AppState.sortKey of each path, not by the raw path.
                    // String.compareTo orders by UTF-16 code units, so if the keys keep case,
                    // uppercase letters sort before lowercase.
                    public int compare(Object picture1, Object picture2) {
                        String key = AppState.sortKey(((VideoItem)picture1).path);
                        String key2 = AppState.sortKey(((VideoItem)picture2).path);
                        return key.compareTo(key2);
                    }
                });

                groups.get(i).items = itemVideos;
            }
        }
        return groups;
    }

    /**
     * Same key as the ascending version with the comparison reversed, so keys a, b, c come out as
     * c, b, a. groups must be non-null here, since there is no null check. The order of the groups
     * themselves is not changed.
     */
    public static List<VideoGroup> sortVideoGroupsByNameDesc(List<VideoGroup> groups) {
        for (int i=0;i< groups.size();i++){
            List<VideoItem> itemVideos = groups.get(i).items;
            Collections.sort(itemVideos,new Comparator() {
                public int compare(Object picture1, Object picture2) {
                    String key = AppState.sortKey(((VideoItem)picture1).path);
                    String key2 = AppState.sortKey(((VideoItem)picture2).path);
                    return key2.compareTo(key);
                }
            });

            groups.get(i).items = itemVideos;
        }
        return groups;
    }

    /**
     * Orders each video group's items oldest first by their date value. Wrapping both values in
     * Date and using Date.compareTo gives the same order as comparing the numbers directly, so
     * 1000 comes before 2000. A null list is returned untouched, but a group with null items would
     * throw.
     */
    public static List<VideoGroup> sortVideoGroupsByDateAsc(List<VideoGroup> groups) {
        if (groups!=null){
            for (int i=0;i< groups.size();i++){
                List<VideoItem> itemVideos = groups.get(i).items;
                Collections.sort(itemVideos,new Comparator() {
                    public int compare(Object picture1, Object picture2) {
                        // Equal dates compare as 0, and the stable sort keeps such items in their
                        // existing relative order.
                        Date previousDate = new Date(((VideoItem)picture1).date);
                        Date currentDate = new Date(((VideoItem)picture2).date);
                        return previousDate.compareTo(currentDate);
                    }
                });
                groups.get(i).items = itemVideos;
            }
        }
        return groups;
    }

    /**
     * Newest first: the compareTo arguments are reversed, so dates 1000, 3000, 2000 become 3000,
     * 2000, 1000. groups must be non-null.
     */
    public static List<VideoGroup> sortVideoGroupsByDateDesc(List<VideoGroup> groups) {
        for (int i=0;i< groups.size();i++){
            List<VideoItem> itemVideos = groups.get(i).items;
            Collections.sort(itemVideos,new Comparator() {
                public int compare(Object picture1, Object picture2) {
                    Date previousDate = new Date(((VideoItem)picture1).date);
                    Date currentDate = new Date(((VideoItem)picture2).date);
                    return currentDate.compareTo(previousDate);
                }
            });

            groups.get(i).items = itemVideos;
        }
        return groups;
    }

    /**
     * Photo version of the ascending name sort: each group's items are sorted in place by
     * AppState.sortKey of the path. The same list is returned, and a null list is returned as is.
     */
    public static List<PhotoGroup> sortPhotoGroupsByNameAsc(List<PhotoGroup> groups) {
        if (groups!=null){
            for (int i=0;i< groups.size();i++){
                List<PhotoItem> itemPhotos = groups.get(i).items;
                // A raw Comparator is used, so the element type is checked only by the casts at
                // run time; a non-PhotoItem element throws ClassCastException.
                Collections.sort(itemPhotos,new Comparator() {
                    public int compare(Object picture1, Object picture2) {
                        String key = AppState.sortKey(((PhotoItem)picture1).path);
                        String key2 = AppState.sortKey(((PhotoItem)picture2).path);
                        return key.compareTo(key2);
                    }
                });

                groups.get(i).items = itemPhotos;
            }
        }
        return groups;
    }

    /**
     * Descending name sort for photos: keys b, a, c become c, b, a. It has no null check, so
     * groups must be non-null.
     */
    public static List<PhotoGroup> sortPhotoGroupsByNameDesc(List<PhotoGroup> groups) {
        for (int i=0;i< groups.size();i++){
            List<PhotoItem> itemPhotos = groups.get(i).items;
            Collections.sort(itemPhotos,new Comparator() {
                public int compare(Object picture1, Object picture2) {
                    String key = AppState.sortKey(((PhotoItem)picture1).path);
                    String key2 = AppState.sortKey(((PhotoItem)picture2).path);
                    return key2.compareTo(key);
                }
            });

            groups.get(i).items = itemPhotos;
        }
        return groups;
    }

    /**
     * Oldest-first date sort for photos. Null groups are returned untouched, and only the order
     * within each group changes.
     */
    public static List<PhotoGroup> sortPhotoGroupsByDateAsc(List<PhotoGroup> groups) {
        if (groups!=null){
            for (int i=0;i< groups.size();i++){
                List<PhotoItem> itemPhotos = groups.get(i).items;
                Collections.sort(itemPhotos,new Comparator() {
                    public int compare(Object picture1, Object picture2) {
                        Date previousDate = new Date(((PhotoItem)picture1).date);
                        Date currentDate = new Date(((PhotoItem)picture2).date);
                        return previousDate.compareTo(currentDate);
                    }
                });
                groups.get(i).items = itemPhotos;
            }
        }
        return groups;
    }

    /**
     * Newest-first date sort for photos, with the comparison reversed. groups must be non-null.
     */
    public static List<PhotoGroup> sortPhotoGroupsByDateDesc(List<PhotoGroup> groups) {
        for (int i=0;i< groups.size();i++){
            List<PhotoItem> itemPhotos = groups.get(i).items;
            Collections.sort(itemPhotos,new Comparator() {
                public int compare(Object picture1, Object picture2) {
                    Date previousDate = new Date(((PhotoItem)picture1).date);
                    Date currentDate = new Date(((PhotoItem)picture2).date);
                    return currentDate.compareTo(previousDate);
                }
            });

            groups.get(i).items = itemPhotos;
        }
        return groups;
    }

    /**
     * Ascending name sort for the others tab's FileRecord items, in place by AppState.sortKey of
     * the path. A null list is returned as is.
     */
    public static List<OtherGroup> sortOthersGroupsByNameAsc(List<OtherGroup> groups) {
        if (groups!=null){
            for (int i=0;i< groups.size();i++){
                List<FileRecord> itemPhotos = groups.get(i).items;
                Collections.sort(itemPhotos,new Comparator() {
                    public int compare(Object picture1, Object picture2) {
                        String key = AppState.sortKey(((FileRecord)picture1).path);
                        String key2 = AppState.sortKey(((FileRecord)picture2).path);
                        return key.compareTo(key2);
                    }
                });

                groups.get(i).items = itemPhotos;
            }
        }
        return groups;
    }

    /**
     * Descending name sort for others: the reversed comparison puts the largest key first. groups
     * must be non-null.
     */
    public static List<OtherGroup> sortOthersGroupsByNameDesc(List<OtherGroup> groups) {
        for (int i=0;i< groups.size();i++){
            List<FileRecord> itemPhotos = groups.get(i).items;
            Collections.sort(itemPhotos,new Comparator() {
                public int compare(Object picture1, Object picture2) {
                    String key = AppState.sortKey(((FileRecord)picture1).path);
                    String key2 = AppState.sortKey(((FileRecord)picture2).path);
                    return key2.compareTo(key);
                }
            });

            groups.get(i).items = itemPhotos;
        }
        return groups;
    }

    /**
     * Oldest-first date sort for others, in place per group; a null list is returned unchanged.
     */
    public static List<OtherGroup> sortOthersGroupsByDateAsc(List<OtherGroup> groups) {
        if (groups!=null){
            for (int i=0;i< groups.size();i++){
                List<FileRecord> itemPhotos = groups.get(i).items;
                Collections.sort(itemPhotos,new Comparator() {
                    public int compare(Object picture1, Object picture2) {
                        Date previousDate = new Date(((FileRecord)picture1).date);
                        Date currentDate = new Date(((FileRecord)picture2).date);
                        return previousDate.compareTo(currentDate);
                    }
                });

                groups.get(i).items = itemPhotos;
            }
        }
        return groups;
    }

    /**
     * Newest-first date sort for others; dates 5, 9, 7 come out as 9, 7, 5. groups must be
     * non-null.
     */
    public static List<OtherGroup> sortOthersGroupsByDateDesc(List<OtherGroup> groups) {
        for (int i=0;i< groups.size();i++){
            List<FileRecord> itemPhotos = groups.get(i).items;
            Collections.sort(itemPhotos,new Comparator() {
                public int compare(Object picture1, Object picture2) {
                    Date previousDate = new Date(((FileRecord)picture1).date);
                    Date currentDate = new Date(((FileRecord)picture2).date);
                    return currentDate.compareTo(previousDate);
                }
            });

            groups.get(i).items = itemPhotos;
        }
        return groups;
    }

    /**
     * Ascending name sort for document items by AppState.sortKey of the path, in place. A null
     * list is returned as is.
     */
    public static List<DocumentGroup> sortDocumentGroupsByNameAsc(List<DocumentGroup> groups) {
        if (groups!=null){
            for (int i=0;i< groups.size();i++){
                List<DocumentItem> itemPhotos = groups.get(i).items;
                Collections.sort(itemPhotos,new Comparator() {
                    public int compare(Object picture1, Object picture2) {
                        String key = AppState.sortKey(((DocumentItem)picture1).path);
                        String key2 = AppState.sortKey(((DocumentItem)picture2).path);
                        return key.compareTo(key2);
                    }
                });

                groups.get(i).items = itemPhotos;
            }
        }
        return groups;
    }

    /**
     * Descending name sort for documents, with the key comparison reversed. groups must be
     * non-null.
     */
    public static List<DocumentGroup> sortDocumentGroupsByNameDesc(List<DocumentGroup> groups) {
        for (int i=0;i< groups.size();i++){
            List<DocumentItem> itemPhotos = groups.get(i).items;
            Collections.sort(itemPhotos,new Comparator() {
                public int compare(Object picture1, Object picture2) {
                    String key = AppState.sortKey(((DocumentItem)picture1).path);
                    String key2 = AppState.sortKey(((DocumentItem)picture2).path);
                    return key2.compareTo(key);
                }
            });

            groups.get(i).items = itemPhotos;
        }
        return groups;
    }

    /**
     * Oldest-first date sort for documents; only item order inside each group changes, and a null
     * list passes through.
     */
    public static List<DocumentGroup> sortDocumentGroupsByDateAsc(List<DocumentGroup> groups) {
        if (groups!=null){
            for (int i=0;i< groups.size();i++){
                List<DocumentItem> itemPhotos = groups.get(i).items;
                Collections.sort(itemPhotos,new Comparator() {
                    public int compare(Object picture1, Object picture2) {
                        Date previousDate = new Date(((DocumentItem)picture1).date);
                        Date currentDate = new Date(((DocumentItem)picture2).date);
                        return previousDate.compareTo(currentDate);
                    }
                });

                groups.get(i).items = itemPhotos;
            }
        }
        return groups;
    }

    /**
     * Newest-first date sort for documents; dates 100 and 200 come out as 200 then 100. groups
     * must be non-null.
     */
    public static List<DocumentGroup> sortDocumentGroupsByDateDesc(List<DocumentGroup> groups) {
        for (int i=0;i< groups.size();i++){
            List<DocumentItem> itemPhotos = groups.get(i).items;
            Collections.sort(itemPhotos,new Comparator() {
                public int compare(Object picture1, Object picture2) {
                    Date previousDate = new Date(((DocumentItem)picture1).date);
                    Date currentDate = new Date(((DocumentItem)picture2).date);
                    return currentDate.compareTo(previousDate);
                }
            });

            groups.get(i).items = itemPhotos;
        }
        return groups;
    }

    /**
     * Ascending name sort for audio items by AppState.sortKey of the path, in place. A null list
     * is returned as is.
     */
    public static List<AudioGroup> sortAudioGroupsByNameAsc(List<AudioGroup> groups) {
        if (groups!=null){
            for (int i=0;i< groups.size();i++){
                List<AudioItem> itemPhotos = groups.get(i).items;
                Collections.sort(itemPhotos,new Comparator() {
                    public int compare(Object picture1, Object picture2) {
                        String key = AppState.sortKey(((AudioItem)picture1).path);
                        String key2 = AppState.sortKey(((AudioItem)picture2).path);
                        return key.compareTo(key2);
                    }
                });

                groups.get(i).items = itemPhotos;
            }
        }
        return groups;
    }

    /**
     * Descending name sort for audio items; keys x, y come out as y, x. groups must be non-null.
     */
    public static List<AudioGroup> sortAudioGroupsByNameDesc(List<AudioGroup> groups) {
        for (int i=0;i< groups.size();i++){
            List<AudioItem> itemPhotos = groups.get(i).items;
            Collections.sort(itemPhotos,new Comparator() {
                public int compare(Object picture1, Object picture2) {
                    String key = AppState.sortKey(((AudioItem)picture1).path);
                    String key2 = AppState.sortKey(((AudioItem)picture2).path);
                    return key2.compareTo(key);
                }
            });

            groups.get(i).items = itemPhotos;
        }
        return groups;
    }

    /**
     * Oldest-first date sort for audio items, in place per group; null groups pass through
     * untouched.
     */
    public static List<AudioGroup> sortAudioGroupsByDateAsc(List<AudioGroup> groups) {
        if (groups!=null){
            for (int i=0;i< groups.size();i++){
                List<AudioItem> itemPhotos = groups.get(i).items;
                Collections.sort(itemPhotos,new Comparator() {
                    public int compare(Object picture1, Object picture2) {
                        Date previousDate = new Date(((AudioItem)picture1).date);
                        Date currentDate = new Date(((AudioItem)picture2).date);
                        return previousDate.compareTo(currentDate);
                    }
                });

                groups.get(i).items = itemPhotos;
            }
        }
        return groups;
    }

    /**
     * Newest-first date sort for audio items, with the Date comparison reversed. groups must be
     * non-null, and each group's items list is reordered in place.
     */
    public static List<AudioGroup> sortAudioGroupsByDateDesc(List<AudioGroup> groups) {
        for (int i=0;i< groups.size();i++){
            List<AudioItem> itemPhotos = groups.get(i).items;
            Collections.sort(itemPhotos,new Comparator() {
                public int compare(Object picture1, Object picture2) {
                    Date previousDate = new Date(((AudioItem)picture1).date);
                    Date currentDate = new Date(((AudioItem)picture2).date);
                    return currentDate.compareTo(previousDate);
                }
            });

            groups.get(i).items = itemPhotos;
        }
        return groups;
    }
}
