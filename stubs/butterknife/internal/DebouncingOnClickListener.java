package butterknife.internal;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.lanbetec.duplicates.FlagSetter;

/** Stand-in for the ButterKnife runtime's DebouncingOnClickListener (not served here): ignores a second click posted in the same frame;
 * FlagSetter, the runtime's own re-enabling runnable, enables clicks again. */
public abstract class DebouncingOnClickListener implements View.OnClickListener {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    public static boolean enabled = true;

    @Override
    public final void onClick(View v) {
        if (enabled) {
            enabled = false;
            MAIN.post(FlagSetter.INSTANCE);
            doClick(v);
        }
    }

    public abstract void doClick(View v);
}
