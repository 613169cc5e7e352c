package com.lanbetec.duplicates;

import android.content.Context;

/** Stand-in for the cloud SDK's Box provider; the app's sign-in details are only kept. */
public class BoxService extends CloudStorageService {

    public BoxService(Context context, String clientId, String clientSecret) {
        super(context, "Box");
    }
}
