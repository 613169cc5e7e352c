package com.lanbetec.duplicates;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;

import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.activity.PackVideoItemActivity;

import java.io.File;

/**
 * The "Create new" button of a copy/move album list: asks for an album name, makes that folder
 * under FileOps.getAppFolder() and hands it to onFolderCreated. The video album's copy list uses it
 * as it is; the other lists override onFolderCreated with their own copy or move.
 */
public class CreateFolderClickListener implements View.OnClickListener {

    public final Activity activity;
    public final Dialog dialog;

    public CreateFolderClickListener(Activity activity, Dialog d) {
        this.activity = activity;
        this.dialog = d;
    }

    @Override
    public void onClick(View v) {
        // The current dialog closes first. A new-album dialog then opens, and confirming it copies
        // the media into that album.
        DialogUtils.dismissDialog(dialog);
        final Dialog folderDialog = new Dialog(activity);
        // A transparent window background lets the layout's own shape show.
        folderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        folderDialog.setContentView(R.layout.dialog_create_new_folder);
        final EditText text = (EditText) folderDialog.findViewById(R.id.txtNewAlbum);
        View cancel = folderDialog.findViewById(R.id.tvCopyCancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.dismissDialog(folderDialog);
            }
        });
        View create = folderDialog.findViewById(R.id.txtDialogConfirm);
        create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String folderName = text.getText().toString();
                // An empty name is refused. The dialog then stays open, showing the error on
                // the field.
                if (!folderName.isEmpty()) {
                    File file = new File(FileOps.getAppFolder(), folderName);
                    // An existing folder with this name is reused as the destination.
                    if (!file.exists() && !file.mkdirs()) {
                        text.requestFocus();
                        text.setError("Album could not be created!");
                        return;
                    }

                    DialogUtils.dismissDialog(folderDialog);
                    onFolderCreated(file.getAbsolutePath());
                } else {
                    text.requestFocus();
                    text.setError("Album name can not be empty!");
                }
            }
        });
        folderDialog.show();
    }

    /** Copies the open video album's selection into the new folder. */
    public void onFolderCreated(String path) {
        PackVideoItemActivity videoActivity = (PackVideoItemActivity) activity;
        // destinationPath must be set before CopyTask starts, which happens right after.
        videoActivity.destinationPath = path;
        videoActivity.new CopyTask().execute();
    }
}
