package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore.Files.FileColumns;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Stand-in for the system media provider: answers MediaStore from the files under external storage. */
public class MediaProvider extends ContentProvider {

    private static final String COLUMNS = "_id INTEGER PRIMARY KEY, _data TEXT UNIQUE, _display_name TEXT,"
            + " title TEXT, mime_type TEXT, media_type INTEGER, _size INTEGER, date_added INTEGER,"
            + " date_modified INTEGER, datetaken INTEGER, bucket_id INTEGER, bucket_display_name TEXT,"
            + " width INTEGER, height INTEGER, duration INTEGER, orientation INTEGER, latitude REAL, longitude REAL";

    /** Extension → mime type of the media kinds the system scanner knows. */
    private static final Map<String, String> MIME_TYPES = new HashMap<>();

    static {
        String[] pairs = {"jpg", "image/jpeg", "jpeg", "image/jpeg", "png", "image/png", "gif", "image/gif",
                "bmp", "image/x-ms-bmp", "webp", "image/webp", "heic", "image/heic", "heif", "image/heif",
                "mp4", "video/mp4", "m4v", "video/mp4", "3gp", "video/3gpp", "mkv", "video/x-matroska",
                "webm", "video/webm", "wmv", "video/x-ms-wmv", "avi", "video/avi", "mov", "video/quicktime",
                "ts", "video/mp2ts", "mp3", "audio/mpeg", "m4a", "audio/mp4", "aac", "audio/aac",
                "wav", "audio/x-wav", "ogg", "audio/ogg", "flac", "audio/flac", "amr", "audio/amr"};
        for (int i = 0; i < pairs.length; i += 2) {
            MIME_TYPES.put(pairs[i], pairs[i + 1]);
        }
    }

    /** _id of each path seen, kept while the process lives so a file keeps its id across scans. */
    private static final Map<String, Long> IDS = new HashMap<>();
    private static long nextId = 1;

