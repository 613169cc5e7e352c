/*
 * Schedules the first photo notification alarm after the device boots, since alarms set through
 * AlarmManager are cleared on reboot.
 */
package gallery.albums.barely.androidgallery.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import gallery.albums.barely.androidgallery.activity.PackTabActivity;

public class AutoStart extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        // Only BOOT_COMPLETED schedules anything. Other actions do nothing.
        if (intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {
            Log.e("AlarmReceiver:", "onReceive: BOOT_COMPLETED");

            // Uses the same component, request code 0 and flags as AlarmReceiver.onReceive, so
            // both refer to one PendingIntent and each alarm set there replaces this one.
            Intent alarm = new Intent(context, AlarmReceiver.class);
            PendingIntent resultPendingIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                resultPendingIntent = PendingIntent.getBroadcast(context, 0, alarm, PendingIntent.FLAG_MUTABLE);
            } else {
                resultPendingIntent = PendingIntent.getBroadcast(context, 0, alarm, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // The first alarm fires PackTabActivity.alarmInterval milliseconds after boot, and
            // AlarmReceiver schedules each one after that.
            alarms.set(AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + PackTabActivity.alarmInterval, resultPendingIntent);
        }
    }
}
