/*
 * Loads every device video from MediaStore, newest first, and turns the rows into album entries
 * and a day-grouped list that the video screens read from shared static stores. onStartCommand
 * calls startLoad, which runs LoadVideosTask on the shared executor. Its background step,
 * loadVideos, keeps only four file extensions and fills one map keyed by album and one keyed by
 * day. It then builds sorted PackBucket entries into AlbumStore.bucketList and flattens the day
 * map into AlbumStore.mediaList, posting screen updates to the main thread. The static isLoading
 * and reloadRequested flags keep loads from overlapping, and onPostExecute broadcasts completion
 * and runs at most one queued reload.
 */
package gallery.albums.barely.androidgallery.service;

import android.app.Service;
import com.lanbetec.duplicates.MediaCache;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanbetec.duplicates.AlbumStore;
import com.lanbetec.duplicates.ExecutorProvider;
import com.lanbetec.duplicates.StringUtils;
import com.lanbetec.duplicates.PrefsUtil;
import com.lanbetec.duplicates.VideoAlbumUpdateRunnable;
import com.lanbetec.duplicates.VideoFolderFragment;

import gallery.albums.barely.androidgallery.model.PackBucket;
import gallery.albums.barely.androidgallery.model.PackCustomMedia;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Set;

/**
 * Started service that reads videos from MediaStore, groups them by album and by day, fills
 * AlbumStore.bucketList and AlbumStore.mediaList, then refreshes the video folder screen and
 * broadcasts completion.
 */
public class VideoAlbumService extends Service {

    /**
     * Static, so every instance and onStartCommand see it; it is true from onPreExecute until
     * onPostExecute, both of which run on the main thread.
     */
    public static boolean isLoading = false;
    /** Set by a start that comes while a load runs; that load then starts one more. */
    public static boolean reloadRequested = false;

    /**
     * Day label in dd MMM yyyy form mapped to that day's videos; LinkedHashMap keeps first-seen
     * order, and because the query is newest first, the newest day comes first.
     */
    public LinkedHashMap<String, ArrayList<PackCustomMedia>> mediaByDate = new LinkedHashMap<>();
    /**
     * Album name mapped to its videos in cursor order, so index 0 of each list is that album's
     * newest video, which the bucket step relies on.
     */
    public LinkedHashMap<String, ArrayList<PackCustomMedia>> mediaByBucket = new LinkedHashMap<>();
    /**
     * Total number of videos placed in albums, summed from the album lists after the cursor loop.
     */
    public int Count = 0;
    /**
     * Static list of every kept video, replaced with a new list at the start of each load rather
     * than cleared.
     */
    public static ArrayList<PackCustomMedia> allMedia = new ArrayList<>();
    /**
     * Set to false by startLoad, and to true both at the end of loadVideos and in onPostExecute,
     * so it is also true after a load that threw.
     */
    public boolean dataLoaded = false;

