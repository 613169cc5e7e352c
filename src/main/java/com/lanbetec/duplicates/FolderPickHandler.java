/*
 * Folder-pick callback that starts a FileTransferTask for the activity's selected items and the
 * chosen destination, then dismisses the popup menu.
 */
package com.lanbetec.duplicates;

import androidx.appcompat.widget.PopupMenu;

import gallery.albums.barely.androidgallery.activity.ActivitySelectedLocation;

import java.io.File;

public class FolderPickHandler implements FolderCallback {

    public final ActivitySelectedLocation location;
    public final PopupMenu menu;

    public FolderPickHandler(ActivitySelectedLocation location, PopupMenu menu) {
        this.location = location;
        this.menu = menu;
    }

    @Override
    public void saveFile(File file, String destination) {
        // The file argument is ignored. Only destination is used, and false is passed as the
        // task's third argument.
        location.new FileTransferTask(location.selectedItems, destination, false).execute();
        menu.dismiss();
    }
}
