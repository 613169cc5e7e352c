/*
 * Builds the list of media tagged as new: saved entries from PrefsUtil plus device images and
 * videos dated within a window. The window runs from the stored recent date through three days
 * later. MediaStore rows are matched by their date column and skipped if their path is already
 * saved. A second pass keeps only entries whose file last-modified day is still inside the window.
 * That pass fills MediaCache.newMediaList, which is then handed to the moments adapter when it
 * exists. The loading and reloadRequested flags fold overlapping starts into one follow-up load,
 * as in the moment service.
 */
package gallery.albums.barely.androidgallery.service;

import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;

import com.lanbetec.duplicates.ExecutorProvider;
import com.lanbetec.duplicates.FileOps;
import com.lanbetec.duplicates.StringUtils;
import com.lanbetec.duplicates.MediaCache;
import com.lanbetec.duplicates.MomentFragment;
import com.lanbetec.duplicates.PrefsUtil;

import gallery.albums.barely.androidgallery.model.superCustomMediaNew;

import java.io.File;
import java.io.PrintStream;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class LoadDataServiceNewtag extends Service {

    public static boolean loading = false;
    /** Set by a start that comes while a load runs; that load then starts one more. */
    public static boolean reloadRequested = false;

    // SERVICE
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Starts during a running load only mark that one more load is needed. The task's
        // onPostExecute launches it.
        if (loading) {
            reloadRequested = true;
            return super.onStartCommand(intent, flags, startId);
        }
        new LoadNewTagTask().executeOnExecutor(ExecutorProvider.getExecutor(), new String[0]);

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    public class LoadNewTagTask extends AsyncTask<String, Void, String> {
        @Override
        public String doInBackground(String... strings) {
            try {
                Log.d("AsyncCheck", "doInBackground");
                loadNewTagMedia();


            } catch (Exception e) {
                StringUtils.logException(e, new StringBuilder("doInBackground--e--"), "AsyncCheck");
                System.out.println("IMAGE COUNT : task ERROR -----> " + e.getMessage());

            }
            return "";
        }

        @Override
        public void onPostExecute(String s) {
            loading = false;
            // At most one follow-up load, no matter how many starts arrived meanwhile.
            if (reloadRequested) {
                reloadRequested = false;
                new LoadNewTagTask().executeOnExecutor(ExecutorProvider.getExecutor(), new String[0]);
            }
        }

        @Override
        public void onPreExecute() {
            Log.d("AsyncCheck", "preexec");
            super.onPreExecute();
            loading = true;
            PrintStream out = System.out;
        }

    }

    @Override
    public void onCreate() {

    }

    public void loadNewTagMedia() {
        try {
            Log.d("DataAddservice", "DateStart--");
            ArrayList<superCustomMediaNew> dateCheckedControllerItems = new ArrayList<>();
            // The recent date is formatted and parsed back with FileOps.dateFormat, so sDate keeps
            // only the fields that pattern holds. It is the inclusive lower bound of the window.
            String start_date = FileOps.dateFormat.format(PrefsUtil.getRecentDate(this));
            ParsePosition position = new ParsePosition(0);
            Date sDate = FileOps.dateFormat.parse(start_date, position);
            Calendar c = Calendar.getInstance();
            c.setTime(sDate);

            // The window runs from the recent date through three days later, inclusive, as the
            // viewer's window for an edited copy does.
            c.add(Calendar.DATE, 3);  // number of days to add
            Date newDate = new Date(c.getTimeInMillis());
            // The upper bound goes through the same round trip, so both bounds share one
            // precision.
            Date start1 = FileOps.dateFormat.parse(FileOps.dateFormat.format(newDate));


            // Paths of the saved entries, used below to stop a MediaStore row being added a second
            // time.
            ArrayList<String> cached_path = new ArrayList<>();
            for (superCustomMediaNew s : PrefsUtil.loadList(this)) {
                cached_path.add(s.getMediaPath());
            }

            // Saved entries come first, and new matches are appended after them.
            dateCheckedControllerItems.addAll(PrefsUtil.loadList(this));

            Log.d("AsyncCheck", "getAllImagesAndVideoData");
            System.out.println("Called from resule");


            Uri uri = MediaStore.Files.getContentUri("external");

            String[] projection;
            String sortOrder;

            // projection[2] is the date column in both branches, DATE_MODIFIED or DATE_ADDED, in
            // seconds.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                projection = new String[]{MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA, MediaStore.MediaColumns.DATE_MODIFIED, MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.BUCKET_ID,
                        MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME, "duration"};
                sortOrder = MediaStore.MediaColumns.DATE_MODIFIED + " DESC";

            } else {
                projection = new String[]{MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.DATE_ADDED, MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.BUCKET_ID,
                        MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME};
                sortOrder = MediaStore.Files.FileColumns.DATE_ADDED + " DESC";

            }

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
            if (cursor != null) {
                cursor.getCount();
                try {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));


                    // Size in whole kilobytes by integer division; File.length gives 0 for a
                    // missing file. A 1023-byte file yields 0 and is skipped, while a 2048-byte
                    // file yields 2.
                    String size = String.valueOf(new File(path).length() / 1024);
                    int sizeOnly = Integer.parseInt(size);

                    if (sizeOnly > 0) {
                        String modifiedDate = cursor.getString(cursor.getColumnIndexOrThrow(projection[2]));
                        if (!TextUtils.isEmpty(modifiedDate)) {
                            long timestamp = Long.parseLong(modifiedDate) * 1000;
                            Calendar cal = Calendar.getInstance();
                            cal.setTimeInMillis(timestamp);
                            // Formatting to a day string and parsing it back gives midnight of
                            // that day. Both steps use the default locale, so they stay
                            // consistent.
                            String date = DateFormat.format("dd MMM yyyy", cal).toString();

                            try {
                                SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");
                                Date mDate = sdf.parse(date);
                                // Both comparisons are inclusive, so items on the first and last
                                // day of the window are taken.
                                if (mDate.compareTo(sDate) >= 0 && mDate.compareTo(start1) <= 0) {
                                    if (!cached_path.contains(path)) {
                                        Log.d("DateLog", "start-" + sDate + "--three-" + start1);
                                        // New entries are built with the final flag set to true,
                                        // and the formatted day is stored as their date text.
                                        dateCheckedControllerItems.add(new superCustomMediaNew(
                                                cursor.getInt(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID)),
                                                cursor.getInt(cursor.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE)),
                                                timestamp,
                                                DateFormat.format("dd MMM yyyy", cal).toString(),
                                                cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.BUCKET_ID)),
                                                cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME)),
                                                cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA)), true));
                                    }

                                }


                            } catch (ParseException e) {
                                e.getMessage();
                            }
                        }
                    }
                }
                } finally {
                    cursor.close();
                }
            }


            // Every entry is rechecked, saved ones included, by the file's current last-modified
            // time. File.lastModified returns 0 for a missing file, which falls before the window,
            // so such entries drop out.
            MediaCache.newMediaList.clear();
            for (superCustomMediaNew notes : dateCheckedControllerItems) {
                try {
                    File file = new File(notes.getMediaPath());
                    SimpleDateFormat sdf = FileOps.dateFormat;
                    Date sDate1 = sdf.parse(FileOps.dateFormat.format(new Date(file.lastModified())));
                    if (sDate1.compareTo(sDate) >= 0 && sDate1.compareTo(start1) <= 0) {
                        MediaCache.newMediaList.add(notes);
                        Log.d("MomentDataNewService", "NEW_ARRAYLIST add--" + notes.getMediaPath());
                        Log.d("NewList : Add", notes.getMediaPath());


                    }

                } catch (ParseException e) {
                    e.getMessage();

                }
            }

        } catch (ParseException e) {
            e.getMessage();

        }

        ArrayList<Object> items = new ArrayList<>();


        try {
            // With no adapter, the new list stays only in MediaCache.newMediaList for later use.
            if (MomentFragment.adapter != null) {
                MomentFragment.adapter.updateNewTags(MediaCache.newMediaList);
                if (MomentFragment.recyclerView != null) {
                    Log.d("MomentDataNewService", "moment filterNewDataNewTag--" + MediaCache.momentItems.size());

                }
            } else {
                Log.d("MomentDataNewService", "moment adapter null in between--" + MediaCache.momentItems.size());
            }

        } catch (Exception e) {
            e.getMessage();
            StringUtils.logException(e, new StringBuilder().append("loaddata e-"), "MomentDataNewService");

        }
    }


}