    /**
     * Runs on the executor thread, not the main thread; all view work is handed to the main Looper
     * through Handler posts. Order matters: the cursor loop must fill both maps before the album
     * entries and the flat day list are built from them.
     */
    public void loadVideos() {
        System.out.println("Called from resule");
        // Fresh containers so a repeated call never adds rows on top of the previous load.
        allMedia = new ArrayList<>();
        mediaByDate = new LinkedHashMap<>();
        mediaByBucket = new LinkedHashMap<>();
        String[] IMAGE_FILE_PROJECTION;
        Cursor cur;
        // From Android R on, the sort and the date come from DATE_MODIFIED; before that, from
        // DATE_ADDED. Index 2 of the projection is the date column in both branches, so the later
        // read of IMAGE_FILE_PROJECTION[2] does not depend on the version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            IMAGE_FILE_PROJECTION = new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.TITLE,
                    MediaStore.Video.Media.DATE_MODIFIED, MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media._ID,
                    MediaStore.Video.Media.BUCKET_ID};
            ContentResolver crImage = getContentResolver();
            cur = crImage.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, IMAGE_FILE_PROJECTION, null, null, MediaStore.Video.Media.DATE_MODIFIED + " DESC");
        } else {
            IMAGE_FILE_PROJECTION = new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.TITLE,
                    MediaStore.Video.Media.DATE_ADDED, MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media._ID,
                    MediaStore.Video.Media.BUCKET_ID};
            ContentResolver crImage = getContentResolver();
            cur = crImage.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, IMAGE_FILE_PROJECTION, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
        }

        // A null cursor skips the whole scan; both maps stay empty, so no albums or day groups are
        // built below.
        if (cur != null) {

            cur.getCount();
            String imageDate;
            String BucketName;
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEEE, MMM dd yyyy", Locale.US);
            // Locale.US keeps month names in the day keys the same whatever the device language
            // is.
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd MMM yyyy", Locale.US);

            try {
                // bucketList is emptied before the scan because the bucket loop below only appends
                // to it.
                if (AlbumStore.bucketList != null) {
                    AlbumStore.bucketList.clear();
                }

            } catch (Exception e) {
                e.getMessage();
            }


            try {
            // The finally block closes the cursor even when a row throws, for example when
            // getColumnIndexOrThrow cannot find a column.
            while (cur.moveToNext()) {
                String imageLocation = cur.getString(cur.getColumnIndexOrThrow(IMAGE_FILE_PROJECTION[0]));
                // The extension check ignores case through Locale.ROOT, so a path ending in .MP4
                // passes and one ending in .avi is skipped.
                String lowerLocation = imageLocation.toLowerCase(Locale.ROOT);
                if (!lowerLocation.endsWith(".mp4") && !lowerLocation.endsWith(".mkv") && !lowerLocation.endsWith(".wmv") && !lowerLocation.endsWith(".3gp")) {
                    continue;
                }
                ArrayList<PackCustomMedia> imageList;
                ArrayList<PackCustomMedia> imageLocationList;


                cur.getString(cur.getColumnIndexOrThrow(IMAGE_FILE_PROJECTION[1]));
                imageDate = cur.getString(cur.getColumnIndexOrThrow(IMAGE_FILE_PROJECTION[2]));
                BucketName = cur.getString(cur.getColumnIndexOrThrow(IMAGE_FILE_PROJECTION[3]));


                Calendar imageCal = Calendar.getInstance();
                // Rows with an empty date are left out of every list.
                if (!TextUtils.isEmpty(imageDate)) {


                    long dateTakenMillis;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                        dateTakenMillis = cur.getLong(cur.getColumnIndex(MediaStore.Video.Media.DATE_MODIFIED));
                    else
                        dateTakenMillis = cur.getLong(cur.getColumnIndex(MediaStore.Video.Media.DATE_ADDED));

                    // The column holds seconds; the items and their day label take milliseconds.
                    dateTakenMillis *= 1000;
                    imageCal.setTimeInMillis(dateTakenMillis);

                    if (!String.valueOf(imageCal.get(Calendar.YEAR)).startsWith("541")) {
                        // Item for the album map and allMedia: its time is the column value read
                        // as a long and multiplied by 1000, and its label comes from Android's
                        // DateFormat.
                        PackCustomMedia packCustomMedia = new PackCustomMedia(cur.getInt(cur.getColumnIndex(MediaStore.Video.Media._ID)), 3, dateTakenMillis, DateFormat.format("dd MMM yyyy", imageCal).toString(), cur.getString(cur.getColumnIndex(MediaStore.Video.Media.BUCKET_ID)), cur.getString(cur.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME)), cur.getString(cur.getColumnIndex(MediaStore.Video.Media.DATA)));

                        long imageDateLong = Long.parseLong(imageDate) * 1000L;


                        if (!DateUtils.isToday(imageDateLong) && !DateUtils.isToday(imageDateLong + 1 * DateUtils.DAY_IN_MILLIS)) {
                            simpleDateFormat.format(imageDateLong);
                        }

                        // Second item for the day map; it has the same id, bucket and path, but
                        // its time comes from parsing the date string and it keeps that raw
                        // seconds string as its label.
                        PackCustomMedia packCustomMedia2 = new PackCustomMedia(cur.getInt(cur.getColumnIndex(MediaStore.Video.Media._ID)), 3, imageDateLong, imageDate, cur.getString(cur.getColumnIndex(MediaStore.Video.Media.BUCKET_ID)), cur.getString(cur.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME)), cur.getString(cur.getColumnIndex(MediaStore.Video.Media.DATA)));

                        Calendar cal = Calendar.getInstance();
                        cal.setTimeInMillis(imageDateLong);
                        String date = simpleDateFormat2.format(imageDateLong);

                        String bucket = BucketName;
                        // When MediaStore gives no album name, the album is named after the third
                        // piece of the path split on slashes; for /storage/emulated/0/x.mp4 the
                        // pieces are "", storage and emulated, so the album is emulated.
                        if (TextUtils.isEmpty(BucketName)) {
                            bucket = imageLocation.split("/")[2];
                        }

                        allMedia.add(packCustomMedia);

                        // Get or create the album list; put is called again even for an existing
                        // key, which leaves the map unchanged.
                        if (mediaByBucket.containsKey(bucket)) {
                            imageLocationList = mediaByBucket.get(bucket);
                        } else {
                            imageLocationList = new ArrayList<>();
                        }
                        imageLocationList.add(packCustomMedia);
                        Log.d("VideoCursorData", "-" + packCustomMedia.getMediaPath());
                        mediaByBucket.put(bucket, imageLocationList);


                        // Same get-or-create step for the day key.
                        if (mediaByDate.containsKey(date)) {
                            imageList = mediaByDate.get(date);
                        } else {
                            imageList = new ArrayList<>();
                        }
                        imageList.add(packCustomMedia2);

                        mediaByDate.put(date, imageList);

                    }
                }
            }
            } finally {
                cur.close();
            }
        }

        // The saved values are compared to the exact strings Size, Name and Ascending; any other
        // order value counts as descending.
        String st = PrefsUtil.getSortType(getApplicationContext(), "PrefSortTypeLotus");
        String so = PrefsUtil.getSortOrder(getApplicationContext(), "PrefSortOrderLotus");

        Set<String> sIBucket = mediaByBucket.keySet();
        ArrayList<String> keysBucket = new ArrayList<>();
        keysBucket.addAll(sIBucket);
        Count = 0;
        System.out.println(StringUtils.newBuilder("image counter : --> ").append(keysBucket.size()).toString());
        // Each album list holds at least one item, because a list is only created when a video is
        // added to it.
        for (int i = 0; i < keysBucket.size(); i++) {

            ArrayList<PackCustomMedia> listMedia1 = mediaByBucket.get(keysBucket.get(i));
            System.out.println(StringUtils.newBuilder("image counter : --> ").append(keysBucket.get(i)).toString());
            Count += listMedia1.size();

            // Index 0 is the album's newest video, since the rows arrived newest first; its taken
            // time becomes the album's time.
            PackCustomMedia imageLatest = mediaByBucket.get(keysBucket.get(i)).get(0);
            String time = imageLatest.getMediaTakenTime();

            PackBucket packBucket = null;

            // PackBucket takes five preview paths; shorter albums repeat paths to fill the slots.
            if (listMedia1.size() >= 5) {
                packBucket = new PackBucket(imageLatest.getMediaBucketId(), keysBucket.get(i), listMedia1.get(0).getMediaPath(), listMedia1.get(1).getMediaPath(), listMedia1.get(2).getMediaPath(), listMedia1.get(3).getMediaPath(), listMedia1.get(4).getMediaPath(), listMedia1.size(), time, listMedia1);
            } else if (listMedia1.size() >= 4) {
                // With four videos the slots are paths 0, 1, 2, 3 and 3.
                packBucket = new PackBucket(imageLatest.getMediaBucketId(), keysBucket.get(i), listMedia1.get(0).getMediaPath(), listMedia1.get(1).getMediaPath(), listMedia1.get(2).getMediaPath(), listMedia1.get(3).getMediaPath(), listMedia1.get(3).getMediaPath(), listMedia1.size(), time, listMedia1);
            } else if (listMedia1.size() >= 3) {
                // With three videos the slots are paths 0, 1, 2, 2 and 2.
                packBucket = new PackBucket(imageLatest.getMediaBucketId(), keysBucket.get(i), listMedia1.get(0).getMediaPath(), listMedia1.get(1).getMediaPath(), listMedia1.get(2).getMediaPath(), listMedia1.get(2).getMediaPath(), listMedia1.get(2).getMediaPath(), listMedia1.size(), time, listMedia1);
            } else if (listMedia1.size() > 0) {
                // With one or two videos the first slot is path 0 and the other four are the last
                // path, so a single video fills all five slots.
                packBucket = new PackBucket(imageLatest.getMediaBucketId(), keysBucket.get(i), listMedia1.get(0).getMediaPath(), listMedia1.get(listMedia1.size() - 1).getMediaPath(), listMedia1.get(listMedia1.size() - 1).getMediaPath(), listMedia1.get(listMedia1.size() - 1).getMediaPath(), listMedia1.get(listMedia1.size() - 1).getMediaPath(), listMedia1.size(), time, listMedia1);
            } else {

                packBucket = new PackBucket(imageLatest.getMediaBucketId(), imageLatest.getMediaParent(), imageLatest.getMediaPath(), imageLatest.getMediaPath(), imageLatest.getMediaPath(), imageLatest.getMediaPath(), imageLatest.getMediaPath(), 1, time, listMedia1);
            }

            AlbumStore.bucketList.add(packBucket);
            Log.d("VideoAddBucket", "-" + packBucket.getBucketName());
            System.out.println(StringUtils.newBuilder("IMAGE COUNT : bucket size -----> ").append(AlbumStore.bucketList.size()).toString());

        }
        // "Size" and "Name" honour the saved order; any other sort type ("Date") sorts by the
        // date of each album's newest video.
        if (st.equals("Size")) {
            Log.d("SortingCheck", "in size");
            if (so.equals("Ascending")) {
                Log.d("SortingCheck", "Ascending");
                Collections.sort(AlbumStore.bucketList, new java.util.Comparator() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        PackBucket artifactWrapper1 = (PackBucket) o1;
                        PackBucket artifactWrapper2 = (PackBucket) o2;
                        return Integer.compare(artifactWrapper1.getCount(), artifactWrapper2.getCount());
                    }
                });
            } else {
                Log.d("SortingCheck", "Not Ascending");
                // Descending size is done as an ascending sort followed by a reverse.
                // Collections.sort is stable, so albums of equal size end up in the reverse of
                // their insertion order.
                Collections.sort(AlbumStore.bucketList, new Comparator() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        PackBucket artifactWrapper1 = (PackBucket) o1;
                        PackBucket artifactWrapper2 = (PackBucket) o2;
                        return Integer.compare(artifactWrapper1.getCount(), artifactWrapper2.getCount());
                    }
                });
                Collections.reverse(AlbumStore.bucketList);
            }
        } else if (st.equals("Name")) {
            if (so.equals("Ascending")) {
                Log.d("SortingCheck", "Ascending");
                Collections.sort(AlbumStore.bucketList, new Comparator() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        PackBucket artifactWrapper1 = (PackBucket) o1;
                        PackBucket artifactWrapper2 = (PackBucket) o2;
                        return artifactWrapper1.getBucketName().compareToIgnoreCase(artifactWrapper2.getBucketName());
                    }
                });
            } else {
                Log.d("SortingCheck", "Not Ascending");
                // Descending name swaps the arguments instead of reversing, so albums whose names
                // are equal ignoring case keep their insertion order.
                Collections.sort(AlbumStore.bucketList, new Comparator() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        PackBucket artifactWrapper1 = (PackBucket) o1;
                        PackBucket artifactWrapper2 = (PackBucket) o2;
                        return artifactWrapper2.getBucketName().compareToIgnoreCase(artifactWrapper1.getBucketName());
                    }
                });
            }
        } else {

            // The order compares the newest item of each album's data array.
            Collections.sort(AlbumStore.bucketList, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    PackBucket artifactWrapper1 = (PackBucket) o1;
                    PackBucket artifactWrapper2 = (PackBucket) o2;
                    return Long.compare(artifactWrapper1.getDataArray().get(0).getMediaTakenMilli(), artifactWrapper2.getDataArray().get(0).getMediaTakenMilli());
                }
            });
            // Any saved order other than Ascending reverses the list, so the newest album comes
            // first.
            if (!so.equals("Ascending")) {
                Collections.reverse(AlbumStore.bucketList);
            }
        }
        // Views can only be touched on the main thread, so the album update is posted to the main
        // Looper instead of running on this executor thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (VideoFolderFragment.videoAdapter != null) {
                    // The adapter is given its own copy, so a later load that clears and refills
                    // AlbumStore.bucketList does not change the list the adapter holds.
                    ArrayList<PackBucket> temp = new ArrayList<>();
                    temp.addAll(AlbumStore.bucketList);
                    VideoFolderFragment.videoAdapter.updateData(temp, MediaCache.newMediaList);
                    // Lets the RecyclerView lay out again after the new data arrives.
                    VideoFolderFragment.recyclerView.setLayoutFrozen(false);
                    StringBuilder sb = new StringBuilder().append("Adapter set success---------");
                    StringUtils.logList(AlbumStore.bucketList, sb, "ADAPTERSETVIDEO - ");
                } else {
                    StringBuilder sb = StringUtils.newBuilder("Adapter null-------");
                    StringUtils.logList(AlbumStore.bucketList, sb, "ADAPTERSETVIDEO - ");
                }
                // The progress bar and refresh spinner are stopped whether or not an adapter
                // exists; each is checked for null because the fragment may not have created it.
                ProgressBar progressBar = VideoFolderFragment.progressBar;
                if (progressBar != null)
                    progressBar.setVisibility(View.GONE);
                SwipeRefreshLayout swipeRefreshLayout = VideoFolderFragment.swipeRefreshLayout;
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);

                }
            }
        });
        // Each date key is followed by the videos of that date
        ArrayList<Object> sortedMediaList = new ArrayList<>();
        Set<String> sI = mediaByDate.keySet();
        ArrayList<String> keys = new ArrayList<>();
        keys.addAll(sI);
        StringUtils.logList(keys, StringUtils.newBuilder("End--"), "DataAddservice");
        // Flattening gives a mixed list of String headers and PackCustomMedia items, for example a
        // day key followed by that day's videos, then the next key.
        for (int i = 0; i < keys.size(); i++) {
            sortedMediaList.add(keys.get(i));
            Log.d("AddHeader", "-" + keys.get(i));
            sortedMediaList.addAll(mediaByDate.get(keys.get(i)));

            // Position 1 is always a video on the first pass, because every day key has at least
            // one item.
            if (i == 0)
                Log.d("AddMomentData", StringUtils.newBuilder("-").append(((PackCustomMedia) sortedMediaList.get(1)).getMediaPath()).toString());
        }
        // The shared list is cleared and refilled in place rather than replaced, so holders of the
        // same list object see the new content.
        if (AlbumStore.mediaList != null)
            AlbumStore.mediaList.clear();
        AlbumStore.mediaList.addAll(sortedMediaList);
        try {
            // Hands the rest of the update to VideoAlbumUpdateRunnable on the main thread; it is
            // posted after mediaList has been refilled.
            new Handler(Looper.getMainLooper()).post(new VideoAlbumUpdateRunnable(this));
        } catch (Exception e) {
            e.getMessage();
        }
        // Marks the load done before onPostExecute runs on the main thread.
        dataLoaded = true;

    }

    /**
     * Inner task so its callbacks can reach loadVideos, dataLoaded and sendBroadcast on the owning
     * service.
     */
    public class LoadVideosTask extends AsyncTask<String, Object, String> {

        @Override
        public String doInBackground(String... string) {
            Log.d("VideoAlbumServicAsync", "doInBackground()");

            // A failure inside loadVideos is only logged, so onPostExecute still runs and still
            // sends the completion broadcast.
            try {
                loadVideos();

            } catch (Exception e) {

                StringUtils.logException(e, StringUtils.newBuilder("doInBackground() exce-"), "VideoAlbumServicAsync");
                System.out.println(StringUtils.newBuilder("IMAGE COUNT : task ERROR -----> ").append(e.getMessage()).toString());
            }

            return "";
        }

        @Override
        public void onPostExecute(String result) {
            Log.d("VideoAlbumServicAsync", "onPostExecute()");

            Log.d("load data ----->", " end");

            System.out.println(StringUtils.newBuilder("IMAGE COUNT : service started -----> ").append(dataLoaded).toString());
            // Set again here because the background load may have thrown before setting it.
            dataLoaded = true;
            isLoading = false;

            try {
                // Listeners filter on the action LoardDataComplete and read the boolean extra
                // completed, which is always true here.
                Intent intent1 = new Intent("LoardDataComplete");
                intent1.putExtra("completed", true);
                sendBroadcast(intent1);

            } catch (Exception e) {
                e.printStackTrace();
                System.out.println(StringUtils.newBuilder("IMAGE COUNT : task ERROR -----> ").append(e.getMessage()).toString());
            }
            // At most one extra load runs, however many starts arrived during this one, because
            // the flag is a single boolean reset before starting.
            if (reloadRequested) {
                reloadRequested = false;
                startLoad();
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            Log.d("VideoAlbumServicAsync", "preexecute()");
            isLoading = true;

            System.out.println(StringUtils.newBuilder("IMAGE COUNT : task started -----> ").append(dataLoaded).toString());
        }
    }

    /**
     * No setup is needed; all work starts from onStartCommand.
     */
    @Override
    public void onCreate() {

    }


    /**
     * Returning null means clients cannot bind; the service is only used through startService.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    /**
     * Every start clears the data and launches a new load task. A start while a load runs only
     * asks that load to run once more, so loads never overlap.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start during a running load queues one reload and returns at once, leaving the current
        // maps and task alone.
        if (isLoading) {
            reloadRequested = true;
            return super.onStartCommand(intent, flags, startId);
        }
        startLoad();
        System.out.println("IMAGE COUNT : service started");
        return super.onStartCommand(intent, flags, startId);
    }

    /** Clears the data, then starts a new load. */
    private void startLoad() {
        // New maps, and false in dataLoaded, so readers during the load see empty data rather than
        // a mix of old and new rows.
        mediaByDate = new LinkedHashMap<>();
        mediaByBucket = new LinkedHashMap<>();
        allMedia = new ArrayList<>();
        dataLoaded = false;
        // Runs on ExecutorProvider's executor instead of the default AsyncTask executor.
        new VideoAlbumService.LoadVideosTask().executeOnExecutor(ExecutorProvider.getExecutor());
    }
}
