/*
 * Broadcast receiver that checks on every broadcast whether the active network is connected and
 * logs the result. When the "isfire" preference reads true, which is also its value when the key
 * was never written, it turns the flag off through PrefsUtil and posts a custom notification about
 * recent photos. The listener it was built with must be a NetworkSchedulerService, which supplies
 * preferences, the notification channel, the photo lists and image loading. The notification uses
 * collapsed and expanded RemoteViews whose text depends on the count of recent moments. It shows
 * up to three thumbnails and carries VIEW and CANCEL actions. Any exception while building it is
 * logged and swallowed.
 */
package com.lanbetec.duplicates;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.activity.PackSplashActivity;
import gallery.albums.barely.androidgallery.model.PackCustomMedia;
import gallery.albums.barely.androidgallery.utils.NetworkSchedulerService;
import gallery.albums.barely.androidgallery.utils.NotificationCancelReceiver;

import java.util.ArrayList;
import java.util.Objects;

public class NetworkChangeReceiver2 extends BroadcastReceiver {

    /**
     * Held as the interface type but cast to NetworkSchedulerService in onReceive, so any other
     * implementation fails there.
     */
    public ConnectionListener listener;

    public NetworkChangeReceiver2(ConnectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectionListener currentListener = listener;
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        // A null active network counts as disconnected; the result only goes to the log and does
        // not decide whether a notification is shown.
        boolean connected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
        NetworkSchedulerService service = (NetworkSchedulerService) currentListener;
        // Throws NullPointerException if the receiver was built with a null listener.
        Objects.requireNonNull(service);
        Log.e("AlarmReceiver", "onNetworkConnectionChanged: " + connected);
        // A missing key counts as true, so the notification is posted on the first broadcast after
        // the preferences are created.
        if (service.getSharedPreferences("gallery.albums.barely.androidgallery", Context.MODE_PRIVATE).getBoolean("isfire", true)) {
            Log.e("AlarmReceiver", "onNetworkConnectionChanged: getIsFire if");
            // Cleared before the notification is built, so the flag stays off even if building
            // fails below, and later broadcasts take the else branch.
            PrefsUtil.setFireEnabled(service, false);
            try {
                ((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(150);
                // Called before the builder reads service.channelId further down.
                service.createNotificationChannel(service);
                // photos drives the message text and the first thumbnails; lastThreePhotos
                // supplies thumbnails only where photos has too few entries.
                ArrayList photos = FileOps.loadRecentMoments(service);
                ArrayList lastThreePhotos = FileOps.loadRecentPhotos(service);
                Log.e("AlarmReceiver:",
                        "arrayListPhotos: " + photos.size() + " arrayListLastThreePhotos: " + lastThreePhotos.size());
                System.currentTimeMillis();
                NotificationManager systemService = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
                RemoteViews collapsedViews = new RemoteViews(service.getPackageName(), R.layout.notification_collapsed);
                RemoteViews expandedViews = new RemoteViews(service.getPackageName(), R.layout.notification_expanded);
                // sdkInt also selects the PendingIntent flags further down.
                int sdkInt = Build.VERSION.SDK_INT;
                // 1 when thumbnails are hidden on older devices
                int imagesHidden;
                // API 23 and lower hide the thumbnail row (visibility 8 is GONE and 0 is VISIBLE),
                // and imagesHidden then skips every image load.
                if (sdkInt <= 23) {
                    expandedViews.setViewVisibility(R.id.llImages, 8);
                    imagesHidden = 1;
                } else {
                    expandedViews.setViewVisibility(R.id.llImages, 0);
                    imagesHidden = 0;
                }
                // With no moments the text is generic and thumbnails come only from
                // lastThreePhotos, either all three or none; for example, two recent photos leave
                // the image views as laid out.
                if (photos.size() <= 0) {
                    collapsedViews.setTextViewText(R.id.text_view_collapsed_1, "A new great moment");
                    collapsedViews.setTextViewText(R.id.text_view_collapsed_2, "See your best Photos.");
                    expandedViews.setTextViewText(R.id.text_view_collapsed_1, "A new great moment");
                    expandedViews.setTextViewText(R.id.text_view_collapsed_2, "See your best Photos.");
                    if (imagesHidden == 0 && lastThreePhotos.size() >= 3) {
                        service.loadImageInto(((PackCustomMedia) lastThreePhotos.get(0)).getMediaPath(), expandedViews, R.id.image_view_expanded1);
                        service.loadImageInto(((PackCustomMedia) lastThreePhotos.get(1)).getMediaPath(), expandedViews, R.id.image_view_expanded2);
                        service.loadImageInto(((PackCustomMedia) lastThreePhotos.get(2)).getMediaPath(), expandedViews, R.id.image_view_expanded3);
                    }
                } else {
                    if (photos.size() > 0) {
                        // The count of moments goes into the text; for example, 5 moments give
                        // "Your latest 5 photos have been organized."
                        String message = "Your latest " + photos.size() + " photos have been organized.";
                        collapsedViews.setTextViewText(R.id.text_view_collapsed_1, "A new great moment");
                        collapsedViews.setTextViewText(R.id.text_view_collapsed_2, message);
                        expandedViews.setTextViewText(R.id.text_view_collapsed_1, "A new great moment");
                        expandedViews.setTextViewText(R.id.text_view_collapsed_2, message);
                        if (imagesHidden == 0) {
                            service.loadImageInto(((PackCustomMedia) photos.get(0)).getMediaPath(), expandedViews, R.id.image_view_expanded1);
                        }
                    }
                    // Slots 2 and 3 fall back to lastThreePhotos when there are fewer than 2 or 3
                    // latest photos, and stay as they are when that list is too short.
                    if (imagesHidden == 0) {
                        // For example, with 1 moment and 3 recent photos, slot 1 shows the moment
                        // and slots 2 and 3 show recent photos 2 and 3.
                        if (photos.size() > 1) {
                            service.loadImageInto(((PackCustomMedia) photos.get(1)).getMediaPath(), expandedViews, R.id.image_view_expanded2);
                        } else if (lastThreePhotos.size() > 1) {
                            service.loadImageInto(((PackCustomMedia) lastThreePhotos.get(1)).getMediaPath(), expandedViews,
                                    R.id.image_view_expanded2);
                        }
                    }
                    if (imagesHidden == 0) {
                        if (photos.size() > 2) {
                            service.loadImageInto(((PackCustomMedia) photos.get(2)).getMediaPath(), expandedViews, R.id.image_view_expanded3);
                        } else if (lastThreePhotos.size() > 2) {
                            service.loadImageInto(((PackCustomMedia) lastThreePhotos.get(2)).getMediaPath(), expandedViews,
                                    R.id.image_view_expanded3);
                        }
                    }
                }
                // NEW_TASK is required to start an activity from a service context, and CLEAR_TASK
                // clears the app's existing task before the splash screen starts.
                Intent openIntent = new Intent(service, PackSplashActivity.class);
                openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // The notification id travels with the intent so it reaches the screen that opens.
                openIntent.putExtra("notificationId", 150);
                PendingIntent pendingIntent;
                // API 31 and above require an explicit mutability flag; older versions use
                // FLAG_CANCEL_CURRENT, so a fresh PendingIntent replaces any earlier one with
                // request code 0.
                if (sdkInt >= 31) {
                    pendingIntent = PendingIntent.getActivity(service, 0, openIntent, PendingIntent.FLAG_MUTABLE);
                } else {
                    pendingIntent = PendingIntent.getActivity(service, 0, openIntent, PendingIntent.FLAG_CANCEL_CURRENT);
                }
                Intent cancelIntent = new Intent(service, NotificationCancelReceiver.class).putExtra("notificationId", 150);
                // The CANCEL action clears the notification through NotificationCancelReceiver.
                PendingIntent cancelPendingIntent = PendingIntent.getBroadcast(service, 150, cancelIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                // Type 2 is RingtoneManager.TYPE_NOTIFICATION, the device's default notification
                // sound.
                Uri defaultUri = RingtoneManager.getDefaultUri(2);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(service, service.channelId);
                builder.setSmallIcon(R.drawable.ic_launcher);
                // Priority 2 is PRIORITY_MAX, which applies on versions without channels; from API
                // 26 the channel's importance governs instead.
                builder.setPriority(2);
                builder.setCustomContentView(collapsedViews);
                builder.setCustomBigContentView(expandedViews);
                builder.setContentText("Tap to view them");
                // DecoratedCustomViewStyle keeps the system header and action buttons around the
                // custom views.
                NotificationCompat.Style style = new NotificationCompat.DecoratedCustomViewStyle();
                builder.setStyle(style);
                builder.setAutoCancel(true);
                builder.setTicker("Tap to view them");
                // The pattern alternates off and on times in milliseconds: wait 1 s, then vibrate
                // 1 s.
                long[] pattern = {1000L, 1000L};
                builder.setVibrate(pattern);
                builder.setSound(defaultUri);
                builder.setContentIntent(pendingIntent);
                // VIEW reuses the content intent, so tapping the body or VIEW opens the same
                // screen.
                builder.addAction(android.R.drawable.ic_menu_view, "VIEW", pendingIntent);
                builder.addAction(android.R.drawable.ic_menu_close_clear_cancel, "CANCEL", cancelPendingIntent);
                // Uses the same id 150 as the cancel call and the extras, so repeated posts
                // replace a single notification.
                systemService.notify(150, builder.build());
                Log.e("AlarmReceiver", "NetworkSchedule:notification notified");
            } catch (Exception e) {
                Log.e("AlarmReceiver",
                        StringUtils.newBuilder("onNetworkConnectionChanged: Exception========").append(e.getMessage()).toString());
                e.printStackTrace();
            }
        } else {
            Log.e("AlarmReceiver", "onNetworkConnectionChanged: getIsFire else");
        }
    }

    /**
     * Interface with no methods; onReceive expects its implementation to be
     * NetworkSchedulerService.
     */
    public interface ConnectionListener {}
}
