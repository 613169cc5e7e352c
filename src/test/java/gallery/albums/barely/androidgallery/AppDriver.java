package gallery.albums.barely.androidgallery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.providers.media.MediaProvider;
import com.lanbetec.duplicates.AlbumStore;
import com.lanbetec.duplicates.AppState;
import com.lanbetec.duplicates.InterstitialAds;
import com.lanbetec.duplicates.MediaCache;
import com.lanbetec.duplicates.PermissionUtils;

import gallery.albums.barely.androidgallery.activity.PackTabActivity;
import gallery.albums.barely.androidgallery.app.PackApplication;
import gallery.albums.barely.androidgallery.service.LoadDataMomentService;
import gallery.albums.barely.androidgallery.service.LoadDataServiceNewtag;
import gallery.albums.barely.androidgallery.service.PhotoAlbumService;
import gallery.albums.barely.androidgallery.service.VideoAlbumService;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

/** Drives the app the way a user does: starts the launcher, follows the screens it opens, reads what shows. */
public final class AppDriver {

    /** The services the app has started and not stopped, as the system would keep them. */
    private static final Map<String, Service> services = new HashMap<>();

    /** The screens the app has opened, so one the user goes back to can be resumed. */
    private static final Map<Activity, ActivityController<? extends Activity>> screens = new HashMap<>();

    private AppDriver() {
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * A new start of the app, as a new process would begin it: the app's shared lists and flags are
     * emptied (Robolectric keeps static fields between tests) and the started services forgotten.
     */
    public static void reset() {
        // The public folders (Documents, Pictures, ...) lie under external storage, as on a device.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        services.clear();
        screens.clear();
        MediaCache.newMediaList = new ArrayList<>();
        MediaCache.momentItems.clear();
        MediaCache.mediaList.clear();
        MediaCache.mediaItems.clear();
        MediaCache.albumBuckets.clear();
        MediaCache.currentMedia.clear();
        MediaCache.recentList.clear();
        MediaCache.latestList.clear();
        MediaCache.hiddenDirectory = "";
        MediaCache.storageRoot = "";
        MediaCache.backupDirectory = "";
        AlbumStore.bucketList.clear();
        AlbumStore.currentMedia.clear();
        AlbumStore.mediaList.clear();
        AppState.lockCaller = "";
        AppState.lockFlag = false;
        AppState.resetScan();
        LoadDataMomentService.loading = false;
        LoadDataServiceNewtag.loading = false;
        PhotoAlbumService.loading = false;
        VideoAlbumService.isLoading = false;
        LoadDataMomentService.reloadRequested = LoadDataServiceNewtag.reloadRequested = false;
        PhotoAlbumService.reloadRequested = VideoAlbumService.reloadRequested = false;
        PackTabActivity.sequence = 0;
        // The interstitial slots start empty, as in a new process.
        InterstitialAds.firstAd = InterstitialAds.secondAd = InterstitialAds.thirdAd = null;
        InterstitialAds.firstAdUnitId = InterstitialAds.secondAdUnitId = InterstitialAds.thirdAdUnitId = null;
        PackApplication.firstAdLoaded = PackApplication.secondAdLoaded = PackApplication.thirdAdLoaded = false;
        InterstitialAds.showCounter = 3;
    }

    /** Marks the first-run screens as done, so a launch goes straight to the main screen. */
    public static void laterRun() {
        context().getSharedPreferences("first_timeggg11", Context.MODE_PRIVATE).edit().putBoolean("firstTimeggg", false).commit();
    }

    /** Grants the storage permissions, as a user who allowed them. */
    public static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.PERMISSIONS);
    }

    /** Writes a small solid-colour PNG (or, for other extensions, some bytes) under external storage. */
    public static File putMedia(String relativePath, int color) {
        File file = new File(Environment.getExternalStorageDirectory(), relativePath);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (relativePath.endsWith(".png") || relativePath.endsWith(".jpg")) {
                Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(color);
                bitmap.compress(relativePath.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
            } else {
                out.write(new byte[]{(byte) color, 1, 2, 3, 4, 5, 6, 7});
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

    /** The view with this id name on the screen. */
    public static View view(Activity activity, String idName) {
        return activity.findViewById(activity.getResources().getIdentifier(idName, "id", activity.getPackageName()));
    }

    /** Taps the view and lets the app finish what the tap started. */
    public static void tap(View view) {
        view.performClick();
        settle();
    }

    /** Starts the manifest's launcher activity and follows the screens it hands on to. */
    public static Activity launch() {
        reset();
        registerMediaStore();
        Intent intent = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        return follow(start(intent));
    }

    /** Starts the activity the intent names, as Android would. */
    public static Activity start(Intent intent) {
        registerMediaStore();
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
            screens.put(screen.get(), screen);
            settle();
            return screen.get();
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

    /**
     * Comes back to a screen the user had left for others, as Back to it does: it is stopped as
     * the others covered it, then restarted and resumed, and what that starts is let finish.
     */
    public static void returnTo(Activity activity) {
        screens.get(activity).pause().stop().restart().resume();
        settle();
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
