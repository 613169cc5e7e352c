package com.lanbetec.duplicates;

import android.app.Activity;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The app's cloud providers, one of each. PackCloudDataActivity builds them, restores and saves
 * their sign-ins, and CloudFilesFragment browses the one the user chose.
 */
public class CloudServices {
    public static final CloudServices instance = new CloudServices();

    /** The cloud screen now shown; its preferences hold the saved sign-ins. */
    public Activity activity;
    public final AtomicReference<CloudStorageService> dropboxService = new AtomicReference<>();
    public final AtomicReference<CloudStorageService> boxService = new AtomicReference<>();
    public final AtomicReference<CloudStorageService> googleDriveService = new AtomicReference<>();
    public final AtomicReference<CloudStorageService> oneDriveService = new AtomicReference<>();
    public final AtomicReference<CloudStorageService> oneDriveBusinessService = new AtomicReference<>();
    public final AtomicReference<CloudStorageService> egnyteService = new AtomicReference<>();

    /** The provider of a "cloudType": 1 Dropbox, 2 Box, 3 Google Drive, 4 OneDrive, 5 OneDrive for Business, 6 Egnyte. */
    public CloudStorageService getService(int type) {
        switch (type) {
            case 1:
                return dropboxService.get();
            case 2:
                return boxService.get();
            case 4:
                return oneDriveService.get();
            case 5:
                return oneDriveBusinessService.get();
            case 6:
                return egnyteService.get();
            default:
                return googleDriveService.get();
        }
    }
}
