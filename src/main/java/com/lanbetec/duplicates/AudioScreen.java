/*
 * Shows groups of duplicate audio files in a list and lets the user mark every file after the
 * first in each group, then sort, filter, rescan, clear locked-file lists or delete the marked
 * files. The group data comes from the static duplicateGroups list. The marked set lives in
 * AppState.selectedAudios and AppState.selectedAudiosSize: buildGroups resets and refills it,
 * updateMarkedCount displays it, and confirmDelete hands it to CleanResultDialog. onCreateView has
 * to run first, because it sets rootView, activity, appContext and layoutManager, which the other
 * methods use. Label updates are posted to the UI thread, and any exception they throw is
 * swallowed.
 */
package com.lanbetec.duplicates;

import androidx.core.app.ActivityOptionsCompat;
import androidx.appcompat.app.AlertDialog;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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

public class AudioScreen extends Fragment implements AudioCallback {
    /**
     * These views are static, so they always refer to the views of the most recently created
     * instance; the other methods look up their labels through rootView.
     */
    public static View rootView;
    public static RecyclerView recyclerView;
    /**
     * Both helpers are taken from AppState once, when the fragment object is constructed.
     */
    public PrefsStore imageCache = AppState.getPrefsStore();
    public FileHelper settingsStore = AppState.getFileHelper();
    /**
     * The adapter and the duplicate count both read this list; this class reads it but never
     * assigns it.
     */
    public static List<AudioGroup> duplicateGroups;
    public static List<AudioGroup> unfilteredGroups;
    public List<AudioGroup> loadedGroups;
    public AudioGroupAdapter adapter;
    public LinearLayoutManager layoutManager;
    public Activity activity;
    public Context appContext;
    public ImageView deleteButton;
    public ImageView lockButton;
    /**
     * Builds a new adapter and a new layout manager from duplicateGroups with all non-first files
     * marked or unmarked. onPause later reads this newer layout manager.
     */
    public final void setupAdapter(boolean isSelectAll) {
        adapter = new AudioGroupAdapter(appContext, activity, this, new DuplicateImagesFragment(), new VideoDuplicatesFragment(), buildGroups(isSelectAll), imageCache, settingsStore);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view_audios);
        layoutManager = new LinearLayoutManager(appContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // updateDuplicateCount ignores its arguments. This call replaces the group count that
        // buildGroups just displayed with the count of extra copies.
        updateDuplicateCount(null, null, 0, null);
    }
    /**
     * Resets the shared selection, then goes through each group in order. It sets the group flag
     * and every file after the first to selectAll, and when selectAll is true it adds those files
     * and their sizes to AppState. Groups are changed in place, and the returned list holds the
     * same group objects. Example: groups of 3 and 2 files with selectAll true mark 2 + 1 = 3
     * files; with false, none are marked. A null duplicateGroups gives an empty list and shows 0.
     */
    public List<AudioGroup> buildGroups(boolean selectAll) {
        List<AudioGroup> groupList = new ArrayList<>();
        // Cleared first so that pressing select-all twice does not add the same files again.
        AppState.selectedAudios.clear();
        AppState.selectedAudiosSize = 0;
        if (duplicateGroups != null) {
            for (int i = 0; i < duplicateGroups.size(); i++) {
                AudioGroup grp = duplicateGroups.get(i);
                grp.selected = selectAll;
                // Each group's item list is replaced by a fresh list in the same order.
                ArrayList<AudioItem> groupContents = new ArrayList<>();
                int j = 0;
                while (j < grp.items.size()) {
                    AudioItem audioRecord = grp.items.get(j);
                    if (j == 0) {
                        // the first file of each group is kept and never marked
                        audioRecord.selected = false;
                        groupContents.add(audioRecord);
                    } else {
                        if (selectAll) {
                            AppState.selectedAudios.add(audioRecord);
                            AppState.addSelectedAudioSize(audioRecord.path);
                            // The label is refreshed once per non-first file, whether or not that
                            // file is marked, and once more after the loop.
                            updateMarkedCount();
                        } else {
                            updateMarkedCount();
                        }
                        audioRecord.selected = selectAll;
                        groupContents.add(audioRecord);
                    }
                    j++;
                }
                grp.items = groupContents;
                groupList.add(grp);
            }
        }
        AudioScreen.this.updateMarkedCount();
        // This shows the number of groups, not the number of files.
        AudioScreen.this.showDuplicatesFound(groupList.size());
        return groupList;
    }
    @Override
    public void showDuplicatesFound(final int dupFound) {
        try {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((TextView) rootView.findViewById(R.id.dupes_found)).setText(AudioScreen.this.getString(R.string.DUPLICATE_FOUND) + dupFound);
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.action_home) {
            Intent intent = new Intent(getActivity(), PackTabActivity.class);
            // CLEAR_TOP makes an existing tab screen in the task receive the intent, instead of a
            // new copy being stacked on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent, ActivityOptionsCompat.makeCustomAnimation(appContext, R.anim.slide_in_left, R.anim.slide_out_right).toBundle());
            activity.finish();
            return true;
        } else if (itemId == R.id.action_rescan) {
            Intent intent = new Intent(getActivity(), PackScanScanningActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent, ActivityOptionsCompat.makeCustomAnimation(appContext, R.anim.slide_in_left, R.anim.slide_out_right).toBundle());
            activity.finish();
            return true;
        } else if (itemId == R.id.action_sort_by) {
            CleanResultDialog cleanResultDialog = new CleanResultDialog(appContext, activity);
            DuplicateImagesFragment photoFrag = new DuplicateImagesFragment();
            VideoDuplicatesFragment videoFrag = new VideoDuplicatesFragment();
            DocumentsFragment documentsFragment = new DocumentsFragment();
            OthersFragment othersFragment = new OthersFragment();
            List<AudioGroup> list = duplicateGroups;

            PrefsStore prefsStore = imageCache;
            FileHelper fileHelper = settingsStore;
            Activity act = activity;

            // The dialog is built on CleanResultDialog's activity and cannot be cancelled, so only
            // the OK and Cancel buttons close it.
            AlertDialog.Builder builder1 = new AlertDialog.Builder(cleanResultDialog.activity);

            View convertView = StringUtils.inflateDialogView(cleanResultDialog.activity, R.layout.packscan_sortby_audio, null, builder1);
            builder1.setCancelable(false);
            AlertDialog alertDialog = builder1.create();

            Button okButton = (Button) convertView.findViewById(R.id.sortOk);
            Button cancelButton = (Button) convertView.findViewById(R.id.sortCancel);
            ImageView tick = (ImageView) convertView.findViewById(R.id.nameUp);
            ImageView cross = (ImageView) convertView.findViewById(R.id.nameDown);
            ImageView imageView3 = (ImageView) convertView.findViewById(R.id.dateUp);
            ImageView imageView4 = (ImageView) convertView.findViewById(R.id.dateDown);
            // Highlights the arrow for the last saved sort order before any listener is attached.
            // Each listener below receives its own arrow first, then the other three.
            cleanResultDialog.updateSortIcons(Prefs.getLastSortBy(cleanResultDialog.context), imageView4, imageView3, cross, tick);
            imageView4.setOnClickListener(new DateSortClickListener(cleanResultDialog, imageView4, imageView3, cross, tick));
            imageView3.setOnClickListener(new DateUpSortListener(cleanResultDialog, imageView3, imageView4, cross, tick));
            cross.setOnClickListener(new NameDownSortListener(cleanResultDialog, cross, imageView4, imageView3, tick));
            tick.setOnClickListener(new NameSortClickListener(cleanResultDialog, tick, imageView4, imageView3, cross));
            // OK is given the current duplicateGroups list, this fragment, the other category
            // fragments and the dialog itself.
            okButton.setOnClickListener(new SortClickListener(cleanResultDialog, appContext, act,  this, photoFrag, videoFrag, documentsFragment, othersFragment, prefsStore, fileHelper, list, alertDialog));
            cancelButton.setOnClickListener(new SortCancelListener(cleanResultDialog, alertDialog));
            alertDialog.show();

            return false;
        } else if (itemId == R.id.action_clear_exception) {
            boolean isAudioException = false;
            boolean isPhotoException = false;
            boolean isVideoException = false;
            boolean isDocumentsException = false;
            boolean isOthersException = false;

            // Each of the five locked lists is cleared only when it exists and has entries. The
            // empty list is saved back, and the flag records that something was cleared.
            if (Prefs.getLockedAudios(appContext) != null && Prefs.getLockedAudios(appContext).size() > 0) {
                isAudioException = true;
                ArrayList<AudioItem> arrayList = Prefs.getLockedAudios(appContext);
                arrayList.clear();
                Prefs.saveLockedAudios(appContext, arrayList);
            }
            if (Prefs.getLockedImages(appContext) != null && Prefs.getLockedImages(appContext).size() > 0) {
                isPhotoException = true;
                ArrayList<PhotoItem> arrayList = Prefs.getLockedImages(appContext);
                arrayList.clear();
                Prefs.saveLockedImages(appContext, arrayList);
            }
            if (Prefs.getLockedVideos(appContext) != null && Prefs.getLockedVideos(appContext).size() > 0) {
                isVideoException = true;
                ArrayList<VideoItem> arrayList = Prefs.getLockedVideos(appContext);
                arrayList.clear();
                Prefs.saveLockedVideos(appContext, arrayList);
            }
            if (Prefs.getLockedDocuments(appContext) != null && Prefs.getLockedDocuments(appContext).size() > 0) {
                isDocumentsException = true;
                ArrayList<DocumentItem> arrayList = Prefs.getLockedDocuments(appContext);
                arrayList.clear();
                Prefs.saveLockedDocuments(appContext, arrayList);
            }
            if (Prefs.getLockedOthers(appContext) != null && Prefs.getLockedOthers(appContext).size() > 0) {
                isOthersException = true;
                ArrayList<FileRecord> arrayList = Prefs.getLockedOthers(appContext);
                arrayList.clear();
                Prefs.saveLockedOthers(appContext, arrayList);
            }

            // A "not found" toast replaces the success toast only when all five lists were null or
            // empty.
            if (!isAudioException &&
                    !isPhotoException &&
                    !isVideoException &&
                    !isDocumentsException &&
                    !isOthersException
            ) {
                ToastHelper.showToast(appContext, getString(R.string.Exceptions_are_not_found));
                return false;
            }
            ToastHelper.showToast(appContext,  getString(R.string.Exceptions_are_cleared_successfully));
            return false;
        } else if (itemId == R.id.action_filter) {
            // Unlike home and rescan, this screen stays open while the filter screen slides in
            // from the other side. The fileType extra carries "audio".
            Intent intent = new Intent(appContext, PackScanFilterActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("fileType", "audio");
            startActivity(intent, ActivityOptionsCompat.makeCustomAnimation(appContext, R.anim.slide_in_right, R.anim.slide_out_left).toBundle());
            return false;
        } else if (itemId == R.id.action_selectall) {
            setupAdapter(true);
            return true;
        } else if (itemId != R.id.action_deselectall) {
            return false;
        }
        setupAdapter(false);
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        savedScrollPosition = layoutManager.findFirstVisibleItemPosition();
        View firstChild = recyclerView.getChildAt(0);
        savedScrollOffset = (firstChild != null) ? firstChild.getTop() - recyclerView.getPaddingTop() : 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Scrolls the saved item back to the same pixel offset; -1 means nothing has been saved
        // yet.
        if (savedScrollPosition != -1) {
            layoutManager.scrollToPositionWithOffset(savedScrollPosition, savedScrollOffset);
        }
    }
    /**
     * Both values are static, so a saved position outlives the fragment instance that saved it.
     */
    public static int savedScrollPosition = -1;
    public static int savedScrollOffset = -1;

    @Override
    public void updateDuplicateCount(String first, String second, int scanned, Object o) {
        if (duplicateGroups != null) {
            int dupesCount = 0;
            for (int i = 0; i < duplicateGroups.size(); i++) {
                AudioGroup imageGroup = duplicateGroups.get(i);
                if (imageGroup.items.size() > 1) {
                    dupesCount = (imageGroup.items.size() + dupesCount) - 1;
                }
            }
            showDuplicatesFound(dupesCount);
        }
    }

    @Override
    public void updateMarkedCount() {
        try {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    TextView markedCount = (TextView) rootView.findViewById(R.id.marked);
                    markedCount.setVisibility(View.VISIBLE);
                    markedCount.setText("" + "Marked: " + AppState.selectedAudios.size() + " (" + AppState.formatSize(AppState.selectedAudiosSize) + ")");
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public void updateCleanedCount(final int count) {
        try {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int finalCount = Prefs.getFilesCleaned(AudioScreen.this.getActivity()) + count;
                    Log.e("", StringUtils.newBuilder("Number of digits in Photo cleaned: ").append(AppState.countDigits(finalCount)).toString());
                    TextView tvCleaned = (TextView) activity.findViewById(R.id.photos_cleaned);
                    if (AppState.countDigits(finalCount) > 4 && AppState.countDigits(finalCount) <= 7) {
                        tvCleaned.setTextSize(TypedValue.COMPLEX_UNIT_SP, 35);
                    } else if (AppState.countDigits(finalCount) > 7) {
                        tvCleaned.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    }
                    tvCleaned.setText("" + finalCount);
                    Prefs.setFilesCleaned(AudioScreen.this.getActivity(), finalCount);
                }
            });
        } catch (Exception e) {

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 432 && resultCode == Activity.RESULT_OK) {
            Uri intentUri = intent.getData();
            if (ToastHelper.isExternalStorageRoot(appContext, DocumentFile.fromTreeUri(activity, intentUri).getName())) {
                Prefs.setStorageAccessFrameworkPermissionPath(appContext, String.valueOf(intent.getData()));
                confirmDelete();
            } else {
                Toast.makeText(appContext, getString(R.string.Please_select_parent_external_storage_dir), Toast.LENGTH_SHORT).show();
                startActivityForResult(new Intent("android.intent.action.OPEN_DOCUMENT_TREE"), 432,
                        null);
            }
        }
    }

