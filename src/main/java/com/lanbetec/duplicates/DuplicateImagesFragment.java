/*
 * Shows the photo duplicate-scan results. onCreateView inflates the screen, wires the delete, lock
 * and overlay buttons and starts a DuplicateScanTask, which reports back through the PhotoCallback
 * methods. Those methods post header updates for the marked count and size, duplicates found and
 * photos cleaned to the UI thread. Selection lives in shared AppState lists, and buildGroups
 * rebuilds them on select-all or deselect-all. Deletion goes through a CleanResultDialog, after
 * the storage-access picker when needed. Scroll position is saved in onPause and restored in
 * onResume through static fields, so it survives a new fragment instance.
 */
package com.lanbetec.duplicates;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityOptionsCompat;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.activity.PackTabActivity;
import gallery.albums.barely.androidgallery.findsimilar.ui.PackScanFilterActivity;
import gallery.albums.barely.androidgallery.findsimilar.ui.PackScanScanningActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DuplicateImagesFragment extends Fragment implements PhotoCallback {
    /**
     * Static, so the list and the root view are shared by every instance and outlive one fragment;
     * setAllSelected and the callbacks read them after onCreateView assigns them.
     */
    public static RecyclerView recyclerView;
    public LinearLayout noDuplicateLayout;
    public static LinearLayout imageOverlayLayout,overlayLayout;
    public TextView emptyMessage;
    public Activity activity;
    /**
     * Scan results read by refreshDuplicateCount and buildGroups; buildGroups changes its groups
     * and items in place. Both methods handle it still being null.
     */
    public static List<PhotoGroup> duplicateGroups;
    public PhotoAdapter adapter;
    public static List<PhotoGroup> imageList;
    public Context appContext;
    public static View fragmentView;
    public ImageView deleteButton,lockButton;
    public FrameLayout exceptionFrame;
    public  PrefsStore prefsStore = AppState.getPrefsStore();
    public FileHelper fileHelper = AppState.getFileHelper();
    public List<PhotoGroup> groupList;
    /**
     * Static, and cleared on rescan so that a new scan starts with no stored selections.
     */
    public static HashMap<String, Boolean> selectionMap = new HashMap<>();
    public LinearLayoutManager layoutManager;

    /**
     * -1 means no position has been saved yet, and onResume then skips restoring.
     */
    public static int savedPosition = -1, savedOffset = -1;


    public DuplicateImagesFragment(){

    }
    @Override
    public void onPause() {
        super.onPause();
        // Save the position and offset of the first visible item
        savedPosition = layoutManager.findFirstVisibleItemPosition();
        // The first child is the topmost attached view, and its top minus the top padding is how
        // far the first item is scrolled. For example, a top of -30 with no padding saves -30,
        // which scrollToPositionWithOffset later puts back. With no children the offset is 0.
        View firstVisibleView = recyclerView.getChildAt(0);
        savedOffset = (firstVisibleView == null) ? 0 : firstVisibleView.getTop() - recyclerView.getPaddingTop();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.packscan_fragment_images, container, false);
        activity = getActivity();
        appContext = activity.getApplicationContext();
        // AppState is initialised with the preferences store and the activity before the views are
        // wired and the scan task below starts.
        AppState.init(prefsStore,activity);
        recyclerView = (RecyclerView)fragmentView.findViewById(R.id.recycler_view_images);
        noDuplicateLayout = (LinearLayout)fragmentView.findViewById(R.id.ll_no_duplicate);
        emptyMessage = (TextView)fragmentView.findViewById(R.id.tv_empty_message);
        exceptionFrame = (FrameLayout) fragmentView.findViewById(R.id.delete_exception_frame_layout);
        deleteButton = (ImageView) fragmentView.findViewById(R.id.delete);
        lockButton = (ImageView) fragmentView.findViewById(R.id.lock);
        deleteButton.setOnClickListener(new DeleteClickListener(this));
        lockButton.setOnClickListener(new LockClickListener(this));
        imageOverlayLayout = (LinearLayout)fragmentView.findViewById(R.id.ll_image_overlay_screen);
        // Unlike the other views, this overlay is looked up in the host activity's layout, not the
        // fragment's.
        overlayLayout = (LinearLayout)activity.findViewById(R.id.ll_overlay_screen);
        overlayLayout.setOnClickListener(new OverlayClickListener(this));
        // Needed so that onCreateOptionsMenu and onOptionsItemSelected below are called for this
        // fragment.
        setHasOptionsMenu(true);
        layoutManager = new LinearLayoutManager(appContext);
        recyclerView.setLayoutManager(layoutManager);
        // The scan task gets this fragment as its callback; any exception thrown while starting it
        // is swallowed, and the view is still returned.
        try {
            new DuplicateScanTask(DuplicateImagesFragment.this).execute("");
        }catch(Exception e){

        }
        return fragmentView;
    }
    @Override
    public void onResume() {
        super.onResume();
        if (savedPosition != -1) {
            // Restores both the item and its pixel offset, so the list reopens at the same scroll
            // spot and not just at the item's top.
            layoutManager.scrollToPositionWithOffset(savedPosition, savedOffset);
        }
    }


    @Override
    public void updateMarkedCount() {
        // runOnUiThread lets callers on any thread update the header. If the fragment is detached,
        // getActivity returns null and the resulting exception is swallowed, so the header is
        // simply left as it was.
        try {
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    TextView textView = (TextView) fragmentView.findViewById(R.id.marked);
                    textView.setVisibility(View.VISIBLE);
                    // Example: 3 selected photos show "Marked: 3 (" followed by formatSize's text
                    // for their total size and ")".
                    textView.setText("Marked: " + AppState.selectedPhotos.size() + " (" + AppState.formatSize(AppState.selectedPhotosSize) + ")");
                }
            });
        } catch (Exception e) {
        }
    }
    @Override
    public void updateDuplicateCount(int rescan_p_Duplicatecount) {
        try {
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    TextView textView = (TextView) fragmentView.findViewById(R.id.dupes_found);
                    textView.setText(getString(R.string.DUPLICATE_FOUND) + rescan_p_Duplicatecount);
                }
            });
        }catch(Exception e){

        }
    }


    @Override
    public void updatePhotosCleaned(int finalPhotos_Clean) {
        try{
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    // The stored running total grows by this batch; for example, 9990 stored plus
                    // 15 cleaned gives 10005, which is shown and saved.
                    int  newClean_Count = Prefs.getFilesCleaned(getActivity())+finalPhotos_Clean;
                    Log.e("RDFR",getString(R.string.Number_of_digits_in_Photo_cleaned)+AppState.countDigits(newClean_Count));
                    TextView title = (TextView) DuplicateImagesFragment.this.activity.findViewById(R.id.photos_cleaned);
                    // Text size follows the digit count in scaled pixels (unit 2 of TypedValue).
                    // Counts of 5 to 7 digits use 35, counts of 8 or more use 20, and 4 or fewer
                    // keep the layout's size. 10005 has 5 digits, so it is drawn at 35.
                    if (AppState.countDigits(newClean_Count) > 4 && AppState.countDigits(newClean_Count) <= 7) {
                        title.setTextSize(2, 35.0f);
                    } else if (AppState.countDigits(newClean_Count) > 7) {
                        title.setTextSize(2, 20.0f);
                    }
                    title.setText(Long.toString((long) newClean_Count));
                    // Saved after display, so the next call adds to this new total.
                    Prefs.setFilesCleaned(getActivity(),newClean_Count);
                }
            });

        }catch(Exception e){

        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        // Handles the folder picker launched with request code 432; resultCode -1 is
        // Activity.RESULT_OK, so cancelled picks are ignored.
        if (requestCode == 432 && resultCode == -1) {
            // If the chosen tree is not the storage root, the user is told and the picker opens
            // again with the same code, so this method runs again on the next pick.
            if (!ToastHelper.isStorageRoot(appContext, DocumentFile.fromTreeUri(activity, resultData.getData()).getName())) {
                Toast.makeText(appContext,getString(R.string.Please_select_parent_external_storage_dir), Toast.LENGTH_SHORT).show();
                startActivityForResult(new Intent("android.intent.action.OPEN_DOCUMENT_TREE"), 432, (Bundle) null);
                return;
            }
            // The granted tree URI is saved as a string before the delete dialog opens.
            Prefs.setStorageAccessFrameworkPermissionPath(appContext, String.valueOf(resultData.getData()));
            showDeleteDialog();
        }
    }

    @Override
    public void refreshDuplicateCount(String fileGroupMarkedFlag_key,String thumbNailUri_value,int removedThumbsSize,Object removeFilePath) {
        // Counts extra copies, not groups: a group of n items adds n - 1, so groups of sizes 3, 1
        // and 2 give 2 + 0 + 1 = 3. With no groups the header is left unchanged.
        int dupesFound = 0;
        if (duplicateGroups == null) return;
        for(int i=0; i<duplicateGroups.size(); i++) {
            PhotoGroup g = duplicateGroups.get(i);
            if (g.items.size() > 1) {
                dupesFound += g.items.size() - 1;
            }
        }
        updateDuplicateCount(dupesFound);

    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.settings_1, menu);
        // A photo count of zero hides sort, filter, select-all and deselect-all; any other count
        // shows all four.
        boolean isScanning = DialogUtils.photoCount==0;
        if (isScanning){
            StringUtils.setMenuItemsVisible(menu, R.id.action_sort_by,false, R.id.action_filter,false);
            StringUtils.setMenuItemsVisible(menu, R.id.action_selectall,false, R.id.action_deselectall,false);
        } else {
            StringUtils.setMenuItemsVisible(menu, R.id.action_sort_by,true, R.id.action_filter,true);
            StringUtils.setMenuItemsVisible(menu, R.id.action_selectall,true, R.id.action_deselectall,true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
           if (menuItem.getItemId() == R.id.action_home) {
            // Home returns to the tab activity, clearing the activities above it, and finishes
            // this one.
            Intent intent = new Intent(getActivity(), PackTabActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent, ActivityOptionsCompat.makeCustomAnimation(appContext, R.anim.slide_in_left, R.anim.slide_out_right).toBundle());
            activity.finish();
            return true;
        } else if (menuItem.getItemId() == R.id.action_rescan) {
            // Rescan resets shared scan state and the static selection map before the scanning
            // activity starts, so old selections do not carry into the new scan.
            AppState.resetScan();
            selectionMap.clear();
            Intent intent2 = new Intent(getActivity(), PackScanScanningActivity.class);
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent2, ActivityOptionsCompat.makeCustomAnimation(appContext, R.anim.slide_in_left, R.anim.slide_out_right).toBundle());
            activity.finish();
            return true;
        } else if (menuItem.getItemId() == R.id.action_sort_by) {
            // The sort dialog is built here. All four arrow icons share one CleanResultDialog,
            // which sets their state from the last saved sort order. The OK listener receives the
            // current groups, the stores and new fragment instances.
            CleanResultDialog sortDialogs = new CleanResultDialog(appContext, activity);
            VideoDuplicatesFragment videoFragment = new VideoDuplicatesFragment();
            AudioScreen audioFragment = new AudioScreen();
            DocumentsFragment documentsFragment = new DocumentsFragment();
            OthersFragment othersFragment = new OthersFragment();
            List<PhotoGroup> list = duplicateGroups;
            PrefsStore prefsStore = this.prefsStore;
            FileHelper fileHelper = this.fileHelper;
            AlertDialog.Builder builder = new AlertDialog.Builder(sortDialogs.context);
            View sortView = StringUtils.inflateDialogView(sortDialogs.context, R.layout.packscan_sortby_photo, null, builder);
            // Not cancelable, so back presses and outside taps do not close it.
            builder.setCancelable(false);
            AlertDialog sortDialog = builder.create();
            Button okButton = (Button) sortView.findViewById(R.id.sortOk);
            Button cancelButton = (Button) sortView.findViewById(R.id.sortCancel);
            ImageView nameUp = (ImageView) sortView.findViewById(R.id.nameUp);
            ImageView nameDown = (ImageView) sortView.findViewById(R.id.nameDown);
            ImageView dateUp = (ImageView) sortView.findViewById(R.id.dateUp);
            ImageView dateDown = (ImageView) sortView.findViewById(R.id.dateDown);
            sortDialogs.updateSortIcons(Prefs.getLastSortBy(sortDialogs.activity), dateDown, dateUp, nameDown, nameUp);
            dateDown.setOnClickListener(new DateSortClickListener(sortDialogs, dateDown, dateUp, nameDown, nameUp));
            dateUp.setOnClickListener(new DateUpSortListener(sortDialogs, dateUp, dateDown, nameDown, nameUp));
            nameDown.setOnClickListener(new NameDownSortListener(sortDialogs, nameDown, dateDown, dateUp, nameUp));
            nameUp.setOnClickListener(new NameSortClickListener(sortDialogs, nameUp, dateDown, dateUp, nameDown));
            okButton.setOnClickListener(new SortOkClickListener(sortDialogs, appContext, activity, this, videoFragment, audioFragment, documentsFragment, othersFragment, prefsStore, fileHelper, list, sortDialog));
            cancelButton.setOnClickListener(new SortCancelListener(sortDialogs, sortDialog));
            sortDialog.show();

        } else if (menuItem.getItemId() == R.id.action_clear_exception) {
            // Each of the five locked lists (images, videos, audio, documents, others) is cleared
            // and saved only if it is non-empty. The flag records whether any list was non-empty,
            // which picks the toast shown.
            boolean exceptionsFound = false;
            if (Prefs.getLockedImages(appContext) != null && Prefs.getLockedImages(appContext).size() > 0) {
                exceptionsFound = true;
                ArrayList<PhotoItem> imageExceptions = Prefs.getLockedImages(appContext);
                imageExceptions.clear();
                Prefs.saveLockedImages(appContext, imageExceptions);
            }
            if (Prefs.getLockedVideos(appContext) != null && Prefs.getLockedVideos(appContext).size() > 0) {
                exceptionsFound = true;
                ArrayList<VideoItem> videoExceptions = Prefs.getLockedVideos(appContext);
                videoExceptions.clear();
                Prefs.saveLockedVideos(appContext, videoExceptions);
            }
            if (Prefs.getLockedAudios(appContext) != null && Prefs.getLockedAudios(appContext).size() > 0) {
                exceptionsFound = true;
                ArrayList<AudioItem> audioExceptions = Prefs.getLockedAudios(appContext);
                audioExceptions.clear();
                Prefs.saveLockedAudios(appContext, audioExceptions);
            }
            if (Prefs.getLockedDocuments(appContext) != null && Prefs.getLockedDocuments(appContext).size() > 0) {
                exceptionsFound = true;
                ArrayList<DocumentItem> documentExceptions = Prefs.getLockedDocuments(appContext);
                documentExceptions.clear();
                Prefs.saveLockedDocuments(appContext, documentExceptions);
            }
            if (Prefs.getLockedOthers(appContext) != null && Prefs.getLockedOthers(appContext).size() > 0) {
                exceptionsFound = true;
                ArrayList<FileRecord> otherExceptions = Prefs.getLockedOthers(appContext);
                otherExceptions.clear();
                Prefs.saveLockedOthers(appContext, otherExceptions);
            }
            if (exceptionsFound) {
                Context context = appContext;
                ToastHelper.show(context, getString(R.string.Exceptions_are_cleared_successfully));
            } else {
                Context context2 = appContext;
                ToastHelper.show(context2, getString(R.string.Exceptions_are_not_found));
            }
        }else if(menuItem.getItemId() == R.id.action_filter){
            // Filter opens the filter screen for images; CLEAR_TOP closes activities above an
            // existing filter screen instead of stacking a second one.
            Intent intent = new Intent(activity, PackScanFilterActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("fileType", "image");
            startActivity(intent, ActivityOptionsCompat.makeCustomAnimation(appContext, R.anim.slide_in_right, R.anim.slide_out_left).toBundle());
        }
        else if (menuItem.getItemId() == R.id.action_selectall) {
            setAllSelected(true);
            return true;
        }
        else if (menuItem.getItemId() == R.id.action_deselectall) {
            setAllSelected(false);
            return true;
        }
        // Sort, clear-exception and filter also reach this line, so only home, rescan and the two
        // select items report the event as consumed.
        return false;
    }

    public final void setAllSelected(boolean mark) {
            // A new adapter and layout manager are built over the rebuilt groups.
            // refreshDuplicateCount then replaces the group count that buildGroups put in the
            // header with the count of extra copies.
            adapter = new PhotoAdapter(appContext,activity,this,new VideoDuplicatesFragment(),new AudioScreen(),buildGroups(mark),prefsStore,fileHelper);
            recyclerView = (RecyclerView) fragmentView.findViewById(R.id.recycler_view_images);
            layoutManager = new LinearLayoutManager(appContext);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            refreshDuplicateCount(null,null,0,null);
    }

    public List<PhotoGroup> buildGroups(boolean newSelectedState) {
        List<PhotoGroup> out = new ArrayList<PhotoGroup>();
        // The shared selection is rebuilt from scratch, so selecting all twice does not add photos
        // or sizes twice.
        AppState.selectedPhotos.clear();
        AppState.selectedPhotosSize = 0;
        if (duplicateGroups != null) {
            for(int i=0; i<duplicateGroups.size(); i++){
                PhotoGroup g = duplicateGroups.get(i);
                // Groups and items are the same objects held in duplicateGroups, changed in place.
                // Only each group's item list is replaced, by a new list holding the same items in
                // the same order.
                g.selected = newSelectedState;
                ArrayList<PhotoItem> newPhotoGroup = new ArrayList<PhotoItem>();
                for(int j=0; j<g.items.size(); j++){
                    PhotoItem p = g.items.get(j);
                    // The first item of each group stays unmarked and out of the selection, so
                    // select-all marks only the copies: a group of 3 adds items 2 and 3 and their
                    // sizes.
                    if (j == 0) {
                        p.selected = false; // 1st photo is always unmarked
                        newPhotoGroup.add(p);
                        continue;
                    }

                    if (newSelectedState) {
                        AppState.selectedPhotos.add(p);
                        AppState.addSelectedPhotoSize(p.size);
                        // Posts a header update for each item in turn; the final call after the
                        // loop shows the end totals.
                        updateMarkedCount();
                    } else {
                        updateMarkedCount();
                    }
                    p.selected = newSelectedState;
                    newPhotoGroup.add(p);
                }
                g.items = newPhotoGroup;
                out.add(g);
            }
        }
        // Sets the header to the number of groups; setAllSelected then replaces it through
        // refreshDuplicateCount.
        updateDuplicateCount(out.size()); // update headers
        updateMarkedCount();
        return out;
    }
    public final void showDeleteDialog() {
        // Exactly one selected photo picks the singular message and any other count the plural.
        // Both calls pass the shared selection, its total size and the photo groups, with this
        // fragment as the callback and null for the remaining arguments.
        if (AppState.selectedPhotos.size() == 1) {
            new CleanResultDialog(getActivity(), activity).showDeleteDialog(getString(R.string.DELETE_ALERT_MESSAGE_PHOTO_SINGLE),
                    getString(R.string.DELETE_ALERT_MESSAGE_WAIT), AppState.selectedPhotos, null, null, null, null,
                    AppState.selectedPhotosSize,
                    AppState.photoGroups,
                    null, null, null, null, this, null, null, null, null);
        } else {
            new CleanResultDialog(getActivity(), activity).showDeleteDialog(getString(R.string.DELETE_ALERT_MESSAGE_PHOTOS),
                    getString(R.string.DELETE_ALERT_MESSAGE_WAIT), AppState.selectedPhotos, null, null, null, null,
                    AppState.selectedPhotosSize,
                    AppState.photoGroups,
                    null, null, null, null, this, null, null, null, null);
        }
    }
}
