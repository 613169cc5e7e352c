/*
 * Shows the photos and videos recorded for one city, grouped into day sections under location
 * headers, and lets the user select items to delete, hide, copy or move. onCreate opens the
 * location database and calls loadData, which reads the city's rows (or the JSON list
 * LocationActivity keeps while its scan runs) and passes them to buildLocationList. That method
 * flattens the rows into the static locationItems list of headers and content items, and the
 * adapter shows a copy of it. A long click starts selection mode, which fills the parallel
 * selectedItems and selectedPositions lists and swaps the toolbar for the options bar; the delete,
 * private and more buttons then act on the selection. FileTransferTask copies or moves files in
 * the background, records each changed folder as JSON in the default preferences, then clears the
 * selection and reloads.
 */
package gallery.albums.barely.androidgallery.activity;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lanbetec.duplicates.ActivityUtils;
import com.lanbetec.duplicates.FileOps;
import com.lanbetec.duplicates.LocationMediaAdapter;
import com.lanbetec.duplicates.LocationMediaDao;
import com.lanbetec.duplicates.LocationScanTask;
import com.lanbetec.duplicates.MediaCache;
import com.lanbetec.duplicates.PrivateMediaDatabase;
import com.lanbetec.duplicates.ItemStore;
import com.lanbetec.duplicates.MediaStoreHelper;
import com.lanbetec.duplicates.MediaTypes;
import com.lanbetec.duplicates.MenuItemClickHandler;
import com.lanbetec.duplicates.NativeAdManager;
import com.lanbetec.duplicates.LocationMediaAdapter;
import com.lanbetec.duplicates.HostActivity;
import com.google.gson.reflect.TypeToken;

import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.model.ChangedDirectoryLoc;
import gallery.albums.barely.androidgallery.model.HeaderModel;
import gallery.albums.barely.androidgallery.model.ModelContentItem;
import gallery.albums.barely.androidgallery.model.ModelListItems;
import gallery.albums.barely.androidgallery.model.ModelLocationImages;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Acts as the click and long-click listener for the grid cells and the option buttons, and passes
 * itself to the adapter in both roles; both handlers choose the action by view id and read the
 * item's index from the view tag.
 */
public class ActivitySelectedLocation extends HostActivity implements View.OnClickListener,View.OnLongClickListener {

    /**
     * Made visible by a long click in place of the toolbar, and hidden again whenever the
     * selection ends.
     */
    public LinearLayout optionsBar;
    /**
     * Shows the selection as "selected/imageCount", for example "3/40".
     */
    public TextView countText;
    public GridLayoutManager layoutManager;
    /**
     * Rebuilt by each loadData call; the search listener swaps its items, and the delete and
     * private actions point it at locationItems itself.
     */
    public LocationMediaAdapter adapter;
    /**
     * Opened in onCreate before the first loadData; it is queried by city to build the list and by
     * path to copy or remove rows.
     */
    public LocationMediaDao dbHelper;
    public ImageView backButton,deleteButton,privateButton,moreButton;
    public RecyclerView recyclerView;
    public Toolbar toolbar;
    public ProgressBar progressBar;
    public Dialog dialog;
    /** The info dialog of the more-menu; its OK closes it. */
    public Dialog infoDialog;
    public Menu optionsMenu;
    /**
     * Set by onLongClick; while true, a tap on a cell adds the item to the selection instead of
     * opening it.
     */
    public boolean selectionMode;
    /**
     * Static, so other classes can reach the current list; buildLocationList replaces it on every
     * load, and the indexes stored in view tags and selectedPositions point into it.
     */
    public static ArrayList<ModelListItems> locationItems;
    /**
     * Set to true just before LocationPreviewActivity is started for an image.
     */
    public static boolean openedPreview;
    public int lastSelectedPosition;
    /**
     * Kept in step with selectedPositions: entry k of one list belongs to entry k of the other, so
     * removals must use the same index in both.
     */
    public ArrayList<ModelListItems> selectedItems = new ArrayList<>();
    public ArrayList<Integer> selectedPositions = new ArrayList<>();
    /**
     * Raw rows for the city, either from dbHelper.getImagesByCity or parsed from
     * LocationActivity.lastJson; buildLocationList reads them.
     */
    public ArrayList<ModelLocationImages> locationImages;
    /**
     * Counts only content items added by buildLocationList, not headers, and serves as the
     * denominator of countText.
     */
    public int imageCount = 0;
    /**
     * Read from the "city" intent extra; it is the toolbar title and the key for the database
     * query.
     */
    public String city;
    public MediaStoreHelper fileStore;
    /**
     * Scratch list for the read-add-write of the changed-folder JSON in preferences; it is
     * reloaded from preferences before each append.
     */
    public ArrayList<ChangedDirectoryLoc> changedDirs;
    /**
     * Single editor created in onCreate and reused by every writer; each put is followed by apply,
     * which writes asynchronously.
     */
    public SharedPreferences.Editor prefsEditor;

    /**
     * Does nothing when no item is selected; otherwise unchecks every recorded position, empties
     * both selection lists and brings back the toolbar.
     */
    public void clearSelection(){
        if(selectedItems.size()>0) {
            selectedItems.clear();
            if(selectedPositions.size()>0){
                for (int i = 0; i < selectedPositions.size(); i++) {
                    try {
                        // The exception is swallowed because a recorded position can lie past the
                        // end of the list once deletes have shrunk it.
                        locationItems.get(selectedPositions.get(i)).setChecked(false);
                    }catch (Exception e){}
                    adapter.notifyDataSetChanged();
                }
                selectedPositions.clear();
            }
            // The options bar and toolbar swap back only after every checkmark has been cleared.
            optionsBar.setVisibility(View.GONE);
            toolbar.setVisibility(View.VISIBLE);
            selectionMode = false;
        }
    }

    /**
     * Raw AsyncTask whose steps split across threads: onPreExecute builds the notification and
     * progress dialog on the UI thread, doInBackground copies each item, publishProgress sends
     * string arrays to onProgressUpdate, and onPostExecute closes the dialog and reloads the list.
     */
    public class FileTransferTask extends AsyncTask {

        /**
         * The files to transfer; copyFile also adds up their reported sizes to show the total
         * size.
         */
        public final ArrayList<ModelListItems> items;
        /**
         * Folder path that copies are written into; its last path segment becomes the folder name
         * stored in each changed-folder record.
         */
        public final String destination;
        /**
         * When true, each original is deleted after a successful copy, together with its database
         * row and MediaStore entry.
         */
        public boolean move;
        public Dialog progressDialog;
        public Notification.Builder notificationBuilder;
        public NotificationManager notificationManager;
        /**
         * processedCount goes up once per item before that item is copied, so it is the number of
         * the file in progress, counting from 1; totalCount is the number of items.
         */
        public int processedCount = 0,totalCount;
        /**
         * Stays null below API 26, where notification channels do not exist.
         */
        public NotificationChannel notificationChannel = null;
        public ProgressBar currentProgressBar, totalProgressBar;
        public TextView nameText, totFilesText, totSizeText, fromText, toText, titleText, curFileText, curProgText, totFileText, totProgText;
        /**
         * Holds the name from the first progress update, so the notification is posted only on
         * that update.
         */
        public String lastFileName;
        /**
         * Whether the destination folder already existed when copyItem began; it is only logged.
         */
        public boolean folderExisted = false;
        /**
         * MediaStore folder id of the destination, looked up after each copy; it goes into the
         * changed-folder record and the new database row.
         */
        public String copiedFolderId = null;
        public Button backgroundButton;
        /** Whether the last copyItem copied its file. */
        public boolean lastCopied;
        /** The file that the last copyFile wrote, numbered when the plain name was taken. */
        public File copiedFile;

