package com.lanbetec.duplicates;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import gallery.albums.barely.androidgallery.R;

import java.io.File;

/**
 * The folder picker of the location screen's "copy to" and "move to": a dialog with a title, the
 * file list (properties: start folder and filter) and Select / Cancel. Select hands the folder
 * shown to the listener.
 */
public class FolderPickerDialog {

    /** What the list shows besides folders; in the order FileListAdapter reads them. */
    public enum FilterMode {
        ALL_FILES, DIRECTORY_ONLY, IMAGE, VIDEO, AUDIO
    }

    public final Activity activity;
    public String title;
    public final FileListView properties;
    public FolderCallback listener;
    public Dialog dialog;

    public FolderPickerDialog(Activity activity) {
        this.activity = activity;
        this.properties = new FileListView(activity);
    }

    public void show() {
        dialog = new Dialog(activity, R.style.CustomDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.placedialog_folder_picker);
        ((TextView) dialog.findViewById(R.id.txtPickerTitle)).setText(title);
        ((FrameLayout) dialog.findViewById(R.id.flPickerList)).addView(properties,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        FileListAdapter adapter = properties.adapter;
        properties.setAdapter(adapter);
        adapter.loadDirectory(adapter.defaultDir != null ? adapter.defaultDir : adapter.currentDirectory);
        dialog.findViewById(R.id.btnPickerCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.btnPickerSelect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File folder = properties.getSelected();
                dialog.dismiss();
                if (listener != null && folder != null) {
                    listener.saveFile(folder, folder.getAbsolutePath());
                }
            }
        });
        dialog.show();
    }
}
