/*
 * Shows the media in AlbumStore.mediaList as a three-column grid with full-width String headers. A
 * tap opens an item, a long press starts a selection, and the selection can then be copied, moved,
 * hidden or deleted. toggleSelection3 keeps the selection in step in two places: the static
 * VideoAdapter.checkedItems array, which the background tasks read, and the adapter's
 * selectedItems map, whose size sets the action mode title and decides when the mode ends. Each
 * task does its file work in doInBackground, uses a checked position directly as an index into
 * AlbumStore.mediaList, and walks positions from the last one down, so a removal never shifts a
 * position still to be handled. Their onPostExecute finishes any open action mode and restarts
 * background services through FileOps (DeleteTask only when something was deleted), and MoveTask,
 * LockTask and DeleteTask then refresh the grid.
 */
package gallery.albums.barely.androidgallery.activity;

import androidx.appcompat.view.ActionMode;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.HapticFeedbackConstants;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.lanbetec.duplicates.AlbumStore;
import com.lanbetec.duplicates.MediaCache;
import com.lanbetec.duplicates.MediaTypes;
import com.lanbetec.duplicates.AppState;
import com.lanbetec.duplicates.DialogUtils;
import com.lanbetec.duplicates.FolderListAdapter;
import com.bumptech.glide.Glide;
import com.lanbetec.duplicates.HostActivity;
import com.lanbetec.duplicates.MoveClickListener;
import com.lanbetec.duplicates.CopyClickListener;
import com.lanbetec.duplicates.SnackbarOkListener;
import com.lanbetec.duplicates.CancelClickListener;
import com.lanbetec.duplicates.StringUtils;
import com.lanbetec.duplicates.MediaClickListener;
import com.lanbetec.duplicates.FileOps;
import com.lanbetec.duplicates.NativeAdManager;
import com.lanbetec.duplicates.PrefsUtil;
import com.lanbetec.duplicates.PrivateMediaDatabase;

import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.model.PackCustomMedia;
import gallery.albums.barely.androidgallery.model.superCustomMediaNew;
import gallery.albums.barely.androidgallery.service.LoadDataServiceNewtag;
import gallery.albums.barely.androidgallery.service.VideoAlbumService;
import gallery.albums.barely.androidgallery.widget.PackSquareImageView;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

/**
 * Acts as its own MediaClickListener: the adapter reports taps and long presses with the grid
 * position, and the action mode callback and the four tasks are inner classes that share this
 * instance's activity and destFolder.
 */
public class AllVideosActivity extends com.lanbetec.duplicates.HostActivity implements com.lanbetec.duplicates.MediaClickListener {
    /**
     * Static, so the tasks and the callback reach it as AllVideosActivity.adapter; onCreate
     * replaces it each time the activity is created.
     */
    public static VideoAdapter adapter;
    /**
     * Non-null only while a selection is open. onItemClick uses it to choose between toggling and
     * opening, and onBindViewHolder uses it to decide whether overlays can show at all.
     */
    public static ActionMode actionMode;
    public static ProgressBar progressBar;
    public static RecyclerView recyclerView;
    public static SwipeRefreshLayout swipeRefresh;
    public TextView ivTitle;
    public Activity activity;
    public GridLayoutManager gridLayoutManager;
    public ActionModeCallback actionModeCallback;
    /**
     * Target directory for copy and move. showCopyMoveDialog sets it to a bucket's folder or to a
     * newly made folder; CopyTask and MoveTask read it, so it must be set before either runs.
     */
    public String destFolder;

