/*
 * Finds duplicate files on device storage in a background scan whose results feed notifications.
 * onPreExecute empties the file table and every counter and map; doInBackground walks primary
 * storage and one secondary location, storing each visible, unlocked file's MD5, path and
 * extension in the table and in AppState maps, then runs one grouping query per distinct hash
 * under a category label chosen from the extension. A stop flag in Prefs is checked throughout so
 * a scan can end early, and onPostExecute calls scanCallback only when it was not stopped.
 */
package com.lanbetec.duplicates;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public class ExternalStorageScanTask extends AsyncTask {

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // Clearing the stop flag first matters: every loop in the scan checks it and would end at
        // once after an earlier stopped scan.
        Prefs.setStopScanning(context, false);
        Context context = this.context;
        Prefs.setSortBy(context, "dateDown");

        new DatabaseWriter(this.context);
        SQLiteDatabase db = DatabaseWriter.getInstance().getWritableDatabase();
        try {
            // Removes every row so the table holds only this scan's files; the number of deleted
            // rows is logged.
            int status = db.delete("allFilesInfoTableNotificationLotus", (String)null, (String[])null);
            Log.e("RDFR", "Clear or not: " + status);
        } finally {
            // The database is closed even when the delete throws.
            if (db != null) {
                db.close();
            }
        }

        // Per-category duplicate counts and the dialog counters start from zero for each scan.
        DatabaseWriter.notificationPhotoDuplicates = 0;
        DatabaseWriter.notificationVideoDuplicates = 0;
        DatabaseWriter.notificationAudioDuplicates = 0;
        DatabaseWriter.notificationDocumentDuplicates = 0;
        DatabaseWriter.notificationOtherDuplicates = 0;

        DialogUtils.scannedFiles = 0;
        DialogUtils.foundFiles = 0;
        DialogUtils.duplicateGroups = 0;
        DialogUtils.duplicateFiles = 0;
        DialogUtils.duplicateSize = 0;

        // These collections live in AppState across scans, so they are emptied before new entries
        // are added.
        AppState.otherHashExtensions.clear();
        AppState.scannedExtensions.clear();
        AppState.hashExtensions.clear();
    }
    
    /**
     * Number of files hashed so far by this task, shown in progress updates; it keeps counting
     * across directories.
     */
    public int fileCount = 0;
    public Context context;
    /**
     * Fixed mount points that doInBackground tries in this order when no secondary path comes from
     * the mount table.
     */
    public File extCardPath = new File("/ext_card/");
    public File sdCardExternalPath = new File("/mnt/sdcard/external_sd/");
    public File extSdCardPath = new File("/storage/extSdCard/");
    public File mntExtSdCardPath = new File("/mnt/extSdCard/");
    public File externalSdPath = new File("/mnt/external_sd/");
    public File sdcard1Path = new File("/storage/sdcard1/");
    public ScanCallback2 scanCallback;
    /**
     * Latest progress pair: a phase name and a detail such as the file count.
     */
    public String[] progressValues;

    public ExternalStorageScanTask(Context context, ScanCallback2 scanCallback) {
        super();
        this.context = context;
        this.scanCallback = scanCallback;
    }

    /**
     * Runs the system mount command and returns the mount points of writable vold volumes with
     * common file systems. If the command fails the output stays empty and an empty set is
     * returned; null comes back only when parsing throws.
     */
    public static HashSet<String> findExternalMounts() {
        String s = "";

        try {
            Process process = new ProcessBuilder().command("mount").redirectErrorStream(true).start();
            process.waitFor();
            InputStream is = process.getInputStream();
            byte[] buffer = new byte[1024];
            int read;
            while ((read = is.read(buffer)) != -1) {
                s += new String(buffer, 0, read);
            }
            is.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Parse output
            final String[] lines = s.split("\n");
            HashSet<String> out = new HashSet<>();
            for (String line : lines) {
                // Lines mentioning asec in any case are skipped, as are lines lacking vold, a
                // listed file system or rw.
                if (!line.toLowerCase(Locale.US).contains("asec")) {
                    if (line.matches("(?i).*vold.*(vfat|ntfs|exfat|fat32|ext3|ext4).*rw.*")) {
                        String[] parts = line.split(" ");
                        int count = parts.length;

                        // Each space-separated token that is an absolute path without vold is
                        // kept. Example: a line whose tokens include a vold device path and
                        // /storage/ABCD-1234 adds only /storage/ABCD-1234.
                        for (int index = 0; index < count; ++index) {
                            String part = parts[index];
                            if (part.startsWith("/") && !part.toLowerCase(Locale.US).contains("vold")) {
                                out.add(part);
                            }
                        }
                    }
                }
            }

            return out;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Takes the last segment of the first mount point the set's iterator yields, which need not be
     * the first line of the output; example: /storage/ABCD-1234 gives storage/ABCD-1234/. Returns
     * null on SDK 22 and below or when no mount is found. Each findExternalMounts call here runs
     * the mount command again.
     */
    public static String findExternalStoragePath() {
        if (Build.VERSION.SDK_INT > 22 && findExternalMounts() != null && findExternalMounts().size() != 0) {

            String[] stringUuid = ((String) findExternalMounts().iterator().next()).split("/");
            return "storage/" + stringUuid[stringUuid.length - 1] + "/";
        } else
            return null;

    }

    /**
     * Recursively records every visible file under directory that isn't in a locked list. It
     * returns at once when the directory can't be listed (listFiles gives null) or the stop flag
     * is set, and the flag is checked again before each file and each lock comparison.
     */
    public void scanDirectory(File directory) {
        int i ;
        boolean inLockedPhotos;
        boolean inLockedVideos;
        boolean inLockedAudios;
        boolean inLockedDocuments;
        boolean inLockedOthers;

        File[] files = directory.listFiles();

          if (files == null || Prefs.getStopScanning(context)) {
              return;
          }
        for (i = 0; i < files.length; ++i) {
            if (!Prefs.getStopScanning(context)) {
                if (!files[i].isDirectory()) {
                    String path = files[i].getAbsolutePath();
                    if (!Prefs.getStopScanning(context)) {

                        // The five locked lists are read from preferences again for every file; a
                        // null list counts as holding no paths.
                        ArrayList<PhotoItem> lockedPhotos = Prefs.getLockedImages(context);
                        ArrayList<VideoItem> lockedVideos = Prefs.getLockedVideos(context);
                        ArrayList<AudioItem> lockedAudios = Prefs.getLockedAudios(context);
                        ArrayList<DocumentItem> lockedDocuments = Prefs.getLockedDocuments(context);
                        ArrayList<FileRecord> lockedOthers = Prefs.getLockedOthers(context);

                        // Names starting with a dot or ending in .cer are skipped entirely.
                        if (!AppState.getFileName(path).startsWith(".") && !AppState.getFileName(path).endsWith(".cer")) {
                            inLockedPhotos = false;
                            // A file whose path equals, ignoring case, any path in a locked list
                            // is skipped; lists are searched in the order photos, videos, audios,
                            // documents, others, each only when the earlier ones had no match.
                            if (lockedPhotos != null) {
                                for (int position = 0; position < lockedPhotos.size(); ++position) {
                                    if (!Prefs.getStopScanning(context) && lockedPhotos.get(position).path.equalsIgnoreCase(path)) {
                                        inLockedPhotos = true;
                                        break;
                                    }
                                }
                            }

                            if (!inLockedPhotos) {
                                inLockedVideos = false;
                                if (lockedVideos != null) {
                                    for (int position = 0; position < lockedVideos.size(); ++position) {
                                        if (!Prefs.getStopScanning(context) && lockedVideos.get(position).path.equalsIgnoreCase(path)) {
                                            inLockedVideos = true;
                                            break;
                                        }
                                    }
                                }

                                if (!inLockedVideos) {
                                    inLockedAudios = false;
                                    if (lockedAudios != null) {
                                        for (int position = 0; position < lockedAudios.size(); ++position) {
                                            if (!Prefs.getStopScanning(context) && lockedAudios.get(position).path.equalsIgnoreCase(path)) {
                                                inLockedAudios = true;
                                                break;
                                            }
                                        }
                                    }

                                    if (!inLockedAudios) {
                                        inLockedDocuments = false;
                                        if (lockedDocuments != null) {
                                            for (int position = 0; position < lockedDocuments.size(); ++position) {
                                                if (!Prefs.getStopScanning(context) && lockedDocuments.get(position).path.equalsIgnoreCase(path)) {
                                                    inLockedDocuments = true;
                                                    break;
                                                }
                                            }
                                        }

                                        if (!inLockedDocuments) {
                                            inLockedOthers = false;
                                            if (lockedOthers != null) {
                                                for (int position = 0; position < lockedOthers.size(); ++position) {
                                                    if (!Prefs.getStopScanning(context) && lockedOthers.get(position).path.equalsIgnoreCase(path)) {
                                                        inLockedOthers = true;
                                                        break;
                                                    }
                                                }
                                            }

                                            if (!inLockedOthers) {

                                                Log.e("RDFR", "It is file: " + path + "file extension: " + AppState.getExtension(path));
                                                // Counting and publishing happen before hashing, so
                                                // the shown count includes the file being hashed.
                                                ++fileCount;
                                                publishProgress(progressValues = new String[]{"Scanning", String.valueOf(fileCount)});

                                                String md5 = AppState.getMd5(path, context);
                                                // hashExtensions holds one entry per hash, so a
                                                // later file with the same contents overwrites the
                                                // earlier extension. That is why each distinct hash
                                                // is queried only once below. The map keeps the
                                                // original case, while the database column is
                                                // lowercase.
                                                String extensionLowercase = "." + AppState.getExtension(path).toLowerCase();
                                                AppState.hashExtensions.put(md5, "." + AppState.getExtension(path));
                                                AppState.scannedExtensions.add("." + AppState.getExtension(path));
                                                // A new DatabaseWriter is made and the writable
                                                // database opened and closed for each inserted file.
                                                new DatabaseWriter(context);
                                                SQLiteDatabase database = DatabaseWriter.getInstance().getWritableDatabase();
                                                ContentValues contentvalues = new ContentValues();
                                                contentvalues.put("md5", md5);
                                                contentvalues.put("path", path);
                                                contentvalues.put("extension", extensionLowercase.toLowerCase());
                                                database.insert("allFilesInfoTableNotificationLotus", (String) null, contentvalues);
                                                database.close();


                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                else if (!files[i].getName().equalsIgnoreCase("Android") && !files[i].getName().equalsIgnoreCase("system") && !files[i].getName().equalsIgnoreCase("LOST.DIR") && !files[i].getName().startsWith(".") && !files[i].getName().toLowerCase().equalsIgnoreCase("cache")) {
                    // Subdirectories named Android, system, LOST.DIR or cache in any case, and
                    // hidden ones, are not descended into.
                    scanDirectory(files[i]);
                }
            }
        }
    }

    /**
     * Scans primary storage first, then at most one secondary location: on SDK above 22 the path
     * from the mount table, otherwise the first of the six fixed paths that exists. Grouping by
     * hash follows only if stopping was not requested.
     */
    @Override
    public Object doInBackground(Object[] params) {
        Void[] voids = (Void[]) params;
        scanDirectory(Environment.getExternalStorageDirectory());
        if (Build.VERSION.SDK_INT > 22 && findExternalStoragePath() != null) {
            scanDirectory(new File(findExternalStoragePath()));
        } else if (this.extCardPath.exists()) {
            scanDirectory(this.extCardPath);
        } else if (this.sdCardExternalPath.exists()) {
            scanDirectory(this.sdCardExternalPath);
        } else if (this.extSdCardPath.exists()) {
            scanDirectory(this.extSdCardPath);
        } else if (this.mntExtSdCardPath.exists()) {
            scanDirectory(this.mntExtSdCardPath);
        } else if (this.externalSdPath.exists()) {
            scanDirectory(this.externalSdPath);
        } else if (this.sdcard1Path.exists()) {
            scanDirectory(this.sdcard1Path);
        }

        if (!Prefs.getStopScanning(context)) {
            super.onProgressUpdate(this.progressValues = new String[]{"Sorting", "Sorting duplicates..."});
            // Each entry maps a distinct hash to the extension of the last file seen with it; the
            // extension's lowercase form picks the category.
            Iterator iterator = AppState.hashExtensions.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                if (!Prefs.getStopScanning(context)) {

                    String fullWhereClause;
                    DatabaseWriter db;
                    // For photos, videos, audios and documents, AppState.buildQuery makes a query
                    // for the hash and extension on the file table, and queryNotificationFiles
                    // runs it under the category label.
                    if (AppState.photoExtensions().contains(((String) entry.getValue()).toLowerCase())) {
                        new DatabaseWriter(this.context);
                        db = DatabaseWriter.getInstance();
                        Context context = this.context;
                        fullWhereClause = AppState.buildQuery((String) entry.getKey(), (String) entry.getValue(), "allFilesInfoTableNotificationLotus");
                        ((String) entry.getValue()).toLowerCase();
                        String key = (String) entry.getKey();
                        db.queryNotificationFiles(context, fullWhereClause, "photos");
                    } else if (AppState.videoExtensions().contains(((String) entry.getValue()).toLowerCase())) {
                        new DatabaseWriter(this.context);
                        db = DatabaseWriter.getInstance();
                        Context context = this.context;
                        fullWhereClause = AppState.buildQuery((String) entry.getKey(), (String) entry.getValue(), "allFilesInfoTableNotificationLotus");
                        ((String) entry.getValue()).toLowerCase();
                        String key = (String) entry.getKey();
                        db.queryNotificationFiles(context, fullWhereClause, "videos");
                    } else if (AppState.audioExtensions().contains(((String) entry.getValue()).toLowerCase())) {
                        new DatabaseWriter(this.context);
                        db = DatabaseWriter.getInstance();
                        Context context = this.context;
                        fullWhereClause = AppState.buildQuery((String) entry.getKey(), (String) entry.getValue(), "allFilesInfoTableNotificationLotus");
                        ((String) entry.getValue()).toLowerCase();
                        String key = (String) entry.getKey();
                        db.queryNotificationFiles(context, fullWhereClause, "audios");
                    } else if (AppState.documentExtensions().contains(((String) entry.getValue()).toLowerCase())) {
                        new DatabaseWriter(this.context);
                        db = DatabaseWriter.getInstance();
                        Context context = this.context;
                        fullWhereClause = AppState.buildQuery((String) entry.getKey(), (String) entry.getValue(), "allFilesInfoTableNotificationLotus");
                        ((String) entry.getValue()).toLowerCase();
                        String key = (String) entry.getKey();
                        db.queryNotificationFiles(context, fullWhereClause, "documents");
                    } else if (AppState.getFileName(((String) entry.getValue()).toLowerCase()).startsWith(".")) {
                        AppState.otherHashExtensions.put((String) entry.getKey(), ((String) entry.getValue()).toLowerCase());
                    }

                    super.onProgressUpdate(progressValues);
                }
            }

            super.onProgressUpdate(progressValues = new String[]{"Sorting", "Sorting duplicates..."});

            // Second pass: each remaining hash is queried by md5 and lowercase extension under the
            // label others.
            iterator = AppState.otherHashExtensions.entrySet().iterator();


            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                if (!Prefs.getStopScanning(context)) {
                    Log.e("RDFR", "In others: " + (String) entry.getKey() + "ext: " + (String) entry.getValue());
                    // sqlEscapeString wraps each value in single quotes and doubles any quote
                    // inside, so each stays one SQL string literal.
                    String fullWhereClause = "select path,extension from allFilesInfoTableNotificationLotus where md5 = " + DatabaseUtils.sqlEscapeString((String) entry.getKey()) + " and " + "extension" + " = " + DatabaseUtils.sqlEscapeString(((String) entry.getValue()).toLowerCase());

                    new DatabaseWriter(this.context);
                    DatabaseWriter.getInstance().queryNotificationFiles(context, fullWhereClause, "others");
                }

            }

        }


        return null;
    }


    @Override
    public void onProgressUpdate(Object[] values) {
        String[] progressValues = (String[]) values;
        super.onProgressUpdate(progressValues);
    }

    @Override
    public void onPostExecute(Object output) {
        // There is no result: doInBackground always returns null.
        Void result = (Void) output;
        super.onPostExecute(result);
        // The notification scan flag is set whether or not the scan was stopped; the callback runs
        // only for a scan that reached its end.
        Prefs.setStopScanningForNotification(context, true);
        if (!Prefs.getStopScanning(context)) {
            this.scanCallback.onScanFinished();
        }


    }

}
