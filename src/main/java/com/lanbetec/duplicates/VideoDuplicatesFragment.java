/*
 * Shows groups of duplicate videos in a RecyclerView and lets the user select, sort, filter, clear
 * exceptions, rescan, go home or delete the marked files. onCreateView must run first: it sets the
 * static rootView and recyclerView, the activity and context, and the layout manager, then starts
 * LoadDuplicatesTask. The static groups list is the source read by the selection rebuild, the
 * duplicate count and the sort dialog. Selections live in AppState.selectedVideos and
 * selectedVideosSize, and buildSelectionList rebuilds them from scratch. Label updates are posted
 * to the UI thread, and failures while posting them are swallowed.
 */
package com.lanbetec.duplicates;

import androidx.core.app.ActivityOptionsCompat;
import androidx.appcompat.app.AlertDialog;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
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

public class VideoDuplicatesFragment extends Fragment implements VideoCallback {
    /**
     * Static, so every instance updates the view from the most recent onCreateView.
     */
    public static RecyclerView recyclerView;
    public static View rootView;
    public VideoAdapter adapter;
    public Activity activity;
    public Context appContext;
    public ImageView deleteButton;
    public LinearLayout noDuplicatesLayout;
    public TextView emptyMessage;
    public ImageView lockButton;
    public LinearLayoutManager layoutManager;
    public PrefsStore settingsStore = AppState.getPrefsStore();
    public FileHelper filterStore = AppState.getFileHelper();
    public FrameLayout exceptionFrame;
    /**
     * Cleared on rescan so entries from an earlier scan do not carry over.
     */
    public static HashMap<String, Boolean> selectionMap = new HashMap();
    public List<VideoGroup> groupList;
    /**
     * Null until set from outside this class; while null, the selection list is empty and no
     * duplicate count is recomputed.
     */
    public static List<VideoGroup> groups = null;
    public static List<VideoGroup> backupGroups = null;

    /**
     * -1 means no scroll position has been saved, so onResume skips the restore.
     */
    public static int savedPosition = -1;
    public static int savedOffset = -1;

    /**
     * Each call builds a new adapter over the list from buildSelectionList and a new layout
     * manager, so onPause reads the manager now in use. The closing onDuplicatesChanged call
     * replaces the group count that buildSelectionList showed with the count of extra copies. For
     * group sizes 3 and 2 the label first shows 2, then 3.
     */
    public final void rebuildAdapter(final boolean selectList) {
        adapter = new VideoAdapter(appContext, activity, this, new DuplicateImagesFragment(), new AudioScreen(), buildSelectionList(selectList), settingsStore, filterStore);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view_videos);
        layoutManager = new LinearLayoutManager(appContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        onDuplicatesChanged(null, null, 0, null);
    }

    /**
     * Mutates each group in place and returns the same group objects. The first item of each group
     * is always left unselected, and the rest follow selectList. For example, with selectList true
     * and a group of 3, items 2 and 3 are added to AppState.selectedVideos and their sizes are
     * accumulated into the total.
     */
    public List<VideoGroup> buildSelectionList(boolean selectList) {
        List<VideoItem> listMark;
        List<VideoGroup> groupsList = new ArrayList();
        // Reset before the loop so the totals reflect only this pass; pressing select-all twice
        // does not double-count.
        AppState.selectedVideos.clear();
        AppState.selectedVideosSize = 0L;
        if (groups != null) {
            for (int i = 0; i < groups.size(); i++) {
                VideoGroup grp = (VideoGroup) groups.get(i);
                grp.selected = selectList;
                listMark = new ArrayList();
                for (int j = 0; j < grp.items.size(); j++) {
                    VideoItem item = (VideoItem) grp.items.get(j);
                    // The first item is the copy that is kept, so it is never marked.
                    if (j == 0) {
                        item.selected = false;
                        listMark.add(item);
                    } else if (selectList) {
                        AppState.selectedVideos.add(item);
                        AppState.addSelectedVideoSize(item.size);
                        // Only posts a UI task; the label reads AppState when the task runs, so it
                        // shows the totals at that time.
                        updateMarkedLabel();
                        item.selected = true;
                        listMark.add(item);
                    } else {
                        updateMarkedLabel();
                        item.selected = false;
                        listMark.add(item);
                    }
                }
                // Replaced by a fresh list with the same order and the updated flags.
                grp.items = listMark;
                groupsList.add(grp);
            }
        }
        updateMarkedLabel();
        // This shows the number of groups, not the number of duplicate files; rebuildAdapter
        // corrects it afterwards.
        showDuplicateCount(groupsList.size());
        return groupsList;
    }

