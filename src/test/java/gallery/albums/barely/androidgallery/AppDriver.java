package gallery.albums.barely.androidgallery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.providers.media.MediaProvider;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Drives the app the way a user does: starts the launcher, follows the screens it opens, reads what shows. */
public final class AppDriver {

    private AppDriver() {
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the manifest's launcher activity and follows the screens it hands on to. */
    public static Activity launch() {
        registerMediaStore();
        Intent intent = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        return follow(start(intent));
    }

    /** Starts the activity the intent names, as Android would. */
    public static Activity start(Intent intent) {
        registerMediaStore();
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            ShadowLooper.idleMainLooper();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Puts the MediaStore stand-in under "media", in place of Robolectric's empty one, unless it is there. */
    public static void registerMediaStore() {
        if (!(ShadowContentResolver.getProvider(MediaStore.Files.getContentUri("external")) instanceof MediaProvider)) {
            Robolectric.buildContentProvider(MediaProvider.class).create(MediaStore.AUTHORITY);
        }
    }

    /** While an activity finishes after starting another, goes on to that one. */
    public static Activity follow(Activity activity) {
        while (activity.isFinishing()) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                break;
            }
            activity = start(next);
        }
        return activity;
    }

    /** Starts the next activity that this one started. */
    public static Activity next(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : start(next);
    }

    /** The texts of the shown text views under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
