package com.lanbetec.duplicates;

import android.content.Context;

/** Stand-in for the cloud SDK's Google Drive provider; the app's sign-in details are only kept. */
public class GoogleDriveService extends CloudStorageService {

    public GoogleDriveService(Context context, String clientId, String clientSecret, String redirectUri, String state) {
        super(context, "Google Drive");
    }
}
