/*
 * Shows every cached media item in a three-column grid with date headers spanning full rows, and
 * lets the user select items and then delete, copy, move or hide them. The grid is filled from
 * MediaCache.mediaItems, copied into the adapter's own list, so an adapter position also indexes
 * that cache for as long as the two stay in step. A long press starts a contextual action mode,
 * whose creation allocates TimelineAdapter.selectedItems. Later taps toggle entries in that array
 * and in the adapter's selectedMap. Each menu action launches an AsyncTask that reads
 * selectedItems, changes files and MediaCache.mediaItems, and then reloads the adapter from the
 * cache. Ending the action mode clears selectedMap but leaves selectedItems in place, which is how
 * tasks started just after mode.finish() still find the selection.
 */
package gallery.albums.barely.androidgallery.activity;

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
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.lanbetec.duplicates.AppState;
import com.lanbetec.duplicates.CancelClickListener;
import com.lanbetec.duplicates.CopyClickListener;
import com.lanbetec.duplicates.DialogUtils;
import com.lanbetec.duplicates.FileOps;
import com.lanbetec.duplicates.FolderListAdapter;
import com.lanbetec.duplicates.MediaCache;
import com.lanbetec.duplicates.MediaClickListener;
import com.lanbetec.duplicates.PrivateMediaDatabase;
import com.lanbetec.duplicates.MoveClickListener;
import com.lanbetec.duplicates.NativeAdManager;
import com.lanbetec.duplicates.PrefsUtil;
import com.lanbetec.duplicates.SnackbarOkListener;
import com.lanbetec.duplicates.StringUtils;

import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.model.PackCustomMedia;
import gallery.albums.barely.androidgallery.model.superCustomMediaNew;
import gallery.albums.barely.androidgallery.service.LoadDataServiceNewtag;
import gallery.albums.barely.androidgallery.service.PhotoAlbumService;
import gallery.albums.barely.androidgallery.widget.PackSquareImageView;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

