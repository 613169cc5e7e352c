/*
 * A JobService that, while its job runs, stores a connected flag through PrefsUtil and listens for
 * connectivity broadcasts with a NetworkChangeReceiver2 made in onCreate. onStartJob sets the flag
 * to true and registers the receiver, and onStopJob sets it to false and unregisters it. It also
 * has a channel builder and an image loader shaped like those in AlarmReceiver.
 */
package gallery.albums.barely.androidgallery.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import com.lanbetec.duplicates.NetworkChangeReceiver2;
import com.lanbetec.duplicates.PrefsUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class NetworkSchedulerService extends JobService implements
        NetworkChangeReceiver2.ConnectionListener {
    /**
     * The same string as AlarmReceiver.channelId, so both refer to one channel.
     */
    public String channelId = "GalleryLotus";
    private static final String TAG = "AlarmReceiver";

    public NetworkChangeReceiver2 connectivityReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "Service created");
        // Made once per service instance with this service as its ConnectionListener. The same
        // object must be passed to unregisterReceiver later.
        connectivityReceiver = new NetworkChangeReceiver2(this);

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG, "onStartCommand");

        // Only called when the service is started with startService. START_NOT_STICKY means the
        // system won't restart it after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        Log.i(TAG, "onStartJob");

        PrefsUtil.setConnected(this,true);

        // Returning true keeps the job running after this method returns, so the receiver stays
        // registered until the system calls onStopJob.
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        Log.i(TAG, "onStopJob");

        PrefsUtil.setConnected(this,false);

        // unregisterReceiver throws IllegalArgumentException for a receiver that isn't registered,
        // and the catch discards it.
        try {
            unregisterReceiver(connectivityReceiver);
        }catch (Exception e){
           e.getMessage();
        }
        // Returning true asks the scheduler to reschedule the job under its backoff policy.
        return true;
    }

    /**
     * Same settings as AlarmReceiver.createNotificationChannel2. Whichever runs first creates the
     * channel, and a later call with this id won't change its sound or vibration.
     */
    public final void createNotificationChannel(Context activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(channelId, "Example Channel", importance);
            mChannel.setSound(null, null);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            mChannel.setVibrationPattern(new long[]{0, 2000});
            mChannel.enableVibration(true);
            NotificationManager notificationManager = (NotificationManager) activity.getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(mChannel);
        }
    }

    public final void loadImageInto(String imageViewPath, RemoteViews remoteViewsSmall, int id) {
        ExifInterface exif = null;
        try {
            File file = new File(imageViewPath);
            exif = new ExifInterface(file.getAbsolutePath());

            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            int angle = 0;
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                angle = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                angle = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                angle = 270;
            } else {
                angle = 0;
            }
            Matrix rotMatrix = new Matrix();
            rotMatrix.postRotate(angle);
            File image = new File(imageViewPath);
            // The stream is closed by try-with-resources. No inSampleSize is set, so a 4000×3000
            // file decodes to a 48,000,000-byte bitmap, and a non-zero angle makes a second one as
            // large.
            try (FileInputStream imageStream = new FileInputStream(image)) {
                BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
                Bitmap bmp = BitmapFactory.decodeStream(imageStream, null, bmpFactoryOptions);
                Bitmap rotatedBitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), rotMatrix, true);

                remoteViewsSmall.setImageViewBitmap(id, rotatedBitmap);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
