/*
 * Indexes the files on primary storage and on at most one removable card in the background,
 * storing each new file's hash, path and extension as a database row so duplicates can be grouped
 * afterwards. onPreExecute clears the stop flag, empties the table, and resets the shared static
 * collections, counters and screen selections. doInBackground then walks the directories with
 * walkDirectory, which publishes a running count for each newly indexed file, and afterwards
 * groups the collected hash and extension keys and refills the per-category check maps. The stop
 * flag in Prefs is polled throughout, so a stopped scan skips the remaining work and the finished
 * callback.
 */
package com.lanbetec.duplicates;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Map;

/**
 * Runs with no input and no result, and publishes progress as String arrays whose first element
 * names the phase ("Scanning" or "Sorting") and whose second holds the detail.
 */
public class ExternalScanTask extends AsyncTask<Void, String, Void> {
    /**
     * Holds the last progress array built by this task, either the running count while scanning or
     * the sorting message.
     */
    public String[] progressMessages;
    public Context context;
    /**
     * Raised before each publish, so the first newly indexed file reports "1".
     */
    public int scannedCount = 0;
    /**
     * These fixed card mount points are tried in field order by doInBackground, and only the first
     * one that exists is walked.
     */
    public File extCardDir = new File("/ext_card/");
    public File sdcardExternalDir = new File("/mnt/sdcard/external_sd/");
    public File extSdCardDir = new File("/storage/extSdCard/");
    public File mntExtSdCardDir = new File("/mnt/extSdCard/");
    public File mntExternalSdDir = new File("/mnt/external_sd/");
    public File sdcard1Dir = new File("/storage/sdcard1/");
    /**
     * Receives every progress array and the finished call; onProgressUpdate, doInBackground and
     * onPostExecute call it without a null check, so it must be non-null.
     */
    public ScanProgressListener scanListener;

    public ExternalScanTask(Context ctx, ScanProgressListener callback) {
        context = ctx;
        scanListener = callback;
    }

    /**
     * Returns the first candidate path that looks like a removable card, or null when none passes
     * the filters below. Candidates come first from the app's external files directories, keeping
     * only removable volumes and only the part before "/Android", e.g.
     * "/storage/1a2b-3c4d/Android/data/x/files" gives "/storage/1a2b-3c4d". Any exception in that
     * step is swallowed, and the list keeps what was collected before it.
     */
    public static String findExternalSdCardPath(Context context) {
        ArrayList<String> list = new ArrayList<>();
        try {
            File[] files = context.getExternalFilesDirs(null);
            for (File file : files) {
                String name = file.getPath().split("/Android")[0];
                if (Environment.isExternalStorageRemovable(file)) {
                    list.add(name);
                }
            }
            Log.e("geirectories", "--asdfasdf----" + list);
        } catch (Exception e) {
        }

        // Only when no removable volume was found does the method fall back to reading the mount
        // table through a shell, filtered to vold block devices.
        if (list.isEmpty()) {
            String abc = "";
            try {
                Process process = new ProcessBuilder().command("sh", "-c", "mount | grep /dev/block/vold").redirectErrorStream(true).start();
                // The process is awaited before its merged output and error stream is read, so the
                // loop below reads the whole finished output.
                process.waitFor();
                InputStream is = process.getInputStream();
                byte[] buffer = new byte[1024];
                int count;
                while ((count = is.read(buffer)) != -1) {
                    // Each chunk is decoded with the platform default charset and appended to the
                    // accumulated text.
                    abc += new String(buffer, 0, count);
                }
                is.close();
            } catch (final Exception e) {
                e.printStackTrace();
            }
            if (!abc.trim().isEmpty()) {
                String[] arr = abc.split("\n");
                for (String line : arr) {
                    // The third space-separated field of each mount line is taken as the candidate
                    // path.
                    list.add(line.split(" ")[2]);
                }
            }
        }

        // keep only paths that look like a removable card: a volume id on API 23+, "ext" or "sdcard" before
        if (Build.VERSION.SDK_INT >= 23) {
            int i = 0;
            while (i < list.size()) {
                // On API 23 and later a path stays only if it ends in two groups of four hex
                // digits joined by a hyphen, e.g. "/storage/1a2b-3c4d" stays and
                // "/storage/emulated/0" is dropped.
                if (!list.get(i).toLowerCase().matches(".*[0-9a-f]{4}[-][0-9a-f]{4}")) {
                    Log.d("PackScanReadingAllFiles", ((String) list.get(i)) + " might not be extSDcard");
                    list.remove(i);
                    // The decrement cancels the increment below, so the element that shifted into
                    // slot i after the removal is tested next.
                    i--;
                }
                i++;
            }
        } else {
            int i = 0;
            while (i < list.size()) {
                // Before API 23 a path stays if its lower-case form contains "ext" or "sdcard",
                // e.g. "/mnt/extSdCard" stays and "/mnt/usb" is dropped.
                if (!(list.get(i).toLowerCase().contains("ext") || list.get(i).toLowerCase().contains("sdcard"))) {
                    Log.d("PackScanReadingAllFiles", ((String) list.get(i)) + " might not be extSDcard");
                    list.remove(i);
                    i--;
                }
                i++;
            }
        }
        String[] paths = new String[list.size()];
        for (int i2 = 0; i2 < list.size(); i2++) {
            paths[i2] = list.get(i2);
        }
        // With no surviving candidate the result is null, which doInBackground checks before
        // walking; otherwise only the first candidate is used.
        if (paths.length == 0) {
            return null;
        }
        return StringUtils.appendAll(new StringBuilder(), paths[0], "/");
    }