        /**
         * Only stores its arguments; the dialog and notification are built later, in onPreExecute.
         */
        public FileTransferTask(ArrayList<ModelListItems> items, String destination, boolean move) {
            this.items = items;
            this.destination = destination;
            this.move = move;
            Log.d("movetask", "run");
        }

        @Override
        public void onPreExecute() {
            notificationBuilder =
                    new Notification.Builder(ActivitySelectedLocation.this);
            notificationManager =
                    (NotificationManager) getSystemService(
                            Context.NOTIFICATION_SERVICE);
            // The channel is created here but registered with the manager only on the first
            // progress update.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationChannel = new NotificationChannel("1", "progressBar", NotificationManager.IMPORTANCE_LOW);
            }
            int SDK_INT = Build.VERSION.SDK_INT;
            // The content intent is empty, so tapping the notification opens nothing in
            // particular; it just gives the builder a PendingIntent.
            PendingIntent pendingIntent = null;
            Intent notificationIntent = new Intent();
            // From API 31 a PendingIntent must state whether it is mutable, so FLAG_IMMUTABLE is
            // passed there and 0 on older versions.
            if (SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getActivity(
                        ActivitySelectedLocation.this,
                        0,
                        notificationIntent,
                        PendingIntent.FLAG_IMMUTABLE);
            }else{
                pendingIntent = PendingIntent.getActivity(
                        ActivitySelectedLocation.this,
                        0,
                        notificationIntent,0);
            }
            notificationBuilder.setContentIntent(pendingIntent);

