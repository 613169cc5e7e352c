package gallery.albums.barely.androidgallery.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import gallery.albums.barely.androidgallery.activity.PackTabActivity;

/**
 * Starts the "new photos" notification: arms AlarmReceiver's alarm (the same broadcast, request
 * code 0 and flags as AlarmReceiver and AutoStart use, so they re-arm and cancel this one) and
 * schedules NetworkSchedulerService, which runs while a network is connected. Each is left alone
 * when already set, so opening the main screen again does not push the next alarm back.
 */
public class AlarmScheduler {
    /** NetworkSchedulerService's job. */
    public static final int JOB_ID = 150;

    public static void start(Context context) {
        Intent alarm = new Intent(context, AlarmReceiver.class);
        int mutable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT;
        if (PendingIntent.getBroadcast(context, 0, alarm, mutable | PendingIntent.FLAG_NO_CREATE) == null) {
            AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarms.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + PackTabActivity.alarmInterval,
                    PendingIntent.getBroadcast(context, 0, alarm, mutable));
        }

        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        for (JobInfo job : scheduler.getAllPendingJobs()) {
            if (job.getId() == JOB_ID) {
                return;
            }
        }
        scheduler.schedule(new JobInfo.Builder(JOB_ID, new ComponentName(context, NetworkSchedulerService.class))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setPersisted(true)
                .build());
    }
}
