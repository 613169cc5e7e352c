package com.lanbetec.duplicates;

import android.content.Context;

/** Stand-in for the cloud SDK's OneDrive provider; the app's sign-in details are only kept. */
public class OneDriveService extends CloudStorageService {

    public OneDriveService(Context context, String clientId, String clientSecret) {
        super(context, "OneDrive");
    }
}
