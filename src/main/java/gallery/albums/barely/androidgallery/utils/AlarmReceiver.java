/*
 * Handles each alarm broadcast by scheduling the next alarm and then, when the stored
 * "isconnectedlotus" flag is true or absent, posting notification 150 with recent photos.
 * onReceive re-arms the alarm before the flag check and before the try block, so the chain
 * continues even if it returns early or the notification code throws. Photos come from
 * FileOps.loadRecentMoments and FileOps.loadRecentPhotos, and setRotatedImage decodes each one
 * into the expanded RemoteViews. createNotificationChannel2 runs before notify so the channel
 * named by channelId exists on Android 8 and later. The content tap and VIEW open
 * PackSplashActivity, and CANCEL goes to NotificationCancelReceiver.
 */
package gallery.albums.barely.androidgallery.utils;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.lanbetec.duplicates.FileOps;
import com.lanbetec.duplicates.PrefsUtil;

import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.activity.PackSplashActivity;
import gallery.albums.barely.androidgallery.activity.PackTabActivity;
import gallery.albums.barely.androidgallery.model.PackCustomMedia;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;

public class AlarmReceiver extends BroadcastReceiver {
    /**
     * Channel id shared by createNotificationChannel2 and both builders in onReceive. On Android 8
     * and later a notification posted to an id with no channel is not shown.
     */
    public String channelId = "GalleryLotus";

    /**
     * Removes any pending alarm that matches pendingIntent. A null manager is skipped.
     */
    public void cancelAlarm(AlarmManager alarmManager, PendingIntent pendingIntent) {
        if (alarmManager != null) {
            alarmManager.cancel(pendingIntent);
        }
    }