    /** Path → the row of each file seen, and the "lastModified:length" it was read at. */
    private final Map<String, ContentValues> files = new HashMap<>();
    private final Map<String, String> stamps = new HashMap<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                                     String sortOrder) {
        // Every query rescans external storage and rebuilds a throwaway table. The system provider
        // keeps a persistent database fed by its media scanner, but here a file shows up as soon
        // as it is on disk.
        scan();
        prune();
        SQLiteDatabase db = table();
        try {
            SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
            builder.setTables("files");
            builder.appendWhere(where(uri));
            Cursor rows = builder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
            // A copy, as the table goes with this call.
            MatrixCursor copy = new MatrixCursor(rows.getColumnNames(), rows.getCount());
            while (rows.moveToNext()) {
                Object[] row = new Object[rows.getColumnCount()];
                for (int i = 0; i < row.length; i++) {
                    switch (rows.getType(i)) {
                        case Cursor.FIELD_TYPE_INTEGER: row[i] = rows.getLong(i); break;
                        case Cursor.FIELD_TYPE_FLOAT: row[i] = rows.getDouble(i); break;
                        case Cursor.FIELD_TYPE_NULL: row[i] = null; break;
                        default: row[i] = rows.getString(i);
                    }
                }
                copy.addRow(row);
            }
            rows.close();
            copy.setNotificationUri(getContext().getContentResolver(), uri);
            return copy;
        } finally {
            db.close();
        }
    }

    @Override
    public synchronized String getType(Uri uri) {
        String last = uri.getLastPathSegment();
        if (last == null || !last.matches("\\d+")) {
            where(uri);
            String kind = uri.getPathSegments().get(1);
            return kind.equals("file") ? null : "vnd.android.cursor.dir/" + (kind.equals("images") ? "image" : kind);
        }
        scan();
        prune();
        List<String> paths = paths(uri, null, null);
        return paths.isEmpty() ? null : files.get(paths.get(0)).getAsString("mime_type");
    }

    /** Registers nothing of its own: answers the uri of the file's row when the file is there. */
    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        // Here an existing file's row is only answered, and all other values are ignored. The
        // system provider writes a new row from the given values.
        String path = values == null ? null : values.getAsString(FileColumns.DATA);
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        scan();
        List<String> paths = paths(uri, "_data=?", new String[]{path});
        return paths.isEmpty() ? null : ContentUris.withAppendedId(uri, IDS.get(path));
    }

    /** Deletes the matching rows' files from disk, as the system does, and answers how many rows went. */
    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        scan();
        List<String> paths = paths(uri, selection, selectionArgs);
        for (String path : paths) {
            new File(path).delete();
            files.remove(path);
            IDS.remove(path);
        }
        prune();
        if (!paths.isEmpty()) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return paths.size();
    }

    /** A new _data renames (moves) the file, whose row keeps its _id; answers how many rows moved. */
    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Only a new _data is acted on, and every other column in values is ignored. The system
        // provider writes the given columns to the matched rows.
        String target = values.getAsString(FileColumns.DATA);
        if (target == null) {
            return 0;
        }
        scan();
        int count = 0;
        for (String path : paths(uri, selection, selectionArgs)) {
            File from = new File(path);
            File to = new File(target);
            if (from.equals(to)) {
                count++;
                continue;
            }
            if (from.exists() && !to.exists()) {
                to.getParentFile().mkdirs();
                from.renameTo(to);
            }
            if (to.exists() && !from.exists()) {
                IDS.put(to.getPath(), IDS.remove(path));
                files.remove(path);
                files.remove(to.getPath());
                count++;
            }
        }
        prune();
        scan();
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    /** The paths of the rows the uri and the selection name. */
    private List<String> paths(Uri uri, String selection, String[] selectionArgs) {
        List<String> out = new ArrayList<>();
        SQLiteDatabase db = table();
        try {
            Cursor cursor = db.query("files", new String[]{"_data"},
                    DatabaseUtils.concatenateWhere(where(uri), selection), selectionArgs, null, null, null);
            while (cursor.moveToNext()) {
                out.add(cursor.getString(0));
            }
            cursor.close();
        } finally {
            db.close();
        }
        return out;
    }

    /** An in-memory table holding the rows of the files seen, for one call. */
    private SQLiteDatabase table() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (" + COLUMNS + ")");
        db.beginTransaction();
        for (ContentValues row : files.values()) {
            db.insert("files", null, row);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        return db;
    }

    /** The rows a MediaStore uri stands for: its collection's media type, and its id if one is appended. */
    private static String where(Uri uri) {
        List<String> segments = uri.getPathSegments();
        String kind = segments.size() > 1 ? segments.get(1) : "";
        int idAt;
        String where;
        if (kind.equals("file")) {
            idAt = 2;
            where = "1";
        } else if (segments.size() > 2 && segments.get(2).equals("media")
                && (kind.equals("images") || kind.equals("video") || kind.equals("audio"))) {
            idAt = 3;
            int type = kind.equals("images") ? FileColumns.MEDIA_TYPE_IMAGE
                    : kind.equals("video") ? FileColumns.MEDIA_TYPE_VIDEO : FileColumns.MEDIA_TYPE_AUDIO;
            where = "media_type=" + type;
        } else {
            // Only the files table and the images, video and audio media collections are known.
            // Other MediaStore paths, such as album or playlist ones, throw here.
            throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        // Any volume whose name does not start with external gets no rows. The system provider
        // also serves an internal volume.
        if (!segments.get(0).startsWith("external")) {
            where = "0";
        }
        if (segments.size() > idAt) {
            where += " AND _id=" + Long.parseLong(segments.get(idAt));
        }
        return where;
    }

    /** Reads a row for each file under external storage that is new or changed since it was last read. */
    private void scan() {
        walk(Environment.getExternalStorageDirectory());
    }

    /** As the system scanner: hidden entries and folders holding a .nomedia file are skipped. */
    private void walk(File dir) {
        File[] list = dir.listFiles();
        if (list == null || new File(dir, ".nomedia").exists()) {
            return;
        }
        for (File file : list) {
            if (file.getName().startsWith(".")) {
                continue;
            }
            if (file.isDirectory()) {
                walk(file);
            } else {
                String stamp = file.lastModified() + ":" + file.length();
                if (!files.containsKey(file.getPath()) || !stamp.equals(stamps.get(file.getPath()))) {
                    files.put(file.getPath(), values(file));
                    stamps.put(file.getPath(), stamp);
                }
            }
        }
    }

    /** Drops the rows whose file is gone. */
    private void prune() {
        files.keySet().removeIf(path -> !new File(path).isFile());
    }

    private static ContentValues values(File file) {
        String path = file.getPath();
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String mime = dot < 0 ? null : MIME_TYPES.get(name.substring(dot + 1).toLowerCase(Locale.ROOT));
        int type = mime == null ? FileColumns.MEDIA_TYPE_NONE
                : mime.startsWith("image/") ? FileColumns.MEDIA_TYPE_IMAGE
                : mime.startsWith("video/") ? FileColumns.MEDIA_TYPE_VIDEO : FileColumns.MEDIA_TYPE_AUDIO;
        File parent = file.getParentFile();
        ContentValues values = new ContentValues();
        values.put("_id", idFor(path));
        values.put("_data", path);
        values.put("_display_name", name);
        values.put("title", dot < 0 ? name : name.substring(0, dot));
        values.put("mime_type", mime == null ? "application/octet-stream" : mime);
        values.put("media_type", type);
        values.put("_size", file.length());
        // date_added is the file's modification time, not the time the system first indexed it.
        values.put("date_added", file.lastModified() / 1000);
        values.put("date_modified", file.lastModified() / 1000);
        values.put("datetaken", file.lastModified());
        values.put("bucket_id", parent.getPath().toLowerCase(Locale.ROOT).hashCode());
        values.put("bucket_display_name", parent.getName());
        // Duration and orientation are always 0 here. The system scanner reads a video's or song's
        // length and a picture's EXIF rotation.
        values.put("duration", 0);
        values.put("orientation", 0);
        int width = 0;
        int height = 0;
        if (type == FileColumns.MEDIA_TYPE_IMAGE) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try {
                BitmapFactory.decodeFile(path, bounds);
            } catch (RuntimeException e) {
                // a picture that can't be read has no size, as on a device (Robolectric throws)
            }
            width = Math.max(bounds.outWidth, 0);
            height = Math.max(bounds.outHeight, 0);
            try {
                float[] latLong = new float[2];
                if (new ExifInterface(path).getLatLong(latLong)) {
                    values.put("latitude", latLong[0]);
                    values.put("longitude", latLong[1]);
                }
            } catch (Exception e) {
                // no readable EXIF: the place stays unknown
            }
        }
        values.put("width", width);
        values.put("height", height);
        return values;
    }

    /**
     * Ids come from a counter starting at 1 and last only as long as the process. The system
     * provider keeps its ids in its database across restarts.
     */
    private static synchronized long idFor(String path) {
        Long id = IDS.get(path);
        if (id == null) {
            id = nextId++;
            IDS.put(path, id);
        }
        return id;
    }
}
