/*
 * Each constructor sets exactly one of the four tab fields, and onClick finds that tab by testing
 * photos, videos, audios and others in that order. The marked count comes from the AppState set
 * for that tab. With nothing marked it only shows a toast; when StorageAccessDialog reports that
 * access is needed, it shows that dialog and opens no delete dialog on this tap.
 */
package com.lanbetec.duplicates;

import android.view.View;

import androidx.fragment.app.Fragment;

import gallery.albums.barely.androidgallery.R;

/**
 * The bin of a duplicate tab: with nothing marked it says so; with a removable card and no tree
 * permission yet it asks for access first; otherwise it asks to confirm deleting the marked files.
 */
public class DeleteClickListener implements View.OnClickListener {
    /**
     * Only one of these four is non-null on any instance; the null checks in onClick depend on
     * that.
     */
    public DuplicateImagesFragment photos;
    public VideoDuplicatesFragment videos;
    public AudioScreen audios;
    public OthersFragment others;

    public DeleteClickListener(DuplicateImagesFragment fragment) {
        photos = fragment;
    }

    public DeleteClickListener(VideoDuplicatesFragment fragment) {
        videos = fragment;
    }

    public DeleteClickListener(AudioScreen fragment) {
        audios = fragment;
    }

    public DeleteClickListener(OthersFragment fragment) {
        others = fragment;
    }

    @Override
    public void onClick(View view) {
        // others is reached only when the other three are null, which means the OthersFragment
        // constructor was used.
        Fragment fragment = photos != null ? photos : videos != null ? videos : audios != null ? audios : others;
        int marked = photos != null ? AppState.selectedPhotos.size() : videos != null ? AppState.selectedVideos.size()
                : audios != null ? AppState.selectedAudios.size() : AppState.selectedOthers.size();
        if (marked == 0) {
            // Each kind has its own "select at least one" text, chosen with the same test order.
            int message = photos != null ? R.string.Please_select_at_least_one_photos : videos != null ? R.string.Please_select_at_least_one_videos
                    : audios != null ? R.string.Please_select_at_least_one_audios : R.string.Please_select_at_least_one_others;
            ToastHelper.show(fragment.getActivity(), fragment.getString(message));
        } else if (StorageAccessDialog.isAccessNeeded(fragment.getActivity())) {
            StorageAccessDialog.show(fragment.getActivity(), fragment);
        } else if (photos != null) {
            photos.showDeleteDialog();
        } else if (videos != null) {
            videos.showDeleteDialog();
        } else if (audios != null) {
            // The audio tab's confirm step is confirmDelete, not showDeleteDialog as on the other
            // three tabs.
            audios.confirmDelete();
        } else {
            others.showDeleteDialog();
        }
    }
}
