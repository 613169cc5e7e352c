package com.lanbetec.duplicates;

import android.content.Context;

/** Stand-in for the cloud SDK's Egnyte provider; the app's sign-in details are only kept. */
public class EgnyteService extends CloudStorageService {

    public EgnyteService(Context context, String domain, String clientId, String clientSecret) {
        super(context, "Egnyte");
    }
}