    public VideoDuplicatesFragment() {
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.settings_2, menu);
        // With no videos found, the sort, filter, select-all and deselect-all items are hidden.
        if (DialogUtils.videoCount == 0) {
            StringUtils.setMenuItemsVisible(menu, R.id.action_sort_by, false, R.id.action_filter, false);
            StringUtils.setMenuItemsVisible(menu, R.id.action_selectall, false, R.id.action_deselectall, false);
            return;
        }
        StringUtils.setMenuItemsVisible(menu, R.id.action_sort_by, true, R.id.action_filter, true);
        StringUtils.setMenuItemsVisible(menu, R.id.action_selectall, true, R.id.action_deselectall, true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_filter) {
            // The filter screen is told which file type it is filtering through the "fileType"
            // extra.
            Intent filterIntent = new Intent(appContext, PackScanFilterActivity.class);
            filterIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            filterIntent.putExtra("fileType", "video");
            startActivity(filterIntent, ActivityOptionsCompat.makeCustomAnimation(appContext, R.anim.slide_in_right, R.anim.slide_out_left).toBundle());
        } else if (id == R.id.action_sort_by) {
            Context context = appContext;
            Activity hostActivity = activity;
            // Builds the sort dialog in place. The confirm listener receives the current groups
            // reference, the dialog to close and new fragment instances of each type.
            CleanResultDialog dialogs = new CleanResultDialog(context, hostActivity);
            DuplicateImagesFragment imagesFragment = new DuplicateImagesFragment();
            AudioScreen audioFragment = new AudioScreen();
            DocumentsFragment documentsFragment = new DocumentsFragment();
            OthersFragment othersFragment = new OthersFragment();
            List<VideoGroup> currentGroups = groups;
            PrefsStore prefs = settingsStore;
            FileHelper helper = filterStore;
            AlertDialog.Builder builder = new AlertDialog.Builder(dialogs.context);
            View sortView = StringUtils.inflateDialogView(dialogs.context, R.layout.packscan_sortby_video, null, builder);
            builder.setCancelable(false);
            AlertDialog sortDialog = builder.create();
            Button okButton = (Button) sortView.findViewById(R.id.sortOk);
            Button cancelButton = (Button) sortView.findViewById(R.id.sortCancel);
            ImageView nameUp = (ImageView) sortView.findViewById(R.id.nameUp);
            ImageView nameDown = (ImageView) sortView.findViewById(R.id.nameDown);
            ImageView dateUp = (ImageView) sortView.findViewById(R.id.dateUp);
            ImageView dateDown = (ImageView) sortView.findViewById(R.id.dateDown);
            // The arrows start from the last saved sort choice.
            dialogs.updateSortIcons(Prefs.getLastSortBy(dialogs.activity), dateDown, dateUp, nameDown, nameUp);
            dateDown.setOnClickListener(new DateSortClickListener(dialogs, dateDown, dateUp, nameDown, nameUp));
            dateUp.setOnClickListener(new DateUpSortListener(dialogs, dateUp, dateDown, nameDown, nameUp));
            nameDown.setOnClickListener(new NameDownSortListener(dialogs, nameDown, dateDown, dateUp, nameUp));
            nameUp.setOnClickListener(new NameSortClickListener(dialogs, nameUp, dateDown, dateUp, nameDown));
            // Filter, sort and clear-exception fall through to the final return false, even though
            // they acted.
            okButton.setOnClickListener(new SortConfirmListener(dialogs, context, hostActivity, this, imagesFragment, audioFragment, documentsFragment, othersFragment, prefs, helper, currentGroups, sortDialog));
            cancelButton.setOnClickListener(new SortCancelListener(dialogs, sortDialog));
            sortDialog.show();
        } else if (id == R.id.action_selectall) {
            // Select-all and deselect-all differ only in the flag passed to the rebuild.
            rebuildAdapter(true);
            return true;
        } else if (id == R.id.action_deselectall) {
            rebuildAdapter(false);
            return true;
        } else if (id == R.id.action_clear_exception) {
            // These flags only decide which toast is shown at the end.
            boolean isVideo = false;
            boolean isImage = false;
            boolean isAudio = false;
            boolean isDocument = false;
            boolean isOther = false;

            // For each category, a null or empty stored list is skipped. Otherwise the list is
            // cleared and the empty list is saved back, and the flag is set.
            if (Prefs.getLockedVideos(appContext) != null && Prefs.getLockedVideos(appContext).size() > 0) {
                ArrayList<VideoItem> items = Prefs.getLockedVideos(appContext);
                items.clear();
                Prefs.saveLockedVideos(appContext, items);
                isVideo = true;
            }

            if (Prefs.getLockedImages(appContext) != null && Prefs.getLockedImages(appContext).size() > 0) {
                ArrayList<PhotoItem> items = Prefs.getLockedImages(appContext);
                items.clear();
                Prefs.saveLockedImages(appContext, items);
                isImage = true;
            }

            if (Prefs.getLockedAudios(appContext) != null && Prefs.getLockedAudios(appContext).size() > 0) {
                ArrayList<AudioItem> items = Prefs.getLockedAudios(appContext);
                items.clear();
                Prefs.saveLockedAudios(appContext, items);
                isAudio = true;
            }

            if (Prefs.getLockedDocuments(appContext) != null && Prefs.getLockedDocuments(appContext).size() > 0) {
                ArrayList<DocumentItem> items = Prefs.getLockedDocuments(appContext);
                items.clear();
                Prefs.saveLockedDocuments(appContext, items);
                isDocument = true;
            }

            if (Prefs.getLockedOthers(appContext) != null && Prefs.getLockedOthers(appContext).size() > 0) {
                ArrayList<FileRecord> items = Prefs.getLockedOthers(appContext);
                items.clear();
                Prefs.saveLockedOthers(appContext, items);
                isOther = true;
            }

            // If no category held any entries, the "not found" message is shown instead of the
            // success message.
            if (!isVideo && !isImage && !isAudio && !isDocument && !isOther) {
                ToastHelper.showToast(appContext, getString(R.string.Exceptions_are_not_found));
            } else {
                ToastHelper.showToast(appContext, getString(R.string.Exceptions_are_cleared_successfully));
            }

        } else if (id == R.id.action_rescan) {
            // Scan state and the selection map are reset before the scanning activity starts, and
            // this activity is finished so the user cannot return to stale results.
            AppState.resetScan();
            selectionMap.clear();
            Intent rescanIntent = new Intent(getActivity(), PackScanScanningActivity.class);
            rescanIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(rescanIntent, ActivityOptionsCompat.makeCustomAnimation(appContext, R.anim.slide_in_left, R.anim.slide_out_right).toBundle());
            activity.finish();
            return true;
        } else if (id != R.id.action_home) {
            return false;
        } else {
            Intent homeIntent = new Intent(getActivity(), PackTabActivity.class);
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(homeIntent, ActivityOptionsCompat.makeCustomAnimation(appContext, R.anim.slide_in_left, R.anim.slide_out_right).toBundle());
            activity.finish();
            return true;
        }

        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the first visible adapter position and how far its top sits below the list
        // padding. For example, a top of 40 px with 16 px padding gives an offset of 24. With no
        // child on screen the offset is 0.
        savedPosition = layoutManager.findFirstVisibleItemPosition();
        View firstVisibleItemView = recyclerView.getChildAt(0);
        savedOffset = (firstVisibleItemView != null) ? firstVisibleItemView.getTop() - recyclerView.getPaddingTop() : 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String parentDocumentFilePath;
        String uriString;
        super.onActivityResult(requestCode, resultCode, data);

