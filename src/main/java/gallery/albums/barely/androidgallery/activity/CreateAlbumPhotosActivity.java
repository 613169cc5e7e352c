/*
 * Lets the user pick items from the shared MediaCache.mediaList in a grid and move them into the
 * folder given by the "folderPath" extra. onCreate puts the GridView in modal multi-choice mode.
 * Its listener allocates PhotoGridAdapter.checkedStates when selection starts and updates it on
 * every check change. The adapter reads that array and the activity's actionMode to decide which
 * cells show the selection overlay. The done action runs MovePhotosTask, which copies each checked
 * file in the background, inserts a media record for the copy, deletes the source and collects the
 * index. Back on the UI thread it removes those indices from the shared list, ends the action mode
 * and finishes the activity.
 */
package gallery.albums.barely.androidgallery.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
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
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.lanbetec.duplicates.HostActivity;
import com.lanbetec.duplicates.FileOps;
import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.lanbetec.duplicates.MediaCache;
import com.lanbetec.duplicates.MediaTypes;
import com.lanbetec.duplicates.PrivateMediaDatabase;
import com.lanbetec.duplicates.NativeAdManager;
import com.lanbetec.duplicates.PostDelayRunnable;

import gallery.albums.barely.androidgallery.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Screen showing the shared MediaCache.mediaList in a multi-select grid. Checked items are copied
 * into the folder from the "folderPath" extra, their source is deleted, and they are removed from
 * the list.
 */
public class CreateAlbumPhotosActivity extends HostActivity {
    /**
     * Scratch value for MovePhotosTask: it is reassigned for every checked item, and each time it
     * ends up holding folderPath.
     */
    public String destinationDir;
    public GridView gridView;
    public PhotoGridAdapter adapter;
    /**
     * Non-null only while the multi-choice action mode is active; getView uses this to decide
     * whether checkedStates can be read at all.
     */
    public ActionMode actionMode;
    public Activity activity;
    public Toolbar toolbar;
    /**
     * Despite its name, true means the next press of menu_select will check every item, and false
     * means it will clear them; each new action mode resets it to true.
     */
    public boolean allSelected;


    @Override
    public void onBackPressed() {
        // Ends the screen directly rather than leaving the action mode first, so any selection is
        // discarded with the activity.
        finish();
    }

    /**
     * Reads MediaCache.mediaList directly, so the grid follows any change to that list.
     * checkedStates is only allocated when an action mode starts and is null before that.
     */
    public class PhotoGridAdapter extends BaseAdapter {
        /**
         * One flag per list position, allocated at action-mode start with the list size then;
         * getView, the select-all handler and MovePhotosTask all index it by grid position.
         */
        public boolean[] checkedStates;
        /**
         * Holds only the positions currently checked; unchecking deletes the key instead of
         * storing false.
         */
        public SparseBooleanArray checkedPositions;
        public Context context;

        public class ViewHolder {
            public ImageView photoImageView;
            public RelativeLayout selectionOverlay;
            public ImageView imgVideo;
        }

