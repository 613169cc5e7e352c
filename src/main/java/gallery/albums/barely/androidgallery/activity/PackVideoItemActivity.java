/*
 * Shows one album's media in a grid and lets the user select items to copy, move, hide, delete or
 * share them. onCreate copies the chosen bucket's items from AlbumStore.bucketList into the shared
 * AlbumStore.currentMedia list, which FileAdapter draws and every task and click handler reads by
 * grid position. Long-press selection runs through a multi-choice action mode whose listener keeps
 * the adapter's checkedItems array and checkedPositions map in step with the grid. Its menu
 * entries toggle select-all, open a folder dialog, ask for confirmation, hand off to the PIN
 * screen or start an AsyncTask. The delete, move and hide tasks work on files in the background,
 * then on the main thread finish the action mode, drop the handled entries from currentMedia and
 * redraw the grid.
 */
package gallery.albums.barely.androidgallery.activity;

import android.app.Activity;
import com.lanbetec.duplicates.MediaCache;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbetec.duplicates.HostActivity;
import com.lanbetec.duplicates.CancelClickListener;
import com.lanbetec.duplicates.AppState;
import com.lanbetec.duplicates.AlbumStore;
import gallery.albums.barely.androidgallery.service.VideoAlbumService;
import com.lanbetec.duplicates.CopyFolderItemClickListener;
import com.lanbetec.duplicates.CreateFolderClickListener;
import com.lanbetec.duplicates.FolderListAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.lanbetec.duplicates.HostActivity;
import com.lanbetec.duplicates.StringUtils;
import com.lanbetec.duplicates.PrivateMediaDatabase;
import com.lanbetec.duplicates.FileOps;
import com.lanbetec.duplicates.MoveCreateFolderClickListener;
import com.lanbetec.duplicates.MoveFolderItemClickListener;
import com.lanbetec.duplicates.NativeAdManager;
import com.lanbetec.duplicates.PhotoFolderFragment;
import com.lanbetec.duplicates.PrefsUtil;
import com.lanbetec.duplicates.ActivityUtils;
import com.wang.avi.AVLoadingIndicatorView;

import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.model.PackBucket;
import gallery.albums.barely.androidgallery.model.superCustomMediaNew;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

public class PackVideoItemActivity extends HostActivity {

    /**
     * Static and non-null only while the selection action mode is open; getView, onResume and each
     * task's onPostExecute check it, and onDestroyActionMode sets it back to null.
     */
    public static ActionMode actionMode;
    /**
     * Drives the select menu entry as a toggle: true means the next tap clears every check, false
     * means it checks every item; each new action mode starts it at true.
     */
    public boolean allSelected;
    /**
     * Static, so onCreate replaces it with a new instance; the tasks and the action mode listener
     * all reach the selection state through it.
     */
    public static FileAdapter adapter;
    public GridView gridView;
    public Toolbar toolbar;

    public LinearLayout adContainer;
    public HostActivity context;
    public AVLoadingIndicatorView loadingIndicator;
    /**
     * Set in onCreate; in this class it is only written to the log.
     */
    public int randomIndex = 0;
    /**
     * Bucket name from the launching intent, shown as the toolbar title.
     */
    public String albumName;
    /**
     * Target folder read by CopyTask and MoveTask; it has to hold a folder path before either task
     * is executed, since each file is written to this folder under its own name.
     */
    public String destinationPath;
    /**
     * Same object as context, kept as an Activity for the dialog constructors and the item click
     * listener.
     */
    public Activity activity;

