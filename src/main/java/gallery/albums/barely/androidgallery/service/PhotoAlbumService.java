/*
 * Scans the device's image store for JPEG and PNG files and groups them two ways, by album bucket
 * and by calendar day, for the gallery screens to show. onStartCommand calls startLoad, which runs
 * LoadAlbumTask on a shared executor; its background step calls loadAlbums, and onPostExecute
 * marks the load done, broadcasts completion and starts one queued reload if a start arrived
 * meanwhile. loadAlbums fills both maps and rebuilds the static MediaCache.albumBuckets and
 * MediaCache.mediaItems lists. It posts the view updates to the main thread. The static loading
 * and reloadRequested flags keep at most one load running, with at most one more queued.
 */
package gallery.albums.barely.androidgallery.service;

import android.app.Service;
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

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanbetec.duplicates.AlbumRefreshRunnable;
import com.lanbetec.duplicates.ExecutorProvider;
import com.lanbetec.duplicates.MediaCache;
import com.lanbetec.duplicates.PhotoFolderFragment;
import com.lanbetec.duplicates.PrefsUtil;
import com.lanbetec.duplicates.StringUtils;

import gallery.albums.barely.androidgallery.model.PackBucket;
import gallery.albums.barely.androidgallery.model.PackCustomMedia;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public class PhotoAlbumService extends Service {


    /**
     * Day label such as "05 Mar 2021" to the images of that day, in the order rows come from the
     * cursor; the map is replaced, not cleared, so holders of an older reference keep the older
     * data.
     */
    public LinkedHashMap<String, ArrayList<PackCustomMedia>> albumsByDate = new LinkedHashMap<>();
    /**
     * Bucket display name, or a path segment when that is empty, to its images, newest first; the
     * key order follows each bucket's newest image.
     */
    public LinkedHashMap<String, ArrayList<PackCustomMedia>> albumsByBucket = new LinkedHashMap<>();
    /**
     * Set false when a load starts and true when loadAlbums ends and again in onPostExecute, so it
     * also ends true after a load that threw.
     */
    public boolean dataLoaded = false;


    /**
     * Runs one scan off the main thread; the String types are unused and doInBackground always
     * returns an empty string.
     */
    public class LoadAlbumTask extends AsyncTask<String, String, String> {


        /**
         * Runs on the main thread after doInBackground, also when loadAlbums threw, because that
         * exception is caught there.
         */
        @Override
        public void onPostExecute(String result) {
            Log.d("PhotoAlbumServicAsync", "onPostExecute()");
            Log.d("load data ----->", " end");
            System.out.println(StringUtils.newBuilder("IMAGE COUNT : service started -----> ").append(dataLoaded).toString());

            dataLoaded = true;
            loading=false;
            try {
                // Action "LoardDataComplete" with extra completed=true tells listeners that both
                // the maps and the MediaCache lists now hold this load's results.
                Intent i = new Intent("LoardDataComplete");
                i.putExtra("completed", true);
                sendBroadcast(i);
            } catch (Exception ex) {
                ex.printStackTrace();
                System.out.println(StringUtils.newBuilder("IMAGE COUNT : task ERROR -----> ").append(ex.getMessage()).toString());
            }
            // The flag is cleared before startLoad so the queued reload runs once; starts that
            // arrive during that reload queue another.
            if (reloadRequested) {
                reloadRequested = false;
                startLoad();
            }
        }

        /**
         * Called on the thread that calls executeOnExecutor, before it returns, so loading is
         * already true when onStartCommand next checks it.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            Log.d("PhotoAlbumServicAsync", "preexecute()");
            loading=true;
            System.out.println(StringUtils.newBuilder("IMAGE COUNT : task started -----> ").append(dataLoaded).toString());


        }

        /**
         * Any exception from loadAlbums, including an unparsable date value, ends the scan early
         * and leaves whatever was built so far.
         */
        @Override
        public String doInBackground(String... strings) {

            Log.d("PhotoAlbumServicAsync", "doInBackground()");

            try {
                loadAlbums();
            } catch (Exception ex) {
                StringUtils.logException(ex, StringUtils.newBuilder("doInBackground() exce-"), "PhotoAlbumServicAsync");
                System.out.println(StringUtils.newBuilder("IMAGE COUNT : task ERROR -----> ").append(ex.getMessage()).toString());
            }
            return "";
        }
    }

    /**
     * Static, so it is shared by every instance of the service; it is set in onPreExecute and
     * cleared in onPostExecute.
     */
    public static boolean loading=false;
    /** Set by a start that comes while a load runs; that load then starts one more. */
    public static boolean reloadRequested = false;

    /**
     * Runs on the executor's thread. It reads the cursor into the two maps, builds one PackBucket
     * per bucket, sorts them by the saved preferences, then turns the day map into a
     * header-and-items list; each result is posted to the main thread.
     */
    public void loadAlbums() {

        System.out.println("Called from resule");

        albumsByDate = new LinkedHashMap<>();
        albumsByBucket = new LinkedHashMap<>();

        Cursor cursor = null;
        String[] projection = null;

        // API 30 (R) and up sort and label by DATE_MODIFIED, older releases by DATE_ADDED; both
        // query in descending order, so rows come newest first and the first image in every list
        // is its newest.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            projection = new String[]{
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.TITLE,
                    MediaStore.Images.Media.DATE_MODIFIED,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.BUCKET_ID
            };

            cursor = getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    null,
                    null,
                    MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        } else {
            projection = new String[]{
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.TITLE,
                    MediaStore.Images.Media.DATE_ADDED,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.BUCKET_ID
            };


            cursor = getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    null,
                    null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
        }
        if (cursor != null) {

            cursor.getCount();

            // Locale.US keeps month and weekday names in English whatever the device locale, so
            // day keys are stable, e.g. "05 Mar 2021".
            SimpleDateFormat month_date_year_ss = new SimpleDateFormat("EEEE, MMM dd yyyy", Locale.US);
            SimpleDateFormat month_date_year = new SimpleDateFormat("dd MMM yyyy", Locale.US);

            // The bucket list is static and refilled on every load, so it is emptied first to
            // avoid doubling the albums.
            try {
                if (MediaCache.albumBuckets != null) {
                    MediaCache.albumBuckets.clear();
                }
            } catch (Exception ex) {
                ex.getMessage();
            }

            try {
            while (cursor.moveToNext()) {
                String path;
                String taken;

                path = cursor.getString(cursor.getColumnIndexOrThrow(projection[0]));

                // The check ignores case, so a path ending in ".JPG" is kept.
                String lowerPath = path.toLowerCase(Locale.US);
                if (lowerPath.endsWith(".jpg") || lowerPath.endsWith(".jpeg") || lowerPath.endsWith(".png")) {


                    String title = cursor.getString(cursor.getColumnIndexOrThrow(projection[1]));
                    // Index 2 is the date column chosen for this API level, stored in seconds
                    // since the epoch.
                    taken = cursor.getString(cursor.getColumnIndexOrThrow(projection[2]));
                    String bucket = cursor.getString(cursor.getColumnIndexOrThrow(projection[3]));

                    final Calendar cal = Calendar.getInstance();
                    if (!TextUtils.isEmpty(taken)) {

                        long dateAdded = 0;
                        // Reads the same date column again, as a long, for the bucket copy's time.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                            dateAdded = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED));
                        } else {
                            dateAdded = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED));
                        }
                        // The column holds seconds; the items and their day label take milliseconds.
                        dateAdded *= 1000;
                        cal.setTimeInMillis(dateAdded);

                        // Year of the item's date as text, e.g. "2021", for the check below.
                        String Data = String.valueOf(cal.get(Calendar.YEAR));
                        Log.d("DataYearPhoto", "-" + Data);

                        // Items whose year text starts with "541" are left out of both maps.
                        if (!Data.startsWith("541")) {
                            // Bucket copy of the item; the date copy below is built from the
                            // date-taken column.
                            PackCustomMedia model = new PackCustomMedia(cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID)),
                                    1,
                                    dateAdded,
                                    DateFormat.format("dd MMM yyyy", cal).toString(),
                                    cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID)),
                                    cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)),
                                    cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))
                            );

                            // Seconds to milliseconds: 1614902400 becomes 1614902400000; text that
                            // is not a number throws here and ends the load.
                            long datesec = Long.parseLong(taken);
                            long dateMilis = datesec * 1000;

                            if (!DateUtils.isToday(dateMilis) && !DateUtils.isToday(dateMilis + (1000 * 60 * 60 * 24))) {
                                taken = month_date_year_ss.format(dateMilis);
                            }

                            // Day copy of the item; it goes into albumsByDate, while the bucket
                            // copy above goes into albumsByBucket.
                            PackCustomMedia modelDate = new PackCustomMedia(cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID)),
                                    1,
                                    dateMilis,
                                    DateFormat.format("dd MMM yyyy", cal).toString(),
                                    cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID)),
                                    cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)),
                                    cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))
                            );

                            Calendar calendar = Calendar.getInstance();
                            calendar.setTimeInMillis(dateMilis);
                            // The day key always uses the "dd MMM yyyy" form, whatever the branch
                            // above set.
                            taken = month_date_year.format(dateMilis);


                            // Fall back to a path segment when the bucket has no display name
                            if (TextUtils.isEmpty(bucket)) {
                                // Splitting "/storage/emulated/0/DCIM/a.jpg" on "/" gives "",
                                // "storage", "emulated", ..., so index 2 yields "emulated".
                                bucket = path.split("/")[2];
                            }


                            ArrayList<PackCustomMedia> media;
                            // Get-or-create: the first image of a bucket opens its list, later
                            // ones append in cursor order, newest first.
                            if (albumsByBucket.containsKey(bucket)) {
                                media = albumsByBucket.get(bucket);
                            } else {
                                media = new ArrayList<>();
                            }
                            media.add(model);
                            albumsByBucket.put(bucket, media);

                            ArrayList<PackCustomMedia> mediaDate;
                            Log.d("ADDPHOTOALBUM", "--" + taken);
                            // Days are inserted in the order first met; with rows newest first,
                            // the map holds days from newest to oldest.
                            if (albumsByDate.containsKey(taken)) {
                                mediaDate = albumsByDate.get(taken);
                            } else {
                                mediaDate = new ArrayList<>();
                            }
                            mediaDate.add(modelDate);
                            albumsByDate.put(taken, mediaDate);
                        }
                    }
                }

            }
            } finally {
                cursor.close();
            }
        }

        // The sort type and order saved under these keys; they decide the sort below.
        String prefSortType = PrefsUtil.getSortType(getApplicationContext(), "PrefSortTypeLotus");
        String prefSortOrder = PrefsUtil.getSortOrder(getApplicationContext(), "PrefSortOrderLotus");

        // Each bucket list here has at least one item, since a list is only created when an item
        // is added to it.
        List<String> bucketList = new ArrayList<>(albumsByBucket.keySet());
        System.out.println(StringUtils.newBuilder("image counter : --> ").append(bucketList.size()).toString());
        for (int i = 0; i < bucketList.size(); i++) {
            ArrayList<PackCustomMedia> bucketmediaList = albumsByBucket.get(bucketList.get(i));
            System.out.println(StringUtils.newBuilder("image counter : --> ").append(bucketList.get(i)).toString());

            PackBucket bucket;
            // The first item is the bucket's newest, so takentime is the newest item's date label.
            PackCustomMedia mediaItem = albumsByBucket.get(bucketList.get(i)).get(0);
            String takentime = mediaItem.getMediaTakenTime();

            // Five preview paths are filled. With five or more items, the first five are used;
            // with four, the fourth repeats; with three, the third repeats three times; with one
            // or two, the first path comes first and the last path fills the rest, e.g. [a, b]
            // gives a, b, b, b, b and [a] gives a, a, a, a, a.
            if (bucketmediaList.size() >= 5) {
                bucket = new PackBucket(
                        mediaItem.getMediaBucketId(),
                        bucketList.get(i),
                        bucketmediaList.get(0).getMediaPath(),
                        bucketmediaList.get(1).getMediaPath(),
                        bucketmediaList.get(2).getMediaPath(),
                        bucketmediaList.get(3).getMediaPath(),
                        bucketmediaList.get(4).getMediaPath(),
                        bucketmediaList.size(),
                        takentime,
                        bucketmediaList
                );

            } else if (bucketmediaList.size() >= 4) {

                bucket = new PackBucket(
                        mediaItem.getMediaBucketId(),
                        bucketList.get(i),
                        bucketmediaList.get(0).getMediaPath(),
                        bucketmediaList.get(1).getMediaPath(),
                        bucketmediaList.get(2).getMediaPath(),
                        bucketmediaList.get(3).getMediaPath(),
                        bucketmediaList.get(3).getMediaPath(),
                        bucketmediaList.size(),
                        takentime,
                        bucketmediaList
                );

            } else if (bucketmediaList.size() >= 3) {

                bucket = new PackBucket(
                        mediaItem.getMediaBucketId(),
                        bucketList.get(i),
                        bucketmediaList.get(0).getMediaPath(),
                        bucketmediaList.get(1).getMediaPath(),
                        bucketmediaList.get(2).getMediaPath(),
                        bucketmediaList.get(2).getMediaPath(),
                        bucketmediaList.get(2).getMediaPath(),
                        bucketmediaList.size(),
                        takentime,
                        bucketmediaList
                );

            } else if (bucketmediaList.size() > 0) {

                bucket = new PackBucket(
                        mediaItem.getMediaBucketId(),
                        bucketList.get(i),
                        bucketmediaList.get(0).getMediaPath(),
                        bucketmediaList.get(bucketmediaList.size() - 1).getMediaPath(),
                        bucketmediaList.get(bucketmediaList.size() - 1).getMediaPath(),
                        bucketmediaList.get(bucketmediaList.size() - 1).getMediaPath(),
                        bucketmediaList.get(bucketmediaList.size() - 1).getMediaPath(),
                        bucketmediaList.size(),
                        takentime,
                        bucketmediaList
                );

            } else {

                bucket = new PackBucket(
                        mediaItem.getMediaBucketId(),
                        mediaItem.getMediaParent(),
                        mediaItem.getMediaPath(),
                        mediaItem.getMediaPath(),
                        mediaItem.getMediaPath(),
                        mediaItem.getMediaPath(),
                        mediaItem.getMediaPath(),
                        1,
                        takentime,
                        bucketmediaList
                );

            }
            // Added in bucket key order, that is by each bucket's newest item, before any sort.
            MediaCache.albumBuckets.add(bucket);
            Log.d("AddBucket","-"+bucket.getBucketName());
            System.out.println(StringUtils.newBuilder("IMAGE COUNT : bucket size -----> ").append(MediaCache.albumBuckets.size()).toString());
        }

        // "Size" sorts by item count, "Name" by case-insensitive name; any other stored value
        // ("Date") by the date of each bucket's newest item.
        if (prefSortType.equals("Size")) {
            Log.d("SortingCheck", "in size");
            if (prefSortOrder.equals("Ascending")) {
                Log.d("SortingCheck", "Ascending");
                // Ascending by item count: buckets with 3, 12 and 7 images end up as 3, 7, 12.
                Collections.sort(MediaCache.albumBuckets, new Comparator() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        PackBucket item1 = (PackBucket) o1;
                        PackBucket item2 = (PackBucket) o2;
                        return Integer.compare(item1.getCount(), item2.getCount());
                    }
                });
            } else {
                Log.d("SortingCheck", "Not Ascending");
                // Sorted ascending, then reversed for descending order; buckets with equal counts
                // also end up in reverse of their earlier order.
                Collections.sort(MediaCache.albumBuckets, new Comparator() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        PackBucket item1 = (PackBucket) o1;
                        PackBucket item2 = (PackBucket) o2;
                        return Integer.compare(item1.getCount(), item2.getCount());
                    }
                });
                Collections.reverse(MediaCache.albumBuckets);
            }
        } else if (prefSortType.equals("Name")) {
            if (prefSortOrder.equals("Ascending")) {
                Log.d("SortingCheck", "Ascending");
                // Case-insensitive A to Z, so "camera" and "Camera" compare as equal and keep
                // their earlier order.
                Collections.sort(MediaCache.albumBuckets, new Comparator() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        PackBucket item1 = (PackBucket) o1;
                        PackBucket item2 = (PackBucket) o2;
                        return item1.getBucketName().compareToIgnoreCase(item2.getBucketName());
                    }
                });
            } else {
                Log.d("SortingCheck", "Not Ascending");
                // The arguments are swapped to give Z to A.
                Collections.sort(MediaCache.albumBuckets, new Comparator() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        PackBucket item1 = (PackBucket) o1;
                        PackBucket item2 = (PackBucket) o2;
                        return item2.getBucketName().compareToIgnoreCase(item1.getBucketName());
                    }
                });
            }
        } else {
            // Compares the millisecond time of the first item, the newest in each bucket, so
            // ascending puts the bucket with the oldest newest image first.
            Collections.sort(MediaCache.albumBuckets, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    PackBucket item1 = (PackBucket) o1;
                    PackBucket item2 = (PackBucket) o2;
                    return Long.compare(item1.getDataArray().get(0).getMediaTakenMilli(), item2.getDataArray().get(0).getMediaTakenMilli());
                }
            });
            if (!prefSortOrder.equals("Ascending")) {
                Collections.reverse(MediaCache.albumBuckets);
            }
        }


        // A separate list for the adapter: clearing MediaCache.albumBuckets in a later load does
        // not empty the list handed over here.
        final ArrayList<PackBucket> temp = new ArrayList<>();
        temp.addAll(MediaCache.albumBuckets);
        // Adapter, list and progress views may only be touched on the main thread, and this method
        // runs on a background thread.
        Handler h = new Handler(Looper.getMainLooper());
        h.post(new Runnable() {
            @Override
            public void run() {

                // The fragment's views are static fields that may be null when the fragment is not
                // showing; each is checked before use.
                if (PhotoFolderFragment.photoAdapter != null) {
                    PhotoFolderFragment.photoAdapter.updateData(temp, MediaCache.newMediaList);
                    PhotoFolderFragment.photoRecyclerView.setLayoutFrozen(false);
                } else {
                    Log.d("GalleryDataListAlbum - ", "Adapter null");
                }


                SwipeRefreshLayout swipeRefreshLayout = PhotoFolderFragment.swipeRefreshLayout;
                if (swipeRefreshLayout != null)
                    swipeRefreshLayout.setRefreshing(false);

                ProgressBar progressBar = PhotoFolderFragment.progressBar;
                if (progressBar != null)
                    progressBar.setVisibility(View.GONE);
            }
        });


        // Flat list for a sectioned view: each day label as a String header followed by that day's
        // items, e.g. "05 Mar 2021", m1, m2, "04 Mar 2021", m3.
        List<Object> mediaList = new ArrayList<>();

        ArrayList<String> dateList = new ArrayList<>(albumsByDate.keySet());
        StringUtils.logList(dateList,StringUtils.newBuilder("End--"),"DataAddservice");

        for (int i = 0; i < dateList.size(); i++) {

            String headerItem = dateList.get(i);
            mediaList.add(headerItem);

            Log.d("AddHeader","-"+dateList.get(i));
            mediaList.addAll(albumsByDate.get(dateList.get(i)));

            // Index 1 is the first item under the first header; each day list has at least one
            // item, so it exists whenever a header was added.
            if(i==0)
            {
                Log.d("AddMomentData",StringUtils.newBuilder("-").append(((PackCustomMedia) mediaList.get(1)).getMediaPath()).toString());
            }
        }
        // MediaCache.mediaItems is cleared and refilled in place, so holders of that list see the
        // new contents.
        if(MediaCache.mediaItems!=null)
        {
            MediaCache.mediaItems.clear();
        }
        MediaCache.mediaItems.addAll(mediaList);
        try {
            // Posted after the day list is filled, so the runnable runs on the main thread with
            // the new list.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new AlbumRefreshRunnable(PhotoAlbumService.this));
        } catch (Exception ex) {
            ex.getMessage();
        }
        dataLoaded = true;
    }


    @Override
    public void onCreate() {
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start while a load runs does not start a second task; it only queues one reload for
        // onPostExecute.
        if (loading) {
            // A load is running; one more load starts once it finishes.
            reloadRequested = true;
            return super.onStartCommand(intent, flags, startId);
        }
        startLoad();
        System.out.println("IMAGE COUNT : service started");
        return super.onStartCommand(intent, flags, startId);
    }

    /** Discards earlier results, then starts a new load. */
    private void startLoad() {
        albumsByDate = new LinkedHashMap<>();
        albumsByBucket = new LinkedHashMap<>();
        dataLoaded = false;
        // Uses the executor from ExecutorProvider; onPreExecute runs right here, on this thread,
        // before the call returns.
        new LoadAlbumTask().executeOnExecutor(ExecutorProvider.getExecutor(), new String[0]);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Only started, never bound: binding returns no interface.
        return null;
    }

}