        public PhotoGridAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return MediaCache.mediaList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than the media entry; callers must look the item
            // up in MediaCache.mediaList.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // A recycled cell reuses the ViewHolder stored in its tag, so the findViewById lookups
            // run once per inflated view.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_photo, null);
                holder = new ViewHolder();
                holder.photoImageView = (ImageView) convertView.findViewById(R.id.imgView);
                holder.imgVideo = (ImageView) convertView.findViewById(R.id.imgVideo);
                holder.selectionOverlay = (RelativeLayout) convertView.findViewById(R.id.llSelected);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Guards the mediaList.get calls below; with an empty list the cell is returned
            // without being filled in.
            if (MediaCache.mediaList.size() > 0) {
                // Outside an action mode checkedStates may still be null, so the overlay is hidden
                // without touching the array.
                if (actionMode == null) {
                    holder.selectionOverlay.setVisibility(View.GONE);
                } else {
                    if (checkedStates[position]) {
                        holder.selectionOverlay.setVisibility(View.VISIBLE);
                    } else {
                        holder.selectionOverlay.setVisibility(View.GONE);
                    }
                }
                // Media type 1 hides the imgVideo badge; any other type shows it.
                if (MediaCache.mediaList.get(position).getMediaType() == 1) {
                    holder.imgVideo.setVisibility(View.GONE);
                } else {
                    holder.imgVideo.setVisibility(View.VISIBLE);
                }

                // Glide loads the file path asynchronously into the ImageView at a fixed 300x300
                // size, showing the placeholder drawable until the image arrives.
                DrawableRequestBuilder<String> drawableGlideRequest = Glide.with(context)
                        .load(MediaCache.mediaList.get(position).getMediaPath())
                        .placeholder(R.drawable.placeholder);
                drawableGlideRequest.override(300, 300).into(holder.photoImageView);
            }
            return convertView;
        }
    }

    public class MovePhotosTask extends AsyncTask<Void, Void, Void> {
        public Dialog progressDialog;
        public PrivateMediaDatabase dbHelper;
        /**
         * Filled in descending order by doInBackground and read only in onPostExecute. For
         * example, with positions 1 and 3 checked out of 5, it holds [3, 1]. Removing 3 first
         * leaves position 1 pointing at the same item.
         */
        private final ArrayList<Integer> movedIndices = new ArrayList<>();

        public MovePhotosTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Opened here and closed in onPostExecute; doInBackground uses it to drop favorites of
            // the deleted sources.
            this.dbHelper = new PrivateMediaDatabase(activity);
            this.progressDialog = new Dialog(activity);
            this.progressDialog.setContentView(R.layout.dialog_progress);
            // A ColorDrawable of 0 is fully transparent, so only the dialog_progress layout itself
            // is visible.
            this.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // Not cancelable, so the user cannot dismiss the dialog while files are still being
            // moved.
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
        }

        @Override
        public Void doInBackground(Void... params) {
            try {
                ArrayList<String> checkMediaList = new ArrayList<>();
                // Walk backwards so removing an item keeps the remaining indices valid
                for (int i = adapter.checkedStates.length - 1; i >= 0; i--) {
                    if (adapter.checkedStates[i]) {
                        try {
                        File mfile = new File(MediaCache.mediaList.get(i).getMediaPath());
                        destinationDir = new File(MediaCache.mediaList.get(i).getMediaPath()).getParent();
                        destinationDir = folderPath;
                        File mDestinationDir = new File(destinationDir, mfile.getName());
                        // A file already inside the destination folder would map to its own path;
                        // such items are skipped and stay in the list.
                        if (!mDestinationDir.getAbsolutePath().equals(mfile.getAbsolutePath())) {
                            // The move is a copy followed by a delete. Nothing further happens for
                            // this item unless the copy reports success and the target file
                            // exists.
                            boolean mfileMoved = FileOps.copyFile(mfile.getAbsolutePath(),mDestinationDir.getAbsolutePath());
                            if (mfileMoved && mDestinationDir.exists()) {
                                Log.d("ADDPHOTOALBUM", "--" + mDestinationDir.getAbsolutePath());
                                // The extension picks the record type: a video, whatever the case
                                // of its extension, becomes "vid", anything else "img".
                                if (MediaTypes.isVideo(mDestinationDir.getName())) {
                                    FileOps.insertMediaRecord(activity, mDestinationDir, "vid");
                                } else {
                                    FileOps.insertMediaRecord(activity, mDestinationDir, "img");
                                }
                          // Favorites are removed and the new file scanned only when the source
                          // deletion reports success. The index below is recorded once the copy
                          // exists, whatever that result is.
                          if (FileOps.deleteMedia(activity, MediaCache.mediaList.get(i))) {
                                    dbHelper.removeFavorite(MediaCache.mediaList.get(i).getMediaId());
                                    FileOps.scanMediaFile(activity, mDestinationDir);
                                }
                                // Indices are collected from the end, so removing them in this order
                                // on the UI thread stays safe.
                                movedIndices.add(i);
                            }
                        }
                        } catch (Exception e) {
                            // An exception skips only this item; the loop goes on with the rest.
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                // An exception here stops the loop. Items handled before it stay moved and
                // out of the list.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The database helper is closed before the list is changed and the screen is finished.
            dbHelper.close();
            for (int index : movedIndices) {
                MediaCache.mediaList.remove(index);
            }
            new Handler().postDelayed(new PostDelayRunnable(this), 2000);
            // Finishing the action mode triggers onDestroyActionMode, which clears checkedStates
            // and nulls actionMode before the adapter redraws.
            if (actionMode != null) {
                actionMode.finish();
            }
            adapter.notifyDataSetChanged();
            progressDialog.dismiss();
            // The activity closes right after the move, and the toast is shown with its context.
            finish();
            Toast.makeText(activity, "Completed", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Stays empty until onCreate copies the Intent extra into it; getStringExtra gives null when
     * the extra is absent.
     */
    public String folderPath = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_album_photos);
        activity = this;
        NativeAdManager.loadBannerAd(this,(LinearLayout) findViewById(R.id.llBanner));
        // Hides the status bar for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        folderPath = getIntent().getStringExtra("folderPath");
        ProgressBar progressBar = findViewById(R.id.progress);
        // The empty-data view is always hidden here; an empty list is reported with a toast
        // further down instead.
        View nodata = findViewById(R.id.tvNodata);
        nodata.setVisibility(View.GONE);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.packicon_back);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        gridView = findViewById(R.id.gridViewPhotos);
        // Mode 3 is AbsListView.CHOICE_MODE_MULTIPLE_MODAL: a long press starts an ActionMode, and
        // further taps toggle checks through the listener set below.
        gridView.setChoiceMode(3);
        gridView.setMultiChoiceModeListener(null);
        gridView.setTextFilterEnabled(true);
        // Without a shared list there is nothing to show, so the screen finishes; no adapter is
        // created in that case.
        if (MediaCache.mediaList == null) {
            finish();
        } else if (MediaCache.mediaList.size() > 0) {
            adapter = null;
            adapter = new PhotoGridAdapter(activity);
            gridView.setAdapter(adapter);
            gridView.setMultiChoiceModeListener(new AbsListView.MultiChoiceModeListener() {
                @Override
                public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
                    // Both actions depend on checkedStates, which exists only because
                    // onCreateActionMode ran first.
                    switch (menuItem.getItemId()) {
                        case R.id.menu_done:
                            new MovePhotosTask().execute();
                            break;
                        case R.id.menu_select:
                            // Each branch calls setItemChecked on every position, which fires
                            // onItemCheckedStateChanged for each one. The title is then
                            // overwritten here: "0" after clearing, or the grid's checked count
                            // after checking all.
                            if (!allSelected) {
                                menuItem.setIcon(R.drawable.menu_check);
                                allSelected = true;
                                for (int i = 0; i < adapter.checkedStates.length; i++) {
                                    adapter.checkedStates[i] = false;
                                    gridView.setItemChecked(i, false);
                                }
                                actionMode.setTitle("0 " + getString(R.string.txtselected));
                            } else {
                                menuItem.setIcon(R.drawable.nav_cancel);
                                allSelected = false;
                                for (int i = 0; i < adapter.checkedStates.length; i++) {
                                    adapter.checkedStates[i] = true;
                                    gridView.setItemChecked(i, true);
                                }
                                actionMode.setTitle(gridView.getCheckedItemCount() + " " + getString(R.string.txtselected));
                            }
                            break;
                    }
                    // Returning false reports the click as unhandled to the framework, even though
                    // the action has already run.
                    return false;
                }

                @Override
                public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
                    CreateAlbumPhotosActivity.this.actionMode = actionMode;
                    // Resetting to true makes the first select press of every action mode check
                    // all items.
                    allSelected = true;
                    // Sized from the list as it is now, so every position the adapter can report
                    // has a slot.
                    adapter.checkedStates = new boolean[MediaCache.mediaList.size()];
                    adapter.checkedPositions = new SparseBooleanArray();
                    actionMode.getMenuInflater().inflate(R.menu.menu_photo_move, menu);
                    return true;
                }

                @Override
                public void onDestroyActionMode(ActionMode actionMode) {
                    // The array is kept and zeroed rather than dropped, so later reads outside an
                    // action mode still find an array of the same size.
                    for (int i = 0; i < adapter.checkedStates.length; i++) {
                        adapter.checkedStates[i] = false;
                    }
                    adapter.checkedPositions.clear();
                    adapter.notifyDataSetChanged();
                    // Set last so that the notifyDataSetChanged redraw and any later getView see
                    // no action mode and hide all overlays.
                    CreateAlbumPhotosActivity.this.actionMode = null;
                }

                @Override
                public void onItemCheckedStateChanged(ActionMode actionMode, int position, long id, boolean checked) {
                    actionMode.setTitle(gridView.getCheckedItemCount() + " " + getString(R.string.txtselect));
                    // Keeps the adapter's copy in step with the GridView's own checked state,
                    // which MovePhotosTask reads later.
                    adapter.checkedStates[position] = checked;
                    if (checked) {
                        adapter.checkedPositions.put(position, checked);
                    } else {
                        adapter.checkedPositions.delete(position);
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                    // Returning false tells the framework the menu was not changed.
                    return false;
                }
            });
        } else {
            // An empty list leaves the grid without an adapter or selection listener, so nothing
            // can be chosen.
            Toast.makeText(activity, getString(R.string.nophotos), Toast.LENGTH_SHORT).show();
        }
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                // A plain tap only shows the toastlongclick message; selection starts with a long
                // press because of the modal choice mode.
                Toast.makeText(activity, getString(R.string.toastlongclick), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Finishes before handing the up navigation to the superclass, so the screen closes either
        // way.
        finish();
        return super.onSupportNavigateUp();
    }

}
