package com.lanbetec.duplicates;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Keeps MediaStore in step with what the location screens do to files: registers new copies,
 * drops deleted files, moves renamed ones, and tells the bucket (folder) id of a file. The type
 * is "img" for photos and "vid" for videos.
 */
public class MediaStoreHelper {

    public final Context context;

    public MediaStoreHelper(Context context) {
        this.context = context;
    }

    public static Uri collection(String type) {
        return "vid".equals(type) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    }

    /** Registers a new file. */
    public void addFile(File file, String type) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        context.getContentResolver().insert(collection(type), values);
    }

    /** Other name of addFile. */
    public void addMedia(File file, String type) {
        addFile(file, type);
    }

    /** Drops the row of a file that is gone. */
    public void removeFile(String type, String path) {
        context.getContentResolver().delete(collection(type), MediaStore.MediaColumns.DATA + "=?",
                new String[]{path});
    }

    /** Other name of removeFile. */
    public void deleteMedia(String type, String path) {
        removeFile(type, path);
    }

    /** Other name of removeFile. */
    public void recordMedia(String type, String path) {
        removeFile(type, path);
    }

    /**
     * The bucket id of the folder: of the file at path, else of a file in the folder at path, else
     * of a file in a folder of that name; null when MediaStore knows none.
     */
    public String getFolderId(String path, String folderName, String type) {
        String[] selections = {MediaStore.MediaColumns.DATA + "=?", MediaStore.MediaColumns.DATA + " like ?",
                MediaStore.MediaColumns.BUCKET_DISPLAY_NAME + "=?"};
        String[] args = {path, path + "/%", folderName};
        for (int i = 0; i < selections.length; i++) {
            Cursor cursor = context.getContentResolver().query(collection(type),
                    new String[]{MediaStore.MediaColumns.BUCKET_ID}, selections[i], new String[]{args[i]}, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        return cursor.getString(0);
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        return null;
    }

    /** Other name of getFolderId. */
    public String getBucketId(String path, String folderName, String type) {
        return getFolderId(path, folderName, type);
    }

    /** Points the row of oldPath at newPath, the file's new name. */
    public void updateMediaPath(String type, String newPath, String oldPath) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, newPath);
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, new File(newPath).getName());
        context.getContentResolver().update(collection(type), values, MediaStore.MediaColumns.DATA + "=?",
                new String[]{oldPath});
    }

    /** The extension of a file name without its dot, or "" when it has none. */
    public static String getExtension(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }
}