    /**
     * Below Android 8 this does nothing, since channels don't exist there. The channel has no
     * sound and vibrates after a 0 ms delay for 2000 ms. A repeat call with the same id doesn't
     * reset the sound or vibration, because Android keeps those settings of an existing channel,
     * so changes here don't reach devices where the channel was already made.
     */
    public final void createNotificationChannel2(Context activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(channelId, "Example Channel", importance);
            mChannel.setSound(null, null);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            mChannel.setVibrationPattern(new long[]{0, 2000});
            mChannel.enableVibration(true);
            NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(mChannel);
        }
    }

    /**
     * Decodes the file scaled down, turns it upright for EXIF 90, 180 or 270, and puts the result
     * into view id. Other orientations get no rotation. Any failure leaves the view as it was.
     */
    public final void setRotatedImage(String imageViewPath, RemoteViews remoteViewsSmall, int id) {
        ExifInterface exif = null;
        try {
            File file = new File(imageViewPath);
            exif = new ExifInterface(file.getAbsolutePath());

            // A missing or unreadable tag falls back to ORIENTATION_NORMAL, which maps to 0
            // degrees.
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
            File image = null;
            try {
                image = new File(imageViewPath);
                BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
                // At 4 bytes per pixel a 4000×3000 photo would decode to 48,000,000 bytes, too much
                // for a notification, so it is read at about 256 pixels on its shorter side, near
                // the size of the expanded view's 96dp images: 1/8 here, 500×375.
                bmpFactoryOptions.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(image.getAbsolutePath(), bmpFactoryOptions);
                // Integer division means a shorter side under 512 pixels gives 1, so the image is
                // decoded at full size. The decoder rounds other values down to a power of two, so
                // 12 acts as 8. If the bounds pass can't read the file, outWidth and outHeight are
                // -1, -1/256 is 0, and max keeps the size at 1.
                bmpFactoryOptions.inSampleSize = Math.max(1, Math.min(bmpFactoryOptions.outWidth, bmpFactoryOptions.outHeight) / 256);
                // Must be reset before the real decode, or decodeStream would again return only
                // bounds and a null bitmap.
                bmpFactoryOptions.inJustDecodeBounds = false;
                bmpFactoryOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
                // An undecodable file yields a null bmp. The createBitmap call then throws, and the
                // outer catch leaves the view unset.
                FileInputStream stream = new FileInputStream(image);
                Bitmap bmp;
                try {
                    bmp = BitmapFactory.decodeStream(stream, null, bmpFactoryOptions);
                } finally {
                    // Closed in finally so the file is released even when decoding throws.
                    stream.close();
                }
                // For 90 or 270 degrees width and height swap, so a 500×375 bitmap becomes
                // 375×500. With filter true the rotated pixels are smoothed.
                Bitmap rotatedBitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), rotMatrix, true);

                remoteViewsSmall.setImageViewBitmap(id, rotatedBitmap);
            } catch (FileNotFoundException e) {
                Log.e("AlarmReceiver", "FileNotFoundException: " + e.getMessage());
                e.printStackTrace();
                // Only a FileNotFoundException from opening the stream lands here, and the view
                // then gets the path parsed as a URI instead of a bitmap.
                remoteViewsSmall.setImageViewUri(id, Uri.parse(imageViewPath));
            }
        } catch (Exception e) {
            Log.e("AlarmReceiver", "FileNotFoundException:==== " + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("AlarmReceiver", "AlarmReceiver onReceive:");

        // Uses the same component, request code 0 and no extras as the intent AutoStart builds.
        // Both therefore resolve to one PendingIntent, and the cancel below acts on the alarm
        // either of them set.
        Intent in = new Intent(context, AlarmReceiver.class);
        PendingIntent resultPendingIntent;
        // From Android 12 getBroadcast needs an explicit mutability flag or it throws. Below that,
        // FLAG_UPDATE_CURRENT is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            resultPendingIntent = PendingIntent.getBroadcast(context, 0,
                    in, PendingIntent.FLAG_MUTABLE);
        } else {
            resultPendingIntent = PendingIntent.getBroadcast(context, 0,
                    in, PendingIntent.FLAG_UPDATE_CURRENT);
        }


        AlarmManager alarmManager2 = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        cancelAlarm(alarmManager2, resultPendingIntent);
        // RTC_WAKEUP counts in wall-clock milliseconds and wakes the device. From Android 4.4 set
        // is inexact, so delivery can come later than PackTabActivity.alarmInterval.
        alarmManager2.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + PackTabActivity.alarmInterval,
                resultPendingIntent);

        // A missing key reads as true, so notifications are posted until something stores false.
        // With false, the receiver only sets PrefsUtil's fire flag and returns, with the next
        // alarm already scheduled.
        if (!context.getSharedPreferences("gallery.albums.barely.androidgallery", Context.MODE_PRIVATE).getBoolean("isconnectedlotus", true)) {
        Log.e("AlarmReceiver", "AlarmReceiver setIsFire: "+true);

            PrefsUtil.setFireEnabled(context, true);
            return;
        }
        Log.e("AlarmReceiver", "AlarmReceiver connected:" + context.getSharedPreferences("gallery.albums.barely.androidgallery", Context.MODE_PRIVATE).getBoolean("isconnectedlotus", true));

        try {
            NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The previous notification 150 is removed first, so if building the new one throws,
            // no older one stays up.
            mNotifyMgr.cancel(150);
            createNotificationChannel2(context);
            // Both lists are read before any view is filled. An exception from either loader skips
            // the whole notification through the catch at the end.
            ArrayList<PackCustomMedia> arrayListPhotos = FileOps.loadRecentMoments(context);
            ArrayList<PackCustomMedia> arrayListLastThreePhotos = FileOps.loadRecentPhotos(context);
            Log.e("AlarmReceiver:", "arrayListPhotos: " + arrayListPhotos.size() + " arrayListLastThreePhotos: " + arrayListLastThreePhotos.size());

            long previousNotificationTime = System.currentTimeMillis();
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            RemoteViews contentViewCollapsed2 = new RemoteViews(context.getPackageName(), R.layout.notification_collapsed);
            RemoteViews contentViewExpanded2 = new RemoteViews(context.getPackageName(), R.layout.notification_expanded);

            boolean isNotificationOnePhoto = false;

            // On Android 6.0 and below, the image row is hidden and the one-photo builder is used.
            // isNotificationOnePhoto guards every setRotatedImage call below, so no bitmaps are
            // decoded there.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                contentViewExpanded2.setViewVisibility(R.id.llImages, View.GONE);
                isNotificationOnePhoto = true;
            } else {
                contentViewExpanded2.setViewVisibility(R.id.llImages, View.VISIBLE);
            }

            String title = "A new great moment";
            String description = "";

            // With no moments, slots 1 to 3 take the first three recent photos, and with fewer
            // than three photos no slot is filled. With moments, slot 1 takes moment 0, and slots
            // 2 and 3 take moments 1 and 2 when present, else the recent photo at the same index.
            // Example: 2 moments and 5 photos give moment 0, moment 1 and photo 2, with the text
            // "Your latest 2 photos have been organized."
            if (arrayListPhotos.size() <= 0) {
                description = "See your best Photos.";
                if (!isNotificationOnePhoto && arrayListLastThreePhotos.size() >= 3) {
                    setRotatedImage(arrayListLastThreePhotos.get(0).getMediaPath(), contentViewExpanded2, R.id.image_view_expanded1);
                    setRotatedImage(arrayListLastThreePhotos.get(1).getMediaPath(), contentViewExpanded2, R.id.image_view_expanded2);
                    setRotatedImage(arrayListLastThreePhotos.get(2).getMediaPath(), contentViewExpanded2, R.id.image_view_expanded3);
                }
            } else {
                if (arrayListPhotos.size() > 0) {
                    description = "Your latest " + arrayListPhotos.size() + " photos have been organized.";
                    if (!isNotificationOnePhoto) {
                        setRotatedImage(arrayListPhotos.get(0).getMediaPath(), contentViewExpanded2, R.id.image_view_expanded1);
                    }
                }
                if (!isNotificationOnePhoto) {
                    if (arrayListPhotos.size() > 1) {
                        setRotatedImage(arrayListPhotos.get(1).getMediaPath(), contentViewExpanded2, R.id.image_view_expanded2);
                    } else if (arrayListLastThreePhotos.size() > 1) {
                        setRotatedImage(arrayListLastThreePhotos.get(1).getMediaPath(), contentViewExpanded2, R.id.image_view_expanded2);
                    }
                }

                if (!isNotificationOnePhoto) {
                    if (arrayListPhotos.size() > 2) {
                        setRotatedImage(arrayListPhotos.get(2).getMediaPath(), contentViewExpanded2, R.id.image_view_expanded3);
                    } else if (arrayListLastThreePhotos.size() > 2) {
                        setRotatedImage(arrayListLastThreePhotos.get(2).getMediaPath(), contentViewExpanded2, R.id.image_view_expanded3);
                    }
                }
            }

            // Both layouts use the same two text ids, so each one gets the title and the
            // description.
            contentViewCollapsed2.setTextViewText(R.id.text_view_collapsed_1, title);
            contentViewExpanded2.setTextViewText(R.id.text_view_collapsed_1, title);
            contentViewCollapsed2.setTextViewText(R.id.text_view_collapsed_2, description);
            contentViewExpanded2.setTextViewText(R.id.text_view_collapsed_2, description);

            Intent intent2 = new Intent(context, PackSplashActivity.class);
            // NEW_TASK is required to start an activity from a receiver's context. CLEAR_TASK
            // opens the splash screen in a fresh task.
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent2.putExtra("notificationId", 150);


            PendingIntent pendingIntent2;
            // FLAG_IMMUTABLE exists from Android 6.0, hence the M check. CANCEL_CURRENT voids any
            // earlier PendingIntent for this intent before making a new one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pendingIntent2 = PendingIntent.getActivity(context, 0, intent2, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);
            } else {
                pendingIntent2 = PendingIntent.getActivity(context, 0, intent2, PendingIntent.FLAG_CANCEL_CURRENT);
            }

            Intent cancelIntent = new Intent(context, NotificationCancelReceiver.class);
            cancelIntent.putExtra("notificationId", 150);
            // The CANCEL action clears the notification through NotificationCancelReceiver.
            PendingIntent cancelPendingIntent = PendingIntent.getBroadcast(context, 150, cancelIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

            // On Android 8 and later the channel's settings win, so this sound, the builder's
            // vibration and PRIORITY_MAX only take effect on older versions.
            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            Notification notification;
            // The one-photo builder has no big content view and dismisses itself on tap. The other
            // sets the expanded layout without setAutoCancel, so it stays after a tap until CANCEL
            // or a swipe.
            if (isNotificationOnePhoto) {

                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
                builder.setSmallIcon(R.drawable.ic_launcher);
                builder.setPriority(Notification.PRIORITY_MAX);
                builder.setCustomContentView(contentViewCollapsed2);
                builder.setContentText("Tap to view them");
                builder.setContentTitle("Tap to view them");
                // attach the style to the builder
                NotificationCompat.Style style = new NotificationCompat.DecoratedCustomViewStyle();
                builder.setStyle(style);
                builder.setAutoCancel(true);
                builder.setVibrate(new long[]{1000, 1000});
                builder.setSound(soundUri);
                builder.setContentIntent(pendingIntent2);
                builder.addAction(android.R.drawable.ic_menu_view, "VIEW", pendingIntent2);
                builder.addAction(android.R.drawable.ic_menu_close_clear_cancel, "CANCEL", cancelPendingIntent);

                notification = builder.build();
            } else {
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
                builder.setSmallIcon(R.drawable.ic_launcher);
                builder.setContentText("Tap to view them");
                builder.setPriority(Notification.PRIORITY_MAX);
                builder.setCustomContentView(contentViewCollapsed2);
                builder.setCustomBigContentView(contentViewExpanded2);
                builder.setContentTitle("Tap to view them");
                // attach the style to the builder
                NotificationCompat.Style style = new NotificationCompat.DecoratedCustomViewStyle();
                builder.setStyle(style);
                builder.setVibrate(new long[]{1000, 1000});
                builder.setSound(soundUri);
                builder.setContentIntent(pendingIntent2);
                builder.addAction(android.R.drawable.ic_menu_view, "VIEW", pendingIntent2);
                builder.addAction(android.R.drawable.ic_menu_close_clear_cancel, "CANCEL", cancelPendingIntent);

                notification = builder.build();
            }

            // Posting with id 150 replaces any notification with that id.
            // NotificationCancelReceiver cancels by the same id.
            notificationManager.notify(150, notification);
            Log.e("AlarmReceiver", "Alarm:notification notified");

        } catch (Exception e) {
            Log.e("AlarmReceiver", "FileNotFoundException: alarmsservie " + e.getMessage());
            e.printStackTrace();
        }

    }
}