    public static HashMap<String, Boolean> checkedState = new HashMap<>();


    /**
     * Passes the selection, its total size, AppState.audioGroups and this fragment as callback to
     * CleanResultDialog. The branches differ only in the message: singular for exactly one file,
     * plural otherwise, including zero.
     */
    public final void confirmDelete() {
        if (AppState.selectedAudios.size() == 1) {
            new CleanResultDialog(getActivity(), getActivity()).showDeleteDialog(
                    getString(R.string.DELETE_ALERT_MESSAGE_AUDIO_SINGLE),
                    getString(R.string.DELETE_ALERT_MESSAGE_WAIT),
                    null,
                    null,
                    AppState.selectedAudios,
                    null,
                    null,
                    AppState.selectedAudiosSize,
                    null,
                    null,
                    AppState.audioGroups,
                    null,
                    null,
                    null,
                    null,
                    this,
                    null,
                    null);
        } else {
            new CleanResultDialog(getActivity(), getActivity()).showDeleteDialog(
                    getString(R.string.DELETE_ALERT_MESSAGE_AUDIOS),
                    getString(R.string.DELETE_ALERT_MESSAGE_WAIT),
                    null,
                    null,
                    AppState.selectedAudios,
                    null,
                    null,
                    AppState.selectedAudiosSize,
                    null,
                    null,
                    AppState.audioGroups,
                    null,
                    null,
                    null,
                    null,
                    this,
                    null,
                    null);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.settings_3, menu);
        if (DialogUtils.audioCount != 0) {
            StringUtils.setMenuItemsVisible(menu, R.id.action_sort_by, true, R.id.action_filter, true);
            StringUtils.setMenuItemsVisible(menu, R.id.action_selectall, true, R.id.action_deselectall, true);
            return;
        }
        StringUtils.setMenuItemsVisible(menu, R.id.action_sort_by, false, R.id.action_filter, false);
        StringUtils.setMenuItemsVisible(menu, R.id.action_selectall, false, R.id.action_deselectall, false);
    }

    public FrameLayout exceptionFrame;
    public TextView emptyMessageView;
    public LinearLayout emptyLayout;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = layoutInflater.inflate(R.layout.packscan_fragment_audios, container, false);
        activity = getActivity();
        appContext = activity.getApplicationContext();
        AppState.init(imageCache, getActivity());
        emptyLayout = rootView.findViewById(R.id.ll_no_duplicate);
        recyclerView = rootView.findViewById(R.id.recycler_view_audios);
        exceptionFrame = rootView.findViewById(R.id.delete_exception_frame_layout);
        deleteButton = rootView.findViewById(R.id.delete);
        emptyMessageView = rootView.findViewById(R.id.tv_empty_message);
        lockButton = rootView.findViewById(R.id.lock);
        deleteButton.setOnClickListener(new DeleteClickListener(this));
        lockButton.setOnClickListener(new LockClickListener(this));
        setHasOptionsMenu(true);
        layoutManager = new LinearLayoutManager(appContext);
        recyclerView.setLayoutManager(layoutManager);
        try {
            new LoadAudiosTask(this).execute(new String[]{""});
        } catch (Exception e) {
        }
        return rootView;
    }

}
