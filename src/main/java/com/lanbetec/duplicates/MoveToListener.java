package com.lanbetec.duplicates;

import androidx.appcompat.widget.PopupMenu;

import gallery.albums.barely.androidgallery.activity.ActivitySelectedLocation;

import java.io.File;

/** The folder picker's callback of "move to": moves the selected items into the folder picked. */
public class MoveToListener implements FolderCallback {

    public final ActivitySelectedLocation location;
    public final PopupMenu menu;

    public MoveToListener(ActivitySelectedLocation location, PopupMenu menu) {
        this.location = location;
        this.menu = menu;
    }

    @Override
    public void saveFile(File file, String destination) {
        location.new FileTransferTask(location.selectedItems, destination, true).execute();
        menu.dismiss();
    }
}
