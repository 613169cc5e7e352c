/*
 * Shows the images of one folder, or those picked from ActivitySelectedLocation.locationItems, in
 * a swipeable ViewPager, and acts on the image on screen. It can rotate or flip the image and save
 * a copy, rename, delete, move the file into a vault folder or a hidden directory, share it, set
 * it as something, or show file details. onCreate fills the albums list, which backs the pager,
 * picks the start page and wires the bottom-bar buttons. onOptionsItemSelected runs the toolbar
 * menu. After a file change the code updates some or all of the following: the LocationMediaDao
 * table, the media store through MediaStoreHelper, the shared ItemStore.items list, a Gson-encoded
 * ChangedDirectoryLoc list in default shared preferences, and the "isFolderChangedlotus" flag. The
 * fields position, currentBitmap, rotation and saveSuffix carry state from one menu call to the
 * next.
 */
package gallery.albums.barely.androidgallery.activity;

import android.animation.Animator;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.lanbetec.duplicates.FileOps;
import com.lanbetec.duplicates.HostActivity;
import com.lanbetec.duplicates.ImagePagerAdapter;
import com.lanbetec.duplicates.ItemStore;
import com.lanbetec.duplicates.LocationMediaDao;
import com.lanbetec.duplicates.MediaCache;
import com.lanbetec.duplicates.PrivateMediaDatabase;
import com.lanbetec.duplicates.MediaStoreHelper;
import com.lanbetec.duplicates.StringUtils;
import com.google.gson.reflect.TypeToken;

import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.model.AdItem;
import gallery.albums.barely.androidgallery.model.AllImageAlbum;
import gallery.albums.barely.androidgallery.model.ChangedDirectoryLoc;
import gallery.albums.barely.androidgallery.model.HeaderModel;
import gallery.albums.barely.androidgallery.model.ModelContentItem;
import gallery.albums.barely.androidgallery.model.ModelListItems;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Besides being the host screen, the activity is passed to ImagePagerAdapter as its last argument,
 * and its onClick reacts only to views whose id is image.
 */
public class LocationPreviewActivity extends HostActivity implements View.OnClickListener {

    /**
     * Page index that the menu delete resets position to. The edit button also copies it into a
     * local variable.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Opened in onCreate before any lookup. Rows are found by file path and read through the
     * columns "idlotus", "typelotus" and "pathlotus".
     */
    public LocationMediaDao dbHelper;
    public Toolbar toolbar;
    /**
     * The buttons sit inside optionsLayout, the bottom bar that toggleBars slides in and out
     * together with the toolbar.
     */
    public LinearLayout shareButton, editButton, deleteButton, optionsLayout, privateButton;
    public ViewPager viewPager;
    /**
     * File names of the folder's image pages, added in the same order as albums, so an index into
     * one matches the other. It is used only to find the start page from the "image_name" extra.
     */
    public ArrayList<String> imageNames = new ArrayList<>();
    /**
     * The pager's data: page i shows albums.get(i). Every remove or insert below is followed by
     * notifyDataSetChanged or by a new adapter, so that the pager stays in step.
     */
    public ArrayList<AllImageAlbum> albums = new ArrayList<>();
    /**
     * folderPath holds the path of the opened image file, not a directory. Its parent is the
     * folder that gets listed, and in list mode it is the path searched for among imagePaths.
     */
    public String folderPath, folderName;
    public ImagePagerAdapter pagerAdapter;
    /**
     * Holds the latest directory listing. Its length, which counts every entry and not only
     * images, is stored as totalImages on each page record.
     */
    public File[] imageFiles;

    public Menu main_menu;
    /**
     * Zero-based index of the page shown. onPageSelected keeps it current, and titles show it plus
     * one, so index 2 of 5 reads "3/5".
     */
    public int position = 0 ;
    /**
     * Running sum of the rotate steps in degrees. It is reset to 0 when a step lands exactly on
     * 360 or -360.
     */
    public float rotation = 0;
    public Dialog infoDialog;
    /**
     * Bitmap that the next rotate or flip starts from. It is decoded from the current page's file
     * when it is null, and it is cleared on page change and on delete so that the next page is
     * decoded fresh.
     */
    public Bitmap currentBitmap = null;
    /**
     * Set by the most recent rotate or flip only. After clock90 then flipH, a save of "IMG.jpg" is
     * named "IMG_flipedH.jpg", even though the pixels carry both steps.
     */
    public String saveSuffix = "";

    /**
     * Loaded in onCreate from the "icdirlotus" JSON string. Entries are appended and the whole
     * list is written back under the same key each time.
     */
    public ArrayList<ChangedDirectoryLoc> changedDirectories;
    /**
     * A single editor is shared by all actions. Each apply writes whatever puts are pending on it.
     */
    public SharedPreferences.Editor editor;

    public MediaStoreHelper sh;

    /**
     * Starts true while the bars start hidden. A tap with true shows the bars and sets it to
     * false, so true means the next tap shows them.
     */
    public boolean isVisible = true;

