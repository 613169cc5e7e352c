/*
 * Runs a duplicate scan and reports its progress both on screen and in an ongoing notification on
 * channel "1". onCreate zeroes the DatabaseWriter totals and then starts an ExternalScanTask with
 * this activity as its listener. That task calls onProgress and onFinished. A Prefs stop-scanning
 * flag is shared with the task's other users. onProgress ignores updates once the flag is set,
 * cancelNotification sets it, and onUserLeaveHint reposts the notification only while it is clear.
 * A partial wake lock taken on the first progress update is released in onFinished or onDestroy.
 * On minimising, the activity binds to PackScanKillNotificationsService and starts it.
 */
package gallery.albums.barely.androidgallery.findsimilar.ui;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.app.NotificationCompat;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbetec.duplicates.CleanResultDialog;
import com.lanbetec.duplicates.HostActivity;
import com.lanbetec.duplicates.ExternalScanTask;
import com.lanbetec.duplicates.ScanningBackClickListener;
import com.lanbetec.duplicates.NativeAdStyle;
import com.lanbetec.duplicates.NativeAdManager;
import com.lanbetec.duplicates.Prefs;
import com.lanbetec.duplicates.AppState;
import com.lanbetec.duplicates.DatabaseWriter;

import com.lanbetec.duplicates.ScanProgressListener;

import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.TemplateView;
import gallery.albums.barely.androidgallery.findsimilar.service.PackScanKillNotificationsService;

import pl.droidsonroids.gif.GifImageView;

/**
 * Shows scan progress and mirrors it in a notification with id 0. It opens the results screen when
 * ExternalScanTask reports completion.
 */
public class PackScanScanningActivity extends HostActivity implements ScanProgressListener {

    /**
     * Null until the first onUserLeaveHint; each later one unbinds the old connection before
     * replacing it, and onDestroy unbinds the last.
     */
    public ServiceConnection serviceConnection;
    public ImageView backButton;
    public TextView scanCountView, scanningView, scanningSubView;
    /**
     * Built in onCreate and shared by onProgress and onUserLeaveHint, so neither may run before
     * onCreate.
     */
    public NotificationCompat.Builder notificationBuilder;
    public NotificationManager notificationManager;
    /**
     * Null until the first accepted onProgress call.
     */
    public PowerManager.WakeLock wakeLock;

    public Context context;

