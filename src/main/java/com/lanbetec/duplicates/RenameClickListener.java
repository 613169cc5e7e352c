/*
 * Handles the confirm click of a rename dialog for the item at activity.lastSelectedPosition in
 * ActivitySelectedLocation's static locationItems list. It checks the typed name, builds a target
 * path in the same folder that keeps the old extension, looks for a free name if that path is
 * taken, and renames the file on disk. On success it updates the file store, the list item, the
 * adapter and the database row, then resets the selection UI and reloads; on failure it only shows
 * a toast.
 */
package com.lanbetec.duplicates;

import android.app.Dialog;
import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.activity.ActivitySelectedLocation;

import java.io.File;

public final class RenameClickListener implements View.OnClickListener {
    public final ActivitySelectedLocation activity;
    public final EditText nameInput;
    public final String oldName;
    public final Dialog dialog;
    public final PopupMenu popupMenu;

    public RenameClickListener(ActivitySelectedLocation activity, EditText nameInput, String oldName, Dialog dialog, PopupMenu popupMenu) {
        this.activity = activity;
        this.nameInput = nameInput;
        this.oldName = oldName;
        this.dialog = dialog;
        this.popupMenu = popupMenu;
    }

    @Override
    public final void onClick(View v) {
        // On either validation error only the field error is set, so the dialog stays open for
        // another try.
        if (nameInput.getText().toString().isEmpty()) {
            nameInput.setError("Enter Name");
        } else if (nameInput.getText().toString().equals(oldName)) {
            nameInput.setError("Enter different Name");
        } else {
            String oldPath = ActivitySelectedLocation.locationItems.get(activity.lastSelectedPosition).getAl_imagepath();
            File oldFile = new File(oldPath);
            // The old file's extension is always appended, so a typed extension is kept as part of
            // the name: input "b.png" for an old "a.jpg" gives "b.png.jpg" if getExtension returns
            // "jpg".
            String extension = MediaStoreHelper.getExtension(oldFile.getName());

            String newPath = new File(oldPath).getParentFile().getAbsolutePath() + "/" + nameInput.getText().toString() + "." + extension;

            if (new File(newPath).exists()) {
                // Strips the extension and then the folder, so "/x/b.jpg" gives baseName "b" for
                // the numbered candidates.
                String newTempName = newPath.substring(0, newPath.lastIndexOf('.'));
                String baseName = newTempName.substring(newTempName.lastIndexOf('/') + 1);

                // Append " (n)" to the name until it is free, giving up after 32 tries; then
                // nothing is renamed.
                File newFile = new File(newPath);
                int count = 0;
                // Because count is incremented before use, the first candidate is "b (1).jpg" and
                // newPath is left at the last one tried.
                while (newFile.exists()) {
                    if (count++ >= 32) {
                        break;
                    }

                    MediaStoreHelper.getExtension(nameInput.getText().toString());
                    String filename = baseName + " (" + count + ")." + extension;
                    newFile = new File(new File(newPath).getParentFile(), filename);
                    newPath = newFile.getAbsolutePath();
                }
            }

            // The rename is attempted only when the target is free; if all 32 candidates exist,
            // newPath still exists and the result is false.
            boolean result = !new File(newPath).exists() && new File(oldPath).renameTo(new File(newPath));
            if (result) {
                try {
                    // The new path's extension chooses the media kind: these four video suffixes
                    // go under "vid" and every other name under "img". An exception here is
                    // swallowed, so the list and database still update.
                    if (newPath.endsWith(".mp4") || newPath.endsWith(".mkv") || newPath.endsWith(".wmv") || newPath.endsWith(".3gp")) {
                        activity.fileStore.updateMediaPath("vid", newPath, oldPath);
                    } else {
                        activity.fileStore.updateMediaPath("img", newPath, oldPath);
                    }
                } catch (Exception ignored) {}

                // Changes the shared list item in place, so every holder of locationItems sees the
                // new path and title.
                ActivitySelectedLocation.locationItems.get(activity.lastSelectedPosition).setChecked(false);
                ActivitySelectedLocation.locationItems.get(activity.lastSelectedPosition).setAl_imagepath(newPath);
                ActivitySelectedLocation.locationItems.get(activity.lastSelectedPosition).setTitle(new File(newPath).getName());

                LocationMediaAdapter adapter = activity.adapter;
                adapter.setItems(adapter.itemList = ActivitySelectedLocation.locationItems);

                // Finds the row by the old path and updates only the first match, using its
                // "idlotus" value; the cursor is closed whether or not a row was found.
                Cursor cursor = activity.dbHelper.findByPath(oldPath);
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    activity.dbHelper.updateTitleAndPath(newPath,
                            new File(newPath).getName(),
                            cursor.getString(cursor.getColumnIndex("idlotus")));
                }
                cursor.close();

                Toast.makeText(activity, activity.getString(R.string.toastrename), Toast.LENGTH_SHORT).show();
                activity.optionsBar.setVisibility(View.GONE);
                activity.toolbar.setVisibility(View.VISIBLE);
                activity.clearSelection();
                dialog.dismiss();
                popupMenu.dismiss();
                activity.loadData();
            } else {
                // Also reached when the target stays taken; the dialog and popup stay open.
                Log.d("Rename", "failed");
                Toast.makeText(activity, "Not Renamed", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