    /**
     * Adds a MediaStore row (the videos table for video files, images otherwise) that holds only
     * the DATA path. Any failure is logged and swallowed, so the caller's loop carries on.
     */
    public static void insertMediaUri(AllVideosActivity activity, String Path) {

        try {
            ContentValues values = new ContentValues();

            // MediaStore.Images.Media.DATA and MediaStore.Video.Media.DATA both name the shared
            // MediaColumns.DATA column, so one ContentValues serves either table.
            values.put(MediaStore.Images.Media.DATA, Path);

            // Reaches the resolver through the passed instance's activity field, which onCreate
            // sets; the table is picked by MediaTypes.isVideo on the path.
            activity.activity.getContentResolver().insert(
                    MediaTypes.isVideo(Path) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        } catch (Exception ex) {
            StringUtils.logException(ex, StringUtils.newBuilder("broadcastUri: "), "insert");
        }
    }

    /**
     * The first long press starts the mode. startSupportActionMode calls onCreateActionMode, which
     * resets checkedItems to the current item count and makes a new selectedItems before the
     * toggle below runs, so that press always selects.
     */
    @Override
    public void onItemLongClick(int pos) {
        try {
            if (actionMode == null) {
                actionMode = ((HostActivity) activity).startSupportActionMode(actionModeCallback);
            }
            android.util.Log.d("ActionMode", "toggleSelection()");
            // selectedItems.get returns false for a position that was never put, so the negation
            // selects an unselected cell and deselects a selected one.
            toggleSelection3(pos, !adapter.selectedItems.get(pos));
        } catch (Exception ex) {
            StringUtils.logException(ex, StringUtils.newBuilder("enableActionMode ex--"), "ActionMode");
        }

    }

    /**
     * Clears the new flag on the first entry in MediaCache.newMediaList with this id, stores the
     * current date through PrefsUtil and saves the whole list. If no entry matches, nothing is
     * changed or written.
     */
    public void markAsSeen(int mediaId) {
        try {
            for (int i = 0; i < MediaCache.newMediaList.size(); i++) {
                if (MediaCache.newMediaList.get(i).getMediaId() == (mediaId)) {
                    MediaCache.newMediaList.get(i).setNew(false);
                    Calendar cal = Calendar.getInstance();
                    // Formatting and then parsing with FileOps.dateFormat drops any fields that
                    // format leaves out, so the stored date only has that format's precision.
                    if (PrefsUtil.getRecentDate(activity) != FileOps.dateFormat.parse(FileOps.dateFormat.format(cal.getTime()))) {
                        PrefsUtil.setRecentDate(AllVideosActivity.this.activity, FileOps.dateFormat.parse(FileOps.dateFormat.format(cal.getTime())));
                    }
                    PrefsUtil.saveList(AllVideosActivity.this.activity, MediaCache.newMediaList);
                    android.util.Log.d("NewList: ", MediaCache.newMediaList.size() + "");
                    // Stops at the first match, so a later entry with the same id keeps its flag.
                    break;
                }
            }
        } catch (ParseException e) {
            // A ParseException here leaves the flag cleared in memory but skips saving the list.
            e.printStackTrace();
        }
    }

    /**
     * Builds a two-step picker. The first dialog lists AlbumStore.bucketList plus a create-new
     * entry, and either choice leads to a copy/move dialog. destFolder is set before that second
     * dialog opens, and nothing is copied or moved until the user picks there.
     */
    public void showCopyMoveDialog() {
        final Dialog folderDialog = new Dialog(activity);
        folderDialog.setContentView(R.layout.dialog_folder_list);
        folderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so the user leaves only through the cancel view or a choice.
        folderDialog.setCancelable(false);
        ((TextView) folderDialog.findViewById(R.id.tvCopyTitle)).setText(getApplicationContext().getString(R.string.menycopyto));
        folderDialog.findViewById(R.id.tvCopyCancel).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Animation anim = AnimationUtils.loadAnimation(AllVideosActivity.this, R.anim.bounce);
                v.startAnimation(anim);
                DialogUtils.dismissDialog(folderDialog);
            }
        });
        GridView lvFolder = (GridView) folderDialog.findViewById(R.id.lvFolder);
        lvFolder.setAdapter(new FolderListAdapter(activity, AlbumStore.bucketList));
        lvFolder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
                DialogUtils.dismissDialog(folderDialog);
                // The target is the folder that holds the bucket's first image, e.g. a first image
                // /sdcard/DCIM/Cam/a.jpg gives /sdcard/DCIM/Cam.
                destFolder = new File(AlbumStore.bucketList.get(which).getFirstImage()).getParent();
                final Dialog dialog = new Dialog(AllVideosActivity.this.activity);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.dialog_copy_move);
                dialog.setCancelable(false);
                dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
                // On this path move and copy go through the listener classes, which are given this
                // activity and the dialog; the create-new path below starts MoveTask and CopyTask
                // itself.
                dialog.findViewById(R.id.cardCancel).setOnClickListener(new CancelClickListener(dialog));
                dialog.findViewById(R.id.tvMove).setOnClickListener(new MoveClickListener(AllVideosActivity.this, dialog));
                dialog.findViewById(R.id.tvCopy).setOnClickListener(new CopyClickListener(AllVideosActivity.this, dialog));
            }
        });
        folderDialog.findViewById(R.id.tvCreateNew).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtils.dismissDialog(folderDialog);
                final Dialog createDialog = new Dialog(AllVideosActivity.this.activity);
                createDialog.setContentView(R.layout.dialog_create_new_folder);
                createDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                final EditText text = ((EditText) createDialog.findViewById(R.id.txtNewAlbum));
                createDialog.findViewById(R.id.tvCopyCancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogUtils.dismissDialog(createDialog);
                    }
                });
                createDialog.findViewById(R.id.txtDialogConfirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final String albumName = text.getText().toString();
                        // Only an empty string is rejected; a name made of spaces passes and is
                        // used as the folder name.
                        if (!albumName.isEmpty()) {
                            // New folders go under FileOps.getAppFolder(). An existing folder
                            // with the same name is reused, not replaced.
                            File file = new File(FileOps.getAppFolder(), albumName);
                            if (!file.exists()) {
                                file.mkdir();
                            }
                            destFolder = file.getAbsolutePath();
                            DialogUtils.dismissDialog(createDialog);
                            final Dialog dialog = new Dialog(AllVideosActivity.this.activity);
                            dialog.setContentView(R.layout.dialog_copy_move);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.setCancelable(false);
                            dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.show();
                            dialog.findViewById(R.id.cardCancel).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.findViewById(R.id.tvMove).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // execute runs onPreExecute on this thread, so the progress
                                    // dialog appears before this choice dialog is dismissed.
                                    new MoveTask().execute();
                                    dialog.dismiss();
                                }
                            });
                            dialog.findViewById(R.id.tvCopy).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    new CopyTask().execute();
                                    dialog.dismiss();
                                }
                            });

                        } else {
                            text.requestFocus();
                            text.setError("Album name can not be empty!");
                        }
                    }
                });
                createDialog.show();
            }
        });
        folderDialog.show();
    }

    /**
     * Keeps checkedItems and selectedItems in step for one position, redraws the grid, then ends
     * or retitles the action mode from the count. Callers must have an open mode: onItemLongClick
     * starts one first, and onItemClick calls this only while one exists.
     */
    public final void toggleSelection3(int position, boolean checked) {
        // The constructor leaves checkedItems at length 0 because items is still empty then, and
        // the list may grow later, so an array too short for the position is grown here to the
        // current item count, keeping the selections it holds.
        if (VideoAdapter.checkedItems.length <= position) {
            // E.g. with 10 items and an empty array, position 4 grows it to length 10; with 10
            // items, position 12 grows it to length 13.
            int size = Math.max(adapter.items.size(), position + 1);
            VideoAdapter.checkedItems = Arrays.copyOf(VideoAdapter.checkedItems, size);
        }
        // An out-of-range write, such as for a negative position, is caught and dropped; the map
        // below is still updated.
        try {
            VideoAdapter.checkedItems[position] = checked;
        } catch (Exception ex) {
        }
        if (checked) {
            adapter.selectedItems.put(position, checked);
        } else {
            adapter.selectedItems.delete(position);
        }
        adapter.notifyDataSetChanged();
        int size = adapter.selectedItems.size();
        StringUtils.logInt("itemCount--", size, "ActionMode");

        // Deselecting the last cell ends the mode. finish runs onDestroyActionMode, and the field
        // is also nulled here.
        if (size == 0) {
            actionMode.finish();
            actionMode = null;
        } else {
            // The title is the selection count, e.g. "3" after three cells are picked.
            actionMode.setTitle(String.valueOf(size));
            actionMode.invalidate();
        }
    }

    /**
     * In action mode a tap only toggles selection. Otherwise the item at the same position in
     * AlbumStore.mediaList is marked seen and opened, type 1 in the image viewer and type 3 in the
     * video player.
     */
    @Override
    public void onItemClick(int which) {
        if (actionMode != null) {
            toggleSelection3(which, !adapter.selectedItems.get(which));
            return;
        }

        try {
            // Indexes AlbumStore.mediaList, not the adapter's items; a position past its end ends
            // up in the IndexOutOfBoundsException handler below.
            PackCustomMedia media = (PackCustomMedia) AlbumStore.mediaList.get(which);
            markAsSeen(media.getMediaId());
            if (media.getMediaType() == 1) {

                try {
                    Intent showPass = new Intent(activity, PackShowImageActivityPack.class);
                    showPass.putExtra(MediaCache.EXTRA_POSITION, which);
                    showPass.putExtra("image_type", 3);
                    showPass.putExtra("image_name", media.getMediaPath());
                    startActivity(showPass);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else if (media.getMediaType() == 3) {
                markAsSeen(media.getMediaId());
                FileOps.playVideo(activity, ((PackCustomMedia) AlbumStore.mediaList.get(which)).getMediaPath());

                // Rebinds from the shared lists so the now-cleared new flag removes the badge from
                // this cell.
                if (adapter != null) {
                    adapter.updateList(AlbumStore.mediaList, MediaCache.newMediaList);
                }
            }
        } catch (IndexOutOfBoundsException exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Only request code 1212 with RESULT_OK is handled: it shows the delete toast, then asks both
     * FileOps and MediaScannerConnection to scan the returned path.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1212 && resultCode == RESULT_OK) {
            // The path is built from the result Uri's string form, so whatever that string holds
            // becomes the File path as is.
            File file = new File(data.getData().toString());
            android.util.Log.d("11delete", StringUtils.newBuilder("intent result--").append(file.getAbsolutePath()).toString());
            Toast.makeText(activity, getString(R.string.toastdelete), Toast.LENGTH_SHORT).show();
            FileOps.scanMediaFile(activity, file);
            MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Sets up the grid, the refresh and the scroll handling. The adapter is filled at once only
     * when AlbumStore.mediaList already has entries; otherwise the progress bar stays visible and
     * the grid stays frozen.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_photos);
        // Must be set first: the layout manager, the adapter, the dialogs and the tasks all use
        // this field as their context.
        activity = this;
        NativeAdManager.loadBannerAd(this, (LinearLayout) findViewById(R.id.llAdview));

        recyclerView = findViewById(R.id.packrvTimeLine);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        progressBar.setVisibility(View.VISIBLE);
        android.util.Log.d("onTime", "MomentFrag start");
        ivTitle = (TextView) findViewById(R.id.ivTitle);
        ivTitle.setText(getString(R.string.menuallvideo));
        recyclerView.setNestedScrollingEnabled(false);
        // A frozen RecyclerView skips layout and scroll, so the empty grid stays still until data
        // arrives.
        recyclerView.setLayoutFrozen(true);
        swipeRefresh = findViewById(R.id.packswipeTime);

        // Three columns: getSpanSize gives a header all three, and every other cell one.
        gridLayoutManager = new GridLayoutManager(activity, 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (adapter != null) {
                    // headers span the full row
                    switch (adapter.getItemViewType(position)) {
                        // Type 0 is a String header, per VideoAdapter.getItemViewType.
                        case 0:
                            return 3;
                    }
                } else {
                    android.util.Log.d("GallerySpanSize", "span size one null adapter");
                    // Before the adapter exists, every position takes one column.
                    return 1;
                }
                return 1;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new VideoAdapter(activity, this);
        // A new grid starts with no selection: a mode an earlier screen left open (as the hand-off
        // to the PIN screen does) is not this one's.
        actionMode = null;
        recyclerView.setAdapter(adapter);
        if (AlbumStore.mediaList.size() > 0) {
            ArrayList<Object> fi = new ArrayList<>();
            fi.addAll(AlbumStore.mediaList);
            // updateList copies into the adapter's own items, so the grid changes again only on a
            // later updateList call.
            adapter.updateList(fi, MediaCache.newMediaList);
            progressBar.setVisibility(View.GONE);
            // The list is there: the grid unfreezes, as it does once the loader brings it.
            recyclerView.setLayoutFrozen(false);
        }
        // onItemLongClick hands this callback to startSupportActionMode.
        actionModeCallback = new ActionModeCallback();
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {

                // Starts VideoAlbumService only when it isn't already loading; if it is, the
                // spinner stops at once. LoadDataServiceNewtag is started on its own flag,
                // whatever happened above.
                if (!VideoAlbumService.isLoading) {
                    activity.startService(new Intent(activity, VideoAlbumService.class));
                } else {
                    swipeRefresh.setRefreshing(false);
                }
                if (!LoadDataServiceNewtag.loading) {
                    activity.startService(new Intent(activity, LoadDataServiceNewtag.class));
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Relies on PackTabActivity.fabCamera being set. Scrolling toward the end (dy > 0)
                // hides it, scrolling back hides it only while it is shown, and it comes back once
                // scrolling goes idle.
                if ((dy > 0) || (dy < 0 && PackTabActivity.fabCamera.isShown())) {
                    PackTabActivity.fabCamera.hide();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    PackTabActivity.fabCamera.show();
                }
            }
        });
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        android.util.Log.e("GalleryDataList", "Fragment: onDestroy: ");
    }

    /**
     * Rebinds every cell on return, so badges and overlays follow the current shared lists and
     * selection.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Adapter for a mixed list of String headers and PackCustomMedia cells, which also holds the
     * selection. checkedItems is static, so it is shared by every instance and outlives any one
     * adapter.
     */
    public static class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public static boolean[] checkedItems;
        /**
         * The adapter owns this list. updateList replaces its contents but never the list object.
         */
        public ArrayList<Object> items = new ArrayList<>();
        public Activity activity;
        public MediaClickListener listener;
        /**
         * Maps a position to true for each selected cell. onCreateActionMode replaces it, and
         * onDestroyActionMode clears it.
         */
        public SparseBooleanArray selectedItems;

        public VideoAdapter(Activity activ, MediaClickListener listener) {
            activity = activ;
            this.listener = listener;
            AllVideosActivity.VideoAdapter.checkedItems = new boolean[items.size()];
            selectedItems = new SparseBooleanArray();
        }

        /**
         * Returns 0 for a String header, and 1 for media and also for an out-of-range position.
         * Any other object gives -1, which onCreateViewHolder has no case for.
         */
        @Override
        public int getItemViewType(int position) {
            try {
                if (items.get(position) instanceof PackCustomMedia) {
                    return 1;
                } else if (items.get(position) instanceof String) {
                    return 0;
                }
            } catch (IndexOutOfBoundsException ex) {
                return 1;
            }
            return -1;
        }

        @Override
        public int getItemCount() {
            return items != null ? items.size() : 0;
        }

        /**
         * Binds by the type stored on the holder: header text for type 0; for type 1 the
         * thumbnail, video icon, new badge, selection overlay and fresh click listeners. Any
         * failure while binding a media cell is swallowed, and the cell keeps whatever it showed
         * before.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int finalPosition) {
            // view type stored on the holder
            int i = holder.getItemViewType();
            switch (i) {
                case 0:
                    HeaderHolder headerHolder = (HeaderHolder) holder;
                    try {
                        headerHolder.headerText.setText((String) items.get(finalPosition));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
                case 1:
                    try {
                        final MediaHolder mediaHolder = (MediaHolder) holder;
                        PackCustomMedia media = (PackCustomMedia) items.get(finalPosition);
                        // Both branches load the thumbnail the same way; only the video icon
                        // differs, and it shows for type 3.
                        if (media.getMediaType() == 3) {
                            mediaHolder.videoIcon.setVisibility(View.VISIBLE);
                            // Nothing is loaded for a finishing activity. override(300, 300) asks
                            // Glide for a 300 by 300 pixel image.
                            if (!activity.isFinishing()) {
                                Glide.with(activity).load(media.getMediaPath()).placeholder(R.drawable.placeholder).override(300, 300).into(mediaHolder.thumbnail);
                            }
                        } else {
                            mediaHolder.videoIcon.setVisibility(View.GONE);
                            if (!activity.isFinishing()) {
                                Glide.with(activity).load(media.getMediaPath()).placeholder(R.drawable.placeholder).override(300, 300).into(mediaHolder.thumbnail);
                            }
                        }

                        // Linear scan of MediaCache.newMediaList for this id. The badge shows only
                        // if a matching entry is still flagged new, so after markAsSeen clears the
                        // flag the badge goes.
                        boolean isBadge = false;
                        int mediaId = media.getMediaId();
                        for (superCustomMediaNew obj2 : MediaCache.newMediaList) {
                            if (obj2.getMediaId() == mediaId && obj2.isNew()) {

                                isBadge = true;
                                break;
                            }
                        }
                        if (isBadge) {
                            mediaHolder.newBadge.setVisibility(View.VISIBLE);
                        } else {
                            mediaHolder.newBadge.setVisibility(View.GONE);
                        }

                        // The overlay shows only in action mode, and only for a checked slot; a
                        // position past the end of checkedItems counts as unchecked.
                        if (AllVideosActivity.actionMode == null) {
                            mediaHolder.selectedOverlay.setVisibility(View.GONE);
                        } else {
                            // Visibility follows checkedItems here, while the activated state
                            // below follows selectedItems; toggleSelection3 writes both for each
                            // position.
                            if (finalPosition < AllVideosActivity.VideoAdapter.checkedItems.length && AllVideosActivity.VideoAdapter.checkedItems[finalPosition]) {
                                mediaHolder.selectedOverlay.setVisibility(View.VISIBLE);
                            } else {
                                mediaHolder.selectedOverlay.setVisibility(View.GONE);
                            }
                        }

                        // finalPosition is fixed at bind time. Setting new listeners on every bind
                        // keeps them pointing at the position the cell shows now.
                        mediaHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                android.util.Log.d("Videoplayer", "dImgView videopath");
                                listener.onItemClick(finalPosition);
                            }
                        });
                        mediaHolder.thumbnail.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View view) {
                                listener.onItemLongClick(finalPosition);
                                mediaHolder.thumbnail.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                                // Returning true consumes the press, so no click follows it.
                                return true;
                            }
                        });
                        mediaHolder.selectedOverlay.setActivated(selectedItems.get(finalPosition, false));
                    } catch (Exception exc) {
                    }
                    break;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case 1:
                    return new MediaHolder(StringUtils.inflate(parent, R.layout.packadapter_timeline, parent, false));
                case 0:
                    return new HeaderHolder(StringUtils.inflate(parent, R.layout.superadapter_time_line_header, parent, false));
                default:
                    break;
            }
            return null;
        }

        /**
         * Replaces items in place and points MediaCache.newMediaList at the given list itself, not a
         * copy. Only the final refresh call is posted to the UI thread. The rest runs on the
         * caller's thread.
         */
        public void updateList(ArrayList<Object> newFiles, ArrayList<superCustomMediaNew> list) {
            // Clears and refills the adapter's own list, so a later change to newFiles doesn't
            // show until the next call.
            items.clear();
            items.addAll(newFiles);

            StringBuilder builder = new StringBuilder().append("filterNewData size-");
            StringUtils.logList(items, builder, "MomentDataaaaaaa");
            MediaCache.newMediaList = list;
            // recyclerView is the activity's static field, null until onCreate sets it. Stopping
            // the scroll and clearing the recycled pool drops holders bound to old positions
            // before the refresh.
            if (recyclerView != null) {
                recyclerView.stopScroll();
                recyclerView.getRecycledViewPool().clear();
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        VideoAdapter.this.notifyDataSetChanged();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        }

        public class HeaderHolder extends RecyclerView.ViewHolder {
            public TextView headerText;

            public HeaderHolder(View v) {
                super(v);
                headerText = (TextView) v.findViewById(R.id.txtHeader);
            }
        }

        /**
         * Finds the cell's views once. The video icon starts hidden and onBindViewHolder sets it
         * for each item. The whole cell also listens for long presses and reports the holder's
         * current position.
         */
        public class MediaHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {
            public ImageView thumbnail;
            public RelativeLayout selectedOverlay;
            public ImageView videoIcon;
            public TextView newBadge;


            public MediaHolder(final View itemView) {
                super(itemView);
                TextView headerText = (TextView) itemView.findViewById(R.id.txtHeader);
                thumbnail = (PackSquareImageView) itemView.findViewById(R.id.packivSplash);
                selectedOverlay = (RelativeLayout) itemView.findViewById(R.id.packllSelected);
                videoIcon = (ImageView) itemView.findViewById(R.id.packivVideo);
                newBadge = (TextView) itemView.findViewById(R.id.txtNew);
                videoIcon.setVisibility(View.GONE);
                itemView.setOnLongClickListener(this);
            }


            @Override
            public boolean onLongClick(View v) {
                // getAdapterPosition gives the position at press time, not bind time, and returns
                // RecyclerView.NO_POSITION (-1) while the holder has none.
                listener.onItemLongClick(getAdapterPosition());
                v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                return true;
            }
        }
    }

    /**
     * Menu for an open selection: copy/move, delete and hide. Each action starts work that reads
     * checkedItems and then ends the mode.
     */
    public class ActionModeCallback implements ActionMode.Callback {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.packmenu_moment, menu);
            // A new mode starts with a cleared array sized to the current items and a new map, so
            // no earlier selection carries over.
            AllVideosActivity.VideoAdapter.checkedItems = new boolean[adapter.items.size()];
            adapter.selectedItems = new SparseBooleanArray();

            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            if (AllVideosActivity.adapter.selectedItems != null || AllVideosActivity.adapter.selectedItems.size() > 0) {
                AllVideosActivity.adapter.selectedItems.clear();
                AllVideosActivity.adapter.notifyDataSetChanged();
            }
            // Nulled here too, so a mode ended by the system or the back key is also forgotten.
            AllVideosActivity.actionMode = null;
        }

        @Override
        public boolean onActionItemClicked(final ActionMode mode, MenuItem item) {
            try {
                switch (item.getItemId()) {
                    case R.id.menu_copy:
                        showCopyMoveDialog();
                        // Ending the mode clears selectedItems in onDestroyActionMode, but
                        // checkedItems keeps its values, and those are what CopyTask and MoveTask
                        // read later.
                        mode.finish();
                        return true;
                    case R.id.menu_delete:
                        // Below Android 10 (API 29) a Yes/No alert confirms first; from Android 10
                        // on, DeleteTask starts straight away.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            final AlertDialog alert = new AlertDialog.Builder(activity).create();
                            alert.setTitle("Alert");
                            alert.setMessage("Are you sure to delete selected files?");
                            alert.setCancelable(false);
                            alert.setButton(DialogInterface.BUTTON_POSITIVE, "Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                    new DeleteTask().execute();
                                    alert.dismiss();
                                }
                            });
                            alert.setButton(DialogInterface.BUTTON_NEGATIVE, "No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    alert.dismiss();
                                }
                            });
                            alert.show();
                        } else {
                            new DeleteTask().execute();
                        }
                        // The mode ends before the alert is answered; DeleteTask still finds the
                        // selection in checkedItems.
                        mode.finish();
                        return true;
                    case R.id.menu_private:
                        try {
                            // When the "OneTimelotus" preference equals "0", the user is sent to
                            // PackSetLockPinActivity first, with AppState.lockCaller and lockFlag
                            // set, and the mode stays open; otherwise LockTask hides the selection
                            // at once.
                            if (PrefsUtil.getStringPref(activity, "OneTimelotus").equals("0")) {
                                AppState.lockCaller = "AllVideos";
                                AppState.lockFlag = false;
                                startActivity(new Intent(activity, PackSetLockPinActivity.class));
                            } else {
                                // move to lotus
                                new LockTask().execute();
                                mode.finish();

                            }
                        } catch (Exception ex) {
                            // Any failure on this path shows the toastwrong message, and the item
                            // still counts as handled.
                            try {
                                Toast.makeText(activity, activity.getString(R.string.toastwrong), Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                            }
                        }
                        return true;
                    default:
                        return false;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                // Errors are logged and the item is still reported as handled.
                return true;
            }
        }


        /**
         * Returning false tells the framework that the menu was not changed.
         */
        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }
    }

    /**
     * Copies each checked item to destFolder on a worker thread, behind a modal progress dialog
     * shown in onPreExecute. The source files and AlbumStore.mediaList stay unchanged.
     */
    public class CopyTask extends AsyncTask<Void, Void, Void> {

        public Dialog progressDialog;

        @Override
        public Void doInBackground(Void... params) {
            try {
                // Walks positions from the end, as the other tasks do. An item whose target path
                // equals its source is skipped with a notice.
                for (int i = VideoAdapter.checkedItems.length - 1; i >= 0; i--) {
                    if (VideoAdapter.checkedItems[i]) {
                        File file = new File(((PackCustomMedia) AlbumStore.mediaList.get(i)).getMediaPath());
                        File dest = new File(destFolder, file.getName());
                        // E.g. /x/Cam/a.mp4 with destFolder /x/Cam gives the same absolute path,
                        // so nothing is copied.
                        if (!dest.getAbsolutePath().equals(file.getAbsolutePath())) {
                            // The copy is scanned and inserted into MediaStore only when copyFile
                            // reports success and the target file exists.
                            if (FileOps.copyFile(file.getAbsolutePath(), dest.getAbsolutePath()) && dest.exists()) {
                                FileOps.scanMediaFile(activity, dest);
                                AllVideosActivity.insertMediaUri(AllVideosActivity.this, dest.getAbsolutePath());
                                Snackbar notSelectedSnack = Snackbar.make(recyclerView, "Copied Successfully.", Snackbar.LENGTH_LONG);
                                notSelectedSnack.setAction("Okay", new SnackbarOkListener(this));
                                notSelectedSnack.show();
                            }
                        } else {
                            Snackbar notSelectedSnack = Snackbar.make(recyclerView, "Opps!! Not Copied. Path are same.", Snackbar.LENGTH_LONG);
                            notSelectedSnack.setAction("Okay", new SnackbarOkListener(this));
                            notSelectedSnack.show();
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);

            // Ends any mode still open when the copy finishes.
            if (actionMode != null) {
                actionMode.finish();
            }
            try {
                // If the restart throws, the dialog dismissal in the same block is skipped too.
                FileOps.restartBackgroundServices(activity);
                DialogUtils.dismissDialog(progressDialog);
            } catch (Exception ex) {
            }

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog = new Dialog(activity);
            progressDialog.setContentView(R.layout.dialog_progress);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }


    /**
     * Moves checked items: copies each one to destFolder, records the copy as "vid" or "img",
     * deletes the source, drops it from favorites and AlbumStore.mediaList, then rescans. dbHelper
     * is opened in onPreExecute and closed in onPostExecute, which AsyncTask runs before and after
     * doInBackground.
     */
    public class MoveTask extends AsyncTask<Void, Void, Void> {

        public Dialog progressDialog;

        public PrivateMediaDatabase dbHelper;

        @Override
        public Void doInBackground(Void... params) {
            try {
                ArrayList<PackCustomMedia> deletedList = new ArrayList<>();
                int c = VideoAdapter.checkedItems.length;
                // Counting down keeps indexes valid: removing c shifts only entries after it,
                // which are already done. E.g. with 2 and 5 checked, 5 is removed first and index
                // 2 still points at its item.
                while (--c >= 0) {
                    if (VideoAdapter.checkedItems[c]) {
                        android.util.Log.d("MomentMove", "posi--" + c);
                        File file = new File(((PackCustomMedia) AlbumStore.mediaList.get(c)).getMediaPath());
                        File dest = new File(destFolder, file.getName());
                        if (!dest.getAbsolutePath().equals(file.getAbsolutePath())) {
                            android.util.Log.d("MomentMove", "to--" + file.getAbsolutePath());
                            android.util.Log.d("MomentMove", "from--" + dest.getAbsolutePath());
                            if (FileOps.copyFile(file.getAbsolutePath(), dest.getAbsolutePath()) && dest.exists()) {
                                // The extension check ignores case, so ".MP4" is recorded as "vid".
                                if (MediaTypes.isVideo(dest.getName())) {
                                    FileOps.insertMediaRecord(activity, dest, "vid");
                                } else {
                                    FileOps.insertMediaRecord(activity, dest, "img");
                                }
                                // The source leaves favorites and the list only when deleteMedia
                                // reports success; otherwise both the copy and the listed original
                                // remain.
                                if (FileOps.deleteMedia(activity, (PackCustomMedia) AlbumStore.mediaList.get(c))) {
                                    // The id is read before remove(c), since after that index c
                                    // holds a different item.
                                    dbHelper.removeFavorite(((PackCustomMedia) AlbumStore.mediaList.get(c)).getMediaId());
                                    AlbumStore.mediaList.remove(c);
                                    FileOps.scanMediaFile(activity, dest);
                                }
                            }
                        } else {
                            android.util.Log.d("MomentMove", "equal path--" + dest.getAbsolutePath());
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            dbHelper.close();
            if (actionMode != null) {
                actionMode.finish();
            }
            try {
                FileOps.restartBackgroundServices(activity);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            DialogUtils.dismissDialog(progressDialog);
            if (adapter != null) {
                // Rebinds the grid from the shortened AlbumStore.mediaList.
                adapter.updateList(AlbumStore.mediaList, MediaCache.newMediaList);
            }
            Toast.makeText(activity, AllVideosActivity.this.getString(R.string.toastmove), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            dbHelper = new PrivateMediaDatabase(activity);
            progressDialog = new Dialog(activity);
            progressDialog.setContentView(R.layout.dialog_progress);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }


    /**
     * Moves checked items into MediaCache.hiddenDirectory, which is set to a folder under
     * MediaCache.storageRoot when empty. FileOps.uniqueTarget gives the target file in that folder
     * from the source name, and a source is deleted and dropped from the list only after its copy
     * exists.
     */
    public class LockTask extends AsyncTask<Void, Void, Void> {

        public Dialog progressDialog;

        public PrivateMediaDatabase dbHelper;

        @Override
        public Void doInBackground(Void... params) {
            try {
                ArrayList<Integer> toDelete = new ArrayList<>();
                if (MediaCache.hiddenDirectory.equals("")) {
                    MediaCache.hiddenDirectory = MediaCache.storageRoot + "/.galLotusLocked";
                }
                if (MediaCache.hiddenDirectory.equals("")) {
                    MediaCache.hiddenDirectory = MediaCache.storageRoot + "/.galLotusLocked";
                }
                // Counts down for the same reason as MoveTask: each removal shifts only positions
                // already handled.
                int count = VideoAdapter.checkedItems.length;
                while (--count >= 0) {
                    if (VideoAdapter.checkedItems[count]) {
                        File from = new File(((PackCustomMedia) AlbumStore.mediaList.get(count)).getMediaPath());
                        File dir = new File(MediaCache.hiddenDirectory);
                        if (!dir.exists()) {
                            dir.mkdir();
                            dir.mkdirs();
                        }
                        File to = FileOps.uniqueTarget(dir, from.getName());
                        android.util.Log.d("PrivateData", "addPrivate---from--" + from + "--to--" + to.getAbsolutePath());
                        if (FileOps.copyFile(from.getAbsolutePath(), to.getAbsolutePath()) && to.exists()) {
                            FileOps.deleteMedia(activity, (PackCustomMedia) AlbumStore.mediaList.get(count));
                            // The entry leaves the list once the copy exists, whatever deleteMedia
                            // returns; favorites are not touched here.
                            AlbumStore.mediaList.remove(count);
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }


        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {
                // progressDialog stays null when onPreExecute had no activity or failed while
                // building it.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                dbHelper.close();
                if (actionMode != null) {
                    actionMode.finish();
                }
                FileOps.restartBackgroundServices(activity);
                Toast.makeText(activity, AllVideosActivity.this.getString(R.string.toastprivate), Toast.LENGTH_SHORT).show();
                AllVideosActivity.adapter.notifyDataSetChanged();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            dbHelper = new PrivateMediaDatabase(activity);
            try {
                if (activity != null) {
                    progressDialog = new Dialog(activity, R.style.CustomDialogStyle);
                    progressDialog.setContentView(R.layout.packdialog_progress);
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


    }

    /**
     * Deletes the checked items; each successful delete also removes the favorite and the list
     * entry. onPostExecute reloads the grid from AlbumStore.mediaList.
     */
    public class DeleteTask extends AsyncTask<Void, Void, Void> {
        public Dialog progressDialog;
        public PrivateMediaDatabase dbHelper;
        /**
         * Written on the worker thread and read in onPostExecute, which AsyncTask runs after
         * doInBackground returns.
         */
        public boolean anyDeleted = false;

        @Override
        public Void doInBackground(Void... params) {

            try {
                // Counts down so a removal at i never shifts a checked position still to be
                // visited.
                int i = VideoAdapter.checkedItems.length - 1;
                ArrayList<PackCustomMedia> list = new ArrayList<PackCustomMedia>();
                while (i >= 0) {
                    if (VideoAdapter.checkedItems[i]) {
                        if (FileOps.deleteMedia(activity, (PackCustomMedia) AlbumStore.mediaList.get(i))) {
                            dbHelper.removeFavorite(((PackCustomMedia) AlbumStore.mediaList.get(i)).getMediaId());
                            AlbumStore.mediaList.remove(i);
                            // anyDeleted stays true once any selected item has been deleted.
                            anyDeleted = true;
                        }

                    }
                    i--;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                // Any exception resets the flag, so no toast and no service restart follow, even
                // if earlier items were already deleted.
                anyDeleted = false;
                StringUtils.logException(ex, StringUtils.newBuilder("ex--"), "MOMENTPROCESS");
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            dbHelper.close();
            progressDialog.dismiss();
            if (actionMode != null) {
                actionMode.finish();
            }
            if (anyDeleted) {
                Toast.makeText(activity, AllVideosActivity.this.getString(R.string.toastdelete), Toast.LENGTH_SHORT).show();
                FileOps.restartBackgroundServices(activity);
                AllVideosActivity.adapter.notifyDataSetChanged();
            }
            // The grid is reloaded from AlbumStore.mediaList whether or not anything was deleted.
            AllVideosActivity.adapter.updateList(AlbumStore.mediaList, MediaCache.newMediaList);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            dbHelper = new PrivateMediaDatabase(activity);
            progressDialog = new Dialog(activity, R.style.CustomDialogStyle);
            progressDialog.setContentView(R.layout.packdialog_progress);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }
}