public class AllPhotosActivity extends AppCompatActivity implements MediaClickListener{
    /**
     * These views, the adapter and the action mode are static, so every instance shares them and
     * each onCreate replaces them; updateData reaches the grid through this field.
     */
    public static RecyclerView timelineView;
    public static TimelineAdapter adapter;
    public GridLayoutManager layoutManager;
    /**
     * One callback instance is reused each time an action mode starts, so its menu setup and
     * selection reset run on every start.
     */
    public ActionModeCallback actionModeCallback;
    public static ActionMode actionMode;
    public static SwipeRefreshLayout swipeRefresh;
    public static ProgressBar progressBar;
    /**
     * Holds this activity for the inner listeners and tasks, which use it as their Context and to
     * start the action mode.
     */
    public Activity activity;
    /**
     * Set on the UI thread by the folder dialogs before MoveTask or CopyTask runs, then read on
     * their background threads as the target directory.
     */
    public String destinationPath;
    public TextView titleView;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_photos);
        activity=this;
        LinearLayout llAdview=(LinearLayout)findViewById(R.id.llAdview);
        // Loads a banner ad into the llAdview container at the top of the layout.
        NativeAdManager.loadBannerAd(this, llAdview);

        timelineView = (RecyclerView) findViewById(R.id.packrvTimeLine);
        titleView=(TextView)findViewById(R.id.ivTitle);
        progressBar=(ProgressBar)findViewById(R.id.progress) ;
        // The spinner shows until a non-empty cache is handed to the adapter.
        progressBar.setVisibility(View.VISIBLE);
        titleView.setText(getString(R.string.menuallimage));
        timelineView.setNestedScrollingEnabled(false);
        // Frozen layout ignores layout requests and scrolling, so the grid does not try to lay out
        // before it has data.
        timelineView.setLayoutFrozen(true);

        swipeRefresh=(SwipeRefreshLayout)findViewById(R.id.packswipeTime);
        // Three columns; the span lookup below gives header rows all three and each media cell
        // one.
        layoutManager = new GridLayoutManager(activity, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                if (adapter != null) {
                    // date headers take the whole row
                    if (adapter.getItemViewType(i) == TimelineAdapter.HEADER_VIEW_TYPE)
                        return 3;
                    else
                        return 1;
                } else {
                    // Before the adapter exists every position gets a single column.
                    Log.d("GallerySpanSize", "span size one null adapter");
                    return 1;
                }
            }
        });
        timelineView.setLayoutManager(layoutManager);
        // The span lookup reads the static adapter field at layout time, so it sees this adapter
        // once it is assigned here.
        adapter = new TimelineAdapter(activity,this);
        timelineView.setAdapter(adapter);
        // With an empty cache the grid stays empty and the progress bar stays visible. The cache
        // is copied, so the adapter's list is a separate list from MediaCache.mediaItems.
        if(MediaCache.mediaItems.size()>0){
            ArrayList<Object> mediaList=new ArrayList<>();
            mediaList.addAll(MediaCache.mediaItems);
            adapter.updateData(mediaList,MediaCache.newMediaList);
            progressBar.setVisibility(View.GONE);
            // The list is there: the grid unfreezes, as it does once the loader brings it.
            timelineView.setLayoutFrozen(false);
        }
        actionModeCallback = new ActionModeCallback();
        // A pull starts PhotoAlbumService only if it is not already loading; otherwise the spinner
        // is stopped at once, since no new load will come from this pull.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!PhotoAlbumService.loading)
                    activity.startService(new Intent(activity, PhotoAlbumService.class));
                else swipeRefresh.setRefreshing(false);
                // The second loader starts on its own flag, independent of whether the first one
                // was already running.
                if(!LoadDataServiceNewtag.loading)activity.startService(new Intent(activity, LoadDataServiceNewtag.class));
            }

        });

        timelineView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // State 0 is RecyclerView.SCROLL_STATE_IDLE, so the camera button comes back
                // whenever scrolling stops.
                if(newState==0){
                    PackTabActivity.fabCamera.show();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // && binds tighter than ||, so any downward scroll (dy > 0) hides the button, and
                // an upward one hides it only while it is shown.
                if (dy > 0 ||dy<0 && PackTabActivity.fabCamera.isShown())
                    PackTabActivity.fabCamera.hide();


            }
        });

          // The toolbar back icon goes through the same path as the system back key.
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
                Log.e("GalleryDataList", "Fragment: onDestroy: " );
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws cells after returning, so new badges cleared by markAsViewed while the viewer
        // was open disappear.
        if(adapter!=null)adapter.notifyDataSetChanged();
    }

    /**
     * The items list mixes String date headers with PackCustomMedia entries. An adapter position
     * is also the index into selectedItems, selectedMap and MediaCache.mediaItems.
     */
    public static class TimelineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * HEADER_VIEW_TYPE is the value the span lookup compares against to give a row all three
         * columns.
         */
        static final int HEADER_VIEW_TYPE = 0;
        static final int ITEM_VIEW_TYPE = 1;

        /**
         * Mixed list: String values are header texts and PackCustomMedia values are cells; any
         * other type gets view type -1 and no holder.
         */
        public ArrayList<Object> items = new ArrayList<>();
        public Activity activity;
        public MediaClickListener listener;



        /**
         * Static, so it outlives both the adapter and the action mode; onCreateActionMode replaces
         * it with a fresh array sized to the item count, and the tasks read it after the mode has
         * ended.
         */
        public static boolean[] selectedItems;
        /**
         * Keys are positions and only true values are stored (setItemSelected deletes on false),
         * so size() is the number of selected items.
         */
        public SparseBooleanArray selectedMap;

        public TimelineAdapter(Activity activity, MediaClickListener listener) {
            this.activity = activity;
            this.listener = listener;

            // items is still empty here, so the array starts at length zero until an action mode
            // or setItemSelected resizes it.
            selectedItems = new boolean[items.size()];
            selectedMap = new SparseBooleanArray();

        }

        @Override
        public int getItemViewType(int position) {
            // Picks the view type from the runtime class of the entry at that position.
            try {
                if (items.get(position) instanceof PackCustomMedia)
                    return ITEM_VIEW_TYPE;
                else if (items.get(position) instanceof String)
                    return HEADER_VIEW_TYPE;
                else
                    return -1;
            } catch (IndexOutOfBoundsException e) {
                // A position past the end of the list is treated as a media cell rather than
                // throwing.
                return ITEM_VIEW_TYPE;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Any view type other than the two known ones yields no holder.
            switch (viewType) {

                case ITEM_VIEW_TYPE:
                    return new MediaViewHolder(StringUtils.inflate(parent, R.layout.packadapter_timeline, parent, false));

                case HEADER_VIEW_TYPE:
                    return new HeaderViewHolder(StringUtils.inflate(parent, R.layout.superadapter_time_line_header, parent, false));

                default:
                    return null;

            }

        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            switch (holder.getItemViewType()) {

                case ITEM_VIEW_TYPE:


                    // Any exception while binding a cell is swallowed, leaving that cell as it was
                    // before.
                    try {
                        final MediaViewHolder myViewHolder = (MediaViewHolder) holder;

                        PackCustomMedia singleItem = (PackCustomMedia) items.get(position);
                        // media type 3 is a video
                        if (singleItem.getMediaType() == 3) {
                            myViewHolder.videoIcon.setVisibility(View.VISIBLE);
                            // Both branches load the same path as a 300x300 thumbnail with a
                            // placeholder; only the video icon differs, and loading is skipped
                            // once the activity is finishing.
                            if(!activity.isFinishing())Glide.with(activity).load(singleItem.getMediaPath())
                                    .placeholder(R.drawable.placeholder)
                                    .override(300,300)
                                    .into(myViewHolder.thumbnail);
                        } else {
                            myViewHolder.videoIcon.setVisibility(View.GONE);
                            if(!activity.isFinishing())Glide.with(activity).load(singleItem.getMediaPath())
                                    .placeholder(R.drawable.placeholder)
                                    .override(300,300)
                                    .into(myViewHolder.thumbnail);

                        }
                        // The cell shows the new badge only if newMediaList has an entry with the
                        // same media id whose isNew flag is set; the scan stops at the first such
                        // match.
                        int id=singleItem.getMediaId();

                        int val=0;
                        for(superCustomMediaNew medianew:MediaCache.newMediaList){
                            if(medianew.getMediaId()==id && medianew.isNew()){
                                val=1;
                                break;
                            }
                        }
                        if(val==1){
                            myViewHolder.newBadge.setVisibility(View.VISIBLE);
                        }else {
                            myViewHolder.newBadge.setVisibility(View.GONE);
                        }


                        // Outside an action mode no cell shows the selection overlay, whatever
                        // selectedItems still holds.
                        if (actionMode == null) {
                            myViewHolder.selectedOverlay.setVisibility(View.GONE);
                        } else {
                            // The length check keeps a position beyond an array sized for a
                            // shorter list from throwing.
                            if (position < selectedItems.length && selectedItems[position]) {
                                myViewHolder.selectedOverlay.setVisibility(View.VISIBLE);
                            } else {
                                myViewHolder.selectedOverlay.setVisibility(View.GONE);
                            }
                        }

                        // The listener captures the position from this bind; notifyDataSetChanged
                        // in updateData rebinds every cell, so the captured value is renewed after
                        // each reload.
                        myViewHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Log.d("Videoplayer","dImgView videopath");
                                listener.onItemClick(position);
                            }
                        });
                        // Returning true consumes the long press on the thumbnail, so the item
                        // view's own long-click listener does not run for it.
                        myViewHolder.thumbnail.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                listener.onItemLongClick(position);
                                myViewHolder.thumbnail.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                                return true;
                            }
                        });
                        // activated mirrors selectedMap, while visibility above follows
                        // selectedItems; setItemSelected writes both together.
                        myViewHolder.selectedOverlay.setActivated(selectedMap.get(position, false));


                    } catch (Exception e) {
                    }

                    return;
                case HEADER_VIEW_TYPE:
                    try {
                        HeaderViewHolder myOtherViewHolder = (HeaderViewHolder) holder;
                        // A header cell's entry is its display text.
                        myOtherViewHolder.headerText.setText((String) items.get(position));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;

                default:
                    return;
            }
        }

        public void updateData(ArrayList<Object> mediaList,ArrayList<superCustomMediaNew> newList) {
            // Copies the given list into items, so passing MediaCache.mediaItems keeps positions
            // in step with the cache without sharing the list.
            items.clear();
            items.addAll(mediaList);
            StringUtils.logList(items, new StringBuilder().append("filterNewData size-"), "MomentDataaaaaaa");

            // Replaces the shared newMediaList with the list the badges should use.
            MediaCache.newMediaList  =newList;

            if (timelineView != null) {
                // Stopping the scroll and dropping pooled holders before the full refresh keeps
                // old holders from being reused against the new list.
                timelineView.stopScroll();
                timelineView.getRecycledViewPool().clear();
            }
            // runOnUiThread lets callers on other threads trigger the redraw, since adapter
            // notifications have to happen on the main thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        TimelineAdapter.this.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }


        @Override
        public int getItemCount() {
            // An absent list counts as empty.
            return items != null ? items.size() : 0;
        }


        public class HeaderViewHolder extends RecyclerView.ViewHolder {
            public TextView headerText;

            public HeaderViewHolder(View itemView) {
                super(itemView);

                headerText = (TextView) itemView.findViewById(R.id.txtHeader);
            }

        }

        /**
         * Also a long-click listener for the whole cell, so a press outside the thumbnail starts
         * selection too.
         */
        public class MediaViewHolder extends RecyclerView.ViewHolder implements View.OnLongClickListener {

            public ImageView thumbnail;
            public RelativeLayout selectedOverlay;
            public ImageView videoIcon;
            public TextView newBadge;

            public MediaViewHolder(View itemView) {
                super(itemView);

                TextView header = (TextView) itemView.findViewById(R.id.txtHeader);
                thumbnail = (PackSquareImageView) itemView.findViewById(R.id.packivSplash);
                selectedOverlay = (RelativeLayout) itemView.findViewById(R.id.packllSelected);
                videoIcon = (ImageView) itemView.findViewById(R.id.packivVideo);
                newBadge = (TextView) itemView.findViewById(R.id.txtNew);

                // Starts hidden; onBindViewHolder shows it for videos.
                videoIcon.setVisibility(View.GONE);

                itemView.setOnLongClickListener(this);
            }


            @Override
            public boolean onLongClick(View v) {
                // Uses the holder's current adapter position rather than a captured one.
                listener.onItemLongClick(getAdapterPosition());
                v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                return true;
            }
        }
    }

    /**
     * Starts the action mode on the first long press; starting it runs onCreateActionMode, which
     * allocates a fresh selection array before the toggle below writes into it.
     */
    @Override
    public void onItemLongClick(int position) {
        try {
            if (actionMode == null) {
                actionMode = ((AppCompatActivity) activity).startSupportActionMode(actionModeCallback);
            }
            Log.d("ActionMode", "toggleSelection()");
            // selectedMap.get returns false for an absent key, so an unselected position becomes
            // selected and a selected one is cleared.
            setItemSelected(position, !adapter.selectedMap.get(position));
        } catch (Exception e) {
            StringUtils.logException(e, StringUtils.newBuilder("enableActionMode ex--"), "ActionMode");
        }
    }

    /**
     * In an action mode a tap toggles selection; otherwise it clears the item's new flag and opens
     * it.
     */
    @Override
    public void onItemClick(final int position) {

        if (actionMode != null) {
            setItemSelected(position,!adapter.selectedMap.get(position));
        } else {
            try{
                // Positions index the adapter's own list, which is what the grid shows, so a grid
                // position and a list index name the same entry.
                PackCustomMedia mediaCustom=(PackCustomMedia)adapter.items.get(position);
                markAsViewed(mediaCustom.getMediaId());
                // media type 1 is an image
                if (mediaCustom.getMediaType() == 1) {
                    try {
                        Intent intent = new Intent(activity,PackShowImageActivityPack.class);
                        // The viewer receives the grid position and the image path, with
                        // image_type 2.
                        intent.putExtra(MediaCache.EXTRA_POSITION, position);
                        intent.putExtra("image_type", 2);
                        intent.putExtra("image_name", (mediaCustom).getMediaPath());
                        startActivity(intent);
                    } catch (Exception e) {
                        try{
                            e.printStackTrace();
                        }catch(IndexOutOfBoundsException e2){
                            e2.printStackTrace();
                        }
                    }

                } else if(mediaCustom.getMediaType() == 3) {
                    // media type 3 is a video
                    markAsViewed(mediaCustom.getMediaId());
                    // Videos go to FileOps.playVideo; the adapter is then reloaded from the cache
                    // so the cleared new flag shows at once.
                    FileOps.playVideo(activity, mediaCustom.getMediaPath());
                    if (adapter != null) adapter.updateData(MediaCache.mediaItems,MediaCache.newMediaList);
                }
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the selection into both selectedItems and selectedMap, redraws the grid, then either
     * ends the action mode when nothing is left or shows the count as its title.
     */
    public final void setItemSelected(int position,boolean val) {
        // The constructor sizes the array from an empty list, and the list may grow later, so an
        // array too short for the position is grown here to the current item count, keeping the
        // selections it holds.
        if (TimelineAdapter.selectedItems.length <= position) {
            int size = Math.max(adapter.items.size(), position + 1);
            TimelineAdapter.selectedItems = Arrays.copyOf(TimelineAdapter.selectedItems, size);
        }
        try {
            // Any failure writing the array is ignored; the map update below still happens.
            TimelineAdapter.selectedItems[position] = val;
        } catch (Exception e) {
        }

        // Only selected positions are kept in the map, so its size counts the selection.
        if (val) {
            adapter.selectedMap.put(position, val);
        } else {
            adapter.selectedMap.delete(position);
        }

        adapter.notifyDataSetChanged();

        int itemCount = adapter.selectedMap.size();
        StringUtils.logInt("itemCount--", itemCount, "ActionMode");

        // Clearing the last selection ends the mode; finish() runs onDestroyActionMode, which also
        // clears the map and redraws.
        if (itemCount == 0) {
            actionMode.finish();
            actionMode = null;
        } else {
            // For example, three selected items give the title "3"; invalidate() asks the mode to
            // prepare its menu again.
            String title = String.valueOf(itemCount);
            actionMode.setTitle(title);
            actionMode.invalidate();
        }
    }

    /**
     * Clears the new flag for the first entry in newMediaList with this id and persists the list;
     * ids with no entry change nothing.
     */
    public void markAsViewed(int mediaId){
        try {
            for (int i = 0; i < MediaCache.newMediaList.size(); i++) {
                if (MediaCache.newMediaList.get(i).getMediaId() == mediaId) {
                    MediaCache.newMediaList.get(i).setNew(false);
                    Calendar cal=Calendar.getInstance();

                    // Formatting and reparsing the current time through FileOps.dateFormat drops
                    // every field that format leaves out, and the result is stored as the recent
                    // date.
                    if(PrefsUtil.getRecentDate(activity)!=FileOps.dateFormat.parse(FileOps.dateFormat.format(cal.getTime()))){
                        PrefsUtil.setRecentDate(activity,FileOps.dateFormat.parse(FileOps.dateFormat.format(cal.getTime())));
                    }
                    // The whole list is saved after the flag change so the cleared badge persists
                    // across launches.
                    PrefsUtil.saveList(activity,MediaCache.newMediaList);
                    Log.d("NewList: ",""+MediaCache.newMediaList.size());
                    // Only the first matching entry is updated.
                    return;
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
    /**
     * Shows the album picker; picking an album or creating a new folder sets destinationPath and
     * then offers copy or move of the current selection.
     */
    public void showCopyMoveDialog() {
        final Dialog copyDialog = new Dialog(activity);
        copyDialog.setContentView(R.layout.dialog_folder_list);
        copyDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The picker closes only through Cancel or a choice, not by back press or an outside tap.
        copyDialog.setCancelable(false);

        TextView tvTitle = (TextView) copyDialog.findViewById(R.id.tvCopyTitle);
        tvTitle.setText(getApplicationContext().getString(R.string.menycopyto));

        copyDialog.findViewById(R.id.tvCopyCancel).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                DialogUtils.dismissDialog(copyDialog);
            }
        });

        GridView lvFolder = (GridView) copyDialog.findViewById(R.id.lvFolder);

        // Albums are listed from MediaCache.albumBuckets, so the tapped index is also the index
        // into that list below.
        FolderListAdapter adapt = new FolderListAdapter(activity, MediaCache.albumBuckets);

        lvFolder.setAdapter(adapt);
        lvFolder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int data, long id) {
                DialogUtils.dismissDialog(copyDialog);
                // The target directory is the parent folder of the album's first image.
                destinationPath = new File(MediaCache.albumBuckets.get(data).getFirstImage()).getParent();


                final Dialog dialog = new Dialog(activity);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.dialog_copy_move);
                dialog.setCancelable(false);
                // Full width, content height, for the copy or move choice dialog.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
                // Here the choice buttons use listener classes given this activity, unlike the
                // new-folder path below, which starts MoveTask and CopyTask itself.
                dialog.findViewById(R.id.cardCancel).setOnClickListener(new CancelClickListener(dialog));
                dialog.findViewById(R.id.tvMove).setOnClickListener(new MoveClickListener(AllPhotosActivity.this, dialog));
                dialog.findViewById(R.id.tvCopy).setOnClickListener(new CopyClickListener(AllPhotosActivity.this, dialog));
            }
        });

        copyDialog.findViewById(R.id.tvCreateNew).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.dismissDialog(copyDialog);
                final Dialog dialog = new Dialog(activity);
                dialog.setContentView(R.layout.dialog_create_new_folder);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                final EditText txtNewAlbum = (EditText) dialog.findViewById(R.id.txtNewAlbum);

                dialog.findViewById(R.id.tvCopyCancel).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        DialogUtils.dismissDialog(dialog);
                    }
                });

                dialog.findViewById(R.id.txtDialogConfirm).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        String txt = txtNewAlbum.getText().toString();
                        if (!txt.isEmpty()) {
                            // The new album is created directly under FileOps.getAppFolder(); an
                            // existing folder of that name is reused as it is.
                            File folder = new File(FileOps.getAppFolder(), txt);
                            if (!folder.exists())  folder.mkdir();
                            destinationPath = folder.getAbsolutePath();
                            DialogUtils.dismissDialog(dialog);

                            final Dialog dialog = new Dialog(activity);
                            dialog.setContentView(R.layout.dialog_copy_move);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.setCancelable(false);
                            dialog.getWindow().setLayout(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.show();
                            dialog.findViewById(R.id.cardCancel).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                            // MoveTask is started before the dialog closes; the task shows its own
                            // progress dialog.
                            dialog.findViewById(R.id.tvMove).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    new MoveTask().execute();
                                    dialog.dismiss();
                                }
                            });
                            dialog.findViewById(R.id.tvCopy).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    new CopyTask().execute();
                                    dialog.dismiss();
                                }
                            });

                        } else {
                            txtNewAlbum.requestFocus();
                            // An empty name keeps the dialog open and marks the field with an
                            // error.
                            txtNewAlbum.setError("Album name can not be empty!");
                        }
                    }
                });

                dialog.show();
            }
        });

        copyDialog.show();
    }

    /**
     * Copies each selected file to destinationPath, registers the copy, deletes the source and
     * drops it from the cache, then reloads the grid.
     */
    public class MoveTask extends AsyncTask<Void,Void,Void> {

        public Dialog dialog;
        public PrivateMediaDatabase db;


        @Override
        public void onPreExecute() {
            super.onPreExecute();

            // The database handle is opened here, used in the background to drop favourites, and
            // closed in onPostExecute.
            db = new PrivateMediaDatabase(activity);
            dialog = new Dialog(activity);
            dialog.setContentView(R.layout.dialog_progress);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        public Void doInBackground(Void... params) {
            try {
                ArrayList<Integer> LV_index = new ArrayList<>();
                // Walks from the highest index down so that MediaCache.mediaItems.remove(i) only
                // shifts entries already visited. With 2 and 5 selected, removing 5 first leaves
                // index 2 pointing at the same item.
                for (int i = TimelineAdapter.selectedItems.length - 1; i >= 0; i--) {
                    if (TimelineAdapter.selectedItems[i]){
                        Log.d("MomentMove", "posi--" + i);
                        File from = new File(((PackCustomMedia) MediaCache.mediaItems.get(i)).getMediaPath());
                        File to = new File(destinationPath, from.getName());
                        // A file already in the target folder is skipped and only logged.
                        if (!to.getAbsolutePath().equals(from.getAbsolutePath())) {

                            Log.d("MomentMove", "to--" + from.getAbsolutePath());
                            Log.d("MomentMove", "from--" + to.getAbsolutePath());
                            // The source is touched only after copyFile reports success and the
                            // target exists, so a failed copy leaves the original and the cache
                            // entry in place.
                            if (FileOps.copyFile(from.getAbsolutePath(), to.getAbsolutePath())) {
                                if (to.exists()) {

                                        // Targets ending in .mp4, .mkv, .wmv or .3gp are recorded
                                        // as video, all others as image.
                                        if ((to.getAbsolutePath().endsWith(".mp4") || to.getAbsolutePath().endsWith(".mkv")
                                                || to.getAbsolutePath().endsWith(".wmv") || to.getAbsolutePath().endsWith(".3gp")))
                                            FileOps.insertMediaRecord(activity, to,"vid");
                                        else FileOps.insertMediaRecord(activity, to, "img");

                                        // The favourite and the cache entry go only if the source
                                        // delete succeeds; otherwise both copies stay and the
                                        // cache still lists the source.
                                        if (FileOps.deleteMedia(activity,(PackCustomMedia) MediaCache.mediaItems.get(i))) {
                                            db.removeFavorite(((PackCustomMedia) MediaCache.mediaItems.get(i)).getMediaId());
                                            MediaCache.mediaItems.remove(i);
                                            // The target file is scanned after the source is gone.
                                            FileOps.scanMediaFile(activity, to);
                                        }



                                }
                            }
                        } else Log.d("MomentMove", "equal path--" + to.getAbsolutePath());

                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            db.close();
            // The mode is usually already ended by the menu handler; this check only finishes one
            // still open.
            if (actionMode != null) {
                actionMode.finish();
            }

            try{
                FileOps.restartBackgroundServices(activity);
            }catch (Exception e){e.printStackTrace();}
            DialogUtils.dismissDialog(dialog);
            // Reloads the grid from the cache, which no longer holds the moved entries.
            adapter.updateData(MediaCache.mediaItems, MediaCache.newMediaList);
            Toast.makeText(activity, getString(R.string.toastmove), Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Moves the selected files into the hidden directory and removes them from the cache and the
     * grid.
     */
    public class PrivateMoveTask extends AsyncTask<Void, Void, Void> {
        public Dialog progressDialog;
        public PrivateMediaDatabase db;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            db = new PrivateMediaDatabase(activity);
            try {
                if (activity != null) {
                    progressDialog = new Dialog(activity, R.style.CustomDialogStyle);
                    progressDialog.setContentView(R.layout.packdialog_progress);
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public Void doInBackground(Void... params) {
            try {
                ArrayList<Integer> LV_index = new ArrayList<>();
                // An unset (empty) hiddenDirectory defaults to .galLotusLocked under
                // MediaCache.storageRoot.
                if(MediaCache.hiddenDirectory.equals(""))MediaCache.hiddenDirectory=MediaCache.storageRoot + "/.galLotusLocked";
                if(MediaCache.hiddenDirectory.equals(""))MediaCache.hiddenDirectory=MediaCache.storageRoot + "/.galLotusLocked";
                for (int i = TimelineAdapter.selectedItems.length - 1; i >= 0; i--) {
                    if (TimelineAdapter.selectedItems[i]) {
                        File from = new File(((PackCustomMedia) MediaCache.mediaItems.get(i)).getMediaPath());
                        File dir = new File(MediaCache.hiddenDirectory);

                        // The hidden directory is created before the first copy into it.
                        if (!dir.exists()) {
                            dir.mkdir();
                            dir.mkdirs();
                        }
                        // FileOps.uniqueTarget picks the target file in the hidden directory for
                        // this name.
                        File to = FileOps.uniqueTarget(dir, from.getName());
                        Log.d("PrivateData", "addPrivate---from--" + from.toString() + "--to--" + to.getAbsolutePath());
                        if (FileOps.copyFile(from.getAbsolutePath(), to.getAbsolutePath())) {
                            if (to.exists()) {


                                // Once the copy exists, the cache entry is removed whatever
                                // deleteMedia returns.
                                FileOps.deleteMedia(activity,(PackCustomMedia) MediaCache.mediaItems.get(i));
                                MediaCache.mediaItems.remove(i);
                            }
                        }

                    }
                }



            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);


            try {
                if (progressDialog != null)
                    progressDialog.dismiss();
                db.close();
                // Every step here sits in one try block, so an exception skips the rest, including
                // the grid reload.
                if (actionMode != null) {
                    actionMode.finish();
                }
                FileOps.restartBackgroundServices(activity);
                Toast.makeText(activity, getString(R.string.toastprivate), Toast.LENGTH_SHORT).show();
                adapter.updateData(MediaCache.mediaItems, MediaCache.newMediaList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Copies each selected file to destinationPath and registers the copy; the source files and
     * MediaCache.mediaItems are left as they were.
     */
    public class CopyTask extends AsyncTask<Void, Void, Void> {

        public Dialog d;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            d = new Dialog(activity);
            d.setContentView(R.layout.dialog_progress);
            d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            d.setCancelable(false);
            d.show();

        }

        @Override
        public Void doInBackground(Void... params) {
            try {
                for (int i = TimelineAdapter.selectedItems.length - 1; i >= 0; i--) {
                    if (TimelineAdapter.selectedItems[i]){
                        File from = new File(((PackCustomMedia) MediaCache.mediaItems.get(i)).getMediaPath());
                        File to = new File(destinationPath, from.getName());
                        // Copying a file onto its own path is refused with a snackbar.
                        if (!to.getAbsolutePath().equals(from.getAbsolutePath())) {
                            if (FileOps.copyFile(from.getAbsolutePath(), to.getAbsolutePath())) {
                                if (to.exists()) {
                                    // Each successful copy is scanned and also inserted into the
                                    // MediaStore images table by path.
                                    FileOps.scanMediaFile(activity, to);
                                    insertMediaUri(AllPhotosActivity.this, to.getAbsolutePath());
                                    // One snackbar per copied file.
                                    Snackbar snackbar = Snackbar
                                            .make(timelineView,"Copied Successfully.", Snackbar.LENGTH_LONG);
                                    snackbar.setAction("Okay", new SnackbarOkListener(this));
                                    snackbar.show();
                                }
                            }
                        } else {
                            Snackbar snackbar = Snackbar
                                    .make(timelineView,"Opps!! Not Copied. Path are same.", Snackbar.LENGTH_LONG);
                            snackbar.setAction("Okay", new SnackbarOkListener(this));
                            snackbar.show();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The grid is not reloaded here, since the cache list is unchanged by a copy.
            if (actionMode != null) {
                actionMode.finish();
            }
            try{
                FileOps.restartBackgroundServices(activity);
                DialogUtils.dismissDialog(d);
            }catch (Exception e){}
        }
    }


    /**
     * Adds a row to the external images table with its DATA column set to the path; any failure is
     * only logged.
     */
    public static void insertMediaUri(AllPhotosActivity activity, String path) {
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, path);
            activity.activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            StringUtils.logException(e, StringUtils.newBuilder("broadcastUri: "), "insert");
        }
    }

    /**
     * Deletes the selected files, walking from the highest index down as MoveTask does, so cache
     * removals keep lower indices valid.
     */
    public class DeleteTask extends AsyncTask<Void,Void,Void> {

        public Dialog progressable;
        public PrivateMediaDatabase db;
        /**
         * Overwritten for each selected item, so it holds the outcome of the last item processed,
         * or false after an exception.
         */
        public boolean deleted=false;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            db=new PrivateMediaDatabase(activity);
            progressable = new Dialog(activity,R.style.CustomDialogStyle);
            progressable.setContentView(R.layout.packdialog_progress);
            progressable.setCancelable(false);
            progressable.show();

        }

        @Override
        public Void doInBackground(Void... params) {
            try {
                int len=TimelineAdapter.selectedItems.length-1;
                ArrayList<Integer> LV_index=new ArrayList<>();
                for (int i = len; i >= 0; i--) {

                    if (TimelineAdapter.selectedItems[i]){
                        // Favourite and cache entry are removed only when the file delete
                        // succeeds.
                        if(FileOps.deleteMedia(activity, (PackCustomMedia) MediaCache.mediaItems.get(i))) {
                            db.removeFavorite(((PackCustomMedia) MediaCache.mediaItems.get(i)).getMediaId());
                            MediaCache.mediaItems.remove(i);
                            deleted=true;
                        }
                        else {
                            deleted = false;
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                deleted=false;
                StringUtils.logException(e, StringUtils.newBuilder("ex--"), "MOMENTPROCESS");
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);


            db.close();
            progressable.dismiss();

            if (actionMode!=null) {
                actionMode.finish();
            }

            // The toast and service restart depend on the flag; the grid is reloaded from the
            // cache in either case.
            if(deleted){
                Toast.makeText(activity, getString(R.string.toastdelete), Toast.LENGTH_SHORT).show();
                FileOps.restartBackgroundServices(activity);
                adapter.notifyDataSetChanged();
            }
            adapter.updateData(MediaCache.mediaItems, MediaCache.newMediaList);

        }


    }

    /**
     * Handles the result for request code 1212: a success reports the delete and asks for the
     * returned path to be rescanned.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1212 && resultCode == RESULT_OK) {
            // The File is built from the returned URI's string form, not from a resolved
            // filesystem path.
            File f=new File(data.getData().toString());
            Log.d("11delete","intent result--"+f.getAbsolutePath());
            Toast.makeText(activity, getString(R.string.toastdelete), Toast.LENGTH_SHORT).show();
            // Scans twice, through FileOps and through MediaScannerConnection with an empty
            // completion callback.
            FileOps.scanMediaFile(activity, f);
            MediaScannerConnection.scanFile(activity, new String[]{f.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                }
            });
        }
    }


    /**
     * Drives the selection menu: creation resets the selection, item clicks start the delete, copy
     * or private tasks, and destruction clears the map.
     */
    public class ActionModeCallback implements ActionMode.Callback {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.packmenu_moment, menu);
            // Each new mode starts with an empty selection sized to the current item count.
            TimelineAdapter.selectedItems = new boolean[adapter.items.size()];
            adapter.selectedMap = new SparseBooleanArray();
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // False tells the framework the menu was not changed.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            try {
                switch (item.getItemId()) {

                    case R.id.menu_delete:
                        // Before Android 10 the delete waits for a confirmation dialog; from
                        // Android 10 on it starts at once.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            final AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
                            alertDialog.setTitle("Alert");
                            alertDialog.setMessage("Are you sure to delete selected files?");
                            alertDialog.setCancelable(false);
                            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    new DeleteTask().execute();
                                    alertDialog.dismiss();
                                }
                            });
                            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    alertDialog.dismiss();
                                }
                            });
                            alertDialog.show();
                        }
                        else new DeleteTask().execute();
                        // The mode ends right away even while the confirmation is open;
                        // selectedItems is kept, so the delete still sees the selection.
                        mode.finish();
                        return true;
                    case R.id.menu_copy:
                        // The mode ends while the picker is open, so the chosen task later reads
                        // the selection from selectedItems alone.
                        showCopyMoveDialog();
                        mode.finish();
                        return true;
                    case R.id.menu_private:
                        try {
                            // Preference value "0" sends the user to PIN setup, marking this
                            // screen as the caller, instead of hiding anything.
                            if(PrefsUtil.getStringPref(activity,"OneTimelotus").equals("0")){
                                AppState.lockCaller = "AllPhotos";
                                AppState.lockFlag = false;
                                startActivity(new Intent(activity, PackSetLockPinActivity.class));
                                if (actionMode != null) {
                                    actionMode.finish();
                                }
                            } else {
                                // Otherwise the selected items are moved into the hidden
                                // directory.
                                new PrivateMoveTask().execute();
                                mode.finish();
                            }
                        } catch (Exception e) {
                            // An exception here, such as from reading the preference, shows a
                            // generic error toast.
                            try {
                                Toast.makeText(activity, getString(R.string.toastwrong), Toast.LENGTH_SHORT).show();
                            }catch (Exception exceptione){

                            }
                        }

                        return true;




                }
            } catch (Exception e) {
                e.printStackTrace();
                return true;
            }
            // Menu items not handled above report false.
            return false;
        }

        /**
         * Runs whenever the mode ends: clears the map, redraws so overlays disappear, and nulls
         * the shared mode; selectedItems is left for any task already started.
         */
        @Override
        public void onDestroyActionMode(ActionMode mode) {
            if (adapter.selectedMap != null || adapter.selectedMap.size() > 0) {
                adapter.selectedMap.clear();
                adapter.notifyDataSetChanged();
            }
            // With the mode null, taps open items again and onItemLongClick starts a fresh mode.
            actionMode = null;
        }
    }




}
