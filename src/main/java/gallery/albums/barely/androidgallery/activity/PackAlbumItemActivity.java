/*
 * Shows one album as a grid of thumbnails and runs bulk actions on the items a user checks.
 * onCreate copies the chosen bucket's entries from MediaCache.albumBuckets into the shared
 * MediaCache.currentMedia list, which MediaGridAdapter draws and every task indexes. Action-mode
 * callbacks keep the adapter's checkedStates array in step with the grid's checks. The move, copy,
 * hide, share and delete tasks read that array on a worker thread, then in onPostExecute close the
 * mode, drop the handled positions from currentMedia and redraw. The adapter and the action mode
 * are static fields, shared by every instance.
 */
package gallery.albums.barely.androidgallery.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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

import com.lanbetec.duplicates.CopyFolderClickListener;
import com.lanbetec.duplicates.PrefsUtil;
import com.lanbetec.duplicates.CopyCreateFolderListener;
import com.lanbetec.duplicates.AppState;
import com.lanbetec.duplicates.MoveFolderClickListener;
import com.lanbetec.duplicates.MoveCreateFolderListener;
import com.lanbetec.duplicates.HostActivity;
import com.lanbetec.duplicates.CancelClickListener;
import com.lanbetec.duplicates.HostActivity;
import com.lanbetec.duplicates.MediaRefreshRunnable;
import com.lanbetec.duplicates.PhotoFolderFragment;
import com.lanbetec.duplicates.FileOps;
import com.lanbetec.duplicates.NativeAdManager;
import com.lanbetec.duplicates.MediaCache;
import com.lanbetec.duplicates.StringUtils;
import com.lanbetec.duplicates.PrivateMediaDatabase;
import com.lanbetec.duplicates.ActivityUtils;
import com.bumptech.glide.Glide;
import com.lanbetec.duplicates.FolderListAdapter;
import com.bumptech.glide.DrawableRequestBuilder;
import com.wang.avi.AVLoadingIndicatorView;

import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.model.PackBucket;
import gallery.albums.barely.androidgallery.model.PackCustomMedia;
import gallery.albums.barely.androidgallery.model.superCustomMediaNew;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

public class PackAlbumItemActivity extends HostActivity {
    /**
     * Same object as this activity, set in onCreate; the inner tasks use it as their Context.
     */
    public HostActivity context;

    public String albumTitle;

    public Toolbar toolbar;
    public LinearLayout adContainer;
    /**
     * Index into MediaCache.currentMedia of the last tapped cell, set by ItemClickListener before
     * the viewer opens.
     */
    public int selectedPosition;

    /**
     * Toggle state for the select-all menu item; onCreateActionMode sets it true, so the first tap
     * checks every item.
     */
    public boolean allSelected;
    public Activity activity;

    public GridView gridView;
    /**
     * Static: one adapter slot shared by all instances of this activity, replaced each time
     * onCreate shows an album with items.
     */
    public static MediaGridAdapter adapter;
    /**
     * Non-null only while the contextual selection mode is open; getView and onResume test it to
     * choose between selection and normal display.
     */
    public static ActionMode actionMode;
    /**
     * Destination directory read by MoveFilesTask and CopyFilesTask; it must be set before either
     * task runs.
     */
    public String targetPath;
    /**
     * Random value 0, 1 or 2, drawn in onCreate; here it is only logged.
     */
    public int randomIndex;
    public AVLoadingIndicatorView progressIndicator;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Random random = new Random();
        randomIndex = random.nextInt(3);
        Log.d("RANDOM", "Number : " + randomIndex);

        setContentView(R.layout.packactivity_album_item);

        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        context = this;
        activity = this;
        String str;
        ActivityUtils.showWithDelay(this);
        Bundle bundle = getIntent().getExtras();
        // The album name from the extras becomes the toolbar title below.
        albumTitle = bundle.getString(MediaCache.EXTRA_BUCKET_NAME);
        String albumCoverPath = bundle.getString(MediaCache.EXTRA_BUCKET_ID);

