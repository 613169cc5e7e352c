/*
 * Each constructor sets one of four tab fields; onClick tests them in the order photos, videos,
 * audios, documents to pick the marked list, toast text and locked list. With nothing marked it
 * only shows a toast. Otherwise it appends the marks to the saved exclusions at once and opens a
 * confirmation: showLockDialog with index 0, 1 or 2 for the first three tabs,
 * showDocumentLockDialog for documents.
 */
package com.lanbetec.duplicates;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import gallery.albums.barely.androidgallery.R;

import java.util.ArrayList;

/**
 * The lock of a duplicate tab: adds the marked files to the files every later scan skips. They
 * are saved first; the confirmation then takes them off the list, and Cancel takes them out of the
 * saved exclusions again.
 */
public class LockClickListener implements View.OnClickListener {
    /**
     * Only the field the used constructor set is non-null.
     */
    public DuplicateImagesFragment photos;
    public VideoDuplicatesFragment videos;
    public AudioScreen audios;
    public DocumentsFragment documents;

    public LockClickListener(DuplicateImagesFragment fragment) {
        photos = fragment;
    }

    public LockClickListener(VideoDuplicatesFragment fragment) {
        videos = fragment;
    }

    public LockClickListener(AudioScreen fragment) {
        audios = fragment;
    }

    public LockClickListener(DocumentsFragment fragment) {
        documents = fragment;
    }

    @Override
    public void onClick(View view) {
        // Documents is picked whenever the other three are null.
        Fragment fragment = photos != null ? photos : videos != null ? videos : audios != null ? audios : documents;
        Context context = fragment.getActivity().getApplicationContext();
        // Part of the first-lock key, e.g. firstTimeLockVideos_lotus.
        String kind = photos != null ? "Photos" : videos != null ? "Videos" : audios != null ? "Audios" : "Documents";
        ArrayList marked = photos != null ? AppState.selectedPhotos : videos != null ? AppState.selectedVideos
                : audios != null ? AppState.selectedAudios : AppState.selectedDocuments;
        // An empty marked list stops here: nothing is saved and no dialog opens.
        if (marked.isEmpty()) {
            int message = photos != null ? R.string.Please_select_at_least_one_photos : videos != null ? R.string.Please_select_at_least_one_videos
                    : audios != null ? R.string.Please_select_at_least_one_audios : R.string.Please_select_at_least_one_documents;
            ToastHelper.show(context, fragment.getString(message));
            return;
        }
        // True when never stored. While true the saved list is not read, so what is written holds
        // only the current marks.
        boolean first = Prefs.getPreferences(context).getBoolean("firstTimeLock" + kind + "_lotus", true);
        if (photos != null) {
            // A null saved list counts as empty; the getter runs twice, once for the test and once
            // for the list.
            ArrayList<PhotoItem> locked = first || Prefs.getLockedImages(context) == null ? new ArrayList<PhotoItem>() : Prefs.getLockedImages(context);
            // addAll does no duplicate check, so a path locked twice is stored twice.
            locked.addAll(AppState.selectedPhotos);
            Prefs.saveLockedImages(context, locked);
        } else if (videos != null) {
            ArrayList<VideoItem> locked = first || Prefs.getLockedVideos(context) == null ? new ArrayList<VideoItem>() : Prefs.getLockedVideos(context);
            locked.addAll(AppState.selectedVideos);
            Prefs.saveLockedVideos(context, locked);
        } else if (audios != null) {
            ArrayList<AudioItem> locked = first || Prefs.getLockedAudios(context) == null ? new ArrayList<AudioItem>() : Prefs.getLockedAudios(context);
            locked.addAll(AppState.selectedAudios);
            Prefs.saveLockedAudios(context, locked);
        } else {
            ArrayList<DocumentItem> locked = first || Prefs.getLockedDocuments(context) == null ? new ArrayList<DocumentItem>() : Prefs.getLockedDocuments(context);
            locked.addAll(AppState.selectedDocuments);
            Prefs.saveLockedDocuments(context, locked);
        }
        // Plural wording for two or more files.
        String text = marked.size() > 1 ? "The selected files will be excluded from all future scan. Press OK to exclude."
                : "The selected file will be excluded from all future scan. Press OK to exclude.";
        CleanResultDialog dialogs = new CleanResultDialog(context, fragment.getActivity());
        if (documents != null) {
            showDocumentLockDialog(dialogs, text);
        } else {
            // Documents never reach this branch.
            int index = photos != null ? 0 : videos != null ? 1 : 2;
            // All three marked lists and group lists are passed; the tabs not in use get new
            // fragment instances.
            dialogs.showLockDialog(text, "Adding exceptions, please wait...", AppState.selectedPhotos, AppState.selectedVideos, AppState.selectedAudios,
                    AppState.photoGroups, AppState.videoGroups, AppState.audioGroups, index,
                    photos != null ? photos : new DuplicateImagesFragment(), videos != null ? videos : new VideoDuplicatesFragment(),
                    audios != null ? audios : new AudioScreen());
        }
    }

    /** The same confirmation for documents, whose OK runs DuplicateRemoverTask. */
    public void showDocumentLockDialog(final CleanResultDialog dialogs, String text) {
        AlertDialog.Builder builder = new AlertDialog.Builder(dialogs.activity);
        View view = StringUtils.inflateDialogView(dialogs.activity, R.layout.packscan_lock_popup, null, builder);
        // Back and taps outside do not close it; only OK or Cancel do.
        builder.setCancelable(false);
        ((TextView) view.findViewById(R.id.lockText)).setText(text);
        final AlertDialog dialog = builder.create();
        view.findViewById(R.id.lockOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the task before dismissing, with the document marks, groups and this tab.
                new DuplicateRemoverTask(dialogs.context, dialogs.activity, "Adding exceptions, please wait...",
                        AppState.selectedDocuments, AppState.documentGroups, documents).execute();
                dialog.dismiss();
            }
        });
        // Cancel takes the marked documents back out of the exclusions saved in onClick.
        view.findViewById(R.id.lockCancel).setOnClickListener(new LockCancelListener(dialogs, dialog, AppState.selectedDocuments));
        dialog.show();
    }
}