            // The dialog cannot be closed by a tap outside it; only the background button closes
            // it.
            progressDialog = new Dialog(ActivitySelectedLocation.this, R.style.CustomDialogStyle);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setContentView(R.layout.placeprogress_dialog);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progressDialog.setCanceledOnTouchOutside(false);
            LinearLayout llProgress = progressDialog.findViewById(R.id.llProgress);
            llProgress.setBackgroundColor(getResources().getColor(R.color.colorAccent));
            // Both branches give totalCount the size of items; a single file gives 1.
            if (items.size() == 1) {
                totalCount = 1;
            } else {
                totalCount = items.size();
            }
            nameText = progressDialog.findViewById(R.id.name);
            totFilesText = progressDialog.findViewById(R.id.totFiles);
            totSizeText = progressDialog.findViewById(R.id.totSize);
            fromText = progressDialog.findViewById(R.id.from);
            toText = progressDialog.findViewById(R.id.to);
            titleText = progressDialog.findViewById(R.id.txtTitle);
            // The title shows the mode chosen in the constructor.
            if (move) {
                titleText.setText("Moving");
            } else {
                titleText.setText("Copying");
            }
            curFileText = progressDialog.findViewById(R.id.curFile);
            curProgText = progressDialog.findViewById(R.id.curProg);
            totFileText = progressDialog.findViewById(R.id.totFile);
            totProgText = progressDialog.findViewById(R.id.totProg);
            currentProgressBar = progressDialog.findViewById(R.id.current);
            totalProgressBar = progressDialog.findViewById(R.id.total);
            // Closing the dialog hides it only; the copy keeps running and the ongoing
            // notification stays until onPostExecute cancels it.
            backgroundButton = progressDialog.findViewById(R.id.background);
            backgroundButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    progressDialog.dismiss();
                }
            });
            progressDialog.show();
        }

        @Override
        public void onProgressUpdate(Object[] values) {
            // Array layout, as built in copyFile: [0] percent of the current file, [1] its length,
            // [2] totalCount, [3] file name, [4] total bytes of all items, [5] source path, [6]
            // destination folder.
            String[] vals = (String[]) values;
            Boolean firstUpdate = false;
            long progress = Long.parseLong(vals[0]);
            int current = (int) progress;
            int filesCount = Integer.parseInt(vals[2]);
            // Integer percentage of files begun; for example, the 2nd of 4 files gives 2*100/4 =
            // 50.
            int totalProgress = (int) ((processedCount * 100) / filesCount);
            String fileName = vals[3];
            long totSize = Long.parseLong(vals[4]);
            String from = vals[5];
            String to = vals[6];
            // Formats the total byte count of all items for display, for example 2500000 as about
            // "2.50 MB".
            String fileSize = Formatter.formatFileSize(ActivitySelectedLocation.this, Long.parseLong(vals[4]));
            // firstUpdate is true only on the task's first update, when lastFileName is still
            // empty; later updates leave it false, so the notification below is posted once.
            if (TextUtils.isEmpty(lastFileName)) {
                lastFileName = fileName;
                firstUpdate = true;
            } else {
                if (fileName.equals(lastFileName)) {
                    firstUpdate = false;
                }
            }
            // update progress dialog
            nameText.setText(fileName);
            totFilesText.setText(filesCount + "");
            totSizeText.setText(fileSize);
            fromText.setText(from);
            toText.setText(to);
            curFileText.setText(fileName);
            curProgText.setText(progress + "%");
            totFileText.setText(processedCount + "/" + filesCount);
            currentProgressBar.setProgress(current);
            // With several files the lower bar shows files begun; with one file it mirrors the
            // current file's percentage.
            if (filesCount > 1) {
                totalProgressBar.setProgress(totalProgress);
                totProgText.setText(totalProgress + "%");
            } else {
                totalProgressBar.setProgress(current);
                totProgText.setText(current + "%");
            }
            // update notification
            if (move) {
                notificationBuilder.setContentTitle("Moving " + filesCount + " Files");
            } else {
                notificationBuilder.setContentTitle("Copying " + fileName + "   Total " + filesCount + " Files");
            }

            // Makes the notification ongoing so it cannot be swiped away, and registers the
            // channel on API 26 and up before posting under id 0.
            if (firstUpdate) {
                notificationBuilder.setAutoCancel(false);
                notificationBuilder.setSmallIcon(R.drawable.ic_launcher_background);
                notificationBuilder.setOngoing(true);
                notificationBuilder.setContentText(fileName);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {/* api 26 needs this */
                    notificationBuilder.setChannelId("1");/* Channel id */
                    notificationManager.createNotificationChannel(notificationChannel);
                }
                notificationManager.notify(0, notificationBuilder.build());
            }
        }

        @Override
        public void onPostExecute(Object result) {
            // The builder changes before cancel are not posted again; cancelling id 0 removes the
            // ongoing notification.
            progressDialog.dismiss();
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setOngoing(false);
            notificationBuilder.setContentText("Copied File Successful");
            notificationManager.cancel(0);
            // Clearing the selection before loadData means the rebuilt list starts with no checked
            // items.
            clearSelection();
            loadData();
        }

        @Override
        public Object doInBackground(Object[] objects) {
            boolean error = false;
            for (ModelListItems item : items) {
                processedCount++;
                try {
                    if (move) {
                        String currentFile = item.getAl_imagepath();
                        File photo = new File(currentFile);
                        // A move is a copy, which records the file it wrote, then the original,
                        // its row and its MediaStore entry go.
                        lastCopied = false;
                        copyItem(currentFile, destination);
                        // The original's row and MediaStore entry are removed only when the copy
                        // succeeded and the original was actually deleted; otherwise both copies
                        // stay on disk.
                        if (lastCopied && photo.delete()) {
                            dbHelper.deleteByPath(currentFile);
                            // MediaTypes.isVideo picks which MediaStore table the entry is removed
                            // from.
                            fileStore.removeFile(MediaTypes.isVideo(currentFile) ? "vid" : "img", currentFile);
                        }
                    } else {
                        copyItem(item.getAl_imagepath(),destination);
                    }
                } catch (Exception e) {
                    error = true;
                }
            }
            return error;
        }

        /**
         * Copies one path into the folder `to`. A directory is recreated there only when it is
         * empty and is otherwise skipped; a file goes through copyFile, and on success it is added
         * to MediaStore, recorded in the changed-folder JSON and given a copy of the original's
         * location row. Exceptions are logged and swallowed, so callers learn the outcome only
         * from lastCopied.
         */
        public void copyItem(String from, String to) {
            try {
                File source = new File(from);
                // First guess at the target; copyFile may pick a numbered name, so it is replaced
                // by copiedFile after a successful copy.
                File destFile = new File(to, source.getName());

                if (!new File(to).exists()) {
                    folderExisted = false;
                } else {
                    folderExisted = true;
                }
                Log.d("Exist?", folderExisted+"");

                if (source.isDirectory()) {
                    // Only empty folders are recreated; this method does not descend into a folder
                    // that has files in it.
                    if (source.list().length == 0) {
                        destFile.mkdirs();
                    }
                } else {
                    boolean isCopied = copyFile(source, destFile);
                    // doInBackground reads this flag to decide whether the original may be
                    // deleted.
                    lastCopied = isCopied;
                    if (isCopied) {
                        // Takes the name copyFile actually used, for example "beach (1).jpg" when
                        // "beach.jpg" was already there, so MediaStore and the database get the
                        // real path.
                        destFile = copiedFile;
                        Log.d("Copied", "Successfully");
                        // Each successful copy appends one record, naming the destination folder
                        // and marking it as existing.
                        ChangedDirectoryLoc dir = new ChangedDirectoryLoc();
                        dir.setFolder(new File(destination).getName());
                        dir.setExisted(true);
                        // The type is decided by extension; endsWith is case-sensitive, so
                        // "clip.MP4" takes the image branch.
                        if (from.endsWith(".mp4") || from.endsWith(".mkv") || from.endsWith(".wmv") || from.endsWith(".3gp")) {
                            fileStore.addFile(destFile, "vid");
                            // Read-add-write of the video list: a missing key yields null from
                            // Gson, which becomes an empty list before the new record is added and
                            // the list is written back under the same key.
                            String json = PreferenceManager.getDefaultSharedPreferences(ActivitySelectedLocation.this).getString("vcdirlotus", null);
                            Type type = new TypeToken<ArrayList<ChangedDirectoryLoc>>() {
                            }.getType();
                            changedDirs = new Gson().fromJson(json, type);
                            if (changedDirs  == null) {
                                changedDirs = new ArrayList<>();
                            }
                            // Looked up after addFile so the new file's folder is known to
                            // MediaStore.
                            copiedFolderId = fileStore.getFolderId(destFile.getAbsolutePath(), new File(destination).getName(), "vid");
                            dir.setFolderId(copiedFolderId);
                            changedDirs.add(dir);
                            String json1 = new Gson().toJson(changedDirs);
                            prefsEditor.putString("vcdirlotus", json1);
                        }
                        else {
                            fileStore.addFile(destFile, "img");
                            // Same read-add-write as the video branch, under the image key.
                            String json = PreferenceManager.getDefaultSharedPreferences(ActivitySelectedLocation.this).getString("icdirlotus", null);
                            Type type = new TypeToken<ArrayList<ChangedDirectoryLoc>>() {
                            }.getType();
                            changedDirs = new Gson().fromJson(json, type);
                            if (changedDirs == null) {
                                changedDirs = new ArrayList<>();
                            }
                            copiedFolderId = fileStore.getFolderId(destFile.getAbsolutePath(), new File(destination).getName(), "img");
                            dir.setFolderId(copiedFolderId);
                            changedDirs.add(dir);
                            String json1 = new Gson().toJson(changedDirs);
                            prefsEditor.putString("icdirlotus", json1);
                        }
                        // One apply covers whichever branch ran.
                        prefsEditor.apply();
                        // Looks up the original's location row by its absolute path; when one
                        // exists its area, city, state, country, type and id are carried over to a
                        // new row for the copy.
                        Cursor photo = dbHelper.findByPath(source.getAbsolutePath());
                        if(photo.getCount()>0){
                            photo.moveToFirst();
                            String area = photo.getString(photo.getColumnIndex("arealotus"));
                            String city = photo.getString(photo.getColumnIndex("citylotus"));
                            String state = photo.getString(photo.getColumnIndex("statelotus"));
                            String country = photo.getString(photo.getColumnIndex("countrylotus"));
                            String type = photo.getString(photo.getColumnIndex("typelotus"));
                            int id=photo.getInt(photo.getColumnIndex("idlotus"));
                            File file=new File(destFile.getAbsolutePath());
                            File parentFile=destFile.getParentFile();
                            // The new row gets the copy's own name, path, size, parent folder name
                            // and path, folder id and modification time.
                            dbHelper.insertImage(id,file.getName(),destFile.getAbsolutePath(),String.valueOf(destFile.length()),parentFile.getName(), copiedFolderId,parentFile.getAbsolutePath(),area,city,state,country, String.valueOf(file.lastModified()),type);
                        }
                        // Closed whether or not a row was found.
                        photo.close();
                    }
                }
            } catch(Exception e){
                e.printStackTrace();
                Log.e("Error", e.toString());
            }

        }

        /**
         * Copies one file into the folder of destinationFile in 100 KiB chunks, picking a numbered
         * name if the plain one is taken and publishing progress after each chunk. It returns true
         * whenever the try block finishes without an exception, whichever branches ran; copiedFile
         * records the file chosen.
         */
        public boolean copyFile(File source, File destinationFile) {
            InputStream in = null;
            OutputStream out = null;
            FileInputStream sourceIn = null;
            Boolean result=false;
            // The folder is taken as everything before the last '/', for example
            // "/sdcard/Pics/a.jpg" gives "/sdcard/Pics".
            String destinationPath = destinationFile.getPath();
            int lastIndex = destinationPath.lastIndexOf('/');
            String destinationFolder = destinationPath.substring(0, lastIndex);
            File finalDestinationFolder = new File(destinationFolder);
            // 100 * 1024 = 102400 bytes are read per chunk.
            byte[] buf = new byte[100 * 1024];
            try {
                // Opening the source first makes a missing file throw FileNotFoundException before
                // anything is created, so result stays false.
                sourceIn = new FileInputStream(source);
                // Copying goes ahead only when the folder exists or mkdirs creates it.
                if (finalDestinationFolder.exists() || finalDestinationFolder.mkdirs()) {
                    // fileName starts as null, which TextUtils.isEmpty treats as empty, so the
                    // else branch runs and the source's own name is used.
                    String fileName = null;

                    if (!TextUtils.isEmpty(fileName)) {
                        fileName += "." + MediaStoreHelper.getExtension(source.getName());
                    } else {
                        fileName = source.getName();
                    }

                    File outFile = new File(finalDestinationFolder, fileName);
                    // Strips the extension from the full path, then the folders:
                    // "/sdcard/DCIM/trip.v2.jpg" gives "trip.v2", since only the last dot counts.
                    int dotIndex = source.getAbsolutePath().lastIndexOf('.');
                    String filePathWithoutExtension = source.getAbsolutePath().substring(0,dotIndex);
                    int slashIndex = filePathWithoutExtension.lastIndexOf('/');
                    String fileNameWithoutExtension = filePathWithoutExtension.substring(slashIndex + 1);
                    int i = 0;
                    // Try numbered names like "name (1).ext", at most 32 times
                    while (outFile.exists()) {
                        // i goes up before the test, so the names tried are "(1)" through "(32)";
                        // if "(32)" is also taken the loop stops on that name, createNewFile
                        // returns false and no bytes are written.
                        if (i++ >= 32) {
                            break;
                        }
                        source.getName();
                        // When getExtension reports no extension, the number goes at the end, as
                        // in "notes (1)".
                        if (TextUtils.isEmpty(MediaStoreHelper.getExtension(source.getName()))) {
                            if (!TextUtils.isEmpty(fileNameWithoutExtension)) {
                                fileName = fileNameWithoutExtension + " (" + i + ")";
                            } else {
                                fileName = source.getName();
                            }
                        } else {
                            if (!TextUtils.isEmpty(fileNameWithoutExtension)) {
                                // For example "trip (2).jpg" on the second attempt.
                                fileName = fileNameWithoutExtension + " (" + i + ")" + "." + MediaStoreHelper.getExtension(source.getName());
                            } else {
                                fileName = source.getName();
                            }
                        }
                        outFile = new File(finalDestinationFolder, fileName);
                    }
                    // Recorded before the file is created so the IOException handler can remove it
                    // and copyItem can read the final name.
                    copiedFile = outFile;
                    // createNewFile fails if the name appeared in the meantime, and then nothing
                    // is copied.
                    if (outFile.createNewFile()) {
                        long total = 0;
                        long totSize = 0L;
                        int read = 0;
                        // Both branches sum the sizes the items report; the sum is passed to the
                        // dialog as the total size.
                        if (items.size() == 1) {
                            totSize += Long.parseLong(items.get(0).getSize());
                        } else {
                            for (int i1 = 0; i1<items.size(); i1++) {
                                totSize += Long.parseLong(items.get(i1).getSize());
                            }
                        }
                        if (items.size() == 1 && totalCount > 1) {
                            if (processedCount >= 1) {
                                processedCount++;
                            }
                        }
                        // A zero-length file makes the first read return -1, so the loop body and
                        // its division by fileLength never run.
                        long fileLength = source.length();
                        out = new BufferedOutputStream(new FileOutputStream(outFile));
                        in = new BufferedInputStream(new FileInputStream(source));
                        while ((read = in.read(buf, 0, buf.length)) != -1) {
                            out.write(buf, 0, read);
                            total += read;
                            // Percent of the current file, for example after the first chunk of a
                            // 256000-byte file: 102400*100/256000 = 40.
                            int progress = (int) ((total * 100) / fileLength);
                            // A new String array goes out per chunk; onProgressUpdate parses it
                            // back on the UI thread.
                            publishProgress(new String[]{String.valueOf(progress),String.valueOf(fileLength),String.valueOf(totalCount),source.getName(),String.valueOf(totSize),source.getPath(),finalDestinationFolder.getPath()});
                        }
                    }
                }
                // Reached even when createNewFile returned false or the folder could not be made.
                result=true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                // streams are closed in finally; a partly written output file is removed
                e.printStackTrace();
                // A partial file is deleted only once the output stream was opened, that is, after
                // createNewFile had made it.
                if (out != null) copiedFile.delete();
            }
            finally {
                // Each stream is closed independently of how far the try block got; out is flushed
                // before closing so buffered bytes reach the file.
                try {
                    if (in != null) in.close();
                    if (sourceIn != null) sourceIn.close();
                    if (out != null) {
                        out.flush();
                        out.close();
                    }
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }

            return result;
        }
    }

    /**
     * Rebuilds locationItems from raw rows as a flat list of HeaderModel and ModelContentItem
     * entries. The first row always opens a section; each later row joins the first header whose
     * date starts with its "dd MMM yy" day, inserted straight after that header, or else opens a
     * new section at the end. The header's location text joins the row's non-empty area, city,
     * state and country parts, dropping the city when it equals the state or country.
     */
    public void buildLocationList(ArrayList<ModelLocationImages> imageList) {
        locationItems = new ArrayList<>();
        // Reset because the count is rebuilt together with the list.
        imageCount = 0;
        boolean dateExists = false;
        int index = 0;
        // Headers group by day only, so rows from different places on the same day share the
        // location text of the row that opened the section.
        for (int i = 0; i < imageList.size(); i++) {
            ModelLocationImages image = imageList.get(i);
            if (i == 0) {
                String date = imageList.get(i).getDate();
                // Dates shorter than 13 digits are taken as seconds and made milliseconds, for
                // example "1600000000" becomes "1600000000000".
                if (date.length() < 13) {
                    date += "000";
                }
                String formattedDate = ItemStore.formatDate(Long.parseLong(date), "dd MMM yy");
                HeaderModel header = new HeaderModel();
                // With area A, city C, state S and country N: a non-empty state equal to C gives "
                // A,S,N"; otherwise C equal to N gives " A,N", and all other cases give "
                // A,C,S,N".
                if (!image.getArea().isEmpty()) {//if area not empty
                    if (!image.getState().isEmpty() && image.getCity().equals(image.getState())) {//if city and state same
                        if (image.getArea().isEmpty()) {//if no area
                            header.setDate(formattedDate);
                            header.setLocation(" " + image.getState() + "," + image.getCountry());
                        } else {
                            header.setDate(formattedDate);
                            header.setLocation(" " + image.getArea() + "," + image.getState() + "," + image.getCountry());
                        }
                    } else {
                        if (image.getCity().equals(image.getCountry())) {
                            if (image.getArea().isEmpty()) {
                                header.setDate(formattedDate);
                                header.setLocation(" " + image.getCountry());
                            } else {
                                header.setDate(formattedDate);
                                header.setLocation(" " + image.getArea() + "," + image.getCountry());
                            }
                        } else {
                            header.setDate(formattedDate);
                            header.setLocation(" " + image.getArea() + "," + image.getCity() + "," + image.getState() + "," + image.getCountry());
                        }
                    }
                } else {//if no area
                    if (image.getState().isEmpty()) {
                        if (image.getCity().equals(image.getCountry())) {
                            header.setDate(formattedDate);
                            header.setLocation(image.getCountry());
                        } else {
                            header.setDate(formattedDate);
                            header.setLocation(" " + image.getCity() + "," + image.getCountry());
                        }
                    } else { //if state isnt empty
                        if (image.getCity().equals(image.getState())) {
                            header.setDate(formattedDate);
                            header.setLocation(" " + image.getState() + "," + image.getCountry());
                        } else {
                            header.setDate(formattedDate);
                            header.setLocation(" " + image.getCity() + "," + image.getState() + "," + image.getCountry());
                        }
                    }
                }
                // Index 0 always holds this header, which the day search below relies on.
                locationItems.add(header);
                //add image model
                ModelContentItem content = new ModelContentItem();
                content.setTitle(image.getTitle());
                File file = new File(image.getPath());
                content.setSize(String.valueOf(file.length()));
                content.setLast_modified(image.getDate());
                content.setChecked(false);
                content.setAl_imagepath(image.getPath());
                content.setMediaBucketId(image.getFolderId());
                content.setMediaParent(image.getFolderPath());
                content.setId(image.getId());
                content.setTakenMilli(image.getTakenMilli());
                locationItems.add(content);
                imageCount++;
            } else {
                try {
                    String date = imageList.get(i).getDate();
                    if (date.length() < 13) {
                        date += "000";
                    }
                    String formattedDate = ItemStore.formatDate(Long.parseLong(date), "dd MMM yy");
                    // The first element is always a header, so dateExists is reset on the first
                    // step; it is set or cleared at each header and kept across the items in
                    // between.
                    for (int j = 0; j < locationItems.size(); j++) {
                        if (locationItems.get(j) instanceof HeaderModel) {
                            if (((HeaderModel) locationItems.get(j)).getDate().startsWith(formattedDate)) {
                                dateExists = true;
                                index = j;
                            } else {
                                dateExists = false;
                            }
                        }
                        if (dateExists) {
                            ModelContentItem content = new ModelContentItem();
                            content.setTitle(image.getTitle());
                            File file = new File(image.getPath());
                            content.setSize(String.valueOf(file.length()));
                            content.setLast_modified(image.getDate());
                            content.setChecked(false);
                            content.setAl_imagepath(image.getPath());
                            content.setMediaBucketId(image.getFolderId());
                            content.setMediaParent(image.getFolderPath());
                            content.setId(image.getId());
                            content.setTakenMilli(image.getTakenMilli());
                            // Inserting right after the header puts later rows ahead of earlier
                            // ones in a section: rows X then Y on the same day give header, Y, X.
                            locationItems.add(index + 1, content);
                            imageCount++;
                            break;
                        }
                    }
                    // No header carries this day, so a new section is appended at the end of the
                    // list.
                    if (!dateExists) {
                        HeaderModel header = new HeaderModel();
                        //if no area
                        if (image.getArea().isEmpty()) {
                            if (!image.getState().isEmpty()) {
                                if (image.getCity().equals(image.getState())) {
                                    header.setDate(formattedDate);
                                    header.setLocation(" " + image.getState() + "," + image.getCountry());
                                } else {
                                    header.setDate(formattedDate);
                                    header.setLocation(" " + image.getCity() + "," + image.getState() + "," + image.getCountry());
                                }
                            }else {
                                if (image.getCity().equals(image.getCountry())) {
                                    header.setDate(formattedDate);
                                    header.setLocation(" " + image.getCountry());
                                }else {
                                    header.setDate(formattedDate);
                                    header.setLocation(" " + image.getCity() + "," + image.getCountry());
                                }
                            }
                        } else {
                            if (!image.getState().isEmpty()) {
                                if (image.getCity().equals(image.getState())) {
                                    if (image.getArea().isEmpty()) {
                                        header.setDate(formattedDate);
                                        header.setLocation(" " + image.getState() + "," + image.getCountry());
                                    } else {
                                        header.setDate(formattedDate);
                                        header.setLocation(" " + image.getArea() + "," + image.getState() + "," + image.getCountry());
                                    }
                                } else {
                                    if (image.getCity().equals(image.getCountry())) {
                                        if (image.getArea().isEmpty()) {
                                            header.setDate(formattedDate);
                                            header.setLocation(" " + image.getCountry());
                                        } else {
                                            header.setDate(formattedDate);
                                            header.setLocation(" " + image.getArea() + "," + image.getCountry());
                                        }
                                    } else {
                                        header.setDate(formattedDate);
                                        header.setLocation(" " + image.getArea() + "," + image.getCity() + "," + image.getState() + "," + image.getCountry());
                                    }
                                }
                            } else {
                                if (image.getCity().equals(image.getCountry())) {
                                    if (image.getArea().isEmpty()) {
                                        header.setDate(formattedDate);
                                        header.setLocation(" " + image.getCountry());
                                    } else {
                                        header.setDate(formattedDate);
                                        header.setLocation(" " + image.getArea() + "," + image.getCountry());
                                    }
                                } else {
                                    header.setDate(formattedDate);
                                    header.setLocation(" " + image.getArea() + "," + image.getCity() + "," + image.getState() + "," + image.getCountry());
                                }
                            }
                        }
                        // The new header and its first item go to the end, so sections appear in
                        // the order their days first occur in the rows.
                        locationItems.add(header);
                        ModelContentItem content = new ModelContentItem();
                        content.setTitle(image.getTitle());
                        File file = new File(image.getPath());
                        content.setSize(String.valueOf(file.length()));
                        content.setLast_modified(image.getDate());
                        content.setChecked(false);
                        content.setAl_imagepath(image.getPath());
                        content.setMediaBucketId(image.getFolderId());
                        content.setMediaParent(image.getFolderPath());
                        content.setId(image.getId());
                        content.setTakenMilli(image.getTakenMilli());
                        locationItems.add(content);
                        imageCount++;
                    }
                } catch (Exception f) {
                    Log.d("LocationData", "date ex---" + f.getMessage());
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Fullscreen is set before setContentView so the window opens without the status bar.
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_selected_locations);
        // Loads a banner ad into the llBanner layout.
        NativeAdManager.loadBannerAd(ActivitySelectedLocation.this, (LinearLayout) findViewById(R.id.llBanner));
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        recyclerView = (RecyclerView) findViewById(R.id.rvGallery);
        progressBar = findViewById(R.id.progress);
        optionsBar = (LinearLayout) findViewById(R.id.llOptions);
        countText = (TextView) findViewById(R.id.tvCount);
        backButton = (ImageView) findViewById(R.id.ivBack);
        backButton.setOnClickListener(this);
        deleteButton = (ImageView) findViewById(R.id.ivDelete);
        deleteButton.setMaxWidth(deleteButton.getHeight());
        deleteButton.setOnClickListener(this);
        privateButton = (ImageView) findViewById(R.id.ivPrivate);
        privateButton.setOnClickListener(this);
        moreButton = (ImageView) findViewById(R.id.ivMore);
        moreButton.setOnClickListener(this);
        fileStore=new MediaStoreHelper(this);
        prefsEditor = PreferenceManager.getDefaultSharedPreferences(ActivitySelectedLocation.this).edit();
        int gridColumns = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(this).getString("gridlotus", "3"));
        // Four spans per row; the lookup below gives headers all four, so each header takes a full
        // row and each media cell one column.
        layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // view type 0 fills the whole row, all others take one cell
                switch (adapter.getItemViewType(i)) {
                    case 0:
                        return 4;
                    default:
                        return 1;
                }
            }
        });
        // Opened before any loadData call, since loading and the transfer code query it.
        dbHelper=new LocationMediaDao(this);
        dbHelper.open();
        recyclerView.setLayoutManager(layoutManager);
        locationImages = new ArrayList<>();
        city = getIntent().getStringExtra("city");
        getSupportActionBar().setTitle(city);
        getSupportActionBar().setElevation(15.0F);
        // While LocationActivity's scan is running, the rows come from its last JSON snapshot and
        // the spinner shows until loadData finishes; loadData skips its database query in that
        // case.
        if (!LocationActivity.isTaskRunningSP) {
            loadData();
        } else {
            progressBar.setVisibility(View.VISIBLE);
            Type collectionType = new TypeToken<ArrayList<ModelLocationImages>>() {
            }.getType();
            // The snapshot is a Gson list of ModelLocationImages, read with a TypeToken so the
            // element type survives erasure.
            locationImages = new Gson().fromJson(LocationActivity.lastJson, collectionType);
            loadData();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        optionsMenu = menu;
        final MenuItem searchItem = menu.findItem(R.id.action_search);
        final SearchView searchView = (SearchView) searchItem.getActionView();

        searchView.setQueryHint("Search...");
        searchView.setOnQueryTextListener(new androidx.appcompat.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                LocationMediaAdapter listAdapter = adapter;
                // Filtering always starts from the full locationItems list, not from what the
                // adapter is currently showing.
                ArrayList<ModelListItems> list = locationItems;
                if (newText.isEmpty()) {
                    listAdapter.setItems(list);
                } else {
                    // Each matching item brings its section header, added only when it differs by
                    // date from the last header added: [H1,a,b,H2,c] with a and c matching gives
                    // [H1,a,H2,c].
                    ArrayList<ModelListItems> filtered = new ArrayList<>();
                    HeaderModel lastHeader = null;
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i) instanceof ModelContentItem) {
                            // Case-insensitive substring match on the full path, so folder names
                            // match as well as file names.
                            boolean matches = ((ModelContentItem) list.get(i)).getAl_imagepath().toLowerCase()
                                    .contains(newText.toLowerCase());
                            HeaderModel header = null;
                            if (matches) {
                                // the last header before this item is its section header
                                for (int j = 0; j < list.size(); j++) {
                                    if (j < i && list.get(j) instanceof HeaderModel) {
                                        header = (HeaderModel) list.get(j);
                                    }
                                }
                                if (lastHeader != null) {
                                    if (!lastHeader.getDate().equals(header.getDate())) {
                                        filtered.add(header);
                                    }
                                } else {
                                    filtered.add(header);
                                }
                                filtered.add(list.get(i));
                            }
                            if (header != null) {
                                lastHeader = header;
                            }
                        }
                    }
                    listAdapter.setItems(filtered);
                }
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
        });
        // Opens the search field expanded instead of as an icon.
        searchView.setIconified(false);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Reads the city's rows unless the scan is running, then rebuilds the list and adapter on the
     * UI thread; an empty result shows a not-found message and leaves the screen.
     */
    public void loadData() {
        if (!LocationActivity.isTaskRunningSP) {
            // When the scan is running, locationImages keeps the snapshot that onCreate parsed.
            locationImages = dbHelper.getImagesByCity(city);
        }
        try {
            // runOnUiThread runs the block at once when already on the UI thread, as from onCreate
            // or onPostExecute.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    buildLocationList(locationImages);
                    if (locationItems.size() > 0) {
                        // The adapter gets a copy of locationItems, so later in-place edits reach
                        // the screen only through setItems or by pointing itemList at the list, as
                        // the delete and private actions do.
                        adapter = new LocationMediaAdapter(ActivitySelectedLocation.this, new ArrayList<ModelListItems>(locationItems), ActivitySelectedLocation.this, ActivitySelectedLocation.this);
                        recyclerView.setAdapter(adapter);
                        if (progressBar.getVisibility()==View.VISIBLE){
                            progressBar.setVisibility(View.GONE);
                        }
                    } else {
                        Toast.makeText(ActivitySelectedLocation.this, getResources().getString(R.string.not_found), Toast.LENGTH_SHORT).show();
                        recyclerView.setAdapter(null);
                        if (progressBar.getVisibility()==View.VISIBLE){
                            progressBar.setVisibility(View.GONE);
                        }
                        // With no selection, going back finishes the screen and starts a new
                        // location scan.
                        onBackPressed();
                    }
                    if (locationItems.size() > 0) {
                        Log.d("GetData", "Adapter");
                        adapter = new LocationMediaAdapter(ActivitySelectedLocation.this, new ArrayList<ModelListItems>(locationItems), ActivitySelectedLocation.this, ActivitySelectedLocation.this);
                        recyclerView.setAdapter(adapter);
                        if (progressBar.getVisibility()==View.VISIBLE){
                            progressBar.setVisibility(View.GONE);
                        }
                    } else {
                        recyclerView.setAdapter(null);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("LocationData", "ex---" + e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        if (selectedItems.size()>0){
            clearSelection();
        }
        else {
            super.onBackPressed();
            // A fresh LocationScanTask is stored in LocationActivity's static field and started,
            // so the location list refreshes after this screen closes.
            LocationActivity.locationTask=new LocationScanTask(ActivitySelectedLocation.this);
            LocationActivity.locationTask.execute();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Every click, whatever the view, plays the bounce animation before the action runs.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce);
        view.startAnimation(animation);
        switch (view.getId()) {
            case R.id.frmAlbum:
                // The view tag holds the item's index into locationItems, also for a search result.
                int pos = (int) view.getTag();
                // In selection mode a tap adds the item, checks it and updates the count;
                // lastSelectedPosition remembers the tapped index.
                if (selectionMode) {
                    selectedItems.add(locationItems.get(pos));
                    selectedPositions.add(pos);
                    locationItems.get(pos).setChecked(true);
                    adapter.notifyDataSetChanged();
                    lastSelectedPosition = pos;
                    countText.setText(selectedItems.size() + "/" + imageCount);
                } else {
                    String path=locationItems.get(pos).getAl_imagepath();
                    // Paths ending in the listed image extensions open the preview, with "jpeg"
                    // matched without its dot; every other path is handed to the video player.
                    if (path.toLowerCase().endsWith(".gif") || path.toLowerCase().endsWith("jpeg") || path.toLowerCase().endsWith(".png") || path.toLowerCase().endsWith(".webp") || path.toLowerCase().endsWith(".jpg")) {
                        openedPreview=true;
                        // The preview gets the parent folder name, the full path and the file name
                        // of the tapped item.
                        Intent intg = new Intent(this, LocationPreviewActivity.class);
                        intg.putExtra("folder_name", new File(locationItems.get(pos).getAl_imagepath()).getParentFile().getName());
                        intg.putExtra("folder_path", new File(locationItems.get(pos).getAl_imagepath()).getAbsolutePath());
                        intg.putExtra("image_name", new File(locationItems.get(pos).getAl_imagepath()).getName());
                        startActivity(intg);
                    }
                    else {
                        FileOps.playVideo(ActivitySelectedLocation.this, locationItems.get(pos).getAl_imagepath());
                    }
                    // Called after either the preview or the player has been started.
                    ActivityUtils.onMediaOpened(this);
                }
                break;
            // Tapping a checked cell unchecks it; when it is the last selected item, selection
            // mode ends instead.
            case R.id.llSelected:
                pos = (int) view.getTag();
                if (selectionMode) {
                    if (selectedItems.size() > 1) {
                        // indexOf finds where the position sits in the list, and the int overload
                        // of remove then drops that index from both parallel lists; calling
                        // remove(pos) directly would treat pos as an index too.
                        int indexF = selectedPositions.indexOf(pos);
                        selectedPositions.remove(indexF);
                        selectedItems.remove(indexF);
                    } else {
                        selectedPositions.clear();
                        selectedItems.clear();
                        selectionMode = false;
                        optionsBar.setVisibility(View.GONE);
                        toolbar.setVisibility(View.VISIBLE);
                    }
                    locationItems.get(pos).setChecked(false);
                    adapter.notifyDataSetChanged();
                    countText.setText(selectedItems.size() + "/" + imageCount);
                }
                break;
            case R.id.ivBack:
                ImageView img = (ImageView) ActivitySelectedLocation.this.findViewById(R.id.ivBack);
                Animation anim = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.bounce);
                img.startAnimation(anim);
                // The back icon on the options bar only ends the selection.
                clearSelection();
                break;
            case R.id.ivDelete:
                img = (ImageView) ActivitySelectedLocation.this.findViewById(R.id.ivDelete);
                anim = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.bounce);
                img.startAnimation(anim);
                // Nothing is deleted until the user confirms with YES.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(ActivitySelectedLocation.this);
                AlertDialog.Builder alertParams = alertDialog;
                alertParams.setTitle(getApplicationContext().getString(R.string.menydelete));
                alertParams.setMessage("Are you sure you want to delete?");

                // For each selected file: look up its folder id, drop its location row, delete the
                // file, and on success remove its MediaStore entry, append a changed-folder record
                // and take the item out of locationItems and ItemStore.items.
                alertParams.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                ArrayList<ModelListItems> copied=new ArrayList<>();
                                boolean result=false;
                                for (int i = 0; i < selectedItems.size(); i++) {
                                    String currentFile=selectedItems.get(i).getAl_imagepath();
                                    File photo=new File(currentFile);
                                    File parent = photo.getParentFile();
                                    // The folder id is looked up before the file is deleted, and
                                    // the extension decides whether the video or image table is
                                    // asked.
                                    String folderId;
                                    if (currentFile.endsWith(".mp4") || currentFile.endsWith(".mkv") || currentFile.endsWith(".wmv") || currentFile.endsWith(".3gp")) {
                                        folderId=fileStore.getFolderId(photo.getAbsolutePath(), parent.getName(), "vid");
                                    }
                                    else {
                                        folderId=fileStore.getFolderId(photo.getAbsolutePath(), parent.getName(), "img");
                                    }
                                    Cursor photo2 = dbHelper.findByPath(currentFile);
                                    // Stays empty when no row matches, and then no row is deleted.
                                    String pathLotus = "";
                                    if(photo2.getCount()>0){
                                        photo2.moveToFirst();
                                        pathLotus = photo2.getString(photo2.getColumnIndex("pathlotus"));
                                    }
                                    if (!pathLotus.isEmpty()) {
                                        dbHelper.deleteByPath(pathLotus);
                                    }
                                    photo2.close();
                                    // result holds only the latest file's outcome, so the success
                                    // message after the loop depends on the last file.
                                    result = photo.delete();
                                    if (result) {
                                        ChangedDirectoryLoc dir = new ChangedDirectoryLoc();
                                        dir.setFolder(parent.getName());
                                        try {
                                            if (currentFile.endsWith(".mp4") || currentFile.endsWith(".mkv") || currentFile.endsWith(".wmv") || currentFile.endsWith(".3gp")) {
                                                fileStore.removeFile("vid", currentFile);
                                                String json=PreferenceManager.getDefaultSharedPreferences(ActivitySelectedLocation.this).getString("vcdirlotus",null);
                                                Type type=new TypeToken<ArrayList<ChangedDirectoryLoc>>(){}.getType();
                                                changedDirs=new Gson().fromJson(json,type);
                                                if(changedDirs==null) {
                                                    changedDirs=new ArrayList<>();
                                                }
                                                dir.setFolderId(folderId);
                                                dir.setExisted(true);
                                                changedDirs.add(dir);
                                                String json1=new Gson().toJson(changedDirs);
                                                prefsEditor.putString("vcdirlotus",json1);
                                                prefsEditor.apply();
                                            }
                                            else {
                                                fileStore.removeFile("img",currentFile);
                                                String json=PreferenceManager.getDefaultSharedPreferences(ActivitySelectedLocation.this).getString("icdirlotus",null);
                                                Type type=new TypeToken<ArrayList<ChangedDirectoryLoc>>(){}.getType();
                                                changedDirs=new Gson().fromJson(json,type);
                                                if(changedDirs==null) {
                                                    changedDirs=new ArrayList<>();
                                                }
                                                dir.setFolderId(folderId);
                                                dir.setExisted(true);
                                                changedDirs.add(dir);
                                                String json1=new Gson().toJson(changedDirs);
                                                prefsEditor.putString("icdirlotus",json1);
                                                prefsEditor.apply();
                                            }
                                        }catch (Exception e){
                                            Log.d("delete",e.toString());
                                        }
                                        // Removes the deleted item, and its header too when it was
                                        // the only item in its section, that is, followed by
                                        // another header or at the end of the list: [H1,a,H2,b]
                                        // minus b gives [H1,a]. Since index 0 is a header, j-1 is
                                        // always a valid index.
                                        for (int j = 0; j < locationItems.size(); j++) {
                                            if (locationItems.get(j) instanceof ModelContentItem && ((ModelContentItem) locationItems.get(j)).getAl_imagepath().equals(currentFile)) {
                                                if (locationItems.get(j-1) instanceof HeaderModel && ((j + 1) < locationItems.size()) && locationItems.get(j + 1) instanceof HeaderModel){
                                                    ArrayList<ModelListItems> toBeRemoved= new ArrayList<>();
                                                    toBeRemoved.add(locationItems.get(j-1));
                                                    toBeRemoved.add(locationItems.get(j));
                                                    locationItems.removeAll(toBeRemoved);
                                                }else{
                                                    if (locationItems.get(j-1) instanceof HeaderModel && j==locationItems.size()-1){
                                                        ArrayList<ModelListItems> toBeRemoved= new ArrayList<>();
                                                        toBeRemoved.add(locationItems.get(j-1));
                                                        toBeRemoved.add(locationItems.get(j));
                                                        locationItems.removeAll(toBeRemoved);
                                                    }else {
                                                        locationItems.remove(j);
                                                    }
                                                }
                                                break;
                                            }
                                        }
                                        // Same removal for the shared ItemStore list, except that
                                        // here the header goes only when the item sits between two
                                        // headers.
                                        for (int j = 0; j < ItemStore.items.size(); j++) {
                                            if (ItemStore.items.get(j) instanceof ModelContentItem && ItemStore.items.get(j).getAl_imagepath().equals(currentFile) ){
                                                if (ItemStore.items.get(j-1) instanceof HeaderModel && j + 1 < ItemStore.items.size() && ItemStore.items.get(j+1) instanceof HeaderModel) {
                                                    ArrayList<ModelListItems> toBeRemoved= new ArrayList<>();
                                                    toBeRemoved.add(ItemStore.items.get(j-1));
                                                    toBeRemoved.add(ItemStore.items.get(j));
                                                    ItemStore.items.removeAll(toBeRemoved);
                                                }else{
                                                    ItemStore.items.remove(j);
                                                }
                                                break;
                                            }
                                        }
                                    } else {
                                        Toast.makeText(ActivitySelectedLocation.this,getString(R.string.toastnodelete),Toast.LENGTH_SHORT).show();
                                    }
                                }
                                if(result) {
                                    Toast.makeText(ActivitySelectedLocation.this,getString(R.string.toastdelete),Toast.LENGTH_SHORT).show();
                                }
                                selectedPositions.clear();
                                // From here the adapter shares locationItems itself instead of a
                                // copy.
                                adapter.itemList = locationItems;
                                adapter.setItems(locationItems);
                                optionsBar.setVisibility(View.GONE);
                                toolbar.setVisibility(View.VISIBLE);
                                // The flag tells onResume, in this screen or others that read it,
                                // that folder contents changed.
                                prefsEditor.putBoolean("isFolderChangedlotus", true);
                                prefsEditor.apply();
                                selectedItems.clear();
                                selectionMode = false;
                                clearSelection();
                            }
                        });
                // NO closes the dialog and keeps the selection.
                alertParams.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                alertDialog.show();
                break;
            case R.id.ivMore:
                img = (ImageView) ActivitySelectedLocation.this.findViewById(R.id.ivMore);
                anim = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.bounce);
                img.startAnimation(anim);
                // The popup is anchored to the more button; MenuItemClickHandler receives this
                // activity and the popup to handle the choice.
                PopupMenu popup = new PopupMenu(this,moreButton);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.menu_place, popup.getMenu());
                popup.setOnMenuItemClickListener(new MenuItemClickHandler(this,popup));
                popup.show();
                break;
            // Moves each selected file into the hidden folder: it is copied under a free name, the
            // original is deleted through FileOps, and then it is taken off the private
            // favourites, out of the location database and out of both lists. A failure on one
            // item shows a message and the loop goes on.
            case R.id.ivPrivate:
                img = (ImageView) ActivitySelectedLocation.this.findViewById(R.id.ivPrivate);
                anim = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.bounce);
                img.startAnimation(anim);
                // Opened for this action and closed after the loop.
                PrivateMediaDatabase database=new PrivateMediaDatabase(ActivitySelectedLocation.this);
                ArrayList<ModelListItems> copied=new ArrayList<>();
                for (int i = 0; i < selectedItems.size(); i++) {
                    try {
                        File photo=new File(selectedItems.get(i).getAl_imagepath());
                        // fall back to the default locked folder when no path is set
                        if (MediaCache.hiddenDirectory.equals("")){
                            MediaCache.hiddenDirectory = MediaCache.storageRoot + "/.galLotusLocked";
                        }
                        if (MediaCache.hiddenDirectory.equals("")){
                            MediaCache.hiddenDirectory = MediaCache.storageRoot + "/.galLotusLocked";
                        }
                        File target;
                        if (selectedItems.get(i).getMediaType()==1){
                            target =new File(MediaCache.hiddenDirectory);
                        }else{
                            target =new File(MediaCache.hiddenDirectory);
                        }
                        // The hidden folder is created on first use, with mkdirs also creating
                        // missing parents.
                        if (!target.exists()){
                            target.mkdir();
                            target.mkdirs();
                        }
                        // FileOps.uniqueTarget picks the file inside the hidden folder that the
                        // copy is written to.
                        target=FileOps.uniqueTarget(target, photo.getName());
                        Log.d("PrivateData", "from--" + photo.getAbsolutePath() + "--to--" + target.getAbsolutePath());
                        boolean result = FileOps.copyFile(photo.getAbsolutePath(), target.getAbsolutePath());
                        // The original is deleted only when the copy reported success and the
                        // target file exists, so a failed copy leaves it in place.
                        if (result&&target.exists()){
                            result = FileOps.deleteImageItem(this, selectedItems.get(i));
                            if (result){
                                ModelListItems item=selectedItems.get(i);
                                target.getAbsolutePath();
                                // The favourite entry is removed by the item's id once the
                                // original is gone.
                                database.removeFavorite(selectedItems.get(i).getId());
                                Cursor photo2 = dbHelper.findByPath(photo.getAbsolutePath());
                                if(photo2.getCount()>0){
                                    photo2.moveToFirst();
                                    String pathLotus = photo2.getString(photo2.getColumnIndex("pathlotus"));
                                    if (!pathLotus.isEmpty()) {
                                        dbHelper.deleteByPath(pathLotus);
                                    }
                                }
                                photo2.close();

                                // Same list removal rule as in the delete action: the item's
                                // header goes with it when it was the only item in its section.
                                for (int j = 0; j < locationItems.size(); j++) {
                                    if (locationItems.get(j) instanceof ModelContentItem && ((ModelContentItem) locationItems.get(j)).getAl_imagepath().equals(photo.getAbsolutePath())) {
                                        if (locationItems.get(j-1) instanceof HeaderModel && ((j + 1) < locationItems.size()) && locationItems.get(j + 1) instanceof HeaderModel){
                                            ArrayList<ModelListItems> toBeRemoved= new ArrayList<>();
                                            toBeRemoved.add(locationItems.get(j-1));
                                            toBeRemoved.add(locationItems.get(j));
                                            locationItems.removeAll(toBeRemoved);
                                        }else{
                                            if (locationItems.get(j-1) instanceof HeaderModel && j==locationItems.size()-1){
                                                ArrayList<ModelListItems> toBeRemoved= new ArrayList<>();
                                                toBeRemoved.add(locationItems.get(j-1));
                                                toBeRemoved.add(locationItems.get(j));
                                                locationItems.removeAll(toBeRemoved);
                                            }else {
                                                locationItems.remove(j);
                                            }
                                        }
                                        break;
                                    }
                                }
                                for (int j = 0; j < ItemStore.items.size(); j++) {
                                    if (ItemStore.items.get(j) instanceof ModelContentItem && ItemStore.items.get(j).getAl_imagepath().equals(photo.getAbsolutePath()) ){
                                        if (ItemStore.items.get(j-1) instanceof HeaderModel && j + 1 < ItemStore.items.size() && ItemStore.items.get(j+1) instanceof HeaderModel) {
                                            ArrayList<ModelListItems> toBeRemoved= new ArrayList<>();
                                            toBeRemoved.add(ItemStore.items.get(j-1));
                                            toBeRemoved.add(ItemStore.items.get(j));
                                            ItemStore.items.removeAll(toBeRemoved);
                                        }else{
                                            ItemStore.items.remove(j);
                                        }
                                        break;
                                    }
                                }

                                Log.d("Moved", "Successfully");
                            }
                        }
                    } catch (Exception e) {
                        Toast.makeText(this, getString(R.string.toastwrong), Toast.LENGTH_SHORT).show();
                    }
                }
                // The completion message shows after the loop even when some items failed.
                adapter.itemList = locationItems;
                adapter.setItems(locationItems);
                Toast.makeText(this, getString(R.string.toastmove), Toast.LENGTH_SHORT).show();
                optionsBar.setVisibility(View.GONE);
                toolbar.setVisibility(View.VISIBLE);
                clearSelection();
                database.close();
                // Same change flag as the delete action, so screens that read it reload.
                prefsEditor.putBoolean("isFolderChangedlotus", true);
                prefsEditor.apply();
                break;
        }

    }

    @Override
    public boolean onLongClick(View view) {
        boolean result = false;
        // The tag is read before the id check, so any view passed here must carry an Integer tag.
        int pos = (int) view.getTag();
        switch (view.getId()) {
            case R.id.frmAlbum:
                selectionMode = true;
                selectedItems.add(locationItems.get(pos));
                selectedPositions.add(pos);
                locationItems.get(pos).setChecked(true);
                adapter.notifyDataSetChanged();
                lastSelectedPosition = pos;
                // The options bar replaces the toolbar for as long as something is selected.
                optionsBar.setVisibility(View.VISIBLE);
                toolbar.setVisibility(View.GONE);
                countText.setText(selectedItems.size() + "/" + imageCount);
                result = true;
                break;
        }
        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id=item.getItemId();
        // The up arrow goes through onBackPressed, so it ends a selection before it leaves the
        // screen.
        if (id==android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // Reloads the list when the change flag in preferences is set, such as after a delete or a
        // move to the hidden folder.
        boolean isFolderChanged=PreferenceManager.getDefaultSharedPreferences(ActivitySelectedLocation.this).getBoolean("isFolderChangedlotus",false);
        if (isFolderChanged){
            loadData();
        }
        try{
            // Exceptions from ActivityUtils are printed and not rethrown, so resume always
            // continues to super.onResume.
            ActivityUtils.onScreenResumed(this);
        }catch (Exception exception){
            exception.printStackTrace();
        }
        super.onResume();
    }
}
