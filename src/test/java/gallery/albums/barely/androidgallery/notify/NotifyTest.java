/*
 * Robolectric tests for the app's new-photos notification: launching the main screen must arm an
 * alarm aimed at AlarmReceiver and one network job; firing that alarm posts notification 150 with
 * a count of the camera photos, and its CANCEL action removes it. An alarm received while the job
 * is stopped is posted only once the job starts and connectivity changes. armedAlarm checks the
 * alarm's target and delay, newPhotos fills DCIM/Camera, and shown and action read the posted
 * notification's views and actions.
 */
package gallery.albums.barely.androidgallery.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import gallery.albums.barely.androidgallery.AppDriver;
import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.activity.PackSplashActivity;
import gallery.albums.barely.androidgallery.activity.PackTabActivity;
import gallery.albums.barely.androidgallery.utils.AlarmReceiver;
import gallery.albums.barely.androidgallery.utils.NetworkSchedulerService;

/** The "new photos" notification: its alarm and job, what it posts, and its cancel action. */
@RunWith(RobolectricTestRunner.class)
public class NotifyTest {
    /**
     * Set afresh in each setUp; alarms and notifications are inspected through Robolectric
     * shadows.
     */
    private Context context;
    private AlarmManager alarms;
    private NotificationManager notifications;

    @Before
    public void laterRun() {
        context = AppDriver.context();
        // Writes firstTimeggg as false before any launch, committed synchronously.
        context.getSharedPreferences("first_timeggg11", Context.MODE_PRIVATE).edit().putBoolean("firstTimeggg", false).commit();
        alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private ShadowAlarmManager.ScheduledAlarm armedAlarm() {
        // The earliest scheduled alarm; the saved intent of its PendingIntent must name
        // AlarmReceiver.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertNotNull("no alarm armed", alarm);
        assertEquals(AlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        // The delay from now to the trigger must fall in (alarmInterval − 60000, alarmInterval]:
        // one interval ahead, allowing up to a minute between arming and this check.
        long wait = alarm.getTriggerAtMs() - System.currentTimeMillis();
        assertTrue(wait > PackTabActivity.alarmInterval - 60_000 && wait <= PackTabActivity.alarmInterval);
        return alarm;
    }

    /** Photos taken just now, under the camera folder. */
    private static void newPhotos(int count) throws Exception {
        newPhotos(count, 8, 8);
    }

    private static void newPhotos(int count, int width, int height) throws Exception {
        // Files are named IMG_1 to IMG_count, so a later call overwrites earlier ones of the same
        // number; they are registered with the media store only after all are written.
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        camera.mkdirs();
        for (int i = 1; i <= count; i++) {
            ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", new File(camera, "IMG_" + i + ".jpg"));
        }
        AppDriver.registerMediaStore();
    }

    /** The text a notification's layout shows in a view. */
    private String shown(Notification notification, int id) {
        // contentView is a RemoteViews; applying it into a throwaway FrameLayout builds real views
        // whose text can be read.
        View view = notification.contentView.apply(context, new FrameLayout(context));
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static Notification.Action action(Notification notification, String title) {
        // Titles are compared as char sequences; a missing title fails the test.
        for (Notification.Action action : notification.actions) {
            if (title.contentEquals(action.title)) {
                return action;
            }
        }
        throw new AssertionError("no action " + title);
    }

    @Test
    public void mainScreenArmsTheAlarmAndTheJobAndBootReArmsTheAlarm() {
        AppDriver.launch();
        ShadowAlarmManager.ScheduledAlarm alarm = armedAlarm();
        JobScheduler jobs = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Exactly one pending job, for NetworkSchedulerService, with any network type.
        assertEquals(1, jobs.getAllPendingJobs().size());
        JobInfo job = jobs.getAllPendingJobs().get(0);
        assertEquals(NetworkSchedulerService.class.getName(), job.getService().getClassName());
        assertEquals(JobInfo.NETWORK_TYPE_ANY, job.getNetworkType());

        // A reboot drops the alarm; the boot broadcast arms it again.
        alarms.cancel(alarm.operation);
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // After the alarm was cancelled, the boot broadcast's receiver runs on the main looper, so
        // it is idled before checking that the alarm is armed again.
        ShadowLooper.idleMainLooper();
        armedAlarm();
    }

    @Test
    public void theAlarmPostsTheNewPhotosCountAndTheCancelActionRemovesIt() throws Exception {
        // Large 1600×1200 photos make the later width check meaningful.
        newPhotos(3, 1600, 1200);
        AppDriver.launch();
        // The alarm's PendingIntent is sent directly rather than waiting for its time, and the
        // main looper is idled so the receiver can post.
        armedAlarm().operation.send();
        ShadowLooper.idleMainLooper();

        Notification notification = shadowOf(notifications).getNotification(150);
        assertNotNull("nothing posted", notification);
        assertEquals("A new great moment", shown(notification, R.id.text_view_collapsed_1));
        assertEquals("Your latest 3 photos have been organized.", shown(notification, R.id.text_view_collapsed_2));
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(PackSplashActivity.class.getName(), open.getComponent().getClassName());
        // The tap intent opens the splash screen and carries the notification's id, 150.
        assertEquals(150, open.getIntExtra("notificationId", 0));
        // The camera photos are shown scaled down, not at full size.
        View expanded = notification.bigContentView.apply(context, new FrameLayout(context));
        Bitmap shownPhoto = ((BitmapDrawable) ((ImageView) expanded.findViewById(R.id.image_view_expanded1)).getDrawable()).getBitmap();
        // The expanded layout's image must be at most 600 px wide.
        assertTrue(shownPhoto.getWidth() + " px wide", shownPhoto.getWidth() <= 600);
        // The alarm armed the next one.
        armedAlarm();

        // Sending the CANCEL action's intent and idling removes notification 150.
        action(notification, "CANCEL").actionIntent.send();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(notifications).getNotification(150));
    }

    @Test
    public void oneNewPhotoIsPostedToo() throws Exception {
        // A single photo is counted too, with the same plural wording.
        newPhotos(1);
        AppDriver.launch();
        armedAlarm().operation.send();
        ShadowLooper.idleMainLooper();
        Notification notification = shadowOf(notifications).getNotification(150);
        assertNotNull("nothing posted", notification);
        assertEquals("Your latest 1 photos have been organized.", shown(notification, R.id.text_view_collapsed_2));
    }

    @Test
    public void anAlarmMissedOfflineIsPostedWhenTheNetworkComesBack() throws Exception {
        newPhotos(3);
        NetworkSchedulerService job = Robolectric.buildService(NetworkSchedulerService.class).create().get();
        // Stopping the job before the alarm makes the receiver post nothing; the job methods are
        // called with null parameters.
        job.onStopJob(null);
        new AlarmReceiver().onReceive(context, new Intent(context, AlarmReceiver.class));
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(notifications).getNotification(150));

        // Starting the job and then broadcasting a connectivity change brings out the held
        // notification, counting the three photos.
        job.onStartJob(null);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        Notification notification = shadowOf(notifications).getNotification(150);
        assertNotNull("nothing posted", notification);
        assertEquals("Your latest 3 photos have been organized.", shown(notification, R.id.text_view_collapsed_2));
    }
}
