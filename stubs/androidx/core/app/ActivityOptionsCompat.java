/*
 * Only custom animations are offered; the library's other option makers are absent.
 */
package androidx.core.app;

import android.app.ActivityOptions;
import android.content.Context;
import android.os.Bundle;

/** Stand-in for the androidx ActivityOptionsCompat (not served here): wraps the platform ActivityOptions. */
public class ActivityOptionsCompat {

    private final ActivityOptions mOptions;

    protected ActivityOptionsCompat() {
        this(null);
    }

    private ActivityOptionsCompat(ActivityOptions options) {
        mOptions = options;
    }

    public static ActivityOptionsCompat makeCustomAnimation(Context context, int enterResId, int exitResId) {
        return new ActivityOptionsCompat(ActivityOptions.makeCustomAnimation(context, enterResId, exitResId));
    }

    public Bundle toBundle() {
        return mOptions == null ? null : mOptions.toBundle();
    }
}
