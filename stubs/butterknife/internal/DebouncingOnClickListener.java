package butterknife.internal;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/** Stand-in for the ButterKnife runtime's DebouncingOnClickListener (not served here): ignores a second click posted in the same frame. */
public abstract class DebouncingOnClickListener implements View.OnClickListener {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    static boolean enabled = true;
    private static final Runnable ENABLE_AGAIN = () -> enabled = true;

    @Override
    public final void onClick(View v) {
        if (enabled) {
            enabled = false;
            MAIN.post(ENABLE_AGAIN);
            doClick(v);
        }
    }

    public abstract void doClick(View v);
}