        // Request 432 is the same code this method re-issues for a folder pick below; -1 is
        // Activity.RESULT_OK.
        if (requestCode == 432 && resultCode == -1) {
            // The picked tree's name is checked with isStorageRoot. If it passes, the URI is
            // stored and the delete dialog opens. Otherwise the user is asked again, and this
            // repeats until a root is picked or the picker is cancelled.
            parentDocumentFilePath = DocumentFile.fromTreeUri(activity, data.getData()).getName();
            if (ToastHelper.isStorageRoot(appContext, parentDocumentFilePath)) {
                uriString = String.valueOf(data.getData());
                Prefs.setStorageAccessFrameworkPermissionPath(appContext, uriString);
                showDeleteDialog();
                return;
            }
            Toast.makeText(appContext, getString(R.string.Please_select_parent_external_storage_dir), Toast.LENGTH_SHORT).show();
            startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), 432, null);
        }
    }

    public final void showDeleteDialog() {
        String title;
        // Both branches pass the same arguments; only the title differs, using the singular
        // wording for exactly one selected video.
        if (AppState.selectedVideos.size() == 1) {
            title = getString(R.string.DELETE_ALERT_MESSAGE_VIDEO_SINGLE);
            CleanResultDialog dialogue = new CleanResultDialog(getActivity(), activity);
            String string = getString(R.string.DELETE_ALERT_MESSAGE_WAIT);
            ArrayList<VideoItem> arrayList = AppState.selectedVideos;
            // Passes the selected videos, their total size, AppState.videoGroups and this fragment
            // as the callback; the other slots are null.
            dialogue.showDeleteDialog(title, string, null, arrayList, null, null, null, AppState.selectedVideosSize, null, AppState.videoGroups, null, null, null, null, this, null, null, null);
            return;
        }
        title = getString(R.string.DELETE_ALERT_MESSAGE_VIDEOS);
        CleanResultDialog dialogue2 = new CleanResultDialog(getActivity(), activity);
        String string2 = getString(R.string.DELETE_ALERT_MESSAGE_WAIT);
        ArrayList<VideoItem> arrayList22 = AppState.selectedVideos;
        dialogue2.showDeleteDialog(title, string2, null, arrayList22, null, null, null, AppState.selectedVideosSize, null, AppState.videoGroups, null, null, null, null, this, null, null, null);
    }

    @Override
    public void onDuplicatesChanged(String message, String path, int position, Object extra) {
        if (groups != null) {
            int grp2 = 0;
            for (int i = 0; i < groups.size(); i++) {
                VideoGroup grp = (VideoGroup) groups.get(i);
                if (grp.items.size() > 1) {
                    grp2 = (grp.items.size() + grp2) - 1;
                }
            }
            showDuplicateCount(grp2);
        }
    }

    @Override
    public void showDuplicateCount(final int count) {
        try {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((TextView) rootView.findViewById(R.id.dupes_found)).setText(getString(R.string.DUPLICATE_FOUND) + count);
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the position and offset saved in onPause, if one was saved.
        if (savedPosition != -1) {
            layoutManager.scrollToPositionWithOffset(savedPosition, savedOffset);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView must be assigned before any label update runs, because those updates look views
        // up from it.
        rootView = inflater.inflate(R.layout.packscan_fragment_videos, container, false);
        this.activity = getActivity();
        this.appContext = this.activity.getApplicationContext();
        // AppState is initialised with the preferences before the load task starts.
        AppState.init(this.settingsStore, getActivity());
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view_videos);
        this.noDuplicatesLayout = (LinearLayout) rootView.findViewById(R.id.ll_no_duplicate);
        this.deleteButton = (ImageView) rootView.findViewById(R.id.delete);
        this.emptyMessage = (TextView) rootView.findViewById(R.id.tv_empty_message);
        this.lockButton = (ImageView) rootView.findViewById(R.id.lock);
        this.exceptionFrame = (FrameLayout) rootView.findViewById(R.id.delete_exception_frame_layout);
        this.deleteButton.setOnClickListener(new DeleteClickListener(this));
        this.lockButton.setOnClickListener(new LockClickListener(this));
        this.layoutManager = new LinearLayoutManager(this.appContext);
        recyclerView.setLayoutManager(this.layoutManager);
        // Without this, onCreateOptionsMenu is never called for this fragment.
        setHasOptionsMenu(true);
        try {
            // Started with a single empty string argument; a failure to start is swallowed,
            // leaving the list empty.
            new LoadDuplicatesTask(this).execute(new String[]{""});
        } catch (Exception e) {
        }
        return rootView;
    }

    @Override
    public void updateCleanedCount(final int count) {
        try {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int total = Prefs.getFilesCleaned(getActivity()) + count;
                    Log.e("RDFR", getString(R.string.Number_of_digits_in_Photo_cleaned) + AppState.countDigits(total));
                    TextView photosCleaned = (TextView) activity.findViewById(R.id.photos_cleaned);
                    if (AppState.countDigits(total) > 7) {
                        photosCleaned.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
                    } else if (AppState.countDigits(total) > 4) {
                        photosCleaned.setTextSize(TypedValue.COMPLEX_UNIT_SP, 35.0f);
                    }
                    photosCleaned.setText(total + "");
                    Prefs.setFilesCleaned(getActivity(), total);
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public void updateMarkedLabel() {
        try {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    TextView marked = (TextView) VideoDuplicatesFragment.rootView.findViewById(R.id.marked);
                    marked.setVisibility(View.VISIBLE);
                    marked.setText("Marked: " + AppState.selectedVideos.size() + " (" + AppState.formatSize(AppState.selectedVideosSize) + ")");
                }
            });
        } catch (Exception e) {
        }
    }
}
