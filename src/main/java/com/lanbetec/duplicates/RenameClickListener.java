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
        if (nameInput.getText().toString().isEmpty()) {
            nameInput.setError("Enter Name");
        } else if (nameInput.getText().toString().equals(oldName)) {
            nameInput.setError("Enter different Name");
        } else {
            String oldPath = ActivitySelectedLocation.mediaList.get(activity.selectedPosition).getAl_imagepath();
            File oldFile = new File(oldPath);
            String extension = FileUtils.getExtension(oldFile.getName());

            String newPath = new File(oldPath).getParentFile().getAbsolutePath() + "/" + nameInput.getText().toString() + "." + extension;

            if (new File(newPath).exists()) {
                String newTempName = newPath.substring(0, newPath.lastIndexOf('.'));
                String baseName = newTempName.substring(newTempName.lastIndexOf('/') + 1);

                // Append " (n)" to the name until it is free, giving up after 32 tries.
                File newFile = new File(newPath);
                int count = 0;
                while (newFile.exists()) {
                    if (count++ >= 32) {
                        break;
                    }

                    FileUtils.getExtension(nameInput.getText().toString());
                    String filename = baseName + " (" + count + ")." + extension;
                    newFile = new File(new File(newPath).getParentFile(), filename);
                    newPath = newFile.getAbsolutePath();
                }
            }

            boolean result = new File(oldPath).renameTo(new File(newPath));
            if (result) {
                try {
                    if (newPath.endsWith("") || newPath.endsWith(".mkv") || newPath.endsWith("") || newPath.endsWith("")) {
                        activity.mediaUpdater.updatePath("", newPath, oldPath);
                    } else {
                        activity.mediaUpdater.updatePath("img", newPath, oldPath);
                    }
                } catch (Exception ignored) {}

                ActivitySelectedLocation.mediaList.get(activity.selectedPosition).setChecked(false);
                ActivitySelectedLocation.mediaList.get(activity.selectedPosition).setAl_imagepath(newPath);
                ActivitySelectedLocation.mediaList.get(activity.selectedPosition).setTitle(nameInput.getText().toString() + "." + extension);

                MediaAdapter adapter = activity.adapter;
                adapter.setItems(adapter.items = ActivitySelectedLocation.mediaList);

                Cursor cursor = activity.database.queryByPath(oldPath);
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    activity.database.updateEntry(nameInput.getText().toString() + "." + extension,
                            newPath,
                            cursor.getString(cursor.getColumnIndex("idlotus")));
                }
                cursor.close();

                Toast.makeText(activity, activity.getString(R.string.toastrename), Toast.LENGTH_SHORT).show();
                activity.selectionView.setVisibility(View.GONE);
                activity.mainView.setVisibility(View.VISIBLE);
                dialog.dismiss();
                popupMenu.dismiss();
                activity.refresh();
            } else {
                Log.d("Rename", "failed");
                Toast.makeText(activity, "Not Renamed", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