    /**
     * Adds a MediaStore video row whose _data column is the given path, unless one already exists.
     * Failures are logged and never thrown to the caller.
     */
    public static void addToMediaStore(PackVideoItemActivity context, String fileName) {

        try {
            ContentValues values = new ContentValues();
            values.put("_data", fileName);
            Uri videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            // Only the _id column is fetched for rows whose _data equals the path, so a second
            // copy to the same path does not add a second row.
            Cursor cursor = context.getContentResolver().query(videoUri, new String[]{"_id"}, "_data=?", new String[]{fileName}, null);
            // A null cursor counts as no match, so the row is inserted in that case.
            boolean exists = cursor != null && cursor.getCount() > 0;
            if (cursor != null) {
                // Closed before the insert, so the cursor is released whichever branch follows.
                cursor.close();
            }
            if (!exists) {
                context.getContentResolver().insert(videoUri, values);
            }
        } catch (Exception e) {
            // Any failure, including a query or insert the provider rejects, ends here and the
            // caller carries on.
            StringUtils.logException(e, StringUtils.newBuilder("broadcastUri: "), "insert");
        }
    }

    /**
     * Rewrites the _data column of rows in the MediaStore images table whose path equals
     * currentPath, so they name newPath instead; MoveTask calls it after a successful copy.
     * Exceptions are logged, not thrown.
     */
    public void updateMediaPath(String newPath, String currentPath) {
        ContentValues values = new ContentValues();
        try {
            values.put("_data", newPath);
            this.getContentResolver().update(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values, "_data=?", new String[]{currentPath});
        } catch (Exception e) {
            StringUtils.logException(e, StringUtils.newBuilder("updateData: "), "update");
        }
    }

    @Override
    public void onBackPressed() {
        // Closes this screen directly; the toolbar home arrow is routed here too.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Random r = new Random();
        // nextInt(3) returns 0, 1 or 2, and the + 0 leaves that unchanged.
        int i1 = r.nextInt(3 - 0) + 0;
        randomIndex = i1;
        Log.d("RANDOM", "Number : " + randomIndex);
        setContentView(R.layout.packactivity_album_item);
        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        context = this;
        activity = this;
        ActivityUtils.showWithDelay(this);

        // getExtras() must be non-null: the launching intent has to carry the bucket name and
        // position extras, or these calls throw.
        albumName = this.getIntent().getExtras().getString(MediaCache.EXTRA_BUCKET_NAME);
        this.getIntent().getExtras().getString(MediaCache.EXTRA_BUCKET_ID);

        adContainer = (LinearLayout) findViewById(R.id.llAdview);
        // Fills the llAdview container with a banner.
        NativeAdManager.loadBannerAd(this, adContainer);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.packicon_back);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        ((TextView) toolbar.findViewById(R.id.tvTooltitle)).setText(albumName);