    @Override
    public void onFinished() {
        // Releases the lock taken in onProgress before leaving this screen.
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
        // This also sets the stop flag, so any progress still arriving afterwards is ignored.
        cancelNotification();
        Prefs.setStopScanningForNotification(context, true);
        Prefs.setNavigateFromHome(context, true);
        // The shared progress value starts again from zero for the next scan.
        AppState.scanProgress = 0;
        Intent i = new Intent(PackScanScanningActivity.this, PackScanDisplayDuplicateMediaActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("tS", "images");
        final Bundle bndlanimation = ActivityOptionsCompat.makeCustomAnimation(PackScanScanningActivity.this, R.anim.slide_in_right, R.anim.slide_out_left).toBundle();
        // finish only runs once startActivity succeeds; on IllegalArgumentException the trace is
        // printed and this screen stays open.
        try {

            startActivity(i, bndlanimation);
            finish();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * messages[0] is the kind and messages[1] the payload, so at least two are needed. For
     * example, ("scanning", "120") shows "scanning 120 files..." in the notification and "120" in
     * the count view. ("sorting", text) hides the count and shows text. Any other kind changes
     * nothing.
     */
    @Override
    public void onProgress(final String... messages) {
        // One lock for the whole scan, which onFinished or onDestroy releases; none once stopped.
        if (wakeLock == null && !Prefs.getStopScanning(context)) {
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyWakelockTag");
            wakeLock.acquire();
        }
        //Only report progress while the scanning is not stopped
        if (!Prefs.getStopScanning(context)) {

            // Posting to the UI thread lets the views and notification be updated whichever thread
            // calls onProgress.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (messages[0].equalsIgnoreCase("scanning")) {
                        //When the scanning is progressing.
                        notificationBuilder.setContentText(messages[0] + " " + messages[1] + " files...");
                        notificationManager.notify(0, notificationBuilder.build());
                        scanCountView.setText(messages[1]);
                        scanningSubView.setVisibility(View.VISIBLE);
                    } else if (messages[0].equalsIgnoreCase("sorting")) {

                        notificationBuilder.setContentText(messages[1]);
                        scanCountView.setVisibility(View.GONE);
                        notificationManager.notify(0, notificationBuilder.build());
                        scanningView.setText(messages[1]);
                        scanningSubView.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Cancels notification id 0 and marks the scan as stopped; both onFinished and onDestroy call
     * it.
     */
    public void cancelNotification() {
        Log.e("RDFR", "Notification is got cancelled!!!");
        NotificationManager mNotifyMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mNotifyMgr.cancel(0);
        Prefs.setStopScanning(context, true);
    }

    /**
     * Rebinds the view fields and the back listener; it must run after every setContentView,
     * because the old views are discarded.
     */
    public final void initViews() {
        GifImageView loading = findViewById(R.id.gifScanning);
        scanCountView = findViewById(R.id.tvCount);
        scanningView = findViewById(R.id.tvScanning_1);
        scanningSubView = findViewById(R.id.tvScanning_2);
        backButton = findViewById(R.id.imgBack);
        backButton.setOnClickListener(new ScanningBackClickListener(PackScanScanningActivity.this));

    }

    @Override
    public void onBackPressed() {
        // Back does not leave directly; it opens the stop-scan dialog, passing a newly built
        // ExternalScanTask that has this activity as its listener.
        final CleanResultDialog cleanDialog = new CleanResultDialog(context, this);
        cleanDialog.showStopScanDialog(new ExternalScanTask(context, PackScanScanningActivity.this));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.e("RDFR", "Orientation Change in Scanning Activity!!!!!!!");
        // Re-inflating resets the texts to the layout defaults until the next progress update
        // fills them again.
        setContentView(R.layout.packscan_activity_scanning);
        initViews();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView, so this order must stay.
        getWindow().requestFeature(1);
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.packscan_activity_scanning);
        Log.e("RDFR", "Scanning Activity!!!");

        //Create the notification channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {


            // The channel is needed from API 26 on. Its id matches the one the builder uses below,
            // and the low importance and null sound keep updates silent.
            NotificationChannel serviceChannel = new NotificationChannel(
                    "1",
                    "RDFR",
                    NotificationManager.IMPORTANCE_LOW
            );
            serviceChannel.setDescription("");
            serviceChannel.setSound(null, null);
            NotificationManager manager = getSystemService(NotificationManager.class);
            if (manager != null) {
                manager.createNotificationChannel(serviceChannel);
            }

        }


        context = getApplicationContext();

        TemplateView adView = findViewById(R.id.llAdview);
        boolean isInternertAvl = NativeAdManager.isNetworkAvailable(this);
        // With network and a cached ad, the ad is shown. With network but no ad, the view is
        // INVISIBLE and keeps its space. Without network it is GONE.
        if (isInternertAvl) {
            NativeAdStyle styles;
            adView.setVisibility(View.VISIBLE);
            if (NativeAdManager.duplicateNativeAd != null) {
                adView.setVisibility(View.VISIBLE);

                Log.d("NativeAd", "Native_dublicate shownativeADs method: ");
                styles = new NativeAdStyle();
                ColorDrawable colorDrawable = null;
                styles.mainBackgroundColor = colorDrawable;
                adView.setNtem_Styles(styles);
                adView.setNad_NativeAd(NativeAdManager.duplicateNativeAd);
            } else {
                adView.setVisibility(View.INVISIBLE);
                Log.d("NativeAd", "Native_dublicate native  null: ");
            }
        } else {
            adView.setVisibility(View.GONE);
            Log.d("NativeAd", "Native_dublicate isInternetAvailable not: ");

        }

        //Init the views.
        initViews();


        // Tapping the notification reopens this activity; SINGLE_TOP with CLEAR_TOP reuses an
        // existing instance instead of stacking a new one.
        Intent intent = new Intent(context, PackScanScanningActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent pendingIntent;
        // From API 31 a PendingIntent must state its mutability, so FLAG_MUTABLE is passed there;
        // older versions take 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_MUTABLE);
        } else {

            pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
        }

        //Initialize notification builder
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "1");
        builder.setContentTitle("Duplicate File Remover");
        builder.setContentText("Scanning for duplicates...");
        builder.setSmallIcon(R.drawable.ic_launcher_new);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        // Not auto-cancelled and marked ongoing, so the notification stays until
        // cancelNotification removes id 0.
        builder.setAutoCancel(false);
        builder.setSound(null);
        builder.setOngoing(true);
        builder.setContentIntent(pendingIntent);
        notificationBuilder = builder;
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Totals are zeroed before the task starts so that counts from an earlier scan do not
        // carry into this one.
        DatabaseWriter.photoDuplicates = 0;
        DatabaseWriter.photoTotalSize = 0;
        DatabaseWriter.videoDuplicates = 0;
        DatabaseWriter.videoTotalSize = 0;
        DatabaseWriter.audioDuplicates = 0;
        DatabaseWriter.audioTotalSize = 0;
        DatabaseWriter.documentDuplicates = 0;
        DatabaseWriter.documentTotalSize = 0;
        DatabaseWriter.otherDuplicates = 0;
        DatabaseWriter.otherTotalSize = 0;

        // The task reports back only through onProgress and onFinished on this activity.
        new ExternalScanTask(context, PackScanScanningActivity.this).execute(new Void[0]);

        //Load complete scan ad
        NativeAdManager.loadCompleteScanAd(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelNotification();
        // The null check is needed because the lock exists only if onProgress ran while scanning
        // was not stopped.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }

        if (serviceConnection != null) {
            unbindService(serviceConnection);
        }
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        // The notification is only reposted while the scan is still running.
        if (!Prefs.getStopScanning(context)) {

            Log.e("RDFR", "App is minimized!!!!!!!!!");
            notificationManager.notify(0, notificationBuilder.build());
            if (serviceConnection != null) {
                unbindService(serviceConnection);
            }
            serviceConnection = new ServiceConnection() {
                public void onServiceConnected(ComponentName className, IBinder binder) {
                    // The bound binder is cast to the service's LocalBinder, the service is then
                    // started, and the notification is posted again.
                    PackScanKillNotificationsService service = ((PackScanKillNotificationsService.LocalBinder) binder).service;
                    service.startService(new Intent(PackScanScanningActivity.this, PackScanKillNotificationsService.class));
                    notificationManager.notify(0, notificationBuilder.build());
                }

                public void onServiceDisconnected(ComponentName arg0) {

                }
            };
            bindService(new Intent(this, PackScanKillNotificationsService.class), serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }
}
