package com.lanbetec.duplicates;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for the ads SDK's screen-state and intent helper (not rebuilt here). */
public class ScreenStateOwner {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public boolean userPresent;

    public static void startIntent(Context context, Intent intent) {
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