        gridView = findViewById(R.id.gvAlbumItem);
        // Long-pressing a cell enters a multi-select action mode; the listener that handles it is
        // attached further down, and only when there is media to show.
        gridView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE_MODAL);
        gridView.setMultiChoiceModeListener(null);
        gridView.setTextFilterEnabled(true);

        loadingIndicator = findViewById(R.id.progress);
        loadingIndicator.setVisibility(View.VISIBLE);
        // The shared list is emptied first, so a bucket that cannot be read leaves it empty rather
        // than still holding the previous album.
        AlbumStore.currentMedia.clear();

        // Index into AlbumStore.bucketList chosen by the caller.
        int position = getIntent().getExtras().getInt(MediaCache.EXTRA_POSITION);

        try {
            // An empty bucket list skips the copy, and an out-of-range position throws inside this
            // try; either way currentMedia stays empty and the screen ends in the No Image toast
            // branch.
            if (AlbumStore.bucketList.size() > 0) {
                AlbumStore.currentMedia.addAll(AlbumStore.bucketList.get(position).getDataArray());
                Log.d("AlbumItemSize", "-" + AlbumStore.currentMedia.size());
            }
        } catch (Exception e) {
            e.getMessage();
        }
        // The copy above runs on the main thread, so the indicator is hidden again as soon as it
        // returns.
        if (loadingIndicator.getVisibility() == View.VISIBLE)
            loadingIndicator.setVisibility(View.GONE);

        if (AlbumStore.currentMedia == null) {
            finish();
        } else if (AlbumStore.currentMedia != null && AlbumStore.currentMedia.size() > 0) {
            StringBuilder sb = StringUtils.newBuilder("size---");
            StringUtils.logList(AlbumStore.currentMedia, sb, "AlbumAdd");
            adapter = null;
            // A new grid starts with no selection: a mode an earlier screen left open (as the hand-off
            // to the PIN screen does) is not this one's.
            actionMode = null;
            // Built after currentMedia is filled; its checkedItems array stays null until the
            // first action mode is created.
            adapter = new FileAdapter(context);
            gridView.setAdapter(adapter);
            // A plain tap opens the viewer for that position through
            // PackVideoItemActivityItemClickListener.
            gridView.setOnItemClickListener(new PackVideoItemActivityItemClickListener(this));

            try {
                gridView.setMultiChoiceModeListener(new AbsListView.MultiChoiceModeListener() {
                    @Override
                    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.menu_select:
                                // allSelected starts true in onCreateActionMode, so the first tap
                                // clears every check and shows 0 selected; the next tap checks all
                                // and titles the mode with the grid's own checked count.
                                if (!allSelected) {
                                    item.setIcon(R.drawable.menu_check);
                                    allSelected = true;
                                    // Both the adapter array and the grid's check state are set,
                                    // because the overlays read the first and the mode title reads
                                    // the second.
                                    for (int i = 0; i < adapter.checkedItems.length; i++) {
                                        adapter.checkedItems[i] = false;
                                        gridView.setItemChecked(i, false);
                                    }
                                    mode.setTitle("0 " + PackVideoItemActivity.this.getString(R.string.txtselected));

                                } else {
                                    item.setIcon(R.drawable.icon_deselect);
                                    allSelected = false;
                                    for (int i = 0; i < adapter.checkedItems.length; i++) {
                                        adapter.checkedItems[i] = true;
                                        gridView.setItemChecked(i, true);
                                    }
                                    mode.setTitle(gridView.getCheckedItemCount() + " " + PackVideoItemActivity.this.getString(R.string.txtselected));
                                }
                                break;
                            case R.id.menu_copy:
                                // Folder picker listing AlbumStore.bucketList; taps on a folder or
                                // on Create New go to the copy listeners, which get this activity
                                // and the dialog.
                                final Dialog dialog = new Dialog(activity);
                                dialog.setContentView(R.layout.dialog_folder_list);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                // Back presses and outside touches do not dismiss it.
                                dialog.setCancelable(false);

                                TextView tvCopyTitle = (TextView) dialog.findViewById(R.id.tvCopyTitle);
                                tvCopyTitle.setText(getApplicationContext().getString(R.string.menycopyto));

                                dialog.findViewById(R.id.tvCopyCancel).setOnClickListener(new CancelClickListener(dialog));
                                GridView gvViewOption = (GridView) dialog.findViewById(R.id.lvFolder);
                                gvViewOption.setAdapter(new FolderListAdapter(PackVideoItemActivity.this.activity, AlbumStore.bucketList));
                                gvViewOption.setOnItemClickListener(new CopyFolderItemClickListener(PackVideoItemActivity.this, dialog));
                                dialog.findViewById(R.id.tvCreateNew).setOnClickListener(new CreateFolderClickListener(PackVideoItemActivity.this, dialog));
                                dialog.show();
                                break;
                            case R.id.menu_move:
                                // Same dialog layout as copy, retitled and wired to the move
                                // listeners instead.
                                Dialog dialog2 = new Dialog(activity);
                                dialog2.setContentView(R.layout.dialog_folder_list);
                                dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog2.setCancelable(false);

                                TextView tvCopyTitle2 = (TextView) dialog2.findViewById(R.id.tvCopyTitle);
                                tvCopyTitle2.setText(getApplicationContext().getString(R.string.moveto));

                                dialog2.findViewById(R.id.tvCopyCancel).setOnClickListener(new CancelClickListener(dialog2));
                                GridView gvViewOption2 = (GridView) dialog2.findViewById(R.id.lvFolder);
                                gvViewOption2.setAdapter(new FolderListAdapter(PackVideoItemActivity.this.activity, AlbumStore.bucketList));
                                gvViewOption2.setOnItemClickListener(new MoveFolderItemClickListener(PackVideoItemActivity.this, dialog2));
                                dialog2.findViewById(R.id.tvCreateNew).setOnClickListener(new MoveCreateFolderClickListener(PackVideoItemActivity.this, dialog2));
                                dialog2.show();
                                break;
                            case R.id.menu_private:
                                // When this preference equals "0", lockCaller is set to
                                // "VideoAlbum" and the PIN screen is opened; any other value runs
                                // PrivateTask at once.
                                String oneTimelotus = PrefsUtil.getStringPref(PackVideoItemActivity.this, "OneTimelotus");
                                if (oneTimelotus.equals("0")) {
                                    boolean[] checked = adapter.checkedItems;

                                    if (AppState.lockFlag == true) {
                                        AppState.lockFlag = false;
                                    }
                                    AppState.lockCaller = "VideoAlbum";

                                    PackVideoItemActivity.this.startActivity(new Intent(PackVideoItemActivity.this, PackSetLockPinActivity.class));
                                } else {
                                    new PrivateTask().execute();
                                }
                                break;
                            case R.id.menu_delete:
                                // Below API 29 deletion asks for confirmation first; on 29 and
                                // later DeleteTask starts straight away.
                                if (Build.VERSION.SDK_INT < 29) {

                                    final AlertDialog alertDialog1 = new AlertDialog.Builder(PackVideoItemActivity.this).create();
                                    alertDialog1.setTitle("Alert");

                                    alertDialog1.setMessage("Are you sure to delete selected files?");
                                    alertDialog1.setCancelable(false);
                                    // -1 and -2 are the positive and negative button slots
                                    // (DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE).
                                    alertDialog1.setButton(-1, "Yes", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            new DeleteTask().execute();
                                            alertDialog1.dismiss();
                                        }
                                    });
                                    alertDialog1.setButton(-2, "No", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            alertDialog1.dismiss();
                                        }
                                    });
                                    alertDialog1.show();
                                } else {
                                    new DeleteTask().execute();
                                }
                                break;
                            case R.id.menu_share:
                                new ShareTask().execute();
                                break;
                        }
                        // Returning false reports the click as unhandled; a task that runs
                        // finishes the mode itself in onPostExecute.
                        return false;
                    }

                    @Override
                    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                        // Published through the static field, so getView starts drawing overlays
                        // and onResume skips its refresh.
                        actionMode = mode;
                        allSelected = true;
                        FileAdapter currentAdapter = adapter;
                        // A fresh array sized to the current list on every new mode, so its slots
                        // match the grid positions at the moment selection starts.
                        currentAdapter.checkedItems = new boolean[AlbumStore.currentMedia.size()];
                        currentAdapter.checkedPositions = new SparseBooleanArray();

                        MenuInflater inflater = mode.getMenuInflater();
                        inflater.inflate(R.menu.menu_select, menu);
                        return true;
                    }

                    @Override
                    public void onDestroyActionMode(ActionMode mode) {
                        int i = 0;
                        // Clears every slot; once past the end it empties the position map,
                        // redraws so the overlays disappear, and sets actionMode back to null.
                        while (true) {
                            FileAdapter currentAdapter = adapter;
                            if (i >= currentAdapter.checkedItems.length) {
                                adapter.checkedPositions.clear();
                                adapter.notifyDataSetChanged();
                                actionMode = null;
                                return;
                            }

                            currentAdapter.checkedItems[i] = false;
                            ++i;
                        }
                    }

                    @Override
                    public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
                        // The grid's checked count used in the title already includes this change.
                        mode.setTitle(gridView.getCheckedItemCount() + " " + PackVideoItemActivity.this.getString(R.string.txtselected));
                        // Checked positions go into both the array and the map, and unchecked ones
                        // are cleared from the array and deleted from the map, so the map holds
                        // only true entries.
                        adapter.checkedItems[position] = checked;
                        SparseBooleanArray positions;
                        if (checked) {
                            positions = adapter.checkedPositions;
                            positions.put(position, checked);
                        } else {
                            positions = adapter.checkedPositions;
                            positions.delete(position);
                        }

                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                        // The menu is not changed after creation.
                        return false;
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Reached when nothing was copied into currentMedia; the grid then has no adapter and
            // no action mode listener.
            Toast.makeText(context, "No Image", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.gc();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow finishes the screen; the super call still runs for every item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only when no selection is open: a non-empty list is redrawn to pick up changes made
        // elsewhere, and an empty one closes the screen.
        if (actionMode == null && adapter != null) {
            if (AlbumStore.currentMedia.size() > 0) {
                adapter.notifyDataSetChanged();
            } else {
                onBackPressed();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Deletes each checked item and updates the shared lists and bucket counts; onPreExecute opens
     * the database and a non-cancelable progress dialog, and onPostExecute closes both.
     */
    public class DeleteTask extends AsyncTask<Void, Void, Void> {
        public Dialog progressDialog;
        public PrivateMediaDatabase database;
        /**
         * Filled from high index to low because the loop counts down, and removing in that order
         * keeps the remaining indexes valid. With items 1 and 4 checked it holds [4, 1]; removing
         * 1 first would shift the item at 4 down to 3.
         */
        public ArrayList<Integer> removedIndexes = new ArrayList<>();

        public DeleteTask() {
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                ArrayList<PackBucket> itemToRemove = new ArrayList<PackBucket>();
                // The pre-decrement makes the first index checkedItems.length - 1 and stops after
                // 0.
                for (int i = adapter.checkedItems.length; --i >= 0; ) {
                    if (adapter.checkedItems[i]) {
                        try {
                            // A NullPointerException here is ignored, so the favorite, list and
                            // count updates below still run for that item.
                            FileOps.deleteMedia(context, AlbumStore.currentMedia.get(i));
                        } catch (NullPointerException ignored) {
                        }
                        database.removeFavorite(AlbumStore.currentMedia.get(i).getMediaId());

                        int id = AlbumStore.currentMedia.get(i).getMediaId();

                        // Removes entries from the service's full media list by matching media id.
                        for (int j1 = 0; j1 < VideoAlbumService.allMedia.size(); j1++) {
                            if (VideoAlbumService.allMedia.get(j1).getMediaId() == id) {
                                VideoAlbumService.allMedia.remove(j1);
                            }
                        }

                        // Bucket ids are stored as strings and compared as ints; a non-numeric id
                        // throws, the outer catch ends the loop, and only the indexes recorded so
                        // far are removed afterwards.
                        int bucketID = Integer.parseInt(AlbumStore.currentMedia.get(i).getMediaBucketId());
                        for (int j1 = 0; j1 < AlbumStore.bucketList.size(); j1++) {
                            PackBucket data = AlbumStore.bucketList.get(j1);
                            int currentBucketID = Integer.parseInt(data.getMediaBucketId());
                            int count = data.getCount();
                            if (bucketID == currentBucketID) {
                                // The count never goes below zero: 5 becomes 4, 0 stays 0.
                                if (count > 0) {
                                    count = count - 1;
                                }
                                AlbumStore.bucketList.get(j1).setCount(count);
                            }
                        }


                        removedIndexes.add(i);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The database opened in onPreExecute is closed here, on the main thread, after the
            // background loop.
            database.close();
            if (actionMode != null) {
                actionMode.finish();
            }
            FileOps.restartBackgroundServices(PackVideoItemActivity.this);
            RecyclerView finalRecyclerView = PhotoFolderFragment.photoRecyclerView;
            // The loop variable is an int, so remove(int) removes by position, not by value.
            for (int index : removedIndexes) {
                AlbumStore.currentMedia.remove(index);
            }
            adapter.notifyDataSetChanged();
            progressDialog.dismiss();
            Toast.makeText(PackVideoItemActivity.this.context, getString(R.string.toastdelete), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            database = new PrivateMediaDatabase(PackVideoItemActivity.this.context);
            Log.d("DIALOGSHOWN", "dialog show");
            progressDialog = new Dialog(PackVideoItemActivity.this.context, R.style.CustomDialogStyle);
            progressDialog.setContentView(R.layout.packdialog_progress);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    /**
     * Shares the checked items: the background step turns each path into a Uri, and onPostExecute
     * closes the dialog and the mode and hands the list to FileOps.shareMedia.
     */
    public class ShareTask extends AsyncTask<Void, Void, Void> {
        public ArrayList<Uri> shareUris = new ArrayList<>();

        public ShareTask() {
        }

        public Dialog progressDialog;

        @Override
        public Void doInBackground(Void... voids) {

            // Walks upward, so the shared list keeps grid order; each item's own try lets a bad
            // entry be skipped without stopping the rest.
            for (int i = 0; i < adapter.checkedItems.length; i++) {
                try {
                    if (adapter.checkedItems[i]) {
                        File file = new File(AlbumStore.currentMedia.get(i).getMediaPath());
                        try {
                            // FileProvider throws when the file lies outside its configured paths;
                            // the fallback then shares a plain file Uri.
                            this.shareUris.add(FileProvider.getUriForFile(PackVideoItemActivity.this.context, "gallery.albums.barely.androidgallery.fileprovider", file));
                        } catch (Exception e) {
                            e.printStackTrace();
                            this.shareUris.add(Uri.fromFile(file));
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The dialog and the mode are closed before the share is handed off.
            progressDialog.dismiss();
            if (actionMode != null) {
                actionMode.finish();
            }
            FileOps.shareMedia(PackVideoItemActivity.this.context, this.shareUris);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            this.progressDialog = new Dialog(PackVideoItemActivity.this.context, R.style.CustomDialogStyle);
            this.progressDialog.setContentView(R.layout.packdialog_progress);
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
            this.shareUris.clear();
        }
    }

    /**
     * Copies checked items into destinationPath and registers each copy; unlike the other file
     * tasks it keeps every item in currentMedia, so the grid is only redrawn.
     */
    public class CopyTask extends AsyncTask<Void, Void, Void> {
        public Dialog progressDialog;

        public CopyTask() {
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                for (int i = adapter.checkedItems.length; --i >= 0; ) {
                    if (adapter.checkedItems[i]) {
                        File file = new File(AlbumStore.currentMedia.get(i).getMediaPath());
                        File newFile = new File(destinationPath, file.getName());
                        // Registration happens only when the copy reports success and the new file
                        // is on disk.
                        if (FileOps.copyFile(file.getAbsolutePath(), newFile.getAbsolutePath()) && newFile.exists()) {
                            // Both a media scan and a direct MediaStore insert are made;
                            // addToMediaStore first checks for an existing row with this path.
                            FileOps.scanMediaFile(PackVideoItemActivity.this.context, newFile);
                            addToMediaStore(PackVideoItemActivity.this, newFile.getAbsolutePath());
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (actionMode != null) {
                actionMode.finish();
            }
            // Background services are restarted after a copy, as after every other file task here.
            FileOps.restartBackgroundServices(PackVideoItemActivity.this);

            adapter.notifyDataSetChanged();
            Toast.makeText(PackVideoItemActivity.this.context, getString(R.string.toastcopy), Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new Dialog(PackVideoItemActivity.this.context);
            progressDialog.setContentView(R.layout.packdialog_progress);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    /**
     * Moves checked items into destinationPath by copying and then deleting, and leaves the screen
     * when nothing is left.
     */
    public class MoveTask extends AsyncTask<Void, Void, Void> {
        public PrivateMediaDatabase database;
        public Dialog progressDialog;
        public ArrayList<Integer> removedIndexes = new ArrayList<>();

        public MoveTask() {
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                ArrayList<PackBucket> itemToRemove = new ArrayList<PackBucket>();
                for (int i = adapter.checkedItems.length; --i >= 0; ) {
                    if (adapter.checkedItems[i]) {
                        File file = new File(AlbumStore.currentMedia.get(i).getMediaPath());
                        File newFile = new File(destinationPath, file.getName());
                        // Skips a file whose target path equals its current path, so moving into
                        // the same folder never deletes the only copy; a failed copy also leaves
                        // the original in place.
                        if (!newFile.getAbsolutePath().equals(file.getAbsolutePath()) && FileOps.copyFile(file.getAbsolutePath(), newFile.getAbsolutePath()) && newFile.exists()) {
                            FileOps.scanMediaFile(PackVideoItemActivity.this.context, newFile);
                            FileOps.deleteMedia(PackVideoItemActivity.this.context, AlbumStore.currentMedia.get(i));
                            database.removeFavorite(AlbumStore.currentMedia.get(i).getMediaId());
                            // With the original gone, MediaStore rows still naming the old path
                            // are pointed at the new one.
                            PackVideoItemActivity.this.updateMediaPath(newFile.getAbsolutePath(), file.getAbsolutePath());
                            removedIndexes.add(i);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            database.close();
            if (actionMode != null) {
                actionMode.finish();
            }
            FileOps.restartBackgroundServices(PackVideoItemActivity.this);
            for (int index : removedIndexes) {
                AlbumStore.currentMedia.remove(index);
            }
            adapter.notifyDataSetChanged();
            progressDialog.dismiss();
            Toast.makeText(PackVideoItemActivity.this.context, getString(R.string.toastmove), Toast.LENGTH_SHORT).show();
            // Runs after the removals, so it sees the emptied list when every item was moved.
            if (AlbumStore.currentMedia.size() <= 0) {
                finish();
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            database = new PrivateMediaDatabase(PackVideoItemActivity.this.context);
            progressDialog = new Dialog(PackVideoItemActivity.this.context);
            progressDialog.setContentView(R.layout.packdialog_progress);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    /**
     * Moves checked items into MediaCache.hiddenDirectory: each is copied to a target from
     * FileOps.uniqueTarget, then the original is deleted and its favorite dropped.
     */
    public class PrivateTask extends AsyncTask<Void, Void, Void> {
        public PrivateMediaDatabase database;
        public Dialog progressDialog;
        public ArrayList<Integer> removedIndexes = new ArrayList<>();

        public PrivateTask() {
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                ArrayList<PackBucket> itemToRemove = new ArrayList<PackBucket>();
                for (int i = adapter.checkedItems.length; --i >= 0; ) {
                    if (adapter.checkedItems[i]) {
                        File file = new File(AlbumStore.currentMedia.get(i).getMediaPath());
                        File dir = new File(MediaCache.hiddenDirectory);
                        if (!dir.exists()) {
                            // mkdir alone fails when a parent folder is missing; mkdirs also
                            // creates the parents.
                            dir.mkdir();
                            dir.mkdirs();
                        }
                        // The target inside the hidden folder is chosen by FileOps.uniqueTarget
                        // from the original file name.
                        File newFile = FileOps.uniqueTarget(dir, file.getName());
                        if (FileOps.copyFile(file.getAbsolutePath(), newFile.getAbsolutePath()) && newFile.exists()) {
                            FileOps.deleteMedia(PackVideoItemActivity.this.context, AlbumStore.currentMedia.get(i));

                            //deleting favourite
                            database.removeFavorite(AlbumStore.currentMedia.get(i).getMediaId());
                            // Only items whose copy succeeded are recorded, so failed ones stay in
                            // the grid.
                            removedIndexes.add(i);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            database.close();
            if (actionMode != null) {
                actionMode.finish();
            }
            FileOps.restartBackgroundServices(PackVideoItemActivity.this);
            for (int index : removedIndexes) {
                AlbumStore.currentMedia.remove(index);
            }
            adapter.notifyDataSetChanged();
            progressDialog.dismiss();
            Toast.makeText(PackVideoItemActivity.this.context, getString(R.string.toastprivate), Toast.LENGTH_SHORT).show();
            // Runs after the removals, so an album hidden in full closes the screen.
            if (AlbumStore.currentMedia.size() <= 0) {
                finish();

            }
            RecyclerView finalRecyclerView = PhotoFolderFragment.photoRecyclerView;

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            database = new PrivateMediaDatabase(PackVideoItemActivity.this.context);

            progressDialog = new Dialog(PackVideoItemActivity.this.context, R.style.CustomDialogStyle);
            progressDialog.setContentView(R.layout.packdialog_progress);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    /**
     * Grid adapter that reads straight from AlbumStore.currentMedia. checkedItems and
     * checkedPositions are replaced in onCreateActionMode and stay null until the first mode
     * opens; getView reads checkedItems only while actionMode is non-null.
     */
    public class FileAdapter extends BaseAdapter {
        public Context context;
        public boolean[] checkedItems;
        public SparseBooleanArray checkedPositions;

        public FileAdapter(Context context) {
            this.context = context;
        }

        public long getItemId(int position) {
            return (long) position;
        }

        public Object getItem(int position) {
            // Items are identified by position only; the tasks and the click listener look the
            // media up in currentMedia by that same position.
            return Integer.valueOf(position);
        }

        public int getCount() {
            return AlbumStore.currentMedia.size();
        }

        /**
         * Recycles cells through ViewHolder tags, then sets the new label, thumbnail and selection
         * overlay for the position.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(PackVideoItemActivity.this.context).inflate(R.layout.packadapter_album_item, null);
                holder = new ViewHolder();
                holder.titleView = (TextView) convertView.findViewById(R.id.txtNew);
                holder.thumbnail = (ImageView) convertView.findViewById(R.id.imgView);
                holder.videoIcon = (ImageView) convertView.findViewById(R.id.imgVideo);
                holder.selectionOverlay = (RelativeLayout) convertView.findViewById(R.id.llSelected);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (AlbumStore.currentMedia.size() > 0) {

                boolean newFile = false;
                final int mediaID = AlbumStore.currentMedia.get(position).getMediaId();
                // Linear scan of the new-media list by id for every bound cell; a match shows the
                // txtNew label.
                for (superCustomMediaNew item : MediaCache.newMediaList) {
                    if (item.getMediaId() == mediaID) {
                        newFile = true;
                        break;
                    }
                }

                if (newFile) {
                    holder.titleView.setVisibility(View.VISIBLE);
                } else {
                    holder.titleView.setVisibility(View.GONE);
                }

                // Glide loads from the file path, shows the placeholder drawable while loading and
                // sizes the result to a 300 by 300 target.
                DrawableRequestBuilder flt = Glide.with(context)
                        .load(AlbumStore.currentMedia.get(position).getMediaPath());
                flt.thumbnail(Glide.with(context).load(R.drawable.placeholder));

                (flt.override(300, 300)).into(holder.thumbnail);

                // Overlays show only during selection; outside it every cell hides its overlay, so
                // leftover checked flags are never drawn.
                if (actionMode == null) {
                    holder.selectionOverlay.setVisibility(View.GONE);
                } else {
                    // position must fall inside checkedItems, which onCreateActionMode sizes to
                    // the list when the mode opens.
                    if (checkedItems[position]) {
                        holder.selectionOverlay.setVisibility(View.VISIBLE);
                    } else {
                        holder.selectionOverlay.setVisibility(View.GONE);
                    }
                }


            }
            return convertView;
        }

        /**
         * Holds the child views found once per inflated cell, so recycled cells skip findViewById.
         */
        public class ViewHolder {

            public ImageView thumbnail;
            public ImageView videoIcon;
            public RelativeLayout selectionOverlay;
            public TextView titleView;
        }

    }

}
