/*
 * Shows the device's media grouped by location as a two-column list of city albums, and lets the
 * user open an album or delete selected ones. onResume calls loadLocations, which either shows a
 * blank list with a retry panel (first load while offline), starts a LocationScanTask, or, while a
 * scan is flagged as running, reads city folders from LocationMediaDao. The album list, adapter,
 * scan task, progress bar and several views are static fields shared with other code. The delete
 * handler removes files, their database rows and their entries in ItemStore.items. It also appends
 * changed-folder records as JSON to default shared preferences, then hands the pruned album list
 * back to the adapter.
 */
package gallery.albums.barely.androidgallery.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.lanbetec.duplicates.HostActivity;
import com.lanbetec.duplicates.BlankLocationAdapter;
import com.lanbetec.duplicates.DialogUtils;
import com.lanbetec.duplicates.MediaStoreHelper;
import com.lanbetec.duplicates.InterstitialAds;
import com.lanbetec.duplicates.ItemStore;
import com.lanbetec.duplicates.LocationAlbumAdapter;
import com.lanbetec.duplicates.LocationMediaDao;
import com.lanbetec.duplicates.LocationScanTask;
import com.lanbetec.duplicates.NativeAdManager;
import com.google.gson.reflect.TypeToken;

import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.model.AdItem;
import gallery.albums.barely.androidgallery.model.ChangedDirectoryLoc;
import gallery.albums.barely.androidgallery.model.HeaderModel;
import gallery.albums.barely.androidgallery.model.ModelContentItem;
import gallery.albums.barely.androidgallery.model.ModelFolderLocation;
import gallery.albums.barely.androidgallery.model.ModelListItems;
import gallery.albums.barely.androidgallery.model.ModelLocationImages;
import gallery.albums.barely.androidgallery.model.ModelLocationsAlbums;
import gallery.albums.barely.androidgallery.utils.LinearLayoutManagerWrapper;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Acts as the click listener for the share, delete and more buttons registered in onCreate.
 * onClick also handles album and selection views by their ids, and the adapter is given
 * LocationActivity.this.
 */
public class LocationActivity extends HostActivity implements View.OnClickListener {
    /**
     * Set to this activity in onCreate; used as the Context for the scan task, DAO, dialogs,
     * toasts and intents.
     */
    public Activity context;
    public Toolbar toolbar;
    public RecyclerView recyclerView;
    /**
     * Static so onDestroy can cancel whichever scan was started last, whether from loadLocations
     * or from a swipe refresh.
     */
    public static LocationScanTask locationTask;
    /**
     * Rebuilt on every load and refresh; the delete handler pushes the pruned album list into it
     * with setLocations.
     */
    public static LocationAlbumAdapter locationAdapter;
    /**
     * Hidden on create and again each time an adapter is attached, so nothing in this class makes
     * it visible.
     */
    public static LinearLayout emptyView;
    /**
     * Scratch list: reloaded from preferences for each deleted file, one entry appended, then
     * written back as JSON.
     */
    public ArrayList<ChangedDirectoryLoc> changedDirectoryslotus;
    /**
     * One editor on the default preferences, reused for every write; each put is followed by
     * apply().
     */
    public SharedPreferences.Editor prefsEditorlotus;
    /**
     * Only read in this class. When true, loadLocations fills the list from the database instead
     * of starting a scan, and album taps also store the city's images in lastJson.
     */
    public static boolean isTaskRunningSP = false;

    public LinearLayout optionsLayout;
    public ImageView shareButton, deleteButton, moreButton;
    public TextView countText;

    /**
     * Shared album list. loadLocations replaces it with a new instance and a refresh clears it.
     * Adapters always receive a copy, so later changes reach the screen only through a new adapter
     * or setLocations.
     */
    public static ArrayList<ModelLocationsAlbums> locationAlbums = new ArrayList<>();
    /**
     * A new instance is created and opened on each loadLocations call; onClick reopens it before
     * querying.
     */
    public LocationMediaDao dbHelper;
    /**
     * Always 2 here; passed to LinearLayoutManagerWrapper as the column count.
     */
    public int spanCount;

