/*
 * Scans the device's images and videos, newest first, and groups them by calendar day in the
 * static momentsByDate map. It also rebuilds two shared MediaCache lists: mediaList with every
 * grouped item, and momentItems as a flat list of each day key followed by that day's media. A
 * worker task runs the scan. Its pre- and post-execute steps set and clear the loading flag on the
 * main thread. When a scan finishes, a completion broadcast goes out and a refresh is posted to
 * the main thread. Starts that arrive during a scan are folded into a single follow-up scan
 * through reloadRequested.
 */
package gallery.albums.barely.androidgallery.service;

import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;

import com.lanbetec.duplicates.ExecutorProvider;
import com.lanbetec.duplicates.StringUtils;
import com.lanbetec.duplicates.MediaCache;
import com.lanbetec.duplicates.MomentRefreshTask;

import gallery.albums.barely.androidgallery.model.PackCustomMedia;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Set;

public class LoadDataMomentService extends Service {

    /**
     * A new map replaces this one at each scan, so a reader holding an older reference keeps the
     * previous grouping. Keys keep their first-insertion order.
     */
    public static LinkedHashMap<String, ArrayList<PackCustomMedia>> momentsByDate = new LinkedHashMap<>();
    /**
     * Set in onPreExecute, which AsyncTask runs on the thread that calls executeOnExecutor. A
     * second start right after startScan therefore already sees it true.
     */
    public static boolean loading = false;
    /** Set by a start that comes while a scan runs; that scan then starts one more. */
    public static boolean reloadRequested = false;

    // SERVICE
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        Log.d("AsyncCheckMoment", "-Start---");


        // A heartbeat logger, every two seconds, forever: not started, as each start would leave
        // one more such thread running.
        Thread t = new Thread(new Runnable() {
            public void run() {

                while (true) {
                    android.util.Log.e("AsyncCheckMoment", "Service is running...=========================================");
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

            }
        });


        // However many starts arrive during one scan, they set the same flag, so they cause only
        // one extra scan.
        if (loading) {
            // A scan is running; one more scan starts once it finishes.
            reloadRequested = true;
            return super.onStartCommand(intent, flags, startId);
        }
        startScan();

        return super.onStartCommand(intent, flags, startId);
    }

    private void startScan() {
        // Reset before each scan so a restart does not append to the previous grouping.
        // loadAllMedia resets it again on the worker thread.
        momentsByDate = new LinkedHashMap<>();
        // The empty argument array is never read by doInBackground.
        new LoadMomentsTask().executeOnExecutor(ExecutorProvider.getExecutor(), new String[0]);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    public class LoadMomentsTask extends AsyncTask<String, Void, String> {
        @Override
        public String doInBackground(String... strings) {
            try {
                Log.d("AsyncCheckMoment", "doInBackground");
                // Exceptions are logged and swallowed. onPostExecute still runs, so loading is
                // cleared and the completion broadcast is sent even after a failed scan.
                loadAllMedia();

            } catch (Exception e) {
                StringUtils.logException(e, new StringBuilder("doInBackground--e--"), "AsyncCheckMoment");
                System.out.println("IMAGE COUNT : task ERROR -----> " + e.getMessage());

            }
            return "";
        }

        @Override
        public void onPostExecute(String s) {
            Log.d("AsyncCheckMoment ----->", " ===================end");
            loading = false;


            try {
                // Receivers must use this exact action string. The completed extra is true on
                // every run, whether or not the scan succeeded.
                Intent i = new Intent("LoardDataComplete");
                i.putExtra("completed", true);
                sendBroadcast(i);

            } catch (Exception e) {
                e.printStackTrace();
                System.out.println("IMAGE COUNT : task ERROR -----> " + e.getMessage());

            }
            // Cleared before starting, so the follow-up scan can itself be re-requested by later
            // starts.
            if (reloadRequested) {
                reloadRequested = false;
                startScan();
            }

        }

        @Override
        public void onPreExecute() {
            Log.d("AsyncCheckMoment", "preexec");
            super.onPreExecute();
            loading = true;

        }

    }

    @Override
    public void onCreate() {
        Log.d("AsyncCheckMoment", "onCreate=================--");
    }

    public void loadAllMedia() {
        Log.d("DataAddservice", "Start--");
        Log.d("AsyncCheckMoment", "getAllImagesAndVideoData");
        System.out.println("Called from resule");
        momentsByDate = new LinkedHashMap<>();
        Uri uri = MediaStore.Files.getContentUri("external");

        String[] projection;
        String sortOrder;
        // From Android R on, rows are read and sorted by DATE_MODIFIED, and an extra duration
        // column is fetched. Older versions use DATE_ADDED. Both hold seconds since the epoch, and
        // both sit at projection[2], which the loop reads by index.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            projection = new String[]{MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA, MediaStore.MediaColumns.DATE_MODIFIED, MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.BUCKET_ID,
                    MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME, "duration"};
            sortOrder = MediaStore.MediaColumns.DATE_MODIFIED + " DESC";

        } else {
            projection = new String[]{MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.DATE_ADDED, MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.BUCKET_ID,
                    MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME};
            sortOrder = MediaStore.Files.FileColumns.DATE_ADDED + " DESC";

        }


