package androidx.core.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** Stand-in for androidx ActivityCompat (not served here): the platform calls it wraps. */
public class ActivityCompat {

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    public static void startActivity(Activity activity, Intent intent, Bundle options) {
        activity.startActivity(intent, options);
    }
}
