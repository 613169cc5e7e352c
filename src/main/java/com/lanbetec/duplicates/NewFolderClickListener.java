package com.lanbetec.duplicates;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;

import gallery.albums.barely.androidgallery.R;

import java.io.File;

/**
 * The "Create new" button of a copy/move album list. It does what CreateFolderClickListener does
 * (close the list, ask for an album name, make that folder under FileOps.getAppFolder()) and then
 * hands the folder to onFolderCreated, where each screen starts its own copy or move task.
 */
public abstract class NewFolderClickListener<A extends Activity> implements View.OnClickListener {

    public final A activity;
    public final Dialog dialog;

    public NewFolderClickListener(A activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /** Runs on the main thread once the folder exists; path is its absolute path. */
    public abstract void onFolderCreated(String path);

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        final Dialog folderDialog = new Dialog(activity);
        // A transparent window background lets the layout's own shape show.
        folderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        folderDialog.setContentView(R.layout.dialog_create_new_folder);
        final EditText text = (EditText) folderDialog.findViewById(R.id.txtNewAlbum);
        View cancel = folderDialog.findViewById(R.id.tvCopyCancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                folderDialog.dismiss();
            }
        });
        View create = folderDialog.findViewById(R.id.txtDialogConfirm);
        create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String folderName = text.getText().toString();
                // An empty name is refused; the dialog stays open, showing the error on the field.
                if (!folderName.isEmpty()) {
                    File file = new File(FileOps.getAppFolder(), folderName);
                    // An existing folder with this name is reused as the destination.
                    if (!file.exists()) {
                        file.mkdir();
                    }
                    folderDialog.dismiss();
                    onFolderCreated(file.getAbsolutePath());
                } else {
                    text.requestFocus();
                    text.setError("Album name can not be empty!");
                }
            }
        });
        folderDialog.show();
    }
}
