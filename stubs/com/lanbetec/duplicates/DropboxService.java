package com.lanbetec.duplicates;

import android.content.Context;

/** Stand-in for the cloud SDK's Dropbox provider; the app's sign-in details are only kept. */
public class DropboxService extends CloudStorageService {

    public DropboxService(Context context, String clientId, String clientSecret, String redirectUri, String state) {
        super(context, "Dropbox");
    }
}