        adContainer = findViewById(R.id.llAdview);
        NativeAdManager.loadBannerAd(context, adContainer);


        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.packicon_back);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        TextView tv = toolbar.findViewById(R.id.tvTooltitle);
        tv.setText(albumTitle);


        gridView = findViewById(R.id.gvAlbumItem);
        // Multiple-modal choice: a long press starts the contextual mode set up below, and while
        // it is open, taps toggle checks instead of reaching the item click listener.
        gridView.setChoiceMode(GridView.CHOICE_MODE_MULTIPLE_MODAL);
        gridView.setMultiChoiceModeListener(null);
        gridView.setTextFilterEnabled(true);

        progressIndicator = findViewById(R.id.progress);
        // The indicator is shown and then hidden within this same call, because the copy below
        // runs synchronously.
        progressIndicator.setVisibility(View.VISIBLE);

        // Bundle.getInt returns 0 when the key is absent. The value must index MediaCache.albumBuckets.
        int position = bundle.getInt(MediaCache.EXTRA_POSITION);
        // Only a bucket with a data array refills currentMedia; otherwise the list keeps whatever
        // an earlier screen left in it.
        if (MediaCache.albumBuckets.size() > 0 && MediaCache.albumBuckets.get(position).getDataArray() != null) {
            MediaCache.currentMedia.clear();
            MediaCache.currentMedia.addAll(MediaCache.albumBuckets.get(position).getDataArray());
            str = "-";
            StringUtils.logList(MediaCache.currentMedia, new StringBuilder(str), "AlbumItemSize");
        }
        if (progressIndicator.getVisibility() == View.VISIBLE) {
            progressIndicator.setVisibility(View.GONE);
        }
        final ArrayList<PackCustomMedia> arrayList = MediaCache.currentMedia;
        // A null shared list closes the screen; an empty one shows a toast and leaves the grid
        // without an adapter.
        if (arrayList == null) {
            finish();
        } else if (arrayList.size() > 0) {
            str = "size---";
            StringBuilder t = StringUtils.newBuilder(str);
            StringUtils.logList(MediaCache.currentMedia, t, "AlbumAdd");
            adapter = null;
            // A new grid starts with no selection: a mode an earlier screen left open (as the hand-off
            // to the PIN screen does) is not this one's.
            actionMode = null;
            // The adapter reads MediaCache.currentMedia directly, so it is set only after the list
            // has been filled above.
            PackAlbumItemActivity.adapter = new MediaGridAdapter(this.context);
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(new ItemClickListener(this));
            try {
            // Selection callbacks: onCreateActionMode sizes checkedStates to the list,
            // onItemCheckedStateChanged mirrors each check into it, and onDestroyActionMode clears
            // it; the tasks launched from onActionItemClicked read those flags.
            gridView.setMultiChoiceModeListener(new AbsListView.MultiChoiceModeListener() {
                @Override
                public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
                    // Each branch returns false; the tasks started from here close the mode
                    // themselves in onPostExecute.
                    switch (menuItem.getItemId()) {
                        case R.id.menu_select:
                            // Toggle example: the mode opens with allSelected true, so the first
                            // tap takes the else branch and checks all items; the second tap finds
                            // it false, unchecks all and shows a zero count.
                            if (!PackAlbumItemActivity.this.allSelected) {
                                PackAlbumItemActivity.this.allSelected = true;
                                menuItem.setIcon(R.drawable.menu_check);

                                for (int i = 0; i < PackAlbumItemActivity.adapter.checkedStates.length; i++) {
                                    PackAlbumItemActivity.adapter.checkedStates[i] = false;
                                    PackAlbumItemActivity.this.gridView.setItemChecked(i, false);
                                }
                                actionMode.setTitle(StringUtils.newBuilder("0 ").append(PackAlbumItemActivity.this.getString(R.string.txtselected)).toString());
                            } else {
                                PackAlbumItemActivity.this.allSelected = false;
                                menuItem.setIcon(R.drawable.icon_deselect);
                                for (int i2 = 0; i2 < PackAlbumItemActivity.adapter.checkedStates.length; i2++) {
                                    PackAlbumItemActivity.adapter.checkedStates[i2] = true;
                                    PackAlbumItemActivity.this.gridView.setItemChecked(i2, true);
                                }
                                // Here the count is read back from the grid after all items have
                                // been checked.
                                actionMode.setTitle(PackAlbumItemActivity.this.gridView.getCheckedItemCount() + " " + PackAlbumItemActivity.this.getString(R.string.txtselected));
                            }
                            return false;
                        // Copy and move show the same folder-list dialog; only the title and the
                        // two listeners differ.
                        case R.id.menu_copy:
                            final Dialog dialog = new Dialog(PackAlbumItemActivity.this.activity);
                            dialog.setContentView(R.layout.dialog_folder_list);
                            // Color 0 is fully transparent, so only the layout's own background
                            // shows.
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                            dialog.setCancelable(false);
                            ((TextView) dialog.findViewById(R.id.tvCopyTitle)).setText(PackAlbumItemActivity.this.getApplicationContext().getString(R.string.menycopyto));
                            dialog.findViewById(R.id.tvCopyCancel).setOnClickListener(new CancelClickListener(dialog));
                            GridView gridView = (GridView) dialog.findViewById(R.id.lvFolder);
                            // Every album in MediaCache.albumBuckets is offered as a destination.
                            gridView.setAdapter(new FolderListAdapter(PackAlbumItemActivity.this.activity, MediaCache.albumBuckets));
                            // Picking a folder or creating one is handled by listeners that
                            // receive this activity and the dialog.
                            gridView.setOnItemClickListener(new CopyFolderClickListener( PackAlbumItemActivity.this, dialog));
                            dialog.findViewById(R.id.tvCreateNew).setOnClickListener(new CopyCreateFolderListener( PackAlbumItemActivity.this, dialog));
                            dialog.show();
                            return false;
                        case R.id.menu_delete:
                            // From API 29 on, delete runs at once with no confirmation; on earlier
                            // versions the alert below asks first.
                            if (Build.VERSION.SDK_INT >= 29) {
                                new DeleteFilesTask().execute(new Void[0]);
                                return false;
                            }
                            final AlertDialog alertDialog = new AlertDialog.Builder(PackAlbumItemActivity.this).create();
                            alertDialog.setTitle("Alert");
                            alertDialog.setMessage("Are you sure to delete selected files?");
                            alertDialog.setCancelable(false);
                            // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE.
                            alertDialog.setButton(-1, "Yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    new DeleteFilesTask().execute(new Void[0]);
                                    alertDialog.dismiss();
                                }
                            });
                            alertDialog.setButton(-2, "No", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    alertDialog.dismiss();
                                }
                            });
                            alertDialog.show();
                            return false;
                        case R.id.menu_move:
                            final Dialog dialog1 = new Dialog(PackAlbumItemActivity.this.activity);
                            dialog1.setContentView(R.layout.dialog_folder_list);
                            dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                            dialog1.setCancelable(false);
                            ((TextView) dialog1.findViewById(R.id.tvCopyTitle)).setText(PackAlbumItemActivity.this.getApplicationContext().getString(R.string.moveto));
                            dialog1.findViewById(R.id.tvCopyCancel).setOnClickListener(new CancelClickListener(dialog1));
                            GridView gridView2 = (GridView) dialog1.findViewById(R.id.lvFolder);
                            gridView2.setAdapter(new FolderListAdapter(PackAlbumItemActivity.this.activity, MediaCache.albumBuckets));
                            gridView2.setOnItemClickListener(new MoveFolderClickListener( PackAlbumItemActivity.this, dialog1));
                            dialog1.findViewById(R.id.tvCreateNew).setOnClickListener(new MoveCreateFolderListener( PackAlbumItemActivity.this, dialog1));
                            dialog1.show();
                            return false;
                        case R.id.menu_private:
                            // When the stored value reads "0", the PIN setup screen is opened
                            // instead of hiding anything, with AppState.lockCaller and lockFlag
                            // set before it starts. Any other value hides the checked items at
                            // once.
                            String pref = PrefsUtil.getStringPref(PackAlbumItemActivity.this, "OneTimelotus");
                            if (pref.equals("0")) {
                                boolean[] states = PackAlbumItemActivity.adapter.checkedStates;
                                AppState.lockCaller = "PhotoAlbum";
                                AppState.lockFlag = false;
                                PackAlbumItemActivity.this.startActivity(new Intent(PackAlbumItemActivity.this, PackSetLockPinActivity.class));
                                return false;
                            }
                            new HideFilesTask().execute(new Void[0]);
                            return false;
                        case R.id.menu_share:
                            // Sharing leaves the files in place and closes the mode once the URIs
                            // are built.
                            new ShareFilesTask().execute(new Void[0]);
                            return false;
                        default:
                            return false;
                    }
                }

                @Override
                public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
                    // The static field is what the tasks, getView and onResume test to know that a
                    // selection is open.
                    PackAlbumItemActivity.actionMode = actionMode;
                    PackAlbumItemActivity.this.allSelected = true;
                    MediaGridAdapter gridAdapter = PackAlbumItemActivity.adapter;
                    // Flags are sized to the list at the moment the mode opens; every task walks
                    // exactly this many positions.
                    gridAdapter.checkedStates = new boolean[MediaCache.currentMedia.size()];
                    gridAdapter.checkedItems = new SparseBooleanArray();
                    actionMode.getMenuInflater().inflate(R.menu.menu_select, menu);
                    return true;
                }

                @Override
                public void onDestroyActionMode(ActionMode actionMode) {
                    MediaGridAdapter gridAdapter = PackAlbumItemActivity.adapter;
                    for (int i = 0; i < gridAdapter.checkedStates.length; i++) {
                        gridAdapter.checkedStates[i] = false;
                    }
                    gridAdapter.checkedItems.clear();
                    gridAdapter.notifyDataSetChanged();
                    // With actionMode null, getView hides every selection overlay, and onResume
                    // may again refresh or close the screen.
                    PackAlbumItemActivity.actionMode = null;
                }

                @Override
                public void onItemCheckedStateChanged(ActionMode actionMode, int position, long id, boolean checked) {
                    // The title uses the grid's own checked count, which already includes this
                    // change.
                    actionMode.setTitle(PackAlbumItemActivity.this.gridView.getCheckedItemCount() + " " + PackAlbumItemActivity.this.getString(R.string.txtselected));
                    MediaGridAdapter gridAdapter = PackAlbumItemActivity.adapter;
                    gridAdapter.checkedStates[position] = checked;
                    if (checked) {
                        gridAdapter.checkedItems.put(position, checked);
                    } else {
                        gridAdapter.checkedItems.delete(position);
                    }
                    // Redraw so that getView shows or hides the overlay for this cell.
                    gridAdapter.notifyDataSetChanged();
                }

                @Override
                public boolean onPrepareActionMode(ActionMode arg0, Menu arg1) {
                    // Returning false tells the framework the menu was not changed.
                    return false;
                }
            });
            }catch (Exception e){
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this.context, "No Image", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Moves each checked item into targetPath by copying it and then deleting the source, and
     * updates the album to match.
     */
    public class MoveFilesTask extends AsyncTask<Void, Void, Void> {
        public PrivateMediaDatabase dbHelper;

        public Dialog progressDialog;
        /**
         * Set when an exception stops the loop; onPostExecute then shows the failure toast instead
         * of the move toast.
         */
        public boolean failed;
        public ArrayList<Integer> removedPositions = new ArrayList<Integer>();

        public MoveFilesTask() {
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                ArrayList<Integer> arrayList = new ArrayList();
                for (int i = adapter.checkedStates.length - 1; i >= 0; i--) {
                    if (adapter.checkedStates[i]) {
                        File file = new File(MediaCache.currentMedia.get(i).getMediaPath());
                        File file2 = new File(targetPath, file.getName());
                        // An item already in the target folder is skipped; otherwise the source is
                        // deleted only when the copy reports success and the new file exists.
                        // Example: moving /a/x.jpg to /b gives /b/x.jpg.
                        if (!file2.getAbsolutePath().equals(file.getAbsolutePath()) &&
                                FileOps.copyFile(file.getAbsolutePath(), file2.getAbsolutePath())
                                && file2.exists()){
                            // After a confirmed copy: index the new file, delete the old media,
                            // drop its favourite row and any entry in newMediaList, then rewrite
                            // MediaStore rows with the old path to the new one.
                            FileOps.scanMediaFile(context, file2);
                            FileOps.deleteMedia(context, MediaCache.currentMedia.get(i));
                            dbHelper.removeFavorite(MediaCache.currentMedia.get(i).getMediaId());
                            int d = MediaCache.currentMedia.get(i).getMediaId();
                            for (int j = 0; j < MediaCache.newMediaList.size(); j++) {
                                if (d ==MediaCache.newMediaList.get(j).getMediaId()) {
                                    MediaCache.newMediaList.remove(j);
                                }
                            }
                            updateImagePath(file2.getAbsolutePath(), file.getAbsolutePath());
                            // Removed in onPostExecute, on the UI thread that the grid reads on.
                            removedPositions.add(i);
                        }
                    }
                }

            } catch (Exception e) {
                // Any exception ends the loop; items handled before it stay in removedPositions
                // and are still removed from the list.
                e.printStackTrace();
                failed = true;
            }
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Opened on the UI thread before the loop runs and closed in onPostExecute.
            dbHelper = new PrivateMediaDatabase(context);

            progressDialog = new Dialog(context);
            progressDialog.setContentView(R.layout.packdialog_progress);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            dbHelper.close();
            // Closing the mode resets the flags the loop read; that is harmless here because
            // doInBackground has already finished.
            if (actionMode != null) {
                actionMode.finish();
            }
            // Positions were collected in descending order, so each removal leaves the rest valid.
            for (int index : removedPositions) {
                MediaCache.currentMedia.remove(index);
            }
            FileOps.restartBackgroundServices(PackAlbumItemActivity.this);

            PackAlbumItemActivity.adapter.notifyDataSetChanged();

            progressDialog.dismiss();

            Toast.makeText(context, getString(failed ? R.string.toastwrong : R.string.toastmove), Toast.LENGTH_SHORT).show();
            // An album left empty closes this screen.
            if(MediaCache.currentMedia.size()<=0){
                PackAlbumItemActivity.this.finish();
            }

        }
    }
    /**
     * Copies each checked item into targetPath under its own name; the album list is unchanged and
     * only the grid is redrawn.
     */
    public class CopyFilesTask extends AsyncTask<Void, Void, Void> {
        public Dialog progressDialog;

        public CopyFilesTask() {
        }

        @Override
        public Void doInBackground(Void... voids) {

            try {

                for (int i = adapter.checkedStates.length - 1; i >= 0; i--) {
                    if (adapter.checkedStates[i]) {
                        File file = new File(MediaCache.currentMedia.get(i).getMediaPath());
                        File file2 = new File(targetPath, file.getName());
                        // A copy that fails or leaves no file is skipped without notice; each
                        // success is indexed and also inserted as a new MediaStore image row.
                        if (FileOps.copyFile(file.getAbsolutePath(), file2.getAbsolutePath()) && file2.exists()) {
                            FileOps.scanMediaFile(context, file2);
                            insertImageData( PackAlbumItemActivity.this,file2.getAbsolutePath());
                        }
                    }
                }

            } catch (Exception e) {
                // Unlike move, an exception here sets no flag, and the copy toast shows either
                // way.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new Dialog(context);
            progressDialog.setContentView(R.layout.packdialog_progress);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (actionMode != null) {
                actionMode.finish();
            }
            FileOps.restartBackgroundServices( PackAlbumItemActivity.this);
            adapter.notifyDataSetChanged();
            Toast.makeText(context, getString( R.string.toastcopy), Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();

        }
    }

    /**
     * Moves the checked items into MediaCache.hiddenDirectory and drops them from this album.
     */
    public class HideFilesTask extends AsyncTask<Void, Void, Void> {

        /**
         * Positions of hidden items, filled in descending index order and removed from
         * currentMedia in onPostExecute.
         */
        public ArrayList<Integer> removedPositions = new ArrayList<Integer>();
        public PrivateMediaDatabase dbHelper;
        public Dialog progressDialog;

        public HideFilesTask() {
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                ArrayList<Integer> arrayList = new ArrayList();


                for (int i = adapter.checkedStates.length - 1; i >= 0; i--) {
                    if (adapter.checkedStates[i]) {

                        File file = new File(MediaCache.currentMedia.get(i).getMediaPath());


                        File file1 = new File(MediaCache.hiddenDirectory);

                            // The hidden directory is created on first use.
                            if (!file1.exists()) {
                                file1.mkdir();
                                file1.mkdirs();
                            }

                            // FileOps.uniqueTarget picks the destination inside the hidden
                            // directory from the source file's name.
                            File file2 = FileOps.uniqueTarget(file1, file.getName());


                            if (FileOps.copyFile(file.getAbsolutePath(), file2.getAbsolutePath()) && file2.exists()) {



                                // The source media and its favourite row are removed only after
                                // the copy is confirmed to exist.
                                FileOps.deleteMedia(context, MediaCache.currentMedia.get(i));
                                dbHelper.removeFavorite(MediaCache.currentMedia.get(i).getMediaId());
                                removedPositions.add(i);
                            }



                    }
                }
            } catch (Exception e) {
                // An exception ends the loop; positions gathered so far are still removed, and the
                // toast reports success regardless.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            dbHelper = new PrivateMediaDatabase(context);
            progressDialog = new Dialog(context, R.style.CustomDialogStyle);
            progressDialog.setContentView(R.layout.packdialog_progress);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            dbHelper.close();
            if (actionMode != null) {
                actionMode.finish();
            }
            // Descending order matters: removing 7 and then 2 leaves index 2 on the same item,
            // while removing 2 first would shift 7 to 6.
            for (int index : removedPositions) {
                MediaCache.currentMedia.remove(index);
            }
            FileOps.restartBackgroundServices( PackAlbumItemActivity.this);

            adapter.notifyDataSetChanged();
            progressDialog.dismiss();
            Toast.makeText(context, getString( R.string.toastprivate), Toast.LENGTH_SHORT).show();

            if(MediaCache.currentMedia.size()<=0){
                PackAlbumItemActivity.this.finish();
            }
            RecyclerView recyclerView = PhotoFolderFragment.photoRecyclerView;

        }



    }

    /**
     * Builds a Uri for each checked item and hands the list to FileOps.shareMedia; no file or list
     * is changed.
     */
    public class ShareFilesTask extends AsyncTask<Void, Void, Void> {
        public ArrayList<Uri> uris = new ArrayList();
        public Dialog progressDialog;

        public ShareFilesTask() {
        }

        @Override
        public Void doInBackground(Void... voids) {
            // Walks upward so the URIs keep grid order.
            for (int i = 0; i < adapter.checkedStates.length; i++) {
                try {
                    if (adapter.checkedStates[i]) {
                        File file = new File(MediaCache.currentMedia.get(i).getMediaPath());

                        try {
                            // The authority must match a FileProvider declared for this app. A
                            // file outside its configured paths makes getUriForFile throw, and the
                            // catch then falls back to a file Uri.
                            uris.add(FileProvider.getUriForFile(context, "gallery.albums.barely.androidgallery.fileprovider", file));

                        } catch (Exception e) {
                            e.printStackTrace();
                            uris.add(Uri.fromFile(file));

                        }
                    }
                } catch (Exception e) {
                    // An error on one item skips only that item, because this try sits inside the
                    // loop.
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new Dialog(context, R.style.CustomDialogStyle);
            progressDialog.setContentView(R.layout.packdialog_progress);
            progressDialog.setCancelable(false);
            progressDialog.show();
            uris.clear();
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            progressDialog.dismiss();
            // The mode is closed before sharing; the URIs are already built, so the flags are no
            // longer needed.
            if (actionMode != null) {
                actionMode.finish();
            }

            FileOps.shareMedia(context, uris);

        }
    }

    /**
     * Deletes each checked item, clears its favourite and new-item records, lowers its album's
     * count and removes it from the grid.
     */
    public class DeleteFilesTask extends AsyncTask<Void, Void, Void> {
        public static final int STATUS_DONE = 0;
        public ArrayList<Integer> removedPositions = new ArrayList<Integer>();
        public PrivateMediaDatabase dbHelper;
        public Dialog progressDialog;

        public DeleteFilesTask() {

        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                ArrayList<Integer> arrayList = new ArrayList();


                for (int i = adapter.checkedStates.length - 1; i >= 0; i--) {
                    if (adapter.checkedStates[i]) {
                        try{
                            // A NullPointerException from deleteMedia is swallowed, so the records
                            // below are still cleared for that item.
                            FileOps.deleteMedia(context, MediaCache.currentMedia.get(i));
                        }catch (NullPointerException e){

                        }
                        dbHelper.removeFavorite(MediaCache.currentMedia.get(i).getMediaId());
                        int a = MediaCache.currentMedia.get(i).getMediaId();

                        for (int i1 = 0; i1 < MediaCache.newMediaList.size(); i1++) {
                            if (MediaCache.newMediaList.get(i1).getMediaId() == a) {
                                MediaCache.newMediaList.remove(i1);
                            }
                        }

                        String bid=MediaCache.currentMedia.get(i).getMediaBucketId();
                        // Bucket ids are parsed as ints and compared numerically; a non-numeric id
                        // throws NumberFormatException, caught below, which stops the loop.
                        int id=Integer.parseInt(bid);
                        for (int i2 = 0; i2 < MediaCache.albumBuckets.size(); i2++) {
                            PackBucket mediaBucket=MediaCache.albumBuckets.get(i2);
                            int bbid=Integer.parseInt(mediaBucket.getMediaBucketId());
                              if(id==bbid){

                                  int c= MediaCache.albumBuckets.get(i2).getCount();
                                  // The count never drops below zero: 1 becomes 0, and 0 stays 0.
                                  if (c>0){
                                      c--;
                                  }
                                  MediaCache.albumBuckets.get(i2).setCount(c);
                              }
                        }

                        // Every checked item that gets this far is removed from the list, even
                        // when deleteMedia threw a NullPointerException.
                        removedPositions.add(i);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Created on the UI thread before the worker uses it; closed in onPostExecute.
            this.dbHelper = new PrivateMediaDatabase(context);

            Log.d("DIALOGSHOWN","dialog show");
            this.progressDialog = new Dialog(context, R.style.CustomDialogStyle);
            this.progressDialog.setContentView( R.layout.packdialog_progress);
            this.progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);

            dbHelper.close();
            if (actionMode != null) {
                actionMode.finish();
            }
            // Positions were collected in descending order, so each removal leaves the rest valid.
            for (int index : removedPositions) {
                MediaCache.currentMedia.remove(index);
            }
            FileOps.restartBackgroundServices(PackAlbumItemActivity.this);
            RecyclerView recyclerView = PhotoFolderFragment.photoRecyclerView;
            PackAlbumItemActivity.adapter.notifyDataSetChanged();
            // runOnUiThread runs the runnable at once, because onPostExecute is already on the UI
            // thread.
            runOnUiThread(new MediaRefreshRunnable());
            this.progressDialog.dismiss();
            Toast.makeText(context,  PackAlbumItemActivity.this.getString( R.string.toastdelete), Toast.LENGTH_SHORT).show();



        }
    }

    /**
     * Adds a MediaStore image row that holds only the file path in DATA; failures are logged, not
     * thrown.
     */
    public static void insertImageData(PackAlbumItemActivity oldFolderApp, String path) {
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, path);
            oldFolderApp.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            StringUtils.logException(e, StringUtils.newBuilder("broadcastUri: "), "insert");
        }
    }

    /**
     * Points every MediaStore image row whose DATA equals oldpath at targetPath. The parameter
     * shadows the field of the same name; callers pass the new file path here.
     */
    public void updateImagePath(String targetPath, String oldpath) {
        ContentValues values = new ContentValues();
        try {
            values.put(MediaStore.Images.ImageColumns.DATA, targetPath);
            getContentResolver().update(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values, "_data=?", new String[]{oldpath});

        } catch (Exception e) {
            StringUtils.logException(e, StringUtils.newBuilder("updateData: "), "update");
        }
    }

    @Override
    public void onBackPressed() {
        // Back finishes the activity directly; the toolbar's home button also routes here.
        finish();
    }

    /**
     * Grid adapter over MediaCache.currentMedia; for each cell it draws a thumbnail, a new-item
     * label and a selection overlay.
     */
    public class MediaGridAdapter extends BaseAdapter {
        /**
         * One flag per position, allocated in onCreateActionMode; null until a selection mode has
         * been opened.
         */
        public boolean[] checkedStates;
        /**
         * Holds only checked positions as keys; the mode callbacks keep it in step with
         * checkedStates.
         */
        public SparseBooleanArray checkedItems;
        public Context context;

        public MediaGridAdapter(Context c) {
            context = c;
        }

        /**
         * Replaces both shared static lists, not just this adapter's view of them, then redraws.
         */
        public void setData(ArrayList<PackCustomMedia> dataArray, ArrayList< superCustomMediaNew> saved) {
            MediaCache.currentMedia = dataArray;
            MediaCache.newMediaList = saved;
            notifyDataSetChanged();
        }

        public int getCount() {
            return MediaCache.currentMedia.size();
        }

        public class ViewHolder {
            public TextView newLabel;
            public ImageView videoIcon;
            public ImageView thumbnail;
            public RelativeLayout selectedOverlay;
        }

        public long getItemId(int position) {
            return position;
        }

        public Object getItem(int position) {
            // Returns the position boxed as an Integer, not a media object.
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Recycled cells keep their ViewHolder in the tag, so findViewById runs once per
            // inflated view.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(PackAlbumItemActivity.this.context);
                convertView = inflater.inflate(R.layout.packadapter_album_item, null);

                holder = new ViewHolder();
                holder.newLabel = convertView.findViewById(R.id.txtNew);
                holder.thumbnail = convertView.findViewById(R.id.imgView);
                holder.videoIcon = convertView.findViewById(R.id.imgVideo);
                holder.selectedOverlay = convertView.findViewById(R.id.llSelected);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (MediaCache.currentMedia.size() > 0) {
                int mediaId = MediaCache.currentMedia.get(position).getMediaId();
                boolean isNew = false;
                try {
                    // Linear scan of the new-item list for each drawn cell; the first id match
                    // marks the cell new.
                    Iterator<superCustomMediaNew> iterator = MediaCache.newMediaList.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().getMediaId() == mediaId) {
                            isNew = true;
                            break;
                        }
                    }
                } catch (Exception e) {
                    // an unreadable saved list leaves the item unmarked
                }
                if (isNew) {
                    holder.newLabel.setVisibility(View.VISIBLE);
                }
                else {
                    holder.newLabel.setVisibility(View.GONE);
                }
                // checkedStates is read only while a mode is open, because it is allocated when
                // the mode opens.
                if (actionMode == null) {
                    holder.selectedOverlay.setVisibility(View.GONE);
                } else if (checkedStates[position]) {
                    holder.selectedOverlay.setVisibility(View.VISIBLE);
                } else {
                    holder.selectedOverlay.setVisibility(View.GONE);

                }
                holder.videoIcon.setVisibility(View.GONE);
                // Loads the file at the media path, shows the placeholder drawable until it
                // arrives, and sizes it to 300 by 300 pixels.
                DrawableRequestBuilder request=  Glide.with(context).load(MediaCache.currentMedia.get(position).getMediaPath());
                request.thumbnail(Glide.with(context).load(R.drawable.placeholder));
                (request
                        .override(300, 300))
                        .into(holder.thumbnail);
            }
            return convertView;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Requests a garbage collection after the activity is torn down.
        System.gc();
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
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On return with no selection open, the grid is redrawn if the shared list still has
        // items; if it was emptied while another screen was on top, this screen closes.
        if (actionMode == null && adapter != null) {
            if (MediaCache.currentMedia.size() > 0) {
                adapter.notifyDataSetChanged();
            } else {
                onBackPressed();
            }
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like Back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
