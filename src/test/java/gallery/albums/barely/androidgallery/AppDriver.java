package gallery.albums.barely.androidgallery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

/** Drives the app the way a user does: starts the launcher, follows the screens it opens, reads what shows. */
public final class AppDriver {

    /** The services the app has started and not stopped, as the system would keep them. */
    private static final Map<String, Service> services = new HashMap<>();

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
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Lets the app's work finish as the device would: runs the services it starts and stops, lets
     * its background tasks end and runs what they post to the main thread, until all is quiet.
     */
    public static void settle() {
        int quiet = 0;
        for (int round = 0; round < 1000 && quiet < 5; round++) {
            boolean busy = false;
            Intent intent;
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService()) != null) {
                Service service = services.remove(intent.getComponent().getClassName());
                if (service != null) {
                    service.onDestroy();
                }
                busy = true;
            }
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                runService(intent);
                busy = true;
            }
            ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
            if (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()) {
                busy = true;
            }
            if (!ShadowLooper.shadowMainLooper().isIdle()) {
                ShadowLooper.idleMainLooper();
                busy = true;
            }
            quiet = busy ? 0 : quiet + 1;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static void runService(Intent intent) {
        try {
            String name = intent.getComponent().getClassName();
            Service service = services.get(name);
            if (service == null) {
                Class<? extends Service> type = Class.forName(name).asSubclass(Service.class);
                service = Robolectric.buildService(type, intent).create().get();
                services.put(name, service);
            }
            service.onStartCommand(intent, 0, 1);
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
            Activity next = next(activity);
            if (next == null) {
                break;
            }
            activity = next;
        }
        return activity;
    }

    /** Starts the next activity of the app that this one started; intents for other apps are passed over. */
    public static Activity next(Activity activity) {
        Intent next;
        do {
            next = shadowOf(activity).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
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