    /**
     * Slides both bars over 500 ms. Hiding moves the bottom bar down by its own height and the
     * toolbar up by its own height, then sets them GONE. Showing moves both back to translation 0.
     * Heights are read at call time, so the views must already be laid out.
     */
    public final void toggleBars(boolean show) {
        if (show) {
            optionsLayout.animate().translationY(0).setDuration(500).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    // The view is made VISIBLE when the slide starts, because a GONE view would
                    // not be drawn while it moves into place.
                    optionsLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animator) {

                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            }).start();
            toolbar.animate().translationY(0).setDuration(500).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    toolbar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animator) {

                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            }).start();
        } else {
            // Pushing the bar down by its full height moves it just past the bottom edge.
            optionsLayout.animate().translationY(optionsLayout.getHeight()).setDuration(500).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // GONE is set only when the slide ends, so the movement stays visible and the
                    // bar then stops taking space and touches.
                    optionsLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            }).start();
            // A negative translation moves the toolbar up past the top edge by its own height.
            toolbar.animate().translationY(-toolbar.getHeight()).setDuration(500).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    toolbar.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            }).start();
        }

    }

    /**
     * Request code 2 is the one the edit button uses for PackEditPhotoActivity. When that screen
     * returns RESULT_OK with "saved_after_editing" set, the pages are rebuilt from the
     * "folder_path" extra, ordered oldest first, and the pager opens on the last, newest page.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 2) {
            boolean isSaveAfter = data.getBooleanExtra("saved_after_editing", false);
            if (isSaveAfter) {

                // The old pages are dropped first, so the rebuilt list holds only what the folder
                // contains now.
                albums.clear();
                folderName = data.getStringExtra("folder_name");
                String folder_path = data.getStringExtra("folder_path");
                Log.d("foldername", "onActivityResult: " + folderName + "---->" + folder_path);

                File dir = new File(folder_path);
                // Every entry of the folder is listed. Only names with one of the five image
                // suffixes become pages, and the ".crypt" names taken in onCreate are left out
                // here.
                imageFiles = dir.listFiles();
                for (int k = 0; k < imageFiles.length; k++) {

                    File file = imageFiles[k];
                    if (StringUtils.hasSuffix(imageFiles[k], ".jpg") || StringUtils.hasSuffix(imageFiles[k], ".jpeg") || StringUtils.hasSuffix(imageFiles[k], ".png") || StringUtils.hasSuffix(imageFiles[k], ".gif")
                            || StringUtils.hasSuffix(imageFiles[k], ".webp")) {
                        AllImageAlbum albums = new AllImageAlbum();
                        albums.setTitle(file.getName());
                        albums.setSize(String.valueOf(file.length()));
                        albums.setLast_modified(String.valueOf(file.lastModified()));
                        albums.setBucket(file.getParentFile().getName());
                        // This counts every listed entry, including non-images, so a folder with 3
                        // photos and 1 text file records "4".
                        albums.setTotalImages(String.valueOf(imageFiles.length));
                        albums.setPathOfBucket(dir.getAbsolutePath());
                        albums.setPath(file.getAbsolutePath());
                        albums.setChecked(false);

                        this.albums.add(albums);
                    }

                    // the pager is refreshed after every scanned file
                    Collections.sort(this.albums, new Comparator<AllImageAlbum>() {
                        @Override
                        public int compare(AllImageAlbum o1, AllImageAlbum o2) {
                            return o1.getLast_modified().compareTo(o2.getLast_modified());
                        }
                    });
                    // Both numbers are the list size because the pager opens on the last page, for
                    // example "7/7".
                    getSupportActionBar().setTitle(this.albums.size() + "/" + this.albums.size());
                    position = this.albums.size() - 1;
                    // A new adapter is set instead of reusing pagerAdapter. The delete and menu
                    // actions afterwards call notifyDataSetChanged on pagerAdapter, not on this
                    // one.
                    viewPager.setAdapter(new ImagePagerAdapter(this, this.albums, this));
                    viewPager.setCurrentItem(this.albums.size() - 1);
                }
            }
        }

    }

    /**
     * Tapping the page image alternates the bars between shown and hidden. Other view ids fall
     * through the switch unchanged.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.image:
                if (isVisible) {
                    toggleBars(true);
                    isVisible = false;
                } else {
                    toggleBars(false);
                    isVisible = true;
                }
                break;
        }
    }

    /**
     * Paths of the pages built in list mode, added in the same order as albums, so the opened
     * path's index here is its page index.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Order matters. The intent extras must be read first, because folderPath drives the folder
     * lookup, the bucket id and the page list. The DAO is opened before any button can query it,
     * and the adapter is set only after albums and position are final.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.activity_preview);

        toolbar = findViewById(R.id.toolbar);
        // The toolbar must become the support action bar before any getSupportActionBar call
        // below, or those calls have no bar to act on.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        folderName = getIntent().getStringExtra("folder_name");
        folderPath = getIntent().getStringExtra("folder_path");
        // When the extra is missing the default 0 is used, and that value triggers the name lookup
        // further down.
        position = getIntent().getIntExtra("position", 0);

        sh = new MediaStoreHelper(LocationPreviewActivity.this);

        editor = PreferenceManager.getDefaultSharedPreferences(LocationPreviewActivity.this).edit();
        SharedPreferences scdirlotus = PreferenceManager.getDefaultSharedPreferences(this);
        Gson gson1 = new Gson();
        // getString returns null when the key was never written, and Gson then yields null. The
        // null check below replaces that with an empty list so that later adds work.
        String json1 = scdirlotus.getString("icdirlotus", null);
        Type type1 = new TypeToken<ArrayList<ChangedDirectoryLoc>>() {
        }.getType();
        changedDirectories = gson1.fromJson(json1, type1);
        if (changedDirectories == null) {
            changedDirectories = new ArrayList<>();
        }
        // The parent of the opened image is the folder recorded in currentDirectory. That record
        // is appended to the stored list after save, rename, vault move and menu delete.
        File parenTfolder = new File(folderPath).getParentFile();

        currentDirectory.setFolder(parenTfolder.getName());

        String bucketId = null;
        // If the bucket lookup throws, the error is only logged and folderId is left null.
        try {
            bucketId = sh.getBucketId(folderPath, parenTfolder.getName(), "img");
        } catch (Exception ex) {
            Log.d("Preiview_bucketId", "storeImage: " + ex.toString());
        }


        currentDirectory.setFolderId(bucketId);
        currentDirectory.setExisted(true);

        dbHelper = new LocationMediaDao(this);
        // The database is opened here, and all button and menu handlers assume it is open.
        dbHelper.open();

        optionsLayout = findViewById(R.id.llOptions);
        // post runs after the first layout pass, so getHeight returns the real heights. Before
        // layout they are 0 and the bars would not move. The 10 ms slide makes the screen open
        // with both bars hidden.
        optionsLayout.post(new Runnable() {
            @Override
            public void run() {
                optionsLayout.animate().translationY(optionsLayout.getHeight()).setDuration(10).setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        optionsLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                }).start();
                toolbar.animate().translationY(-toolbar.getHeight()).setDuration(10).setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        toolbar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                }).start();
            }
        });

        viewPager = findViewById(R.id.vpImages);
        albums.clear();
        File d = new File(folderPath).getParentFile();
        // In list mode the folder is not listed at all; the pages come from
        // ActivitySelectedLocation.locationItems below.
        if (ActivitySelectedLocation.openedPreview) {
        } else {
            imageFiles = d.listFiles();
            for (int k = 0; k < imageFiles.length; k++) {
                File file = imageFiles[k];
                // Plain image names and the same names ending in ".crypt" both become pages with
                // identical records. Each page name also goes into imageNames, which keeps indices
                // aligned with albums.
                if (StringUtils.hasSuffix(imageFiles[k], ".jpg") || StringUtils.hasSuffix(imageFiles[k], ".jpeg") || StringUtils.hasSuffix(imageFiles[k], ".png") || StringUtils.hasSuffix(imageFiles[k], ".gif") || StringUtils.hasSuffix(imageFiles[k], ".webp")) {
                    AllImageAlbum albums = new AllImageAlbum();
                    albums.setTitle(file.getName());
                    albums.setSize(String.valueOf(file.length()));
                    albums.setLast_modified(String.valueOf(file.lastModified()));
                    albums.setBucket(file.getParentFile().getName());
                    albums.setTotalImages(String.valueOf(imageFiles.length));

                    albums.setPathOfBucket(d.getAbsolutePath());
                    albums.setPath(file.getAbsolutePath());
                    albums.setChecked(false);

                    this.albums.add(albums);
                    imageNames.add(file.getName());
                } else if (StringUtils.hasSuffix(imageFiles[k], ".jpg.crypt") || StringUtils.hasSuffix(imageFiles[k], ".jpeg.crypt") || StringUtils.hasSuffix(imageFiles[k], ".png.crypt") || StringUtils.hasSuffix(imageFiles[k], ".gif.crypt") || StringUtils.hasSuffix(imageFiles[k], ".webp.crypt")) {
                    AllImageAlbum albums = new AllImageAlbum();
                    albums.setTitle(file.getName());
                    albums.setSize(String.valueOf(file.length()));
                    albums.setLast_modified(String.valueOf(file.lastModified()));
                    albums.setBucket(file.getParentFile().getName());
                    albums.setTotalImages(String.valueOf(imageFiles.length));
                    albums.setPathOfBucket(d.getAbsolutePath());
                    albums.setPath(file.getAbsolutePath());
                    albums.setChecked(false);

                    this.albums.add(albums);
                    imageNames.add(file.getName());
                }
            }
        }


        // List mode takes only ModelContentItem entries whose path ends in jpg, jpeg, png or webp,
        // compared in lower case, so ".JPG" counts. Headers and other row types are skipped.
        if (ActivitySelectedLocation.openedPreview){
            new Gson();

            for (int i = 0; i < ActivitySelectedLocation.locationItems.size(); i++){
                if (ActivitySelectedLocation.locationItems.get(i) instanceof ModelContentItem) {
                    if ((ActivitySelectedLocation.locationItems.get(i).getAl_imagepath().toLowerCase().endsWith(".jpg")) || (ActivitySelectedLocation.locationItems.get(i).getAl_imagepath().toLowerCase().endsWith(".jpeg")) || (ActivitySelectedLocation.locationItems.get(i).getAl_imagepath().toLowerCase().endsWith(".png")) || (ActivitySelectedLocation.locationItems.get(i).getAl_imagepath().toLowerCase().endsWith(".webp"))) {

                        ModelContentItem ci = ((ModelContentItem) ActivitySelectedLocation.locationItems.get(i));
                        Log.d("preview_place", "getFolderImages: " + (i+1));
                        File imageFile = new File(ci.getAl_imagepath());
                        AllImageAlbum albums = new AllImageAlbum();
                        albums.setTitle(ci.getTitle());
                        albums.setSize(String.valueOf(imageFile.length()));
                        albums.setBucket(imageFile.getParentFile().getName());
                        albums.setChecked(false);
                        albums.setLast_modified(String.valueOf(imageFile.lastModified()));
                        albums.setPathOfBucket(imageFile.getParentFile().getAbsolutePath());
                        // In list mode there is no folder count, so totalImages is set to 0.
                        albums.setTotalImages(String.valueOf(0));
                        albums.setPath(ci.getAl_imagepath());
                        this.albums.add(albums);
                        imagePaths.add(ci.getAl_imagepath());

                    }
                }

            }

        }
        // Position 0 may be a real first page or the missing-extra default; either way the page is
        // looked up by "image_name". indexOf gives -1 when the name is not among imageNames.
        if (position == 0) {
            String image_name = getIntent().getStringExtra("image_name");
            position = imageNames.indexOf(image_name);
        }
        // In list mode the page index is the opened path's place in imagePaths, and it replaces
        // any value found above.
        if (ActivitySelectedLocation.openedPreview){
            position =  imagePaths.indexOf(folderPath);
        }
        pagerAdapter = new ImagePagerAdapter(this, this.albums, this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(position);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(final int position) {
                // The callback parameter shadows the field, so the field has to be named through
                // the outer class.
                LocationPreviewActivity.this.position = position;
                // A rotate or flip works on the photo of the page shown.
                currentBitmap = null;
                // Adding one first gives a 1-based title; page index 4 of 10 shows "5/10".
                getSupportActionBar().setTitle(position + 1 + "/" + albums.size());
            }

            @Override
            public void onPageScrolled(final int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        privateButton = (LinearLayout) findViewById(R.id.ivPrivate);
        // The copy, delete and list updates run in PrivateMoveTask off the main thread while a
        // non-cancellable progress dialog is shown.
        privateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                privateButton.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce));
                new PrivateMoveTask().execute(new Void[0]);
            }
        });
        editButton = (LinearLayout) findViewById(R.id.ivEdit);
        // Request code 2 is what onActivityResult checks to reload the folder after an edit is
        // saved.
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editButton.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce));
                Intent edit = new Intent(LocationPreviewActivity.this, PackEditPhotoActivity.class);
                edit.putExtra("inputUrl", LocationPreviewActivity.this.albums.get(position).getPath());
                int i = DEFAULT_VALUE;
                LocationPreviewActivity.this.startActivityForResult(edit, 2);
            }
        });
        deleteButton = (LinearLayout) findViewById(R.id.ivDelete);
        // The file is deleted only after the user confirms in a custom dialog; Cancel just
        // dismisses it.
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteButton.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce));

                final Dialog dialog4 = new Dialog(LocationPreviewActivity.this, R.style.CustomDialogStyle);
                dialog4.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog4.setContentView(R.layout.dialog_delete);
                TextView tvCancel = (TextView) dialog4.findViewById(R.id.tvCopyCancel);
                TextView tvConfirm = (TextView) dialog4.findViewById(R.id.txtDialogConfirm);
                TextView tvText = (TextView) dialog4.findViewById(R.id.txtWarning);
                tvText.setText("Are you sure you want to delete?");
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog4.dismiss();
                    }
                });
                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialog4.dismiss();
                        ArrayList<String> paths = new ArrayList<>();
                        // The page to delete is taken from the pager's current item, which is the
                        // page on screen.
                        String path = LocationPreviewActivity.this.albums.get(viewPager.getCurrentItem()).getPath();
                        File delDir = new File(path);

                        String image_id = "";
                        // The table row is looked up by file path and its "pathlotus" value is
                        // used as the delete key. An empty string means no row was found, and
                        // nothing is deleted from the table.
                        Cursor localCursor1 = dbHelper.findByPath(path);
                        if (localCursor1.getCount() > 0) {
                            localCursor1.moveToFirst();
                            image_id = localCursor1.getString(localCursor1.getColumnIndex("pathlotus"));
                        }
                        if (!image_id.isEmpty()) {
                            dbHelper.deleteByPath(image_id);
                        }
                        localCursor1.close();
                        // The media store, preferences and ItemStore are updated only when the
                        // file itself was removed. On failure a toast is shown and the pager is
                        // left as it was.
                        if (delDir.delete()) {
                            try {
                                ChangedDirectoryLoc cloc = new ChangedDirectoryLoc();
                                // The suffix check is case-sensitive. Video paths are recorded
                                // under "vcdirlotus" and all others under "icdirlotus". Each
                                // branch reloads its stored list, replacing the in-memory one,
                                // appends the deleted file's folder, and writes the list back.
                                if (path.endsWith(".mp4") || path.endsWith(".mkv") || path.endsWith(".wmv") || path.endsWith(".3gp")) {
                                    sh.deleteMedia("vid", path);
                                    SharedPreferences scdirlotus = PreferenceManager.getDefaultSharedPreferences(LocationPreviewActivity.this);
                                    Gson gson1 = new Gson();
                                    String json1 = scdirlotus.getString("vcdirlotus", null);
                                    Type type1 = new TypeToken<ArrayList<ChangedDirectoryLoc>>() {
                                    }.getType();
                                    changedDirectories = gson1.fromJson(json1, type1);
                                    if (changedDirectories == null) {
                                        changedDirectories = new ArrayList<>();
                                    }
                                    cloc.setFolder(delDir.getParentFile().getName());

                                    cloc.setFolderId(sh.getBucketId(path, delDir.getParentFile().getName(), "vid"));
                                    cloc.setExisted(true);
                                    changedDirectories.add(cloc);

                                    Gson gson = new Gson();
                                    String json = gson.toJson(changedDirectories);
                                    editor.putString("vcdirlotus", json);
                                    editor.apply();
                                } else {
                                    sh.deleteMedia("img", path);
                                    SharedPreferences scdirlotus = PreferenceManager.getDefaultSharedPreferences(LocationPreviewActivity.this);
                                    Gson gson1 = new Gson();
                                    String json1 = scdirlotus.getString("icdirlotus", null);
                                    Type type1 = new TypeToken<ArrayList<ChangedDirectoryLoc>>() {
                                    }.getType();
                                    changedDirectories = gson1.fromJson(json1, type1);
                                    if (changedDirectories == null) {
                                        changedDirectories = new ArrayList<>();
                                    }
                                    cloc.setFolder(delDir.getParentFile().getName());

                                    cloc.setFolderId(sh.getBucketId(delDir.getAbsolutePath(), delDir.getParentFile().getName(), "img"));
                                    cloc.setExisted(true);
                                    changedDirectories.add(cloc);

                                    Gson gson = new Gson();
                                    String json = gson.toJson(changedDirectories);
                                    editor.putString("icdirlotus", json);
                                    editor.apply();
                                }


                                // The first row whose path matches is removed. When the row sits
                                // between two headers, it is the only item under its header, so
                                // the header goes as well. For [H0, A, H1, B, C], deleting A
                                // leaves [H1, B, C] and deleting B leaves [H0, A, H1, C].
                                for (int j = 0; j < ItemStore.items.size(); j++) {
                                    if (ItemStore.items.get(j) instanceof ModelContentItem) {
                                        if (ItemStore.items.get(j).getAl_imagepath().equals(path)) {
                                            if (ItemStore.items.get(j - 1) instanceof HeaderModel) {
                                                if (ItemStore.items.get(j + 1) instanceof HeaderModel) {
                                                    ArrayList<ModelListItems> ar = new ArrayList<>();
                                                    ar.add(ItemStore.items.get(j - 1));
                                                    ar.add(ItemStore.items.get(j));
                                                    ItemStore.items.removeAll(ar);
                                                    break;
                                                }
                                            }
                                            ItemStore.items.remove(j);
                                            break;
                                        }
                                    }
                                }

                            } catch (Exception ex) {
                                Log.d("delete", ex.toString());
                            }

                        }
                        else {
                            Toast.makeText(LocationPreviewActivity.this, getString(R.string.toastnodelete), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // position is not changed, so the pager stays at the same index, which now
                        // shows the next image. Deleting index 2 of 5 leaves the title "3/4".
                        LocationPreviewActivity.this.albums.remove(viewPager.getCurrentItem());
                        currentBitmap = null;
                        // This flag is set after every successful change in this screen.
                        editor.putBoolean("isFolderChangedlotus", true);
                        editor.apply();

                        pagerAdapter.notifyDataSetChanged();
                        getSupportActionBar().setTitle(position + 1 + "/" + LocationPreviewActivity.this.albums.size());
                        viewPager.setCurrentItem(position);
                    }
                });
                dialog4.show();
            }
        });
        shareButton = (LinearLayout) findViewById(R.id.ivShare);
        // The single file is sent with SEND_MULTIPLE. From API 24 a FileProvider content URI is
        // built with the app's authority, and before that a plain file URI is used.
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareButton.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce));
                Intent shareIntent = new Intent();
                shareIntent.setAction("android.intent.action.SEND_MULTIPLE");
                // The receiving app needs the read grant to read the content URI.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.putExtra("android.intent.extra.SUBJECT", LocationPreviewActivity.this.getResources().getString(R.string.app_name));
                shareIntent.setType("image/*");
                ArrayList<Uri> files = new ArrayList<>();
                String path = LocationPreviewActivity.this.albums.get(viewPager.getCurrentItem()).getPath();
                File file = new File(path);
                Uri uri = Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(LocationPreviewActivity.this, "gallery.albums.barely.androidgallery.fileprovider", file) : Uri.fromFile(file);
                files.add(uri);
                shareIntent.putParcelableArrayListExtra("android.intent.extra.STREAM", files);
                LocationPreviewActivity.this.startActivity(shareIntent);
            }
        });
        getSupportActionBar().setTitle(position + 1 + "/" + this.albums.size());
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setElevation(15);
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; the first item stays hidden until the image is modified.
        getMenuInflater().inflate(R.menu.preview_menu, menu);
        // The menu is kept so the transform cases can show item 0 and a successful save can hide
        // it again.
        main_menu = menu;
        main_menu.getItem(0).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * When currentBitmap is empty, the current page's file is decoded before the switch, for every
     * item including home and path, so the transform cases always start from a bitmap.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (currentBitmap == null) {
            currentBitmap = BitmapFactory.decodeFile(albums.get(viewPager.getCurrentItem()).getPath());
        }
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            // Copies the absolute path of the page on screen to the clipboard under the label
            // "copy path".
            case R.id.path:

                ClipboardManager myClipboard;
                myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

                ClipData myClip1;
                String text1 = LocationPreviewActivity.this.albums.get(viewPager.getCurrentItem()).getPath();


                myClip1 = ClipData.newPlainText("copy path", text1);
                myClipboard.setPrimaryClip(myClip1);
                Toast.makeText(LocationPreviewActivity.this, LocationPreviewActivity.this.getString(R.string.toastcopy), Toast.LENGTH_SHORT).show();
                return true;
            // Moves the file by renaming it into the hidden ".gaVaultLotus" folder under the
            // public Documents directory. The folder is created when missing.
            case R.id.vault:

                File vaultFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + ".gaVaultLotus");
                if (!vaultFolder.exists()) {
                    vaultFolder.mkdirs();
                }
                if (vaultFolder.exists()) {

                    String fromPath = albums.get(viewPager.getCurrentItem()).getPath();
                    String name = new File(fromPath).getName();
                    File fromFile = new File(fromPath);
                    String toFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + ".gaVaultLotus" + "/" + name;
                    // When the name is taken, numbered names are tried from " (1)" up to " (32)",
                    // using the original extension. dest1 starts at the taken name, so the loop
                    // runs at least once. For example, if "IMG.jpg" and "IMG (1).jpg" both exist,
                    // the file goes to "IMG (2).jpg".
                    if ((new File(toFile)).exists()) {
                        toFile = toFile.substring(0, toFile.lastIndexOf('.'));
                        int i = toFile.lastIndexOf('/');
                        String name1="";

                        name1 = toFile.substring(i + 1);

                        File root1 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS) + "/" + ".gaVaultLotus");
                        File dest1 = new File(root1, name);
                        toFile = dest1.getAbsolutePath();
                        int k = 0;
                        while (dest1.exists() && k < 32) {
                            dest1 = new File(root1, name1 + " (" + (k + 1) + ")." + MediaStoreHelper.getExtension(name));
                            toFile = dest1.getAbsolutePath();
                            k++;
                        }
                    }

                    File toFile1 = new File(toFile);
                    // renameTo moves within one file system. If it returns false, "failed" is
                    // logged and the handler returns without touching the page list.
                    if (fromFile.renameTo(toFile1)) {

                        // The table row is found by the old path and updateType is called with the
                        // row's id and type values.
                        Cursor localCursor = dbHelper.findByPath(fromPath);
                        if (localCursor.getCount()>0){
                            localCursor.moveToFirst();
                            dbHelper.updateType(localCursor.getString(localCursor.getColumnIndex("idlotus")), localCursor.getString(localCursor.getColumnIndex("typelotus")));
                        }         localCursor.close();


                        Log.d("Path", toFile);

                        try {
                            // Failures to update the media store are logged only; the move still
                            // counts as done.
                            sh.updateMediaPath("img", toFile, fromPath);
                        }
                        catch (Exception ex){
                            Log.d("vault", "onClick: "+ex.toString());
                        }

                        // The preference key is the new vault path and its value the old path,
                        // which keeps a record of where the file came from.
                        editor.putString(toFile, fromPath);
                        editor.apply();

                        Log.d("Moved", "Successfully");
                        changedDirectories.add(currentDirectory);
                        Gson gson = new Gson();
                        String json = gson.toJson(changedDirectories);
                        editor.putString("icdirlotus", json);
                        editor.apply();

                        AdItem ai = null;
                        // When the moved row has a header before it and an ad after it, all three
                        // are removed and the ad is kept for reinsertion. For [H0, A, Ad, H1, B,
                        // H2, C], moving A gives [H1, B, H2, C] before the ad returns.
                        for (int j = 0; j < ItemStore.items.size(); j++) {
                            if (ItemStore.items.get(j) instanceof ModelContentItem) {
                                if (ItemStore.items.get(j).getAl_imagepath().equals(fromPath)) {
                                    if (ItemStore.items.get(j - 1) instanceof HeaderModel) {
                                        if ((j + 1) < ItemStore.items.size() && ItemStore.items.get(j + 1) instanceof AdItem) {
                                            ArrayList<ModelListItems> ar = new ArrayList<>();
                                            ai = ((AdItem) ItemStore.items.get(j + 1));
                                            ar.add(ItemStore.items.get(j - 1));
                                            ar.add(ItemStore.items.get(j));
                                            ar.add(ItemStore.items.get(j + 1));
                                            ItemStore.items.removeAll(ar);
                                            break;
                                        }
                                    }
                                    ItemStore.items.remove(j);
                                    break;
                                }
                            }
                        }
                        if (ai != null) {
                            // the ad goes before the second header, or to the top if there is none
                            int countHm = 0;
                            int index = 0;
                            // index is the second header's. For [H0, A, B, H1, C] the second header
                            // is at 3, so the ad goes in at 3, giving [H0, A, B, ad, H1, C]. With
                            // fewer than two headers it goes in at 0.
                            for (int j = 0; j < ItemStore.items.size(); j++) {
                                if (ItemStore.items.get(j) instanceof HeaderModel) {
                                    countHm++;
                                    if (countHm == 2) {
                                        index = j;
                                        break;
                                    }
                                }
                            }
                            ItemStore.items.add(index, ai);
                        }
                        // List mode updates locationItems too. Header and item are removed
                        // together when the item sits between two headers, or when it is the last
                        // element with a header before it; otherwise only the item goes. For [H0,
                        // A, H1, B], moving B leaves [H0, A].
                        if (ActivitySelectedLocation.openedPreview) {
                            for (int j = 0; j < ActivitySelectedLocation.locationItems.size(); j++) {
                                if (ActivitySelectedLocation.locationItems.get(j) instanceof ModelContentItem) {
                                    if (ActivitySelectedLocation.locationItems.get(j).getAl_imagepath().equals(fromPath)) {
                                        if (ActivitySelectedLocation.locationItems.get(j - 1) instanceof HeaderModel) {
                                            if (((j + 1) < (ActivitySelectedLocation.locationItems.size())) && ActivitySelectedLocation.locationItems.get(j + 1) instanceof HeaderModel) {
                                                ArrayList<ModelListItems> ar = new ArrayList<>();
                                                ar.add(ActivitySelectedLocation.locationItems.get(j - 1));
                                                ar.add(ActivitySelectedLocation.locationItems.get(j));
                                                ActivitySelectedLocation.locationItems.removeAll(ar);
                                                break;
                                            }
                                        }
                                        if ((ActivitySelectedLocation.locationItems.get(j - 1) instanceof HeaderModel) && j == ActivitySelectedLocation.locationItems.size() - 1) {
                                            ArrayList<ModelListItems> ar = new ArrayList<>();
                                            ar.add(ActivitySelectedLocation.locationItems.get(j - 1));
                                            ar.add(ActivitySelectedLocation.locationItems.get(j));
                                            ActivitySelectedLocation.locationItems.removeAll(ar);
                                            break;
                                        }
                                        ActivitySelectedLocation.locationItems.remove(j);
                                        break;
                                    }
                                }

                            }
                        }



                    }
                    else {
                        Log.d("Moved", "failed");
                        return true;
                    }
                }
                // After a successful move the page is removed and the pager returns to the first
                // page, so position is reset to 0 to match.
                albums.remove(viewPager.getCurrentItem());
                position = 0;
                pagerAdapter.notifyDataSetChanged();
                getSupportActionBar().setTitle(position + 1 + "/" + albums.size());
                viewPager.setCurrentItem(position);
                Toast.makeText(this, getString(R.string.toastmove), Toast.LENGTH_SHORT).show();
                editor.putBoolean("isFolderChangedlotus", true);
                editor.apply();
                return true;
            // The save name is the title with saveSuffix before the last dot: "IMG.jpg" with
            // "_rotated90" becomes "IMG_rotated90.jpg", and a name with no dot, "IMG", becomes
            // "IMG_rotated90". The file is written next to the original, in pathOfBucket.
            case R.id.save: {


                String filename = albums.get(viewPager.getCurrentItem()).getTitle();
                int dot = filename.lastIndexOf('.');
                filename = dot < 0 ? filename + saveSuffix : filename.substring(0, dot) + saveSuffix + filename.substring(dot);

                String path = albums.get(viewPager.getCurrentItem()).getPathOfBucket() + "/" +
                        filename;
                String mediaDirectory = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOCUMENTS).toString();
                String appName = getResources().getString(R.string.app_name);
                File dir = new File(mediaDirectory + "/" + appName);

                // Opening the stream replaces any file already at that path, so saving the same
                // step twice overwrites the first copy.
                File outFile = new File(path);
                path = outFile.getAbsolutePath();
                FileOutputStream fOut = null;
                try {
                    fOut = new FileOutputStream(outFile);
                    // Encodes PNG or WebP when the name keeps that extension, and JPEG at quality 99 otherwise.
                    String lowerName = filename.toLowerCase();
                    Bitmap.CompressFormat format = lowerName.endsWith(".png") ? Bitmap.CompressFormat.PNG
                            : lowerName.endsWith(".webp") ? Bitmap.CompressFormat.WEBP : Bitmap.CompressFormat.JPEG;
                    // PNG is lossless and ignores the quality value of 99. A false return is
                    // turned into an exception so that it is handled like a write error.
                    if (!currentBitmap.compress(format, 99, fOut)) {
                        throw new IOException("compress failed");
                    }
                    fOut.flush();
                    fOut.close();
                    Toast.makeText(getApplicationContext(), "saved " + path,
                            Toast.LENGTH_LONG).show();

                    main_menu.getItem(0).setVisible(false);
                } catch (Exception ignored) {
                    if (fOut != null) {
                        try {
                            fOut.close();
                        } catch (IOException e) {
                        }
                    }
                    Toast.makeText(getApplicationContext(), "not saved " + path,
                            Toast.LENGTH_LONG).show();
                    return true;
                }
                // The new file is registered with the media store before its page is added.
                sh.addMedia(new File(path), "img");
                AllImageAlbum albums = new AllImageAlbum();
                albums.setPath(path);
                albums.setChecked(false);
                albums.setBucket(outFile.getParentFile().getName());
                albums.setLast_modified(String.valueOf(outFile.lastModified()));
                albums.setPathOfBucket(outFile.getParentFile().getAbsolutePath());
                albums.setSize(String.valueOf(outFile.length()));
                albums.setTitle(outFile.getName());


                // The copy becomes the page right after the current one, and the pager moves to
                // it. onPageSelected then clears currentBitmap, so further steps start from the
                // saved file.
                this.albums.add(viewPager.getCurrentItem() + 1, albums);
                pagerAdapter.notifyDataSetChanged();
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                editor.putBoolean("isFolderChangedlotus", true);
                editor.apply();

                changedDirectories.add(currentDirectory);
                Gson gson = new Gson();
                String json = gson.toJson(changedDirectories);
                editor.putString("icdirlotus", json);
                editor.apply();
                return true;
            }
            // Builds a details dialog for the page on screen: name, path, size, resolution and
            // last-modified time.
            case R.id.info:

                infoDialog = new Dialog(LocationPreviewActivity.this, R.style.CustomDialogStyle);
                infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                infoDialog.setContentView(R.layout.placedialog_info);
                infoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                infoDialog.setCanceledOnTouchOutside(true);
                TextView tvName, tvPath, tvResoluton, tvSize, tvModified, lblPath, lblFiles, lblModified, lblName, btnOk;
                tvName = (TextView) infoDialog.findViewById(R.id.tvName);
                lblPath = (TextView) infoDialog.findViewById(R.id.lblPath);
                tvPath = (TextView) infoDialog.findViewById(R.id.tvPath);
                tvSize = (TextView) infoDialog.findViewById(R.id.tvSize);
                tvResoluton = (TextView) infoDialog.findViewById(R.id.tvFiles);
                lblModified = (TextView) infoDialog.findViewById(R.id.lblModified);
                lblFiles = (TextView) infoDialog.findViewById(R.id.lblFiles);
                lblName = (TextView) infoDialog.findViewById(R.id.lblName);
                tvModified = (TextView) infoDialog.findViewById(R.id.tvModified);

                btnOk = (TextView) infoDialog.findViewById(R.id.btnOk);


                lblPath.setVisibility(View.VISIBLE);
                tvPath.setVisibility(View.VISIBLE);
                tvModified.setVisibility(View.VISIBLE);
                lblModified.setVisibility(View.VISIBLE);


                String path = "";
                path = albums.get(viewPager.getCurrentItem()).getPath();
                // The whole image is decoded through MediaStore only to read its width and height.
                // When decoding fails, the resolution rows are hidden.
                Uri uri = Uri.fromFile(new File(path));
                tvName.setText(albums.get(viewPager.getCurrentItem()).getTitle());
                tvPath.setText(path);
                // The size is stored as a string of bytes and formatted for display, for example
                // 2,500,000 bytes becomes about "2.50 MB", depending on locale and Android
                // version.
                tvSize.setText(Formatter.formatFileSize(this, Long.parseLong(albums.get(viewPager.getCurrentItem()).getSize())));
                float w = 0, h = 0;
                Bitmap b = null;
                try {
                    b = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (b != null) {
                    w = b.getWidth();
                    h = b.getHeight();
                } else {
                    lblFiles.setVisibility(View.GONE);
                    tvResoluton.setVisibility(View.GONE);
                }
                // Megapixels are width times height divided by 1,024,000. A 4000 by 3000 image
                // gives 12,000,000 / 1,024,000 = 11.71875, which the "#.#" pattern turns into
                // 11.7. Because w and h are floats, the text reads "4000.0x3000.0 (11.7mp)".
                if (w != 0 && h != 0) {
                    tvResoluton.setVisibility(View.VISIBLE);
                    lblFiles.setVisibility(View.VISIBLE);
                    DecimalFormat df = new DecimalFormat("#.#");
                    float n = (w * h) / 1024000f;
                    String result = df.format(n);
                    tvResoluton.setText(w + "x" + h + " (" + result + "mp)");
                }
                // The stored millisecond time is parsed back to a long and shown on a 12-hour
                // clock with an AM/PM marker.
                tvModified.setText(ItemStore.formatDate(Long.parseLong(albums.get(viewPager.getCurrentItem()).getLast_modified()), "dd/MM/yyyy hh:mm:ss a"));
                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        infoDialog.dismiss();
                    }
                });
                infoDialog.show();
                return true;
            // Opens a rename dialog for the page on screen. The file keeps its folder and
            // extension, and only the base name is changed.
            case R.id.rename:


                final Dialog dialog3 = new Dialog(this, R.style.CustomDialogStyle);
                dialog3.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog3.setContentView(R.layout.packdialog_rename);
                dialog3.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog3.setCanceledOnTouchOutside(true);

                final EditText tvRename;
                tvRename = (EditText) dialog3.findViewById(R.id.packtvRename);
                // Pre-fills the field with the title up to its last dot, so the extension can't be
                // edited; a title with no dot is shown whole.
                String title = albums.get(viewPager.getCurrentItem()).getTitle();
                tvRename.setText(title.lastIndexOf('.') < 0 ? title : title.substring(0, title.lastIndexOf('.')));
                TextView tvCancel3, tvConfirm3;
                tvCancel3 = (TextView) dialog3.findViewById(R.id.packtvCopyCancel);
                tvCancel3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog3.dismiss();
                    }
                });
                tvConfirm3 = (TextView) dialog3.findViewById(R.id.packtvDialogConfirm);
                tvConfirm3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty name is refused with an error shown on the field, and the
                        // dialog stays open.
                        if (tvRename.getText().toString().isEmpty()) {
                            tvRename.setError("Enter album name first");
                            return;
                        }
                        String p = LocationPreviewActivity.this.albums.get(viewPager.getCurrentItem()).getPath();
                        File f = new File(p);
                        // The extension comes from the current file name, so renaming "IMG.jpg" to
                        // "Trip" targets "Trip.jpg" in the same folder.
                        String ext = MediaStoreHelper.getExtension(f.getName());
                        String mainPath = new File(p).getParentFile().getAbsolutePath() + "/" + tvRename.getText().toString() + "." + ext;

                        // Numbered names as in the vault move: " (1)" to " (32)". When all are
                        // taken, nothing is renamed here.
                        if ((new File(mainPath)).exists()) {
                            // The loop starts at the taken path, so at least one numbered name is
                            // tried before it stops.
                            String base = mainPath.substring(0, mainPath.lastIndexOf('.'));
                            int i = base.lastIndexOf('/');
                            String name = base.substring(i + 1);
                            File root = new File(p).getParentFile();
                            File dest = new File(mainPath);
                            int k = 0;
                            while (dest.exists() && k < 32) {
                                dest = new File(root, name + " (" + (k + 1) + ")." + ext);
                                mainPath = dest.getAbsolutePath();
                                k++;
                            }
                        }
                        File mainPath1 = new File(mainPath);


                        // The rename is attempted only when the final target is free. Otherwise
                        // "failed" is logged and the dialog stays open.
                        if (!mainPath1.exists() && f.renameTo(mainPath1)) {
                            Log.d("Rename", "Successfully");
                            try {
                                // Errors from the media store update are swallowed, and the rename
                                // still counts as done.
                                sh.updateMediaPath("img", mainPath, p);
                            }catch (Exception ex){

                            }
                            // The row is found by the old path and given the new path and file
                            // name under its "idlotus" id.
                            Cursor localCursor = dbHelper.findByPath(p);
                            if (localCursor.getCount()>0){
                                localCursor.moveToFirst();
                                dbHelper.updateTitleAndPath(mainPath, mainPath1.getName(), localCursor.getString(localCursor.getColumnIndex("idlotus")));

                            }
                            localCursor.close();


                            // The page record is updated in place, so the page keeps its index and
                            // the pager simply redraws it.
                            LocationPreviewActivity.this.albums.get(viewPager.getCurrentItem()).setChecked(false);
                            LocationPreviewActivity.this.albums.get(viewPager.getCurrentItem()).setPath(mainPath);
                            LocationPreviewActivity.this.albums.get(viewPager.getCurrentItem()).setTitle(mainPath1.getName());

                            pagerAdapter.notifyDataSetChanged();
                            Toast.makeText(LocationPreviewActivity.this, LocationPreviewActivity.this.getString(R.string.toastrename), Toast.LENGTH_SHORT).show();
                            dialog3.dismiss();
                            editor.putBoolean("isFolderChangedlotus", true);
                            editor.apply();
                            changedDirectories.add(currentDirectory);
                            Gson gson = new Gson();
                            String json = gson.toJson(changedDirectories);
                            editor.putString("icdirlotus", json);
                            editor.apply();
                        } else {
                            Log.d("Rename", "failed");
                        }


                    }
                });
                dialog3.show();
                return true;
            // The page view is found through a tag equal to its page index, so the adapter must
            // tag each page view with its position.
            case R.id.anti90:
                ImageView imageView = null;
                imageView = (ImageView) viewPager.findViewWithTag(viewPager.getCurrentItem()).findViewById(R.id.image);
                Matrix matrix1 = new Matrix();
                // currentBitmap is already turned by the earlier steps, so the matrix takes this step only.
                rotation -= 90;
                matrix1.postRotate(-90);
                // A quarter turn swaps the sides, so a 4000 by 3000 bitmap becomes 3000 by 4000.
                // The true argument filters the pixels while transforming.
                Bitmap rotatedBitmap1 = Bitmap.createBitmap(currentBitmap, 0, 0, currentBitmap.getWidth(), currentBitmap.getHeight(), matrix1, true);
                imageView.setImageBitmap(rotatedBitmap1);
                // Item 0 is shown after each transform and hidden again by a successful save.
                main_menu.getItem(0).setVisible(true);
                currentBitmap = rotatedBitmap1;
                saveSuffix = "_rotated_anti90";
                // Four anti90 steps reach -360 and reset to 0. Mixed steps reset only when a total
                // lands exactly on the limit; for example clock90, then clock180, then clock90 go
                // 90, 270, 360 and end at 0.
                if (rotation == -360){
                    rotation = 0;
                }
                return true;
            case R.id.clock90:
                imageView = null;
                imageView = (ImageView) viewPager.findViewWithTag(viewPager.getCurrentItem()).findViewById(R.id.image);
                Matrix matrix = new Matrix();
                rotation += 90;
                matrix.postRotate(90);
                Bitmap rotatedBitmap = Bitmap.createBitmap(currentBitmap, 0, 0, currentBitmap.getWidth(), currentBitmap.getHeight(), matrix, true);
                imageView.setImageBitmap(rotatedBitmap);
                main_menu.getItem(0).setVisible(true);
                currentBitmap = rotatedBitmap;
                saveSuffix = "_rotated90";
                // Only an exact 360 resets the total; for example two clock180 steps give 360 and
                // then 0.
                if (rotation == 360){
                    rotation = 0;
                }
                return true;
            case R.id.anti180:
                imageView = null;
                imageView = (ImageView) viewPager.findViewWithTag(viewPager.getCurrentItem()).findViewById(R.id.image);
                Matrix matrix3 = new Matrix();
                rotation -= 180;
                matrix3.postRotate(-180);
                Bitmap rotatedBitmap3 = Bitmap.createBitmap(currentBitmap, 0, 0, currentBitmap.getWidth(), currentBitmap.getHeight(), matrix3, true);
                imageView.setImageBitmap(rotatedBitmap3);
                main_menu.getItem(0).setVisible(true);
                currentBitmap = rotatedBitmap3;
                saveSuffix = "_rotated_anti180";
                if (rotation == -360){
                    rotation = 0;
                }
                return true;
            case R.id.clock180:
                imageView = null;
                imageView = (ImageView) viewPager.findViewWithTag(viewPager.getCurrentItem()).findViewById(R.id.image);
                Matrix matrix2 = new Matrix();
                rotation += 180;
                matrix2.postRotate(180);
                Bitmap rotatedBitmap2 = Bitmap.createBitmap(currentBitmap, 0, 0, currentBitmap.getWidth(), currentBitmap.getHeight(), matrix2, true);
                imageView.setImageBitmap(rotatedBitmap2);
                main_menu.getItem(0).setVisible(true);
                currentBitmap = rotatedBitmap2;
                saveSuffix = "_rotated180";
                if (rotation == 360){
                    rotation = 0;
                }
                return true;
            case R.id.flipV:
                imageView = null;
                imageView = (ImageView) viewPager.findViewWithTag(viewPager.getCurrentItem()).findViewById(R.id.image);
                Matrix matrix5 = new Matrix();
                // Scaling y by -1 mirrors the image top to bottom. The size is unchanged and
                // rotation is not affected.
                matrix5.postScale(1, -1);
                Bitmap flipedV = Bitmap.createBitmap(currentBitmap, 0, 0, currentBitmap.getWidth(), currentBitmap.getHeight(), matrix5, true);
                imageView.setImageBitmap(flipedV);
                main_menu.getItem(0).setVisible(true);
                currentBitmap = flipedV;
                saveSuffix = "_flipedV";
                return true;
            case R.id.flipH:
                imageView = null;
                imageView = (ImageView) viewPager.findViewWithTag(viewPager.getCurrentItem()).findViewById(R.id.image);
                Matrix matrix4 = new Matrix();
                // Scaling x by -1 mirrors the image left to right, keeping its size.
                matrix4.postScale(-1, 1);
                Bitmap flipedH = Bitmap.createBitmap(currentBitmap, 0, 0, currentBitmap.getWidth(), currentBitmap.getHeight(), matrix4, true);
                imageView.setImageBitmap(flipedH);
                main_menu.getItem(0).setVisible(true);
                currentBitmap = flipedH;
                saveSuffix = "_flipedH";
                return true;
            // Offers the image to apps that accept ACTION_ATTACH_DATA through a chooser. Any
            // exception, such as FileProvider refusing a path outside its configured roots, is
            // only printed.
            case R.id.setAs:

                try {
                    File f1 = new File(albums.get(viewPager.getCurrentItem()).getPath());
                    Uri uri1 = Build.VERSION.SDK_INT>=24?FileProvider.getUriForFile(LocationPreviewActivity.this, "gallery.albums.barely.androidgallery.fileprovider", f1): Uri.fromFile(f1);
                    Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setDataAndType(uri1, "image/*");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.putExtra("mimeType", "image/*");
                    startActivity(Intent.createChooser(intent, "Set as"));

                } catch (Exception e) {
                    e.printStackTrace();
                }

                return true;
            // Unlike the bottom-bar share, this always builds a FileProvider content URI, whatever
            // the API level.
            case R.id.share:

                Intent share;
                share = new Intent();
                share.setAction(Intent.ACTION_SEND_MULTIPLE);
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.putExtra(Intent.EXTRA_SUBJECT, "Here are some modelLocationImages.");
                share.setType("image/*");

                ArrayList<Uri> files1 = new ArrayList<>();
                String path1 = albums.get(viewPager.getCurrentItem()).getPath();
                File file1 = new File(path1);
                Uri uri2 = FileProvider.getUriForFile(LocationPreviewActivity.this, "gallery.albums.barely.androidgallery.fileprovider", file1);

                files1.add(uri2);
                share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files1);

                LocationPreviewActivity.this.startActivity(share);
                return true;
            // A standard YES/NO alert confirms the delete; NO cancels the dialog.
            case R.id.delete:

                AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                AlertDialog.Builder params = builder1;
                params.setTitle(getApplicationContext().getString(R.string.menydelete));
                params.setMessage("Are you sure you want to delete?");
                params.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        String path = LocationPreviewActivity.this.albums.get(viewPager.getCurrentItem()).getPath();
                        ArrayList<String> pagePaths = new ArrayList<>();
                        File delDir = new File(path);

                        // When the file is deleted, errors from the media store removal are
                        // ignored and the table row is dropped by its "pathlotus" value. On
                        // failure a toast is shown and nothing else changes.
                        if (delDir.delete()) {
                            try {
                                sh.deleteMedia("img", path);

                            } catch (Exception ignored) {

                            }
                            position = DEFAULT_VALUE;
                            Cursor localCursor = dbHelper.findByPath(path);
                            if (localCursor.getCount()>0){
                                localCursor.moveToFirst();
                                dbHelper.deleteByPath(localCursor.getString(localCursor.getColumnIndex("pathlotus")));
                            }
                            localCursor.close();

                        } else {
                            Toast.makeText(LocationPreviewActivity.this, getString(R.string.toastnodelete), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The ItemStore handling matches the vault move: a header-item-ad run is
                        // removed and the ad is put back before the second remaining header, or at
                        // the top when there is none.
                        AdItem nai = null;
                        for (int i = 0; i < ItemStore.items.size(); i++) {
                            if (ItemStore.items.get(i) instanceof ModelContentItem) {
                                if (ItemStore.items.get(i).getAl_imagepath().equals(path)) {
                                    if (ItemStore.items.get(i - 1) instanceof HeaderModel) {
                                        if ((i + 1) < ItemStore.items.size() && ItemStore.items.get(i + 1) instanceof AdItem) {
                                            ArrayList<ModelListItems> ar = new ArrayList<>();
                                            nai = (AdItem) ItemStore.items.get(i + 1);
                                            ar.add(ItemStore.items.get(i - 1));
                                            ar.add(ItemStore.items.get(i));
                                            ar.add(ItemStore.items.get(i + 1));
                                            ItemStore.items.removeAll(ar);
                                            break;
                                        }
                                    }
                                    ItemStore.items.remove(i);
                                    break;
                                }
                            }
                        }
                        if (nai != null) {
                            // the ad goes before the second header, or to the top if there is none
                            int countHm = 0;
                            int index = 0;
                            for (int i = 0; i < ItemStore.items.size(); i++) {
                                if (ItemStore.items.get(i) instanceof HeaderModel) {
                                    countHm++;
                                    if (countHm == 2) {
                                        index = i;
                                        break;
                                    }
                                }
                            }
                            ItemStore.items.add(index, nai);
                        }
                        // In list mode, locationItems is trimmed with the same header rules as in
                        // the vault move.
                        if (ActivitySelectedLocation.openedPreview) {
                            for (int i = 0; i < ActivitySelectedLocation.locationItems.size(); i++) {
                                if (ActivitySelectedLocation.locationItems.get(i) instanceof ModelContentItem) {
                                    if (ActivitySelectedLocation.locationItems.get(i).getAl_imagepath().equals(path)) {
                                        if (ActivitySelectedLocation.locationItems.get(i - 1) instanceof HeaderModel) {
                                            if (((i + 1) < (ActivitySelectedLocation.locationItems.size())) && ActivitySelectedLocation.locationItems.get(i + 1) instanceof HeaderModel) {
                                                ArrayList<ModelListItems> ar = new ArrayList<>();
                                                ar.add(ActivitySelectedLocation.locationItems.get(i - 1));
                                                ar.add(ActivitySelectedLocation.locationItems.get(i));
                                                ActivitySelectedLocation.locationItems.removeAll(ar);
                                                break;
                                            }
                                        }
                                        if ((ActivitySelectedLocation.locationItems.get(i - 1) instanceof HeaderModel) && i == ActivitySelectedLocation.locationItems.size() - 1) {
                                            ArrayList<ModelListItems> ar = new ArrayList<>();
                                            ar.add(ActivitySelectedLocation.locationItems.get(i - 1));
                                            ar.add(ActivitySelectedLocation.locationItems.get(i));
                                            ActivitySelectedLocation.locationItems.removeAll(ar);
                                            break;
                                        }
                                        ActivitySelectedLocation.locationItems.remove(i);
                                        break;
                                    }
                                }

                            }
                        }
                        LocationPreviewActivity.this.position = DEFAULT_VALUE;
                        currentBitmap = null;
                        editor.putBoolean("isFolderChangedlotus", true);
                        editor.apply();
                        // Unlike the bottom-bar delete, this does not reload the stored list or
                        // check for video suffixes. It appends the opened folder's record under
                        // "icdirlotus".
                        changedDirectories.add(currentDirectory);
                        Gson gson = new Gson();
                        String json = gson.toJson(changedDirectories);
                        editor.putString("icdirlotus", json);
                        editor.apply();
                        // The page removed is the pager's current item, which still names the
                        // deleted page because setCurrentItem(0) is called only afterwards. The
                        // pager then returns to the first page.
                        LocationPreviewActivity.this.albums.remove(viewPager.getCurrentItem());
                        pagerAdapter.notifyDataSetChanged();
                        getSupportActionBar().setTitle(position + 1 + "/" + LocationPreviewActivity.this.albums.size());
                        viewPager.setCurrentItem(position);
                    }
                });
                params.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder1.show();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Describes the folder of the opened image. Its name, bucket id and existed flag are set in
     * onCreate, and the same object is appended to changedDirectories after save, rename, vault
     * move and menu delete.
     */
    public ChangedDirectoryLoc currentDirectory = new ChangedDirectoryLoc();

    /**
     * Moves the current image into MediaCache.hiddenDirectory. The original is deleted, and dropped from
     * the list, favorites and tables, only after the copy reports success and the copied file
     * exists.
     */
    public class PrivateMoveTask extends AsyncTask<Void, Void, Void> {
        /**
         * Not cancellable, so the user cannot leave the dialog while the move runs.
         */
        public Dialog progressDialog;
        public PrivateMediaDatabase privateDb;
        /**
         * The page and its index are captured on the main thread before the background step, so
         * the task works on the page that was on screen when the button was tapped.
         */
        private AllImageAlbum album;
        private int index;
        /**
         * Set in doInBackground only after the copy exists and the original has been removed. It
         * is read in onPostExecute, which runs after doInBackground has finished.
         */
        private boolean moved = false;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The database is created here and closed in onPostExecute, whatever the outcome.
            privateDb = new PrivateMediaDatabase(LocationPreviewActivity.this);
            index = viewPager.getCurrentItem();
            album = LocationPreviewActivity.this.albums.get(index);
            progressDialog = new Dialog(LocationPreviewActivity.this, R.style.CustomDialogStyle);
            progressDialog.setContentView(R.layout.packdialog_progress);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public Void doInBackground(Void... params) {
            try {
                PrivateMediaDatabase db = privateDb;
                String uri = album.getPath();
                File dir = new File(MediaCache.hiddenDirectory);
                // Creates the hidden directory and any missing parents before the copy.
                if (!dir.exists()) {
                    dir.mkdir();
                    dir.mkdirs();
                }
                String name = new File(uri).getName();

                // The copy keeps the original file name inside the hidden directory.
                String path = new File(dir + File.separator + name).getAbsolutePath();

                // The original is removed only when the copy reports success and the target file
                // exists. Otherwise nothing is deleted and moved stays false.
                if (FileOps.copyFile(uri, path)) {
                    File file = new File(path);
                    if (file.exists()) {
                        FileOps.deleteAlbum(LocationPreviewActivity.this, album);
                        db.removeFavorite(album.getId());
                        // moved is set before the table and list updates, so a failure in those
                        // still removes the page afterwards.
                        moved = true;

                        Cursor localCursor = dbHelper.findByPath(uri);
                        if (localCursor.getCount()>0){
                            localCursor.moveToFirst();
                            dbHelper.updateType(localCursor.getString(localCursor.getColumnIndex("idlotus")), localCursor.getString(localCursor.getColumnIndex("typelotus")));
                        }
                        localCursor.close();



                        // The first row with this path is removed. If it sits between two headers,
                        // its header goes with it. Unlike the menu actions, an ad row after it is
                        // not handled here.
                        for (int i = 0; i < ItemStore.items.size(); i++){
                            if (ItemStore.items.get(i) instanceof ModelContentItem){
                                if (ItemStore.items.get(i).getAl_imagepath().equals(uri)){
                                    if (ItemStore.items.get(i-1) instanceof HeaderModel && ItemStore.items.get(i+1) instanceof HeaderModel){
                                        ArrayList<ModelListItems> ar = new ArrayList<>();
                                        ar.add(ItemStore.items.get(i-1));
                                        ar.add(ItemStore.items.get(i));
                                        ItemStore.items.removeAll(ar);
                                    }
                                    else{
                                        ItemStore.items.remove(i);
                                    }
                                    break;
                                }
                            }
                        }

                        Log.d("Moved", "Successfully");
                    }
                }
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            privateDb.close();
            if (moved) {
                // The page captured at the start is removed only after a successful move. The
                // pager is refreshed either way and returns to position, with the title recounted.
                LocationPreviewActivity.this.albums.remove(index);
            }
            pagerAdapter.notifyDataSetChanged();
            getSupportActionBar().setTitle(position + 1 + "/" + LocationPreviewActivity.this.albums.size());
            viewPager.setCurrentItem(position);
            progressDialog.dismiss();
        }
    }
}