        // The selection is built only from MediaStore constants, so no selection arguments are
        // passed.
        String selection1 = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                + " OR " +
                MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
        Cursor cursor = this.getContentResolver().query(
                uri,
                projection, // Which columns to return
                selection1,       // Images and videos only
                null,       // Selection arguments (none)
                sortOrder       // Ordering
        );

        // On a null cursor nothing is grouped. momentItems is still cleared and left empty, and
        // the refresh is still posted.
        if (cursor != null) {
            cursor.getCount();
            // Locale.US keeps month names in English whatever the device locale is. The day and
            // year still follow the device's default time zone through the formatter.
            SimpleDateFormat photoDisplayFormat = new SimpleDateFormat("EEEE, MMM dd yyyy", Locale.US);
            SimpleDateFormat monthDisplayFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
            try {
                if (MediaCache.mediaList != null) {
                    MediaCache.mediaList.clear();

                }
            } catch (Exception e) {
                e.getMessage();
            }

            try {
            while (cursor.moveToNext()) {
                cursor.getString(cursor.getColumnIndexOrThrow(projection[1]));
                String id = cursor.getString(cursor.getColumnIndexOrThrow(projection[0]));


                // Seconds as a string. Rows with an empty date are skipped entirely.
                String date = cursor.getString(cursor.getColumnIndexOrThrow(projection[2]));
                String type = cursor.getString(cursor.getColumnIndexOrThrow(projection[3]));


                if (!TextUtils.isEmpty(date)) {
                    PackCustomMedia mediaDTO = new PackCustomMedia();
                    mediaDTO.setMediaPath(id);
                    // Seconds to milliseconds; for example, 1700000000 becomes 1700000000000.
                    long timestamp = Long.parseLong(date) * 1000;
                    if (!DateUtils.isToday(timestamp) && !DateUtils.isToday(timestamp + DateUtils.DAY_IN_MILLIS)) {
                        photoDisplayFormat.format(timestamp);
                    }

                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(timestamp);
                    // This day string, two-digit day, short month and four-digit year, is the
                    // grouping key despite the variable's name.
                    String year = monthDisplayFormat.format(timestamp);
                    String year_name = String.valueOf(cal.get(Calendar.YEAR));

                    Log.d("AsyncCheckMoment", "-" + cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA)));

                    // Rows whose calendar year text begins with "541" are not grouped or cached.
                    if (!year_name.startsWith("541")) {
                        PackCustomMedia cursorMedia = new PackCustomMedia(
                                cursor.getInt(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID)),
                                cursor.getInt(cursor.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE)),
                                timestamp,
                                date,
                                cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.BUCKET_ID)),
                                cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME)),
                                cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA)));

                        if (TextUtils.isEmpty(type)) {
                            String albumN = id.split("/")[2];
                        }
                        ArrayList<PackCustomMedia> single;
                        // Rows arrive newest first, so a day key is inserted when its newest item
                        // is seen. Re-putting an existing key does not move it, which keeps days
                        // in descending order and items within a day newest first.
                        if (momentsByDate.containsKey(year)) {
                            single = momentsByDate.get(year);

                        } else {
                            single = new ArrayList<>();
                        }
                        single.add(cursorMedia);
                        Log.d("AsyncCheckMoment", "--" + cursorMedia.getMediaPath());
                        momentsByDate.put(year, single);

                        MediaCache.mediaList.add(cursorMedia);

                    }
                }
            }
            } finally {
                cursor.close();
            }
        }


        // Flatten into each date key followed by its media
        ArrayList<Object> items = new ArrayList<>();
        Set<String> years = momentsByDate.keySet();


        // Copies the keys in the map's insertion order; no further sorting is applied.
        ArrayList<String> sortedList = new ArrayList<>();
        sortedList.addAll(years);
        StringUtils.logList(sortedList, new StringBuilder("End--"), "AsyncCheckMoment");
        for (int i = 0; i < sortedList.size(); i++) {
            items.add(sortedList.get(i));
            Log.d("AsyncCheckMoment", "-" + sortedList.get(i));
            items.addAll(momentsByDate.get(sortedList.get(i)));
        }

        // Cleared and refilled in place, so holders of this list see the new contents.
        if (MediaCache.momentItems != null) {
            MediaCache.momentItems.clear();
        }


        MediaCache.momentItems.addAll(items);

        // Post the refresh to the main thread
        try {
            // Posted to the main looper so MomentRefreshTask runs on the UI thread after both
            // cache lists are complete.
            new Handler(Looper.getMainLooper()).post(new MomentRefreshTask());
        } catch (Exception e) {
            e.getMessage();
        }


    }
}