    /**
     * Indexes files under root depth-first, recursing into subdirectories. It returns at once when
     * root cannot be listed or the stop flag is already set. If the flag is set later, the
     * remaining entries are skipped one by one with continue instead of returning.
     */
    public void walkDirectory(File root) {
        File[] files = root.listFiles();
        if (files == null || Prefs.getStopScanning(this.context)) {
            return;
        }

        for (int i = 0; i < files.length; i++) {
            if (Prefs.getStopScanning(this.context)) {
                continue;
            }
            if (!files[i].isDirectory()) {
                String path = files[i].getAbsolutePath();

                if (Prefs.getStopScanning(this.context)) {
                    continue;
                }

                boolean inPhotos = false;
                boolean inVideos = false;
                boolean inDocs = false;
                boolean inAudio = false;
                boolean inOthers = false;

                // All five locked lists are fetched again for every regular file, before the
                // hidden-name check below.
                ArrayList<PhotoItem> photoList = Prefs.getLockedImages(this.context);
                ArrayList<VideoItem> videoList = Prefs.getLockedVideos(this.context);
                ArrayList<AudioItem> audioList = Prefs.getLockedAudios(this.context);
                ArrayList<DocumentItem> docList = Prefs.getLockedDocuments(this.context);
                ArrayList<FileRecord> otherList = Prefs.getLockedOthers(this.context);

                // Names that start with "." or end with ".cer" are never indexed.
                if (AppState.getFileName(path).startsWith(".") || AppState.getFileName(path).endsWith(".cer")) {
                    continue;
                }

                // a file already listed in any category is not indexed again
                if (photoList != null) {
                    int size = photoList.size();
                    int j = 0;
                    while (true) {
                        if (size <= j) {
                            break;
                        }
                        // Paths are compared without regard to case. While the stop flag is set,
                        // no entry counts as a match.
                        if (!Prefs.getStopScanning(this.context) && photoList.get(j).path.equalsIgnoreCase(path)) {
                            inPhotos = true;
                            break;
                        }
                        j++;
                    }
                }
                // Each later list is searched only when no earlier list matched, so at most one of
                // the five flags becomes true.
                if (!inPhotos && videoList != null) {
                    int size2 = videoList.size();
                    int j = 0;
                    while (true) {
                        if (size2 <= j) {
                            break;
                        }
                        if (!Prefs.getStopScanning(this.context) && videoList.get(j).path.equalsIgnoreCase(path)) {
                            inVideos = true;
                            break;
                        }
                        j++;
                    }
                }
                if (!inPhotos && !inVideos && audioList != null) {
                    int size3 = audioList.size();
                    int j = 0;
                    while (true) {
                        if (size3 <= j) {
                            break;
                        }
                        if (!Prefs.getStopScanning(this.context) && audioList.get(j).path.equalsIgnoreCase(path)) {
                            inAudio = true;
                            break;
                        }
                        j++;
                    }
                }
                if (!inPhotos && !inVideos && !inAudio && docList != null) {
                    int size4 = docList.size();
                    int j = 0;
                    while (true) {
                        if (size4 <= j) {
                            break;
                        }
                        if (!Prefs.getStopScanning(this.context) && docList.get(j).path.equalsIgnoreCase(path)) {
                            inDocs = true;
                            break;
                        }
                        j++;
                    }
                }
                if (!inPhotos && !inVideos && !inAudio && !inDocs && otherList != null) {
                    int size5 = otherList.size();
                    int j = 0;
                    while (true) {
                        if (size5 <= j) {
                            break;
                        }
                        if (!Prefs.getStopScanning(this.context) && otherList.get(j).path.equalsIgnoreCase(path)) {
                            inOthers = true;
                            break;
                        }
                        j++;
                    }
                }
                if (!inPhotos && !inVideos && !inAudio && !inDocs && !inOthers) {
                    this.scannedCount++;
                    // The second element carries the running count as text. publishProgress
                    // delivers it to onProgressUpdate on the UI thread.
                    String[] progress = new String[]{"Scanning", StringUtils.newBuilder("").append(this.scannedCount).toString()};
                    this.progressMessages = progress;
                    publishProgress(progress);

                    String fileHash = AppState.getMd5(path, this.context);
                    Log.i("PackScanReadingAllFiles", "walkDir: " + fileHash);

                    // The extension is lower-cased for the map key and the row, but the map value
                    // and scannedExtensions keep its original case.
                    String ext = "." + AppState.getExtension(path);
                    // Keyed by hash and lower-case extension: one entry for each group to look up.
                    AppState.hashExtensions.put(fileHash + ext.toLowerCase(), StringUtils.newBuilder(".").append(AppState.getExtension(path)).toString());
                    AppState.scannedExtensions.add(StringUtils.newBuilder(".").append(AppState.getExtension(path)).toString());

                    // The constructor runs before each getInstance call, and the object it creates
                    // is not kept.
                    new DatabaseWriter(this.context);
                    DatabaseWriter instance = DatabaseWriter.getInstance();
                    // The database is opened and closed once for every inserted file.
                    SQLiteDatabase writableDatabase = instance.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("md5", fileHash);
                    values.put("path", path);
                    values.put("extension", ext.toLowerCase());
                    try {
                        // Each new file gets one row with its md5, path and lower-case extension.
                        // An IllegalStateException is printed and the walk continues.
                        writableDatabase.insert("allFilesInfoTableLotus", null, values);
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                    writableDatabase.close();
                }
            } else if (!files[i].getName().equalsIgnoreCase("Android")
                    && !files[i].getName().equalsIgnoreCase("system")
                    && !files[i].getName().equalsIgnoreCase("LOST.DIR")
                    && !files[i].getName().startsWith(".")
                    && !files[i].getName().toLowerCase().equalsIgnoreCase("cache")) {
                // Subdirectories are entered unless they are named Android, system, LOST.DIR or
                // cache (in any case) or their names start with ".".
                walkDirectory(files[i]);
            }
        }
    }

    /**
     * Walks primary storage first, then at most one card: the first existing fixed mount point, or
     * else the path from findExternalSdCardPath. If the scan was not stopped, it reports the
     * sorting phase and hands each hash and extension key to categorizeByExtension. It then resets
     * each category's check map to false for every extension it lists, and reselects the rows of
     * each "others" entry for addCategoryFiles.
     */
    @Override
    public Void doInBackground(Void... voids) {

        File file = Environment.getExternalStorageDirectory();

        walkDirectory(file);


        if (extCardDir.exists()) {
            walkDirectory(extCardDir);
        } else if (sdcardExternalDir.exists()) {
            walkDirectory(sdcardExternalDir);
        } else if (extSdCardDir.exists()) {
            walkDirectory(extSdCardDir);
        } else if (mntExtSdCardDir.exists()) {
            walkDirectory(mntExtSdCardDir);
        } else if (mntExternalSdDir.exists()) {
            walkDirectory(mntExternalSdDir);
        } else if (sdcard1Dir.exists()) {
            walkDirectory(sdcard1Dir);
        } else {
            String extSdCardPath = findExternalSdCardPath(context);
            if (extSdCardPath != null) {
                File extSdCardDir = new File(extSdCardPath);
                walkDirectory(extSdCardDir);
            }
        }



        if (!Prefs.getStopScanning(this.context)) {
            this.progressMessages = new String[]{"Sorting", "Sorting duplicates..."};
            try {
                // super.onProgressUpdate is the base AsyncTask method, not this class's override.
                // The listener is therefore reached only by the direct call below, which runs on
                // the background thread and not on the UI thread.
                super.onProgressUpdate( this.progressMessages);
                scanListener.onProgress(progressMessages);
                for (Map.Entry<String, String> hashMapEntry : AppState.hashExtensions.entrySet()) {
                    if (!Prefs.getStopScanning(this.context)) {
                        new DatabaseWriter(this.context);
                        // Each key is passed together with a query built from md5Of(key, value),
                        // the extension and the table name.
                        DatabaseWriter.getInstance().categorizeByExtension( this.context,AppState.buildQuery(AppState.md5Of(hashMapEntry.getKey(), hashMapEntry.getValue()), hashMapEntry.getValue(), "allFilesInfoTableLotus"),hashMapEntry.getKey(),hashMapEntry.getValue());
                    }
                }
                // The check maps are emptied before they are refilled, so the extensions of an
                // earlier scan do not remain.
                AppState.photoCheckStates.clear();
                AppState.videoCheckStates.clear();
                AppState.audioCheckStates.clear();
                AppState.documentCheckStates.clear();
                AppState.otherCheckStates.clear();


                // Every extension listed for a category starts unchecked, one map entry per
                // extension.
                for (String entry : AppState.photoExtensions) {
                    if (!Prefs.getStopScanning(this.context)) {
                        AppState.photoCheckStates.put(entry, false);
                    }
                }

                for (String entry : AppState.videoExtensions) {
                    if (!Prefs.getStopScanning(this.context)) {
                        AppState.videoCheckStates.put(entry, false);
                    }
                }

                for (String entry : AppState.audioExtensions) {
                    if (!Prefs.getStopScanning(this.context)) {
                        AppState.audioCheckStates.put(entry, false);
                    }
                }

                for (String entry : AppState.documentExtensions) {
                    if (!Prefs.getStopScanning(this.context)) {
                        AppState.documentCheckStates.put(entry, false);
                    }
                }

                for (Map.Entry<String, String> entry : AppState.otherHashExtensions.entrySet()) {
                    if (!Prefs.getStopScanning(this.context)) {


                        Log.e("RDFR", "In others: " + entry.getKey() + "ext: " + entry.getValue());
                        // quotes are doubled so a file extension cannot break out of the literal
                        String othersquery = "select path,extension from allFilesInfoTableLotus where md5 = '"
                                + AppState.md5Of(entry.getKey(), entry.getValue()).replace("'", "''") + "' and extension = '"
                                + String.valueOf(entry.getValue()).replace("'", "''") + "'";

                        new DatabaseWriter(this.context);
                        // Each "others" entry is reselected by md5 and extension and passed with
                        // its key to addCategoryFiles under the "others" category.
                        DatabaseWriter.getInstance().addCategoryFiles( this.context,othersquery,"others",entry.getValue(),entry.getKey());

                    }
                }

                Log.e("RDFR", "Others File extensions: " + AppState.otherExtensions);
                // The others check map is filled only after the others entries above have been
                // processed.
                for (String str : AppState.otherExtensions) {
                    if (!Prefs.getStopScanning(this.context)) {
                        AppState.otherCheckStates.put(str, false);
                    }
                }


            } catch (ConcurrentModificationException e) {
                // The catch covers the whole sorting phase, so a ConcurrentModificationException
                // from any of these loops ends the remaining steps, and the task still returns
                // normally.
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Runs on the UI thread after doInBackground, and tells the listener the scan finished only
     * when it was not stopped.
     */
    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);
        if (!Prefs.getStopScanning(this.context)) {
             scanListener.onFinished();

        }
    }

    /**
     * Runs on the UI thread before doInBackground. The stop flag is cleared first so that a
     * previous stop does not cut the new walk short. The sort order is set to "dateDown", each
     * rescan page flag is raised, and any screen selection maps that exist are emptied.
     */
    @Override
    public void onPreExecute() {
        super.onPreExecute();
        Prefs.setStopScanning( context, false);
        Context context = this.context;
        Prefs.setSortBy( context, "dateDown");

        Prefs.setImageRescanEnterPageFirstTime( context, true);
        Prefs.setVideoRescanEnterPageFirstTime( context, true);
        Prefs.setAudioRescanEnterPageFirstTime( context,  true);

        Prefs.setDocumentRescanEnterPageFirstTime( context,  true);
        Prefs.setOtherRescanEnterPageFirstTime( context, true);
        HashMap<String, Boolean> hashMap = AudioScreen.checkedState;
        if (hashMap != null) {
            hashMap.clear();
        }
        HashMap<String, Boolean> hashMap2 = DuplicateImagesFragment.selectionMap;
        if (hashMap2 != null) {
            hashMap2.clear();
        }
        HashMap<String, Boolean> hashMap3 = VideoDuplicatesFragment.selectionMap;
        if (hashMap3 != null) {
            hashMap3.clear();
        }
        HashMap<String, Boolean> hashMap4 = DocumentsFragment.expandedStates;
        if (hashMap4 != null) {
            hashMap4.clear();
        }
        HashMap<String, Boolean> hashMap5 = OthersFragment.selectionStates;
        if (hashMap5 != null) {
            hashMap5.clear();
        }

        new DatabaseWriter(this.context);
        DatabaseWriter instance = DatabaseWriter.getInstance();
        SQLiteDatabase writableDatabase = instance.getWritableDatabase();
        try {
            // A delete with a null where clause removes every row and returns the number removed,
            // so each scan starts from an empty table.
            int clear = writableDatabase.delete("allFilesInfoTableLotus", null, null);
            Log.e("RDFR", "Clear or not: " + clear);
        } finally {
            if (writableDatabase != null) {
                writableDatabase.close();
            }
        }
        AppState.resetScan();
        // The per-category size texts and counts shown in dialogs are reset to empty and zero
        // before the new results arrive.
        DialogUtils.otherMemory= "";
        DialogUtils.videoMemory="";

        DialogUtils.audioMemory="";
        DialogUtils.documentMemory="";
        DialogUtils.photoMemory = "";

        DialogUtils.otherCount =0;
        DialogUtils.videoCount =0;

        DialogUtils.audioCount =0;
        DialogUtils.documentCount =0;
        DialogUtils.photoCount =0;


        // Each group counter is reset through the same constructor-then-getInstance sequence used
        // elsewhere in this class.
        new DatabaseWriter(this.context);
        DatabaseWriter instances = DatabaseWriter.getInstance();
        instances.otherGroupCount=0;

        new DatabaseWriter(this.context);
        DatabaseWriter instancess = DatabaseWriter.getInstance();
        instancess.videoGroupCount=0;

        new DatabaseWriter(this.context);
        DatabaseWriter instancesss = DatabaseWriter.getInstance();
        instancesss.audioGroupCount=0;
        new DatabaseWriter(this.context);
        DatabaseWriter instanceszz = DatabaseWriter.getInstance();
        instanceszz.documentGroupCount=0;
        new DatabaseWriter(this.context);
        DatabaseWriter instanceszzzzz = DatabaseWriter.getInstance();
        instanceszzzzz.photoGroupCount=0;

        AppState.otherGroups.clear();
        AppState.videoGroups.clear();

        AppState.audioGroups.clear();
        AppState.documentGroups.clear();
        AppState.photoGroups.clear();


        // These collections are cleared here because the walk and sorting phases only add to them.
        AppState.hashExtensions.clear();
        AppState.scannedExtensions.clear();
        AppState.otherHashExtensions.clear();
        AppState.unlistedExtensions.clear();

        AppState.audioExtensions.clear();
        AppState.documentExtensions.clear();
        AppState.photoExtensions.clear();
        AppState.videoExtensions.clear();
        AppState.otherExtensions.clear();
        AppState.secondaryUnlistedExtensionMap.clear();



    }

    /**
     * Runs on the UI thread for each publishProgress call and forwards the array unchanged to the
     * listener.
     */
    @Override
    public void onProgressUpdate(String... values) {

        super.onProgressUpdate(values);
        scanListener.onProgress(values);

    }
}