    /**
     * Static like the other views shared with the scan code; its listener restarts the scan from
     * scratch.
     */
    public static SwipeRefreshLayout refreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_location);
        toolbar = findViewById(R.id.packtoolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar() is non-null here because setSupportActionBar was called just
        // before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.packicon_back);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        TextView tv = toolbar.findViewById(R.id.packtvTitle);
        tv.setText(getString(R.string.tabLocation));

        context = this;
        LinearLayout llBanner =  findViewById(R.id.llBanner);
        // The banner is loaded into llBanner once per creation of the activity.
        NativeAdManager.loadBannerAd(context,llBanner);

        emptyView = findViewById(R.id.tvEmpty);
        emptyView.setVisibility(View.GONE);

        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources()
                .getDisplayMetrics());
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 66, context.getResources()
                .getDisplayMetrics());

        recyclerView = findViewById(R.id.rvImages);

        optionsLayout = findViewById(R.id.llOptions);

        // Each action button in the options bar routes its clicks to onClick on this activity.
        shareButton = findViewById(R.id.ivShare);
        shareButton.setOnClickListener(this);
        deleteButton = findViewById(R.id.ivDelete);
        deleteButton.setMaxWidth(optionsLayout.getHeight());
        deleteButton.setOnClickListener(this);
        moreButton = findViewById(R.id.ivMore);
        moreButton.setOnClickListener(this);
        countText = findViewById(R.id.tvCount);

        prefsEditorlotus = PreferenceManager.getDefaultSharedPreferences(context).edit();
        // Created before any click can arrive; the delete handler needs it to look up folder ids
        // and record deleted media.
        mediaHelper = new MediaStoreHelper(context);

        progressBar = findViewById(R.id.progress);
        // Shown from the start; loadLocations hides it only on the offline first-load path.
        progressBar.setVisibility(View.VISIBLE);

        refreshLayout = findViewById(R.id.srlPlace);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once rather than when the scan finishes; the new scan
                // runs asynchronously.
                refreshLayout.setRefreshing(false);
                // The shared list is emptied before the new scan starts, so it refills from
                // nothing.
                locationAlbums.clear();
                locationTask = new LocationScanTask(context);
                locationTask.execute();
                // The copy is taken right after execute() returns, so the adapter starts with only
                // what the list holds at that moment.
                locationAdapter = new LocationAlbumAdapter(new ArrayList<>(locationAlbums), context, LocationActivity.this);
                recyclerView.setAdapter(locationAdapter);
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Runs from onResume and from the retry button. networkLayout must already be assigned because
     * the offline branch shows it; onResume looks it up before calling this.
     */
    public final void loadLocations() {
        PreferenceManager.getDefaultSharedPreferences(context).getBoolean("isFolderChangedlotus", false);

        spanCount = 2;
        // Two columns (spanCount), with fixed size since item changes do not resize the list.
        recyclerView.setLayoutManager(new LinearLayoutManagerWrapper(context, spanCount));
        recyclerView.setHasFixedSize(true);

        dbHelper = new LocationMediaDao(context);
        dbHelper.open();
        // A new list instance replaces the static one, so earlier contents and any copy taken from
        // them are left behind.
        locationAlbums = new ArrayList<>();

            // Offline on the first location load: a blank adapter replaces the list, the retry
            // panel is shown and the progress bar hidden, and no scan starts.
            if (PackTabActivity.isFirstTimeLoc&&!isNetworkAvailable()){
                recyclerView.setAdapter(new BlankLocationAdapter());
                networkLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                Log.d("BlankVisible", "isFirstTimeLoc && !isInternetAvailable()  ");
            }else {
                // No scan running: start one. Otherwise reuse what is already stored by reading
                // the city folders from the database.
                if (!isTaskRunningSP) {
                    locationTask = new LocationScanTask(context);
                    locationTask.execute();
                    Log.d("Locationsize", "--execute");
                } else {
                    Log.d("Locationsize", "--getAllCity");
                    ArrayList<ModelFolderLocation> locationData = dbHelper.getCityFolders();
                    if (locationAlbums != null) {
                        // The running scan adds to this list on its own thread.
                        synchronized (locationAlbums) {
                            locationAlbums.addAll(locationData);
                        }
                    }
                }

                // The adapter gets a snapshot copy, taken under the same lock as the additions
                // above.
                synchronized (locationAlbums) {
                    locationAdapter = new LocationAlbumAdapter(new ArrayList<>(locationAlbums), context, LocationActivity.this);
                }

                recyclerView.setAdapter(locationAdapter);
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }



    }

    @Override
    public void onResume() {
        // Views are looked up again on every resume, and the retry panel is hidden before
        // loadLocations decides whether to show it.
        txtRetry = (TextView) findViewById(R.id.txtRetry);
        RelativeLayout rlMainFilm = findViewById(R.id.rlMain);
        networkLayout = findViewById(R.id.rlNet);
        networkLayout.setVisibility(View.GONE);

        loadLocations();

        // Retry reloads only when a network is available; otherwise it just shows a toast and
        // leaves the panel up.
        txtRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtils.hideKeyboard(context, view);
                if (isNetworkAvailable()) {
                    loadLocations();
                    networkLayout.setVisibility(View.GONE);
                } else {
                    Toast.makeText(context, getString(R.string.toastintenet), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // super.onResume() runs last, after the list has been loaded and the retry listener
        // attached.
        super.onResume();
    }

    /**
     * Returns false when there is no active network (null info), and true while it is connected or
     * still connecting.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public RelativeLayout networkLayout;
    public TextView txtRetry;
    public static ProgressBar progressBar;

    @Override
    public void onBackPressed() {
        // Finishes the activity, then shows an interstitial ad from it.
        super.onBackPressed();
        finish();
        Log.d("jijiji", "onBackPressed location");
        InterstitialAds.show(LocationActivity.this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("Fragment: onDestroy: ", "PackPhotoFolderFragment");
        try {
            // Only a task still in RUNNING status is cancelled, with interruption allowed; any
            // exception raised while cancelling is swallowed.
            if (locationTask != null && locationTask.getStatus() == AsyncTask.Status.RUNNING) {
                locationTask.cancel(true);
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Same ad flow as back: finish, show the interstitial, then let the superclass handle
        // navigation.
        finish();
        InterstitialAds.show(LocationActivity.this);
        return super.onSupportNavigateUp();
    }

    /**
     * JSON array of the tapped city's ModelLocationImages. It is written only when a tap happens
     * while isTaskRunningSP is true; otherwise it keeps the value from an earlier tap.
     */
    public static String lastJson;

    @Override
    public void onClick(View view) {
        // Every clicked view gets the bounce animation, including album views.
        view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce));
        switch (view.getId()) {
            case R.id.frmAlbum: {
                // Album views carry their list position as an Integer tag; it indexes straight
                // into locationAlbums.
                int position = (int) view.getTag();
                // All branches open ActivitySelectedLocation with the album's city as the "city"
                // extra. They differ only in whether the city's images are first serialised into
                // lastJson, which happens when isTaskRunningSP is true.
                if (locationAlbums == null || locationAlbums.size() <= 0 || !(locationAlbums.get(position) instanceof ModelFolderLocation)) {
                    dbHelper.open();
                    ArrayList<ModelLocationImages> locationImages = dbHelper.getImagesByCity(locationAlbums.get(position).getCity());
                    Gson gson = new Gson();

                    Log.d("isTaskRunning", "onclick: " + isTaskRunningSP);
                    if (!isTaskRunningSP) {
                        Intent intent = new Intent(context, ActivitySelectedLocation.class);
                        intent.putExtra("city", locationAlbums.get(position).getCity());
                        startActivity(intent);
                    } else {
                        lastJson = gson.toJson(locationImages);
                        Intent intent = new Intent(context, ActivitySelectedLocation.class);
                        Log.d("json1", "onclick: " + lastJson);
                        intent.putExtra("city", locationAlbums.get(position).getCity());
                        startActivity(intent);
                    }
                } else {
                    if (isTaskRunningSP) {
                        ArrayList<ModelLocationImages> locationImages = dbHelper.getImagesByCity(locationAlbums.get(position).getCity());
                        Gson gson = new Gson();
                        lastJson = gson.toJson(locationImages);
                        Log.d("json1", "onclick: " + lastJson);
                        Intent intent = new Intent(context, ActivitySelectedLocation.class);
                        intent.putExtra("city", locationAlbums.get(position).getCity());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, ActivitySelectedLocation.class);
                        intent.putExtra("city", locationAlbums.get(position).getCity());
                        startActivity(intent);
                    }

                }

                break;
            }
            // Asks for confirmation; all deletion work runs inside the YES handler, after the
            // dialog is answered.
            case R.id.ivDelete:
                findViewById(R.id.ivDelete).startAnimation(AnimationUtils.loadAnimation(context, R.anim.bounce));
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                AlertDialog.Builder params = builder;
                params.setTitle(getApplicationContext().getString(R.string.menydelete));
                params.setMessage("Are you sure you want to delete?");
                params.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Cursor cursor;
                                // More than one selected folder walks every index in
                                // selectedIndices; otherwise only the album at selectedPosition is
                                // deleted.
                                if (selectedFolders.size() > 1) {
                                    // Highest position first, so removing an album leaves the
                                    // positions still to come in place.
                                    selectedIndices.sort(java.util.Collections.reverseOrder());
                                    for (int index = 0; index < selectedIndices.size(); index++) {
                                        // The folder is taken from the first image's parent. For
                                        // example, /sdcard/DCIM/Trip/a.jpg gives dir
                                        // /sdcard/DCIM/Trip named Trip, and that one dir is used
                                        // for the folder id of every image in the album.
                                        String path = locationAlbums.get(selectedIndices.get(index)).getImages().get(0).getPath();
                                        File dir = new File(path);
                                        dir = dir.getParentFile();
                                        int deleteCount = 0;
                                        for (int i = 0; i < locationAlbums.get(selectedIndices.get(index)).getImages().size(); i++) {
                                            String path2 = locationAlbums.get(selectedIndices.get(index)).getImages().get(i).getPath();
                                            String folderId;
                                            // Video is decided by a case-sensitive suffix match on
                                            // four extensions; any other path, including ".MP4",
                                            // takes the image branch with type "img".
                                            if (path2.endsWith(".mp4") || path2.endsWith(".mkv") || path2.endsWith(".wmv") || path2.endsWith(".3gp")) {
                                                try {
                                                    // A failed lookup is logged and retried once with
                                                    // the same arguments; an exception from the retry is
                                                    // not caught here.
                                                    folderId = mediaHelper.getFolderId(dir.getAbsolutePath(), dir.getName(), "vid");
                                                } catch (Exception e) {
                                                    Log.d("", "onClick: " + e.getMessage());
                                                    folderId = mediaHelper.getFolderId(dir.getAbsolutePath(), dir.getName(), "vid");
                                                }
                                            } else {
                                                try {
                                                    folderId = mediaHelper.getFolderId(dir.getAbsolutePath(), dir.getName(), "img");
                                                } catch (Exception e) {
                                                    Log.d("", "onClick: " + e.getMessage());
                                                    folderId = mediaHelper.getFolderId(dir.getAbsolutePath(), dir.getName(), "img");
                                                }
                                            }
                                            File file = new File(path2);
                                            // Only a successful delete records the change and
                                            // prunes the item list. A failed delete still removes
                                            // the file's database row, in the else branch below.
                                            boolean deleted = file.delete();

                                            if (deleted) {
                                                // findByPath gives the stored row; its "pathlotus"
                                                // column names the row to delete. With no row,
                                                // rowpath stays empty and nothing is deleted.
                                                cursor = dbHelper.findByPath(path2);
                                                String rowpath = "";
                                                if (cursor.getCount() > 0){
                                                    cursor.moveToFirst();
                                                     rowpath = cursor.getString(cursor.getColumnIndex("pathlotus"));
                                                }
                                                if (!rowpath.isEmpty()) {
                                                    dbHelper.deleteByPath(rowpath);
                                                }
                                                cursor.close();

                                                // Each deleted file appends one record (folder name,
                                                // folder id, existed = true), so deleting 3 images
                                                // from one folder adds 3 records to the list.
                                                ChangedDirectoryLoc cdLoc = new ChangedDirectoryLoc();
                                                cdLoc.setFolder(dir.getName());
                                                try {
                                                    if (path2.endsWith(".mp4") || path2.endsWith(".mkv") || path2.endsWith(".wmv") || path2.endsWith(".3gp")) {
                                                        mediaHelper.recordMedia("vid", path2);
                                                        String json = null;
                                                        // Read-modify-write of the video list. apply()
                                                        // updates the in-memory preferences at once, so the
                                                        // next file's read already sees this entry.
                                                        json = PreferenceManager.getDefaultSharedPreferences(context).getString("vcdirlotus", null);
                                                        Type type = new TypeToken<ArrayList<ChangedDirectoryLoc>>() {
                                                        }.getType();
                                                        // Gson returns null for a null string, which happens
                                                        // when the key has never been written, so an empty
                                                        // list is started instead.
                                                        changedDirectoryslotus = new Gson().fromJson(json, type);
                                                        if (changedDirectoryslotus == null) {
                                                            changedDirectoryslotus = new ArrayList<ChangedDirectoryLoc>();
                                                        }
                                                        cdLoc.setFolderId(folderId);
                                                        cdLoc.setExisted(true);
                                                        changedDirectoryslotus.add(cdLoc);

                                                        json = new Gson().toJson(changedDirectoryslotus);
                                                        prefsEditorlotus.putString("vcdirlotus", json);
                                                        prefsEditorlotus.apply();
                                                    } else {
                                                        mediaHelper.recordMedia("img", path2);
                                                        String json = null;
                                                        // Same read-modify-write as for videos, but on the
                                                        // separate "icdirlotus" list for images.
                                                        json = PreferenceManager.getDefaultSharedPreferences(context).getString("icdirlotus", null);
                                                        Type type = new TypeToken<ArrayList<ChangedDirectoryLoc>>() {
                                                        }.getType();
                                                        changedDirectoryslotus = new Gson().fromJson(json, type);
                                                        if (changedDirectoryslotus == null) {
                                                            changedDirectoryslotus = new ArrayList<ChangedDirectoryLoc>();
                                                        }
                                                        cdLoc.setFolderId(folderId);
                                                        cdLoc.setExisted(true);
                                                        changedDirectoryslotus.add(cdLoc);

                                                        json = new Gson().toJson(changedDirectoryslotus);
                                                        prefsEditorlotus.putString("icdirlotus", json);
                                                        prefsEditorlotus.apply();
                                                    }

                                                } catch (Exception e) {
                                                    Log.d("delete", e.toString());
                                                }
                                                // Counts files removed from disk in this album,
                                                // whether or not recording the change succeeded;
                                                // compared with the album size below.
                                                deleteCount++;
                                                // drop the deleted file (and a header left empty) from the shared item list
                                                for (int pos = 0; pos < ItemStore.items.size(); pos++) {
                                                    if (ItemStore.items.get(pos) instanceof ModelContentItem && ItemStore.items.get(pos).getAl_imagepath().equals(path2)) {
                                                        // A content item with a header on both sides is the
                                                        // only item in its section, so that header goes too.
                                                        // For example, [H1, C, H2] becomes [H2]. Otherwise
                                                        // only the item itself is removed, and the break
                                                        // stops after the first match.
                                                        if (pos > 0 && ItemStore.items.get(pos - 1) instanceof HeaderModel &&
                                                                pos + 1 < ItemStore.items.size() && ItemStore.items.get(pos + 1) instanceof HeaderModel) {
                                                            ArrayList<ModelListItems> modelListItems = new ArrayList<>();
                                                            modelListItems.add(ItemStore.items.get(pos - 1));
                                                            modelListItems.add(ItemStore.items.get(pos));
                                                            ItemStore.items.removeAll(modelListItems);
                                                            break;
                                                        } else {
                                                            ItemStore.items.remove(pos);
                                                            break;
                                                        }
                                                    }
                                                }
                                            } else {
                                                // The file could not be removed from disk, but its
                                                // database row is still deleted if one exists, and
                                                // nothing is counted.
                                                cursor = dbHelper.findByPath(path2);
                                                String rowpath = "";
                                                if (cursor.getCount() > 0){
                                                    cursor.moveToFirst();
                                                    rowpath = cursor.getString(cursor.getColumnIndex("pathlotus"));
                                                }
                                                if (!rowpath.isEmpty()) {
                                                    dbHelper.deleteByPath(rowpath);
                                                }
                                                cursor.close();
                                            }
                                        }
                                        // The album leaves the list only if every file was
                                        // deleted; with 5 images and 4 deletions it stays.
                                        if (deleteCount == locationAlbums.get(selectedIndices.get(index)).getImages().size()) {
                                            int pos = selectedIndices.get(index);
                                            locationAlbums.remove(pos);
                                        }
                                    }
                                    // In the multi-album path this toast shows regardless of how
                                    // many files were actually deleted.
                                    Toast.makeText(context, getString(R.string.toastdelete), Toast.LENGTH_SHORT).show();
                                } else {
                                    // Single-album path: the same per-file steps on the album at
                                    // selectedPosition.
                                    String path = locationAlbums.get(selectedPosition).getImages().get(0).getPath();
                                    File dir = new File(path);
                                    dir = dir.getParentFile();
                                    int deleteCount = 0;
                                    for (int i = 0; i < locationAlbums.get(selectedPosition).getImages().size(); i++) {
                                        String path2 = locationAlbums.get(selectedPosition).getImages().get(i).getPath();
                                        String folderId;
                                        if (path2.endsWith(".mp4") || path2.endsWith(".mkv") || path2.endsWith(".wmv") || path2.endsWith(".3gp")) {
                                            try {
                                                folderId = mediaHelper.getFolderId(dir.getAbsolutePath(), dir.getName(), "vid");
                                            } catch (Exception e) {
                                                Log.d("", "onClick: " + e.getMessage());
                                                folderId = mediaHelper.getFolderId(dir.getAbsolutePath(), dir.getName(), "vid");
                                            }
                                        } else {
                                            try {
                                                folderId = mediaHelper.getFolderId(dir.getAbsolutePath(), dir.getName(), "img");
                                            } catch (Exception e) {
                                                Log.d("", "onClick: " + e.getMessage());
                                                folderId = mediaHelper.getFolderId(dir.getAbsolutePath(), dir.getName(), "img");
                                            }
                                        }
                                        File file = new File(path2);
                                        boolean deleted = file.delete();
                                        if (deleted) {
                                            cursor = dbHelper.findByPath(path2);
                                            String rowpath = "";
                                            if (cursor.getCount() > 0){
                                                cursor.moveToFirst();
                                                rowpath = cursor.getString(cursor.getColumnIndex("pathlotus"));
                                            }
                                            if (!rowpath.isEmpty()) {
                                                dbHelper.deleteByPath(rowpath);
                                            }
                                            cursor.close();

                                            ChangedDirectoryLoc cdLoc = new ChangedDirectoryLoc();
                                            cdLoc.setFolder(dir.getName());
                                            try {
                                                if (path2.endsWith(".mp4") || path2.endsWith(".mkv") || path2.endsWith(".wmv") || path2.endsWith(".3gp")) {
                                                    mediaHelper.recordMedia("vid", path2);
                                                    String json = null;
                                                    json = PreferenceManager.getDefaultSharedPreferences(context).getString("vcdirlotus", null);
                                                    Type type = new TypeToken<ArrayList<ChangedDirectoryLoc>>() {
                                                    }.getType();
                                                    changedDirectoryslotus = new Gson().fromJson(json, type);
                                                    if (changedDirectoryslotus == null) {
                                                        changedDirectoryslotus = new ArrayList<ChangedDirectoryLoc>();
                                                    }
                                                    cdLoc.setFolderId(folderId);
                                                    cdLoc.setExisted(true);
                                                    changedDirectoryslotus.add(cdLoc);

                                                    json = new Gson().toJson(changedDirectoryslotus);
                                                    prefsEditorlotus.putString("vcdirlotus", json);
                                                    prefsEditorlotus.apply();
                                                } else {
                                                    mediaHelper.recordMedia("img", path2);
                                                    String json = null;
                                                    json = PreferenceManager.getDefaultSharedPreferences(context).getString("icdirlotus", null);
                                                    Type type = new TypeToken<ArrayList<ChangedDirectoryLoc>>() {
                                                    }.getType();
                                                    changedDirectoryslotus = new Gson().fromJson(json, type);
                                                    if (changedDirectoryslotus == null) {
                                                        changedDirectoryslotus = new ArrayList<ChangedDirectoryLoc>();
                                                    }
                                                    cdLoc.setFolderId(folderId);
                                                    cdLoc.setExisted(true);
                                                    changedDirectoryslotus.add(cdLoc);

                                                    json = new Gson().toJson(changedDirectoryslotus);
                                                    prefsEditorlotus.putString("icdirlotus", json);
                                                    prefsEditorlotus.apply();
                                                }
                                                // Here a file counts only if recording its change in
                                                // preferences finished without an exception.
                                                deleteCount++;

                                            } catch (Exception e) {
                                                Log.d("delete", e.toString());
                                            }
                                            // Holds an ad taken out together with a header and
                                            // item so it can be put back further down.
                                            AdItem ad = null;

                                            // drop the deleted file from the shared item list, taking a trailing ad along
                                            for (int pos = 0; pos < ItemStore.items.size(); pos++) {
                                                if (ItemStore.items.get(pos) instanceof ModelContentItem && ItemStore.items.get(pos).getAl_imagepath().equals(path2)) {
                                                    // Header before and an ad after means the item is
                                                    // alone above an ad. Header, item and ad are removed
                                                    // together, e.g. [H1, C, Ad, H2, D] becomes [H2, D],
                                                    // and the ad is then reinserted below.
                                                    if (pos > 0 && ItemStore.items.get(pos - 1) instanceof HeaderModel &&
                                                            pos + 1 < ItemStore.items.size() && ItemStore.items.get(pos + 1) instanceof AdItem) {
                                                        ad =  (AdItem)ItemStore.items.get(pos+1);
                                                        ArrayList<ModelListItems> modelListItems = new ArrayList<>();
                                                        modelListItems.add(ItemStore.items.get(pos - 1));
                                                        modelListItems.add(ItemStore.items.get(pos));
                                                        modelListItems.add(ItemStore.items.get(pos+1));
                                                        ItemStore.items.removeAll(modelListItems);
                                                        break;
                                                    } else {
                                                        ItemStore.items.remove(pos);
                                                        break;
                                                    }
                                                }
                                            }
                                            // put the removed ad back just before the second header
                                            if (ad != null) {
                                                // adPos ends at the second header's index, so with
                                                // items [H1, X, Y, H2] the ad goes in at index 3,
                                                // right before H2.
                                                // With fewer than two headers adPos stays 0 and the
                                                // ad goes to the very top.
                                                int adPos = 0;
                                                int headerCount = 0;
                                                for (int pos = 0; pos < ItemStore.items.size(); pos++) {
                                                    if (ItemStore.items.get(pos) instanceof  HeaderModel){
                                                        headerCount++;
                                                        if (headerCount == 2){
                                                            adPos = pos;
                                                            break;
                                                        }
                                                    }

                                                }
                                                ItemStore.items.add(adPos, ad);
                                            }

                                        } else {
                                            cursor = dbHelper.findByPath(path2);
                                            String rowpath = "";
                                            if (cursor.getCount() > 0){
                                                cursor.moveToFirst();
                                                rowpath = cursor.getString(cursor.getColumnIndex("pathlotus"));
                                            }
                                            if (!rowpath.isEmpty()) {
                                                dbHelper.deleteByPath(rowpath);
                                            }
                                            cursor.close();
                                        }
                                    }
                                    // The toast and removal happen only when every file in the
                                    // album was deleted; a partial delete keeps the album and
                                    // shows nothing.
                                    if (deleteCount == locationAlbums.get(selectedPosition).getImages().size()) {
                                        Toast.makeText(context, getString(R.string.toastdelete), Toast.LENGTH_SHORT).show();
                                        locationAlbums.remove(selectedPosition);
                                    }
                                }
                                // Marks that folders changed; loadLocations reads this key but
                                // does not act on it.
                                prefsEditorlotus.putBoolean("isFolderChangedlotus", true);
                                prefsEditorlotus.apply();
                                // The adapter receives the pruned shared list itself, not a copy
                                // as at load time.
                                locationAdapter.setLocations(locationAlbums);

                                // Clears the selection: each still-valid selected index is
                                // unchecked, indices past the shortened list are skipped, and the
                                // options bar is hidden.
                                if (selectedFolders.size() > 0) {
                                    selectedFolders.clear();
                                    if (selectedIndices.size() > 0) {
                                        for (int index = 0; index < selectedIndices.size(); index++) {
                                            int pos = selectedIndices.get(index);
                                            if (pos >= locationAlbums.size()) continue;
                                            ((ModelFolderLocation) locationAlbums.get(pos)).setChecked(false);
                                            locationAdapter.notifyDataSetChanged();
                                        }
                                        selectedIndices.clear();
                                    }
                                    optionsLayout.setVisibility(View.GONE);

                                }
                            }
                        });
                params.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // NO just dismisses the dialog; nothing is deleted and the
                                // selection stays.
                                dialog.cancel();
                            }
                        });
                builder.show();
                break;
            // The more button only plays the bounce animation.
            case R.id.ivMore:
                findViewById(R.id.ivMore).startAnimation(AnimationUtils.loadAnimation(context, R.anim.bounce));
                break;

            case R.id.llSelected:
                // Reads the tag as an Integer position but does nothing further with it.
                int position1 = (int) view.getTag();

                break;
        }
    }

    /**
     * Selection state used by the delete handler; this class only reads and clears these three
     * fields.
     */
    public ArrayList<ModelFolderLocation> selectedFolders = new ArrayList<ModelFolderLocation>();
    /**
     * Positions into locationAlbums, paired with selectedFolders; after a delete they are used to
     * uncheck albums and then cleared.
     */
    public ArrayList<Integer> selectedIndices = new ArrayList<Integer>();
    /**
     * Used only when one folder or none is selected, as the index of the album to delete.
     */
    public int selectedPosition;
    /**
     * Created in onCreate; gives folder ids and records deleted media by type, "vid" or "img", in
     * the delete handler.
     */
    public MediaStoreHelper mediaHelper;


}
