package com.lanbetec.duplicates;

import android.content.Context;

/** Stand-in for the cloud SDK's OneDrive for Business provider; the app's sign-in details are only kept. */
public class OneDriveBusinessService extends CloudStorageService {

    public OneDriveBusinessService(Context context, String clientId, String clientSecret) {
        super(context, "OneDrive for Business");
    }
}
