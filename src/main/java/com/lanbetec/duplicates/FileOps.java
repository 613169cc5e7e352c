/*
 * Static helpers for a gallery app's media files: copying files and picking free names, deleting
 * and renaming files on disk and in the MediaStore, and inserting new files with their location.
 * It also queries recent photos and recent moments, formats sizes, and launches share, video and
 * background loading intents. Several operations pair a file system step with a content resolver
 * update or a media scanner broadcast, so the system media index follows the disk. Many errors are
 * caught and logged, and are reported as false or null results instead of being thrown.
 */
package com.lanbetec.duplicates;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.util.Log;
import android.widget.Toast;

import gallery.albums.barely.androidgallery.AppOpenManager;
import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.model.AllImageAlbum;
import gallery.albums.barely.androidgallery.model.ModelListItems;
import gallery.albums.barely.androidgallery.model.PackCustomMedia;
import gallery.albums.barely.androidgallery.model.PackCustomMediaPrivate;
import gallery.albums.barely.androidgallery.service.LoadDataMomentService;
import gallery.albums.barely.androidgallery.service.LoadDataServiceNewtag;
import gallery.albums.barely.androidgallery.service.PhotoAlbumService;
import gallery.albums.barely.androidgallery.service.VideoAlbumService;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class FileOps {
    /**
     * Working state of copyFile: the buffer, the last read count, the source stream and the chunk
     * sizes live in static fields, not locals, and are overwritten by each copy.
     */
    public static byte[] pixelBuffer;
    public static int bytesRead;
    public static FileInputStream sourceStream;
    public static int bytesAvailable;
    public static int bufferLength;
    /**
     * Replaced with a new instance on each insertMediaRecord call before it is filled.
     */
    public static ContentValues contentValues;
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);

    /**
     * Registers dstFile in the MediaStore as an image (type "img") or a video (type "vid"),
     * copying the location that the store already holds for the same path. Any other type string
     * queries the video table for the location but inserts nothing.
     */
    public static void insertMediaRecord(Context context, File dstFile, String type) {

        String path = dstFile.getAbsolutePath();
        // Index 0 holds longitude and index 1 latitude; both stay empty strings until a location
        // is found, and empty values mean no location columns are written.
        String[] latLon = {"", ""};

        try {
            Uri uri = null;

            String[] projection;

            if (type.equals("img")) {
                uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                projection = new String[]{
                        MediaStore.Images.Media.LONGITUDE,
                        MediaStore.Images.Media.LATITUDE};
            } else {
                uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                projection = new String[]{
                        MediaStore.Video.Media.LONGITUDE,
                        MediaStore.Video.Media.LATITUDE};
            }

            // Images.Media.DATA is used for both tables; it is the shared MediaColumns path
            // column.
            String selection = MediaStore.Images.Media.DATA + " =?";
            String[] selectionArgs = new String[]{path};
            Cursor cur = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            // If the store has no row for this path, latLon stays empty and only the path is
            // inserted below.
            if (cur.getCount() > 0) {
                cur.moveToFirst();
                float lat = 0;
                float lng = 0;
                String latti = null;
                String longi = null;
                int sdk = Build.VERSION.SDK_INT;

                // On Android 10 (Q) the location comes from the file's EXIF tags, on 9 and lower
                // from the store's LATITUDE and LONGITUDE columns, and on 11 and later from
                // neither, so it stays empty.
                if (sdk == Build.VERSION_CODES.Q) {
                    try {
                        ExifInterface exif = new ExifInterface(path);
                        float[] latLong_ = new float[2];

                        // getLatLong fills the array as latitude then longitude and returns false
                        // when the file has no GPS tags, leaving both strings null.
                        if (exif.getLatLong(latLong_)) {
                            lat = latLong_[0];
                            lng = latLong_[1];

                            // At most four decimal places, so a latitude of 48.858370 formats as
                            // 48.8584.
                            DecimalFormat decimals = new DecimalFormat("##.####");

                            latti = "" + decimals.format(lat);
                            longi = "" + decimals.format(lng);

                        } else {
                            Log.e("LOCATIONLAN ", "Not available");
                        }

                    } catch (IOException e) {
                        // location stays unknown
                    }


                } else if (sdk <= Build.VERSION_CODES.P) {
                    latti = cur.getString(cur.getColumnIndex(MediaStore.Images.Media.LATITUDE));
                    longi = cur.getString(cur.getColumnIndex(MediaStore.Images.Media.LONGITUDE));
                }

                // Nulls become empty strings, so the isEmpty checks below cannot throw.
                latLon[0] = longi == null ? "" : longi;
                latLon[1] = latti == null ? "" : latti;
            }
            cur.close();
        } catch (Exception e) {
            StringUtils.logException(e, StringUtils.newBuilder("getLocations: "), "lat_long");
        }

        try {
            // insert into database
            contentValues = new ContentValues();

            if (type.equals("img")) {
                // Location columns are written when at least one value is non-empty, and then both
                // are written, even if one of them is empty.
                if (latLon[0].isEmpty() && latLon[1].isEmpty()) {
                    contentValues.put(MediaStore.Images.Media.DATA, dstFile.getAbsolutePath());
                } else {
                    contentValues.put(MediaStore.Images.Media.DATA, dstFile.getAbsolutePath());
                    contentValues.put(MediaStore.Images.Media.LONGITUDE, latLon[0]);
                    contentValues.put(MediaStore.Images.Media.LATITUDE, latLon[1]);
                }

                context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            } else if (type.equals("vid")) {

                // Videos are inserted with the path only; any location found above is not written
                // for them.
                contentValues.put(MediaStore.Video.Media.DATA, dstFile.getAbsolutePath());
                context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);

            }

        } catch (Exception e) {
            StringUtils.logException(e, StringUtils.newBuilder("broadcastUri: "), "insert");
        }
    }

    /**
     * The file named name in dir, or, when that name is taken, the first free name with a number
     * added before the extension: "a.png", then "a_1.png", "a_2.png" and so on.
     */
    public static File uniqueTarget(File dir, String name) {
        File target = new File(dir, name);
        int dot = name.lastIndexOf('.');
        // A dot at index 0 counts as no extension: ".nomedia" becomes ".nomedia_1", not
        // "_1.nomedia".
        String base = dot > 0 ? name.substring(0, dot) : name;
        String ext = dot > 0 ? name.substring(dot) : "";
        // Each candidate is checked on disk in turn; with "a.png" and "a_1.png" present, n reaches
        // 2 and "a_2.png" is returned.
        for (int n = 1; target.exists(); n++) {
            target = new File(dir, base + "_" + n + ext);
        }
        return target;
    }

    /**
     * Copies srcFile's bytes into dstFile, creating or truncating it, and returns true once both
     * streams are closed. Returns false when both paths resolve to the same canonical file, or
     * when any exception is caught and logged.
     */
    public static boolean copyFile(String srcFile, String dstFile) {
        try {
            File f1 = new File(srcFile);
            File f2 = new File(dstFile);
            // A file copied onto itself would be emptied by opening it for writing: nothing to do.
            if (f1.getCanonicalPath().equals(f2.getCanonicalPath())) {
                return false;
            }

            sourceStream = null;
            DataOutputStream outputStream = new DataOutputStream(new FileOutputStream(f2));
            try {
                sourceStream = new FileInputStream(f1);

                bytesAvailable = sourceStream.available();
                // Chunk size is what available() reports, capped at 1 MiB; a 3 MiB file is copied
                // as three 1 MiB chunks.
                bufferLength = Math.min(bytesAvailable, 1024 * 1024);
                // Allocated once from the first chunk size and reused; available() only shrinks as
                // the file is read, so later chunk lengths never exceed this buffer.
                pixelBuffer = new byte[bufferLength];

                bytesRead = sourceStream.read(pixelBuffer, 0, bufferLength);
                // Stops when read returns 0 (available() reached 0, so a zero-length read was
                // asked for) or -1 at end of file; an empty source gives a zero-length buffer and
                // an empty copy that still returns true.
                while (bytesRead > 0) {
                    outputStream.write(pixelBuffer, 0, bytesRead);
                    bytesAvailable = sourceStream.available();
                    bufferLength = Math.min(bytesAvailable, 1024 * 1024);
                    bytesRead = sourceStream.read(pixelBuffer, 0, bufferLength);
                }
            } finally {
                // The nested finally closes the destination even if closing the source throws.
                try {
                    if (sourceStream != null) {
                        sourceStream.close();
                    }
                } finally {
                    outputStream.close();
                }
            }

            Log.d("11delete", "copy done--");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            StringUtils.logException(e, new StringBuilder().append("copy--ex--"), "11delete");
        }
        return false;
    }

    /**
     * Returns Documents/Pictures/GalleryLotus under public external storage, calling mkdir for
     * each level that is missing; mkdir results are not checked, and the same File is returned
     * either way.
     */
    public static File getAppFolder() {

        File root = new File(String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                .getAbsoluteFile()), Environment.DIRECTORY_PICTURES);

        if (!root.exists()) {
            root.mkdir();
        }

        File myDir = new File(root, "GalleryLotus");
        if (!myDir.exists()) {
            myDir.mkdir();
        }

        return myDir;
    }

    /**
     * Deletes the file, removes its MediaStore row by id and asks the scanner to rescan the path.
     * Returns true whenever the file existed at the start, even if every deletion attempt left it
     * in place, and false when it was missing.
     */
    public static boolean deleteMedia(Context context, PackCustomMedia media) {
        File file = new File(media.getMediaPath());
        if (file.exists()) {
            file.delete();

            context.getContentResolver().delete(
                    MediaStore.Files.getContentUri("external"),
                    "_id=" + media.getMediaId(),
                    null);

            // Both the broadcast and a scanFile call request a rescan; the completion listener is
            // empty, so nothing waits for the scan.
            scanMediaFile(context, file);
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {

                        }
                    });

            // Fallback when the first delete left the file: first the canonical path is tried,
            // then Context.deleteFile with the bare file name, and each attempt is followed by
            // another rescan.
            if (file.exists()) {
                try {
                    file.getCanonicalFile().delete();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (file.exists()) {
                    context.deleteFile(file.getName());
                    scanMediaFile(context, file);
                    String filePath = file.toString();

                    MediaScannerConnection.scanFile(context, new String[]{filePath}, null,
                            new MediaScannerConnection.OnScanCompletedListener() {
                                @Override
                                public void onScanCompleted(String path, Uri uri) {

                                }
                            });

                }
            }

            return true;

        } else {
            return false;
        }
    }

    /**
     * Removes the MediaStore row by id before touching the file; if that row delete already
     * removed the file, file.delete is skipped. Returns true when an existing file is gone
     * afterwards, false when it was missing at the start or could not be deleted.
     */
    public static boolean deleteImageItem(Context context, ModelListItems media) {
        File file = new File(media.getAl_imagepath());
        if (file.exists()) {
            context.getContentResolver().delete(
                    MediaStore.Files.getContentUri("external"),
                    "_id=" + media.getId(),
                    null);
            if (file.exists() && (!file.delete())) {
                return false;
            }

            return true;

        } else {
            return false;
        }
    }

    /**
     * Same steps as deleteImageItem for an album path; File.delete removes a directory only when
     * it is empty, so a non-empty album folder returns false.
     */
    public static boolean deleteAlbum(Context context, AllImageAlbum media) {
        File file = new File(media.getPath());
        if (file.exists()) {
            context.getContentResolver().delete(
                    MediaStore.Files.getContentUri("external"),
                    "_id=" + media.getId(),
                    null);
            if (file.exists() && (!file.delete())) {
                return false;
            }

            return true;

        } else {
            return false;
        }
    }

    /**
     * Works only on the hidden copy at getMediaNewPath and does not touch the MediaStore; true
     * when that file existed and is gone afterwards.
     */
    public static boolean deletePrivateMedia(PackCustomMediaPrivate media) {
        File file = new File(media.getMediaNewPath());
        if (file.exists()) {
            file.delete();
            if (!file.exists()) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * True only when an existing file was deleted. A failed delete triggers a rescan and returns
     * false, and a missing file returns false without a scan.
     */
    public static boolean deleteFile(Context context, File file) {
        if (file.exists()) {
            file.delete();
            if (!file.exists()) {
                return true;
            }
            scanMediaFile(context, file);
        }

        return false;
    }


    /**
     * Images and videos taken in the last five hours, newest first. Entries whose file no longer
     * exists are skipped. Also reloads MediaCache.newMediaList as a side effect.
     */
    public static ArrayList<PackCustomMedia> loadRecentMoments(Context context) {
        ArrayList<PackCustomMedia> tempList = new ArrayList<>();

        Cursor mediaCursor;
        String[] media_info = {MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.MEDIA_TYPE,
                MediaStore.Files.FileColumns.DATE_TAKEN,
                MediaStore.MediaColumns.BUCKET_ID,
                MediaStore.MediaColumns.BUCKET_DISPLAY_NAME};

        Uri collection = MediaStore.Files.getContentUri("external");

        long currentTime = System.currentTimeMillis();
        // Five hours is 5 × 60 × 60 × 1000 = 18,000,000 ms; DATE_TAKEN is compared in
        // milliseconds, and both bounds are exclusive.
        long start = currentTime - (5 * 60 * 60 * 1000L);
        long end = currentTime;

        // The parentheses keep the OR inside the type test; without them, AND would bind first and
        // images of every date would match.
        String selection = "(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                + " OR " + MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO + ") AND " +
                MediaStore.Files.FileColumns.DATE_TAKEN + " >? and " + MediaStore.Files.FileColumns.DATE_TAKEN +
                " <? ";

        String[] args = new String[]{String.valueOf(start), String.valueOf(end)};

        mediaCursor = context.getContentResolver().query(collection, media_info, selection, args, MediaStore.Files.FileColumns.DATE_TAKEN + " DESC");

        try {
            // Clearing empties the old list object for anyone still holding it; the field is then
            // pointed at the list loaded from preferences, which plays no part in the result.
            MediaCache.newMediaList.clear();

            MediaCache.newMediaList = PrefsUtil.loadList(context);
            Log.e("CheckMoment:Save", MediaCache.newMediaList.size() + "");


            if (mediaCursor.moveToFirst()) {
                tempList.clear();
                Calendar calendar = Calendar.getInstance();

                do {
                    String filePath = mediaCursor.getString(mediaCursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));
                    File imgFile = new File(filePath);
                    // Rows whose file is gone from disk are skipped, so fewer items can be
                    // returned than the store lists.
                    if (imgFile.exists()) {
                        long date = mediaCursor.getLong(mediaCursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_TAKEN));
                        calendar.setTimeInMillis(date);
                        // The label uses the pattern "dd MMM yyyy": two-digit day, short month
                        // name, four-digit year.
                        tempList.add(new PackCustomMedia(
                                mediaCursor.getInt(mediaCursor.getColumnIndex(MediaStore.Files.FileColumns._ID)),
                                mediaCursor.getInt(mediaCursor.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE)),
                                date,
                                DateFormat.format("dd MMM yyyy", calendar).toString(),
                                mediaCursor.getString(mediaCursor.getColumnIndex(MediaStore.MediaColumns.BUCKET_ID)),
                                mediaCursor.getString(mediaCursor.getColumnIndex(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME)),
                                mediaCursor.getString(mediaCursor.getColumnIndex(MediaStore.Files.FileColumns.DATA))
                        ));
                    }
                } while (mediaCursor.moveToNext());

            }
            mediaCursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mediaCursor != null) {
                mediaCursor.close();
            }
        }

        return tempList;
    }

    /**
     * Returns up to four image rows whose files still exist, newest first by DATE_TAKEN, with no
     * date bound.
     */
    public static ArrayList<PackCustomMedia> loadRecentPhotos(Context context) {
        ArrayList<PackCustomMedia> tempList = new ArrayList<>();

        Cursor mediaCursor;
        String[] media_info = {MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.MEDIA_TYPE,
                MediaStore.Files.FileColumns.DATE_TAKEN,
                MediaStore.MediaColumns.BUCKET_ID,
                MediaStore.MediaColumns.BUCKET_DISPLAY_NAME};

        Uri collection = MediaStore.Files.getContentUri("external");

        String selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;

        mediaCursor = context.getContentResolver().query(collection, media_info, selection, null, MediaStore.Files.FileColumns.DATE_TAKEN + " DESC");

        try {
            if (mediaCursor.moveToFirst()) {
                tempList.clear();
                Calendar calendar = Calendar.getInstance();

                do {
                    String filePath = mediaCursor.getString(mediaCursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));
                    File imgFile = new File(filePath);
                    if (imgFile.exists()) {
                        long date = mediaCursor.getLong(mediaCursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_TAKEN));
                        calendar.setTimeInMillis(date);

                        // The size check runs before adding, so the loop stops on reaching the
                        // fifth existing file: with ten matching files, items 1 to 4 are added and
                        // the loop breaks at the fifth.
                        if (tempList.size() > 3) {
                            break;
                        }

                        tempList.add(new PackCustomMedia(
                                mediaCursor.getInt(mediaCursor.getColumnIndex(MediaStore.Files.FileColumns._ID)),
                                mediaCursor.getInt(mediaCursor.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE)),
                                date,
                                DateFormat.format("dd MMM yyyy", calendar).toString(),
                                mediaCursor.getString(mediaCursor.getColumnIndex(MediaStore.MediaColumns.BUCKET_ID)),
                                mediaCursor.getString(mediaCursor.getColumnIndex(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME)),
                                mediaCursor.getString(mediaCursor.getColumnIndex(MediaStore.Files.FileColumns.DATA))
                        ));
                    }
                } while (mediaCursor.moveToNext());

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mediaCursor.close();
        }

        return tempList;
    }

    /**
     * Returns "0" with no unit for zero and negative sizes. Otherwise digitGroups is the base-1024
     * exponent: for 1536, log10(1536)/log10(1024) ≈ 1.06 truncates to 1, and 1536 / 1024 = 1.5
     * gives "1.5 KB". 1000 stays in group 0 and gives "1000 B".
     */
    public static String formatFileSize(long size) {
        if (size <= 0) return "0";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("###0.##").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    public static void scanMediaFile(Context context, File mediaFile) {
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        Uri contentUri = Uri.fromFile(mediaFile);
        intent.setData(contentUri);
        context.sendBroadcast(intent);
    }

    /**
     * For each of the four loader services, reads its static loading flag. When the flag is false
     * the service is started; when it is true the service is stopped and then started again.
     */
    public static void restartBackgroundServices(Context activity) {
        if (!LoadDataMomentService.loading) {
            activity.startService(new Intent(activity, LoadDataMomentService.class));
            Log.d("FirstCheckService", "refresh dataa");
        } else {
            activity.stopService(new Intent(activity, LoadDataMomentService.class));
            activity.startService(new Intent(activity, LoadDataMomentService.class));
        }

        if (!LoadDataServiceNewtag.loading) {
            activity.startService(new Intent(activity, LoadDataServiceNewtag.class));
        } else {
            activity.stopService(new Intent(activity, LoadDataServiceNewtag.class));
            activity.startService(new Intent(activity, LoadDataServiceNewtag.class));
        }

        if (!PhotoAlbumService.loading) {
            activity.startService(new Intent(activity, PhotoAlbumService.class));
        } else {
            activity.stopService(new Intent(activity, PhotoAlbumService.class));
            activity.startService(new Intent(activity, PhotoAlbumService.class));
        }

        if (!VideoAlbumService.isLoading) {
            activity.startService(new Intent(activity, VideoAlbumService.class));
        } else {
            activity.stopService(new Intent(activity, VideoAlbumService.class));
            activity.startService(new Intent(activity, VideoAlbumService.class));
        }
    }

    /**
     * Renames the file within its own folder and updates the MediaStore row's DATA path by id,
     * then shows a toast. Returns the new absolute path, or null when the source is missing, the
     * new name is taken, or the rename does not take effect.
     */
    public static String renameMedia(Context context, PackCustomMedia rename, String newFileName) {
        File from = new File(rename.getMediaPath());
        File to = new File(from.getParent() + File.separator + newFileName);


        if (from.exists() && !to.exists()) {
            if (from.renameTo(to)) {
                if (to.exists()) {

                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Files.FileColumns.DATA, to.getAbsolutePath());
                    context.getContentResolver().update(
                            MediaStore.Files.getContentUri("external"),
                            values,
                            "_id=" + rename.getMediaId(),
                            null
                    );
                    Toast.makeText(context, context.getString(R.string.toastrename), Toast.LENGTH_SHORT).show();

                    return to.getAbsolutePath();
                }
            }
        }
        return null;
    }


    /**
     * Renames the hidden file of the private media to newFileName, and returns the path that name
     * has beside its mediaPath, or null if that name is taken or the rename fails. The item's
     * new path and a hide row that points at the file follow the rename.
     */
    public static String resolvePrivatePath(Context context, PackCustomMediaPrivate mediaPrivate, String newFileName) {
        File to = new File(new File(mediaPrivate.getMediaPath()).getParent() + File.separator + newFileName);
        File hidden = new File(mediaPrivate.getMediaNewPath());
        File hiddenTo = new File(hidden.getParent(), newFileName);

        // The name must be free in both the visible folder and the hidden folder; if either is
        // taken, the method returns null without changing anything.
        if (to.exists() || hiddenTo.exists()) {
            return null;
        } else {
            try {
                if (hidden.renameTo(hiddenTo)) {
                    SQLiteOpenHelper helper = new PrivateMediaDatabase(context);
                    ContentValues values = new ContentValues();
                    values.put("new_data", hiddenTo.getAbsolutePath());
                    // Only rows whose new_data equals the old hidden path are updated. The file is
                    // already renamed at this point, so if the update throws, the method returns
                    // null with the file renamed, while the row and the item keep the old path.
                    helper.getWritableDatabase().update("hide", values, "new_data=?", new String[]{hidden.getAbsolutePath()});
                    mediaPrivate.setMediaNewPath(hiddenTo.getAbsolutePath());
                    helper.close();

                    return to.getAbsolutePath();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static void shareMedia(Context context, ArrayList uriList) {
        if (uriList != null) {
            final Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            intent.setType("image/*");
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void playVideo(Context context, String path) {
        try {
            File file = new File(path);
            Intent myIntent = new Intent(Intent.ACTION_VIEW);
            myIntent.setDataAndType(Uri.fromFile(file), "video/*");
            context.startActivity(myIntent);
            AppOpenManager.externalActivityOpened = true;

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


}
