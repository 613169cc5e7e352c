/*
 * On Cancel, closes the dialog, gathers the paths of the marked items and drops any saved
 * exclusion with one of those paths from each of the five locked lists in Prefs. A list is written
 * back only if something was removed from it.
 */
package com.lanbetec.duplicates;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Cancel of the exclusion dialog: the marked files were saved as exclusions before asking, so
 * they are taken out of the saved list again; earlier exclusions stay.
 */
public class LockCancelListener implements View.OnClickListener {
    public final CleanResultDialog dialogs;
    public final Dialog dialog;
    /**
     * Raw list; every element must be a FileRecord for pathOf.
     */
    public final List marked;

    public LockCancelListener(CleanResultDialog dialogs, Dialog dialog, List marked) {
        this.dialogs = dialogs;
        this.dialog = dialog;
        this.marked = marked;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        Context context = dialogs.context;
        ArrayList<String> paths = new ArrayList<>();
        // Matching is by path, not by item object.
        for (Object item : marked) {
            paths.add(pathOf(item));
        }
        ArrayList<PhotoItem> photos = Prefs.getLockedImages(context);
        // A null list is skipped; removeIf is true only if an entry went, so an unchanged list is
        // not saved.
        if (photos != null && photos.removeIf(item -> paths.contains(item.path))) {
            Prefs.saveLockedImages(context, photos);
        }
        ArrayList<VideoItem> videos = Prefs.getLockedVideos(context);
        if (videos != null && videos.removeIf(item -> paths.contains(item.path))) {
            Prefs.saveLockedVideos(context, videos);
        }
        ArrayList<AudioItem> audios = Prefs.getLockedAudios(context);
        if (audios != null && audios.removeIf(item -> paths.contains(item.path))) {
            Prefs.saveLockedAudios(context, audios);
        }
        ArrayList<DocumentItem> documents = Prefs.getLockedDocuments(context);
        if (documents != null && documents.removeIf(item -> paths.contains(item.path))) {
            Prefs.saveLockedDocuments(context, documents);
        }
        // All five kinds are checked, whichever tab opened the dialog.
        ArrayList<FileRecord> others = Prefs.getLockedOthers(context);
        if (others != null && others.removeIf(item -> paths.contains(item.path))) {
            Prefs.saveLockedOthers(context, others);
        }
    }

    /**
     * Any element that is not a FileRecord throws ClassCastException.
     */
    public static String pathOf(Object item) {
        return ((FileRecord) item).path;
    }
}
