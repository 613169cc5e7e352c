/*
 * SQLiteOpenHelper for a version-3 database under the app's external files folder, holding a hide
 * table and a favorite table. loadHiddenMedia gathers hidden media into the private folder named
 * by the static MediaCache.hiddenDirectory, which the constructor fills in. It moves files listed
 * by hide rows and files from a legacy folder, then builds its result list from that folder's
 * contents. MediaCache.backupDirectory is another shared static, which loadHiddenMedia sets when
 * it is empty. The favorite helpers edit single favorite rows keyed by media_id.
 */
package com.lanbetec.duplicates;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.util.Log;

import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.app.PackApplication;
import gallery.albums.barely.androidgallery.model.PackCustomMedia;
import gallery.albums.barely.androidgallery.model.PackCustomMediaPrivate;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class PrivateMediaDatabase extends SQLiteOpenHelper {

    /**
     * The name is a full path, so the file lives under the external files folder named after the
     * app_name string. Version 3, paired with an onUpgrade that only logs, means older files keep
     * their tables unchanged.
     */
    public PrivateMediaDatabase(Context context) {
        super(context, PackApplication.getInstance().getExternalFilesDir(PackApplication.getInstance().getResources().getString(R.string.app_name)) + "/databases/gallery", null, 3);
        // Every hide task opens this helper before it copies, so the private folder is fixed here
        // on first use: a dot folder the media scanner skips, and not the legacy folder that
        // loadHiddenMedia empties into it.
        if (MediaCache.hiddenDirectory.equals("")) {
            MediaCache.hiddenDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.galLotusLocked";
        }
    }

    /**
     * Works in three steps, each running even if the one before fails: move files named in hide
     * rows, move files from the legacy folder, then list the private folder. Returns items sorted
     * by private path in descending order, or null when the folder has no entries or an exception
     * escapes the inner handlers.
     */
    public ArrayList<PackCustomMediaPrivate> loadHiddenMedia(Activity mContext) {
        ArrayList<PackCustomMediaPrivate> hiddenItem = new ArrayList<>();
        try {
            try {
                Log.d("DatabaseCheck", "database path--" + PackApplication.getInstance().getExternalFilesDir(PackApplication.getInstance().getResources().getString(R.string.app_name)) + "/databases/" + "gallery");

                String DbPath = PackApplication.getInstance().getExternalFilesDir(PackApplication.getInstance().getResources().getString(R.string.app_name)) + "/databases/gallery";
                boolean isValidDB = false;

                // The file is checked and opened read-only before getReadableDatabase, because the
                // helper would otherwise create a fresh file and run onCreate; a user version
                // above 0 marks a file the helper has already initialised.
                File dbFile = new File(DbPath);
                if (!dbFile.exists())
                {
                    isValidDB = false;
                    Log.d("kokokpkp","dbFile.exists false");
                }
                else
                {
                    Log.d("kokokpkp","dbFile.exists true");

                    try
                    {
                        SQLiteDatabase checkDB = SQLiteDatabase.openDatabase(DbPath, null, SQLiteDatabase.OPEN_READONLY);

                        if (checkDB.getVersion()>0)
                        {
                            isValidDB = true;
                        }

                        checkDB.close();
                    }
                    catch (SQLiteException e)
                    {
                        isValidDB = false;
                        Log.e("DatabaseCheck", "Selected file could not be opened as DB.");
                    }
                }


                if (isValidDB) {
                    Log.d("PrivateData", "find db");
                    SQLiteDatabase db = getReadableDatabase();
                    Cursor cursor3 = db.rawQuery("SELECT * FROM hide ORDER BY _id DESC", null);

                    try {
                    if (cursor3.moveToFirst()) {
                        while (!cursor3.isAfterLast()) {
                            // Rows are read newest first by _id. Only rows whose new_data file
                            // still exists are moved; rows pointing at missing files are passed
                            // over without changing the table.
                            if (new File(cursor3.getString(cursor3.getColumnIndex("new_data"))).exists()) {
                                String fileName = cursor3.getString(cursor3.getColumnIndex("new_data"));
                                File fileDel = new File(fileName);
                                File Hidden_Directory = new File(MediaCache.hiddenDirectory);

                                if (!Hidden_Directory.exists()) {
                                    Hidden_Directory.mkdir();
                                    Hidden_Directory.mkdirs();
                                }
                                File file_to = new File(Hidden_Directory + File.separator + fileDel.getName());

                                String sourceFileName = fileDel.getName();
                                // Names with one of these suffixes (case-sensitive) keep their
                                // name. Others get an extension from media_type: 1 adds .png, 3
                                // adds .mp4, and any other type keeps the bare name. For example,
                                // IMG_0001 with media_type 1 becomes IMG_0001.png, and photo.JPG
                                // with type 1 becomes photo.JPG.png.
                                if (sourceFileName.endsWith(".jpg") || sourceFileName.endsWith(".jpeg") ||
                                        sourceFileName.endsWith(".png") || sourceFileName.endsWith(".mp4") ||
                                        sourceFileName.endsWith(".MOV") || sourceFileName.endsWith(".WMV") ||
                                        sourceFileName.endsWith(".avi")
                                ) {

                                } else {
                                    if (cursor3.getInt(cursor3.getColumnIndex("media_type")) == 1) {
                                        file_to = new File(Hidden_Directory + File.separator + fileDel.getName() + ".png");
                                    } else if (cursor3.getInt(cursor3.getColumnIndex("media_type")) == 3) {
                                        file_to = new File(Hidden_Directory + File.separator + fileDel.getName() + ".mp4");
                                    }
                                    Log.d("Hello123", "change---" + file_to.getAbsolutePath());
                                }

                                Log.d("PrivateData", "database path--" + fileDel);

                                Log.d("PrivateData", "from--" + fileDel + "--to--" + file_to.getAbsolutePath());
                                // The source is deleted only when the copy reports success and the
                                // target exists, so a failed copy leaves the original in place;
                                // the hide row itself is never updated.
                                if (FileOps.copyFile(fileDel.getAbsolutePath(), file_to.getAbsolutePath())) {
                                    if (file_to.exists()) {
                                        FileOps.deleteFile(mContext, fileDel);
                                    }
                                }
                            } else {
                                int id = cursor3.getInt(cursor3.getColumnIndex("media_id"));
                            }
                            cursor3.moveToNext();
                        }
                    }
                    } finally {
                        // Closing in finally releases the cursor even when a copy or delete
                        // throws.
                        cursor3.close();
                    }
                } else {
                    Log.d("PrivateData", "not find db");
                }
            } catch (Exception e) {
                // Errors in this step are logged and swallowed so the legacy-folder step and the
                // listing still run.
                Log.d("PrivateData", "Database Private Backup exce--" + e.getMessage());
            }
            try {

                // Legacy location: every entry is moved under the same name with no extension
                // added, using the same copy-then-delete rule as above.
                File privateDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/GalleryLotus/.galLotusLocked/");
                File Hidden_Directory = new File(MediaCache.hiddenDirectory);
                if (!Hidden_Directory.exists()) {
                    Hidden_Directory.mkdir();
                    Hidden_Directory.mkdirs();
                }
                if (privateDir.exists()) {
                    File[] files = privateDir.listFiles();
                    if (files.length > 0) {
                        for (File fileDel : files) {
                            File targetDirectory = new File(MediaCache.hiddenDirectory);
                            if (!targetDirectory.exists()) {
                                targetDirectory.mkdir();
                                targetDirectory.mkdirs();
                            }
                            File file_to = new File(targetDirectory + File.separator + fileDel.getName());
                            String sourceFileName = fileDel.getName();

                            String from = fileDel.getAbsolutePath();

                            Log.d("PrivateDataNew", "from--" + from);

                            Log.d("PrivateDataNew", "to--" + file_to.getAbsolutePath());
                            if (FileOps.copyFile(from, file_to.getAbsolutePath())) {
                                if (file_to.exists()) {
                                    FileOps.deleteFile(mContext, fileDel);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Log.d("PrivateData", "Another Private Backup exce--" + e.getMessage());
            }


            // Created if missing so the listing below has a folder to read.
            File root = new File(MediaCache.hiddenDirectory);
            if (!root.exists()) {
                root.mkdirs();
            }
            // Filled in once when empty. The RestoreLock subfolder is created up front, though
            // this method writes nothing into it.
            if (MediaCache.backupDirectory.equals("")) {

                MediaCache.backupDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + "/GalleryLotus";
            }
            File backupFolder = new File((MediaCache.backupDirectory + "/RestoreLock"));
            if (!backupFolder.exists()) {
                backupFolder.mkdirs();
            }
            String dir = root.getAbsolutePath() + "/";
            Log.d("PrivateData", "dir--" + dir);
            File[] path = root.listFiles();

            // An empty folder yields null rather than an empty list, so callers must handle null
            // from both this case and the catch below.
            if (path.length > 0) {

                for (File fileEntry : path) {

                    // Skips any entry whose path contains nomedia, such as a .nomedia marker file.
                    if (!fileEntry.toString().contains("nomedia")) {

                        PackCustomMediaPrivate hide = new PackCustomMediaPrivate();
                        // Taken time is left empty; mediaNewPath is the file in the private
                        // folder, and mediaPath is the same name under RestoreLock.
                        hide.setMediaTakenTime("");
                        hide.setMediaNewPath(fileEntry.getAbsolutePath());
                        hide.setMediaParent(root.getAbsolutePath());
                        hide.setMediaPath(backupFolder + "/" + fileEntry.getName());

                        String sourceFileName = fileEntry.getAbsolutePath();
                        // Suffix checks are case-sensitive and differ from the copy step's list.
                        // .jpg, .jpeg and .png give type 1; .mp4, .mkv, .wmv and .3gp give type 3.
                        // Anything else, such as .MOV or .avi, is added without setMediaType being
                        // called.
                        if (sourceFileName.endsWith(".jpg") || sourceFileName.endsWith(".jpeg") || sourceFileName.endsWith(".png")) {
                            hide.setMediaType(1);
                            Log.d("PrivateData", "mediatype--1");
                        } else if (sourceFileName.endsWith(".mp4") || sourceFileName.endsWith(".mkv") || sourceFileName.endsWith(".wmv") || sourceFileName.endsWith(".3gp")) {
                            hide.setMediaType(3);
                            Log.d("PrivateData", "mediatype--3");
                        }
                        hiddenItem.add(hide);

                        Log.d("PrivateData", "add-getMediaPath-" + hide.getMediaPath());
                        Log.d("PrivateData", "add-getMediaNewPath-" + hide.getMediaNewPath());

                    }
                }

                // Sorts private paths in descending String order. Since all of them share one
                // parent, this is reverse file-name order, so b.jpg comes before a.jpg.
                Collections.sort(hiddenItem, new Comparator<PackCustomMediaPrivate>() {
                    @Override
                    public int compare(PackCustomMediaPrivate o1, PackCustomMediaPrivate o2) {

                        return o2.getMediaNewPath().compareTo(o1.getMediaNewPath());
                    }
                });
                return hiddenItem;
            } else {
                return null;
            }

        } catch (Exception e) {
            // Any exception reaching here, including one from the listing step, returns null.
            e.printStackTrace();
            Log.d("PrivateData", "catch-" + e.getMessage());
            return null;
        }

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // hide keeps each original path once, compared without case, and records the private copy
        // in new_data, which loadHiddenMedia reads; favorite allows one row per media_id.
        String CREATE_TABLE = "CREATE TABLE hide(_id INTEGER PRIMARY KEY AUTOINCREMENT,media_id INTEGER,media_type INTEGER,datetaken INTEGER,bucket_id TEXT,bucket_display_name TEXT,_data TEXT UNIQUE COLLATE NOCASE,new_data TEXT)";

        String CREATE_TABLE_FAVORITE = "CREATE TABLE favorite(_id INTEGER PRIMARY KEY AUTOINCREMENT,media_id INTEGER UNIQUE,media_type INTEGER,datetaken INTEGER,bucket_id TEXT,bucket_display_name TEXT,_data TEXT)";

        db.execSQL(CREATE_TABLE);
        db.execSQL(CREATE_TABLE_FAVORITE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // No schema change on upgrade: tables created by an earlier version stay as they were.
        Log.i("Database Version:", "OLD: " + oldVersion + " = NEW: " + newVersion);
    }

    public void removeFavorite(int id) {
        SQLiteDatabase db = getWritableDatabase();
        // Deletes the favorite row for this media_id. Since media_id is unique there is at most
        // one such row, and a missing row is a no-op.
        db.delete("favorite", "media_id=" + id, null);
    }

    /**
     * Points the favorite row of a media item that was just made private at its private copy. No
     * hide row is written: the private folder itself is the list of hidden files.
     */
    public void moveFavoriteToPrivate(PackCustomMedia media, String newPath) {
        ContentValues values = new ContentValues();
        values.put("_data", newPath);
        // Changes nothing when the item has no favorite row; no row is inserted.
        getWritableDatabase().update("favorite", values, "media_id=?", new String[]{String.valueOf(media.getMediaId())});
    }
}
