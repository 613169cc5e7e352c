package com.lanbetec.duplicates;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

/** The storage permissions the gallery needs to read and change the media files. */
public class PermissionUtils {
    public static final int REQUEST_CODE = 10;
    public static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** True when every storage permission is granted. */
    public static boolean hasPermissions(Activity activity) {
        for (String permission : PERMISSIONS) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Asks for the storage permissions; the answer comes to onRequestPermissionsResult with code 10. */
    public static void requestPermissions(Activity activity) {
        activity.requestPermissions(PERMISSIONS, REQUEST_CODE);
    }
}
