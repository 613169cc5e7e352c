package gallery.albums.barely.androidgallery.utils;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationCancelReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {


        // Get the notification ID from the intent
        int notificationId = intent.getIntExtra("notificationId", 150);

        // Get the NotificationManager service
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Cancel the notification
        notificationManager.cancel(notificationId);
    }
}
