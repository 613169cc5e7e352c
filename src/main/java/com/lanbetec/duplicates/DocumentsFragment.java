/*
 * Lists groups of duplicate documents in a RecyclerView and handles the menu, selection and delete
 * actions for them. onCreateView inflates the layout into static fields, wires the delete, lock
 * and overlay listeners, and starts LoadDocumentsTask. The groups are read from the static
 * duplicateGroups list, which buildSelectionList rewrites when everything is selected or
 * deselected. Selection is shared through AppState.selectedDocuments and selectedDocumentsSize,
 * which confirmDelete passes to CleanResultDialog. The DocumentCallback methods update the marked,
 * duplicates-found and cleaned labels on the UI thread. The scroll position is kept in static
 * fields across pause and resume.
 */
package com.lanbetec.duplicates;

import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.activity.PackTabActivity;
import gallery.albums.barely.androidgallery.findsimilar.ui.PackScanDisplayDuplicateMediaActivity;
import gallery.albums.barely.androidgallery.findsimilar.ui.PackScanFilterActivity;
import gallery.albums.barely.androidgallery.findsimilar.ui.PackScanScanningActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DocumentsFragment extends Fragment implements DocumentCallback {

    public Context context;
    public Activity activity;
    /**
     * Static, so the Runnables in updateMarkedLabel and showDupesFound find their labels through
     * whichever view was inflated last.
     */
    public static View documentsView;
    public LinearLayout noDuplicateLayout;
    public FrameLayout exceptionFrame;
    public TextView emptyMessage;

    public static RecyclerView recyclerView;
    public DocumentAdapter adapter;
    public PrefsStore prefs;
    public FileHelper storage;
    public List<DocumentGroup> groups;
    /**
     * Read by refreshCounts and rebuilt in place by buildSelectionList. While it is null, both
     * methods skip their loops, so no count is shown and the list comes back empty.
     */
    public static List<DocumentGroup> duplicateGroups;

    public ImageView deleteButton;
    public ImageView lockButton;

    /**
     * Static so the state outlives a recreated fragment; the rescan action clears it so no state
     * from the old results carries over.
     */
    public static HashMap<String, Boolean> expandedStates = new HashMap<>();
    /**
     * -1 means nothing has been saved yet, and onResume skips the restore. onPause overwrites it
     * with the first visible position.
     */
    public static int scrollPosition = -1;
    public static int scrollOffset = -1;
    /**
     * Replaced in selectAll, so onPause always reads positions from the manager currently attached
     * to the list.
     */
    public LinearLayoutManager layoutManager;

    public static LinearLayout overlayScreen;
    public static List<DocumentGroup> backupGroups;

    /**
     * Takes the shared prefs store and file helper from AppState; they are later handed to
     * DocumentAdapter and the sort dialog's OK listener.
     */
    public DocumentsFragment() {
        this.prefs = AppState.getPrefsStore();
        this.storage = AppState.getFileHelper();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.settings_4, menu);
        if (DialogUtils.documentCount == 0) {
            StringUtils.setMenuItemsVisible(menu, R.id.action_sort_by, false, R.id.action_filter, false);
            StringUtils.setMenuItemsVisible(menu, R.id.action_selectall, false, R.id.action_deselectall, false);
        } else {
            StringUtils.setMenuItemsVisible(menu, R.id.action_sort_by, true, R.id.action_filter, true);
            StringUtils.setMenuItemsVisible(menu, R.id.action_selectall, true, R.id.action_deselectall, true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // CLEAR_TOP returns to an existing PackTabActivity and removes the activities above it;
        // finishing this activity keeps it off the back stack as well.
        if (itemId == R.id.action_home) {
                        Intent i = new Intent(this.getActivity(), PackTabActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        this.activity.startActivity(i, ActivityOptionsCompat.makeCustomAnimation(this.context, R.anim.slide_in_left, R.anim.slide_out_right).toBundle());
                        this.activity.finish();
                        return true;
                    }
                    // Scan state in AppState is reset before the scanning activity starts, so the
                    // new scan does not begin from the previous results.
                    if (itemId == R.id.action_rescan) {
                        AppState.resetScan();
                        expandedStates.clear();
                        Intent i = new Intent(this.getActivity(), PackScanScanningActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        this.activity.startActivity(i, ActivityOptionsCompat.makeCustomAnimation(this.context, R.anim.slide_in_left, R.anim.slide_out_right).toBundle());
                        this.activity.finish();
                        return true;
                    }
                    // Builds the sort dialog by hand. Its icons start from the last saved sort
                    // mode, and each arrow listener gets its own button first and the other three
                    // after it. The OK listener receives this fragment, fresh fragments for the
                    // other media types, and the current duplicateGroups.
                    if (itemId == R.id.action_sort_by) {
                        CleanResultDialog sorter = new CleanResultDialog(this.context, this.activity);
                        DuplicateImagesFragment photoFrag = new DuplicateImagesFragment();
                        VideoDuplicatesFragment videoFrag = new VideoDuplicatesFragment();
                        AudioScreen audioFrag = new AudioScreen();
                        OthersFragment othersFrag = new OthersFragment();
                        List<DocumentGroup> groups = duplicateGroups;
                        PrefsStore prefs = this.prefs;
                        FileHelper storage = this.storage;
                        AlertDialog.Builder sortBuilder = new AlertDialog.Builder(sorter.activity);
                        View view = StringUtils.inflateDialogView(sorter.activity, R.layout.packscan_sortby_document, null, sortBuilder);
                        sortBuilder.setCancelable(false);
                        AlertDialog dialog = sortBuilder.create();
                        Button okBtn = (Button) view.findViewById(R.id.sortOk);
                        Button cancelBtn = (Button) view.findViewById(R.id.sortCancel);
                        ImageView nameUpBtn = (ImageView) view.findViewById(R.id.nameUp);
                        ImageView nameDownBtn = (ImageView) view.findViewById(R.id.nameDown);
                        ImageView dateUpBtn = (ImageView) view.findViewById(R.id.dateUp);
                        ImageView dateDownBtn = (ImageView) view.findViewById(R.id.dateDown);
                        String mode = Prefs.getLastSortBy(sorter.context);
                        sorter.updateSortIcons(mode, dateDownBtn, dateUpBtn, nameDownBtn, nameUpBtn);
                        dateDownBtn.setOnClickListener(new DateSortClickListener(sorter, dateDownBtn, dateUpBtn, nameDownBtn, nameUpBtn));
                        dateUpBtn.setOnClickListener(new DateUpSortListener(sorter, dateUpBtn, dateDownBtn, nameDownBtn, nameUpBtn));
                        nameDownBtn.setOnClickListener(new NameDownSortListener(sorter, nameDownBtn, dateDownBtn, dateUpBtn, nameUpBtn));
                        nameUpBtn.setOnClickListener(new NameSortClickListener(sorter, nameUpBtn, dateDownBtn, dateUpBtn, nameDownBtn));
                        okBtn.setOnClickListener(new SortOkListener(sorter, this.context, this.activity, photoFrag, videoFrag, audioFrag, this, othersFrag, prefs, storage, groups, dialog));
                        cancelBtn.setOnClickListener(new SortCancelListener(sorter, dialog));
                        dialog.show();
                    } else {
                        boolean result;
                        // Each of the five locked lists (documents, images, videos, audios,
                        // others) is cleared and saved only if it is non-null and non-empty, and
                        // its flag is set. If any flag is true the success toast is shown. For
                        // example, if only videos were locked, resultVideo is true and the success
                        // toast appears; if all five lists are empty, the "not found" toast
                        // appears.
                        if (itemId == R.id.action_clear_exception) {
                            result = false;
                            if (Prefs.getLockedDocuments(this.context) != null
                                    && Prefs.getLockedDocuments(this.context).size() > 0) {
                                ArrayList<DocumentItem> itemsDocument = Prefs.getLockedDocuments(this.context);
                                itemsDocument.clear();
                                Prefs.saveLockedDocuments(this.context, itemsDocument);
                                result = true;
                            }
                            boolean resultPhoto = false;
                            if (Prefs.getLockedImages(this.context) != null
                                    && Prefs.getLockedImages(this.context).size() > 0) {
                                ArrayList<PhotoItem> itemsPhoto = Prefs.getLockedImages(this.context);
                                itemsPhoto.clear();
                                Prefs.saveLockedImages(this.context, itemsPhoto);
                                resultPhoto = true;
                            }
                            boolean resultVideo = false;
                            if (Prefs.getLockedVideos(this.context) != null
                                    && Prefs.getLockedVideos(this.context).size() > 0) {
                                ArrayList<VideoItem> itemsVideo = Prefs.getLockedVideos(this.context);
                                itemsVideo.clear();
                                Prefs.saveLockedVideos(this.context, itemsVideo);
                                resultVideo = true;
                            }
                            boolean resultAudio = false;
                            if (Prefs.getLockedAudios(this.context) != null
                                    && Prefs.getLockedAudios(this.context).size() > 0) {
                                ArrayList<AudioItem> itemsAudio = Prefs.getLockedAudios(this.context);
                                itemsAudio.clear();
                                Prefs.saveLockedAudios(this.context, itemsAudio);
                                resultAudio = true;
                            }
                            boolean othersResult = false;
                            if (Prefs.getLockedOthers(this.context) != null
                                    && Prefs.getLockedOthers(this.context).size() > 0) {
                                ArrayList<FileRecord> itemsOther = Prefs.getLockedOthers(this.context);
                                itemsOther.clear();
                                Prefs.saveLockedOthers(this.context, itemsOther);
                                othersResult = true;
                            }
                            if (!result && !resultPhoto && !resultVideo && !resultAudio) {
                                if (!othersResult) {
                                    ToastHelper.showToast(this.context, this.getString(R.string.Exceptions_are_not_found));
                                } else {
                                    ToastHelper.showToast(this.context, this.getString(R.string.Exceptions_are_cleared_successfully));
                                }
                            } else {
                                ToastHelper.showToast(this.context, this.getString(R.string.Exceptions_are_cleared_successfully));
                            }
                        } else {
                            if (itemId == R.id.action_filter) {
                                // The extra tells the shared filter screen that it is filtering
                                // documents.
                                Intent intent = new Intent(this.context, PackScanFilterActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("fileType", "document");
                                this.startActivity(intent, ActivityOptionsCompat.makeCustomAnimation(this.context, R.anim.slide_in_right, R.anim.slide_out_left).toBundle());
                            } else {
                                if (itemId == R.id.action_selectall) {
                                    this.selectAll(true);
                                    return true;
                                }
                                if (itemId == R.id.action_deselectall) {
                                    this.selectAll(false);
                                    return true;
                                }
                            }
                            return false;
                        }
                    }

        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigned to the static field so the callback Runnables, which look up labels by id, can
        // reach it.
        documentsView = inflater.inflate(R.layout.packscan_fragment_documents, container, false);
        this.activity = this.getActivity();
        // The application context is used for Prefs, toasts and the adapter, while the activity is
        // kept for starting activities and dialogs.
        this.context = this.activity.getApplicationContext();
        AppState.init(this.prefs, this.getActivity());

        noDuplicateLayout = documentsView.findViewById(R.id.ll_no_duplicate);
        recyclerView = documentsView.findViewById(R.id.recycler_view_document);
        exceptionFrame = documentsView.findViewById(R.id.delete_exception_frame_layout);
        deleteButton = documentsView.findViewById(R.id.delete);
        emptyMessage = documentsView.findViewById(R.id.tv_empty_message);
        lockButton = documentsView.findViewById(R.id.lock);

        deleteButton.setOnClickListener(new DeleteClickListener2(this));
        lockButton.setOnClickListener(new LockClickListener(this));
        overlayScreen = documentsView.findViewById(R.id.ll_document_overlay_screen);
        // Clicks on the hosting activity's shared overlay are routed to OverlayDismissListener for
        // this fragment.
        PackScanDisplayDuplicateMediaActivity.overlayScreen.setOnClickListener(new OverlayDismissListener(this));

        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        this.setHasOptionsMenu(true);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        // Loading runs through LoadDocumentsTask with an empty-string argument. Any exception from
        // starting it is ignored, and the view is returned either way.
        try {
            new LoadDocumentsTask(this).execute("");
        } catch (Exception e) {
        }

        return documentsView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // scrollToPositionWithOffset places the saved item at the saved pixel offset. For example,
        // position 3 with offset -40 shows item 3 with 40px of it scrolled above the top padding.
        if (scrollPosition != -1) {
            layoutManager.scrollToPositionWithOffset(scrollPosition, scrollOffset);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The offset is the first child's top minus the list's top padding, so the restore puts
        // the item back at the same pixel location. With padding 16 and child top -24 the offset
        // is -40; with no child it is 0.
        scrollPosition = layoutManager.findFirstVisibleItemPosition();
        View firstView = recyclerView.getChildAt(0);
        scrollOffset = firstView != null ? firstView.getTop() - recyclerView.getPaddingTop() : 0;
    }

    /**
     * Exactly one selected document picks the singular message; zero or several pick the plural
     * one. The selected list, its total size and AppState.documentGroups fill the document slots
     * of showDeleteDialog, the other media slots are null, and this fragment is the callback.
     */
    public final void confirmDelete() {
        if (AppState.selectedDocuments.size() == 1) {
            new CleanResultDialog(context, activity).showDeleteDialog(this.getString(R.string.DELETE_ALERT_MESSAGE_DOCUMENT_SINGLE), this.getString(R.string.DELETE_ALERT_MESSAGE_WAIT), null, null, null, AppState.selectedDocuments, null, AppState.selectedDocumentsSize, null, null, null, AppState.documentGroups, null, null, null, null, this, null);
        } else {
            new CleanResultDialog(context, activity).showDeleteDialog(this.getString(R.string.DELETE_ALERT_MESSAGE_DOCUMENTS), this.getString(R.string.DELETE_ALERT_MESSAGE_WAIT), null, null, null, AppState.selectedDocuments, null, AppState.selectedDocumentsSize, null, null, null, AppState.documentGroups, null, null, null, null, this, null);
        }
    }

    /**
     * Posted to the UI thread so it can be called from any thread. When the fragment is detached,
     * getActivity() returns null, and the resulting NullPointerException is caught and ignored.
     * With 3 documents selected, the text reads "Marked: 3 (" followed by the size formatted by
     * AppState.formatSize and ")".
     */
    @Override
    public void updateMarkedLabel() {

        try {
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    TextView selectedTextView = (TextView)documentsView.findViewById(R.id.marked);
                    selectedTextView.setVisibility(View.VISIBLE);
                    String txt = "Marked: " + AppState.selectedDocuments.size() + " (" + AppState.formatSize(AppState.selectedDocumentsSize) + ")";
                    selectedTextView.setText(txt);
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * The count is appended directly after the DUPLICATE_FOUND string, so any spacing has to come
     * from that resource.
     */
    @Override
    public void showDupesFound(final int count) {
        try {
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    TextView txt = documentsView.findViewById(R.id.dupes_found);
                    txt.setText(DocumentsFragment.this.getString(R.string.DUPLICATE_FOUND) + count);
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Request code 432 matches the tree picker relaunched below. A folder that
     * ToastHelper.isExternalStorageRoot accepts has its URI saved as the permission path, and the
     * delete is confirmed. Any other folder shows a toast and reopens the picker, which repeats
     * until a root is picked or the picker is cancelled. A cancel gives a result other than
     * RESULT_OK and does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 432 && resultCode == Activity.RESULT_OK) {
            if (ToastHelper.isExternalStorageRoot(context, DocumentFile.fromTreeUri(activity, data.getData()).getName())) {
                Prefs.setStorageAccessFrameworkPermissionPath(context, String.valueOf(data.getData()));
                confirmDelete();
            } else {
                Toast.makeText(context, R.string.Please_select_parent_external_storage_dir, Toast.LENGTH_SHORT).show();
                startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), 432, null);
            }
        }
    }

    /**
     * Adds count to the cleaned total stored in Prefs, displays it, and saves the new total. Unit
     * 2 is TypedValue.COMPLEX_UNIT_SP. Totals of 5 to 7 digits get 35sp and longer ones 20sp,
     * while 4 digits or fewer keep the layout's size. For example, 9990 + 15 = 10005 has 5 digits,
     * so it gets 35sp. The label is looked up in the activity, not in documentsView.
     */
    @Override
    public void updatePhotosCleaned(final int count) {
        try {
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    int previousCount = Prefs.getFilesCleaned(DocumentsFragment.this.context);
                    int totalCount = previousCount + count;
                    TextView cleanedTextView = activity.findViewById(R.id.photos_cleaned);
                    if (AppState.countDigits(totalCount) > 4 && AppState.countDigits(totalCount) <= 7) {
                        cleanedTextView.setTextSize(2, 35.0F);
                    } else if (AppState.countDigits(totalCount) > 7) {
                        cleanedTextView.setTextSize(2, 20.0F);
                    }

                    cleanedTextView.setText("" + totalCount);
                    Prefs.setFilesCleaned(DocumentsFragment.this.context, totalCount);
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds a new adapter and a fresh layout manager instead of updating the old ones, so the
     * list redraws from the top with the new selection flags.
     */
    public final void selectAll(boolean isSelect) {
        adapter = new DocumentAdapter(this.context, this.activity, this, buildSelectionList(isSelect), this.prefs, this.storage);
        recyclerView = documentsView.findViewById(R.id.recycler_view_document);
        layoutManager = new LinearLayoutManager(this.context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        refreshCounts(null, null, 0, null);
    }

    /**
     * All four arguments are ignored. Every item after the first in each group counts as one
     * duplicate. For example, groups of sizes 3, 1 and 2 give 2 + 0 + 1 = 3; a group with 0 or 1
     * items adds nothing.
     */
    @Override
    public void refreshCounts(String status, String currentPath, int count, Object obj) {
        if (duplicateGroups != null) {
            int totalDupes = 0;

            for (int i = 0; i < duplicateGroups.size(); i++) {
                DocumentGroup group = duplicateGroups.get(i);
                if (group.items.size() > 1) {
                    totalDupes = totalDupes + group.items.size() - 1;
                }
            }

            showDupesFound(totalDupes);
        }
    }

    /**
     * The shared selection is emptied first so that repeated calls do not double-count. The first
     * item of each group always stays unselected as the copy that is kept. Every later item takes
     * isSelect and, when selecting, is added with its size to AppState. For example, selecting a
     * group of 3 adds items 2 and 3 and the sum of their sizes. The same group objects are changed
     * in place and returned, each with a new items list holding the same items.
     */
    public List<DocumentGroup> buildSelectionList(boolean isSelect) {
        List<DocumentGroup> result = new ArrayList<>();
        AppState.selectedDocuments.clear();
        AppState.selectedDocumentsSize = 0L;

        if (duplicateGroups != null) {
            for (int groupIdx = 0; groupIdx < duplicateGroups.size(); groupIdx++) {
                DocumentGroup group = duplicateGroups.get(groupIdx);
                group.selected = isSelect;
                List<DocumentItem> items = new ArrayList<>();

                for (int i = 0; i < group.items.size(); i++) {
                    DocumentItem doc = group.items.get(i);
                    if (i == 0) {
                        doc.selected = false;
                        items.add(doc);
                    } else {
                        if (isSelect) {
                            AppState.selectedDocuments.add(doc);
                            AppState.addSelectedDocumentSize(doc.size);
                            // Each item posts its own label update, so a large selection queues
                            // one Runnable per duplicate before the final update at the end.
                            updateMarkedLabel();
                        } else {
                            updateMarkedLabel();
                        }

                        doc.selected = isSelect;
                        items.add(doc);
                    }
                }

                group.items = items;
                result.add(group);
            }
        }

        updateMarkedLabel();
        refreshCounts(null, null, 0, null);
        return result;
    }
}
