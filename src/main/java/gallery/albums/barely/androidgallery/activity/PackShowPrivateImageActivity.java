/*
 * Shows the hidden (private) media list in a full-screen swipeable pager and lets the user move an
 * item back to public storage, delete, edit, rename, share, set as, or view details. LoadMediaTask
 * fills the static MediaCache.items list from PrivateMediaDatabase off the UI thread. Only after
 * that does it build ImagePagerAdapter, so the pager is empty until the task finishes. Every
 * action reads its item from MediaCache.items by index, either viewPager.getCurrentItem() or the
 * currentPosition field. Each removal from that list is followed by notifyDataSetChanged and by
 * finish once the list is empty. Tapping a photo shows or hides the toolbar and the bottom action
 * bar together.
 */
package gallery.albums.barely.androidgallery.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.lanbetec.duplicates.ActivityUtils;
import com.lanbetec.duplicates.FileOps;
import com.lanbetec.duplicates.HostActivity;
import com.lanbetec.duplicates.MediaCache;
import com.lanbetec.duplicates.NativeAdManager;
import com.lanbetec.duplicates.PageTransformer;
import com.lanbetec.duplicates.PrivateMediaDatabase;
import com.lanbetec.duplicates.PrivatePageChangeListener;

import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.model.PackCustomMediaPrivate;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class PackShowPrivateImageActivity extends HostActivity implements View.OnClickListener {
    /**
     * Refers to this same activity and serves as the Context for dialogs, toasts, intents and the
     * database helpers, including those created inside the inner classes.
     */
    public HostActivity context = PackShowPrivateImageActivity.this;
    public Toolbar toolbar;
    public TextView titleView;
    public ViewPager viewPager;
    public ImagePagerAdapter pagerAdapter;
    public LinearLayout operationLayout;

    /**
     * mediaId comes from the launching intent and is matched against the loaded items.
     * currentPosition is an index into MediaCache.items, seeded from the "pPosition" extra and
     * re-read from the pager in the delete and move-to-public paths. The detail, rename, set-as
     * and share actions read currentPosition as it stands.
     */
    public int mediaId, currentPosition = 0;
    public File currentFile;
    /**
     * Starts false to match the toolbar and action bar being hidden at the end of onCreate; a tap
     * on a photo page flips it.
     */
    public boolean controlsVisible = false;
    /**
     * Formats the file's last-modified time for the details dialog as full month name, two-digit
     * day, year and 12-hour time with AM/PM, always in English whatever the device locale.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM dd, yyyy hh:mm:ss a", Locale.ENGLISH);

    /**
     * Opened in onCreate and closed in onBackPressed; the background tasks open and close their
     * own instances instead of sharing this one.
     */
    public PrivateMediaDatabase database;

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity; the database opened in onCreate is then
        // closed, and finishAndRemoveTask also drops the task from the recent-apps list. The
        // toolbar Up button routes here as well.
        super.onBackPressed();
        database.close();
        this.finishAndRemoveTask();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Copies the current item back to its original location on a background thread; the
            // list entry is removed later in the task's onPostExecute, and only when the copy
            // succeeded.
            case R.id.packllPublic:
                MoveToPublicTask pTask = new MoveToPublicTask();
                pTask.execute(MediaCache.items.get(viewPager.getCurrentItem()));
                break;

            case R.id.packllDelete:
                // Below Android 10 (Q) the delete waits for a confirmation dialog; on Q and above
                // the same steps run immediately without asking.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    final AlertDialog alertDialog = new AlertDialog.Builder(PackShowPrivateImageActivity.this).create();
                    alertDialog.setTitle("Alert");
                    // dialog message, also applied to the message view if it already exists
                    alertDialog.setMessage("Are you sure to delete selected files?");
                    TextView messageView = alertDialog.findViewById(android.R.id.message);
                    if (messageView != null) {
                        messageView.setText("Are you sure to delete selected files?");
                    }
                    // Not cancelable, so the dialog closes only through one of its two buttons.
                    alertDialog.setCancelable(false);
                    alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getApplicationContext().getString(R.string.menydelete),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    try {
                                        ArrayList<String> deleted = new ArrayList<>();

                                        // Re-read from the pager so that the item shown right now
                                        // is the one deleted, rather than whatever index was
                                        // stored earlier.
                                        currentPosition = viewPager.getCurrentItem();

                                        FileOps.deletePrivateMedia(
                                                MediaCache.items.get(currentPosition)
                                        );
                                        // The private file is deleted first, then the list entry
                                        // is removed; the pager refresh then rebuilds pages
                                        // because getItemPosition reports them as gone.
                                        MediaCache.items.remove(currentPosition);
                                        pagerAdapter.notifyDataSetChanged();
                                        Toast.makeText(context, getString(R.string.toastdelete), Toast.LENGTH_SHORT).show();

                                        // Deleting the last remaining item leaves nothing to show,
                                        // so the activity closes.
                                        if (MediaCache.items.size() <= 0) {
                                            finish();
                                        }
                                    } catch (Exception e) {
                                        // Any failure is only logged; the dialog below is still
                                        // dismissed.
                                        e.printStackTrace();
                                    }
                                    alertDialog.dismiss();
                                }
                            });


                    alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog1, int which) {
                            alertDialog.dismiss();
                        }
                    });

                    alertDialog.show();
                } else {
                    try {
                        ArrayList<String> deleted = new ArrayList<>();

                        currentPosition = viewPager.getCurrentItem();

                        // Same sequence as the confirmed branch above: delete the private file,
                        // drop the entry, refresh the pager, finish when the list is empty.
                        FileOps.deletePrivateMedia(
                                MediaCache.items.get(currentPosition)
                        );
                        MediaCache.items.remove(currentPosition);
                        pagerAdapter.notifyDataSetChanged();
                        Toast.makeText(context, getString(R.string.toastdelete), Toast.LENGTH_SHORT).show();

                        if (MediaCache.items.size() <= 0) {
                            finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            case R.id.packllEdit:
                // Type 3 marks a video, which is refused here; any other type is handed to the
                // photo editor, which receives the private file path under the "inputUrl" extra.
                if (MediaCache.items.get(viewPager.getCurrentItem()).getMediaType() == 3) {
                    Toast.makeText(context, "video can not edit", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(context, PackEditPhotoActivity.class);
                    intent.putExtra("inputUrl", MediaCache.items.get(viewPager.getCurrentItem()).getMediaNewPath());
                    startActivity(intent);
                }
                break;

            case R.id.packllDetail:
                final Dialog dialog = new Dialog(context, R.style.CustomDialogStyle);
                dialog.setContentView(R.layout.packdialog_imagedetail);
                try {

                    // Date, size and path describe the stored private file from getMediaNewPath,
                    // while the title shows the file name taken from the original path.
                    currentFile = new File(MediaCache.items.get(currentPosition).getMediaNewPath());
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Decodes only the image header, so outWidth and outHeight are filled without
                    // allocating pixel memory for the bitmap.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(MediaCache.items.get(currentPosition).getMediaNewPath(), options);
                    ((TextView) dialog.findViewById(R.id.packtvTitleFinal)).setText(new File(MediaCache.items.get(currentPosition).getMediaPath()).getName());
                    ((TextView) dialog.findViewById(R.id.packtvTimeAns)).setText(dateFormat.format(new Date(currentFile.lastModified())));
                    ((TextView) dialog.findViewById(R.id.packtvSizeAns)).setText(FileOps.formatFileSize(currentFile.length()));
                    ((TextView) dialog.findViewById(R.id.packtvWidthAns)).setText("" + options.outWidth);
                    ((TextView) dialog.findViewById(R.id.packtvHeightAns)).setText("" + options.outHeight);
                    ((TextView) dialog.findViewById(R.id.packtvPathAns)).setText(currentFile.getAbsolutePath());
                    // Videos get no width and height rows, since the bounds decode above is meant
                    // for images.
                    if (MediaCache.items.get(currentPosition).getMediaType() == 3) {
                        dialog.findViewById(R.id.rlWidth).setVisibility(View.GONE);
                        dialog.findViewById(R.id.packrlHeight).setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    // A failure part-way leaves the remaining rows at their layout defaults; the
                    // dialog is still shown with its close button wired.
                    e.printStackTrace();

                }
                dialog.findViewById(R.id.packtvInfoClose).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;


        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.packactivity_showprivateimage);
        // Hides the status bar so the viewer uses the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        NativeAdManager.loadBannerAd(this, (LinearLayout) findViewById(R.id.llBanner));
        ActivityUtils.showWithDelay(this);
        database = new PrivateMediaDatabase(context);
        // getExtras() must not be null, so the launching intent is required to carry extras,
        // including the media id.
        mediaId = getIntent().getExtras().getInt(MediaCache.KEY_MEDIA_ID);
        currentPosition = getIntent().getIntExtra("pPosition", 0);

        toolbar = (Toolbar) findViewById(R.id.packtoolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.packicon_back);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        titleView = (TextView) toolbar.findViewById(R.id.packtvTitle);
        titleView.setText("Private Image");
        viewPager = (ViewPager) findViewById(R.id.packviewpager);

        Log.d("HHHHH", "bind--" + currentPosition);

        // No adapter is attached yet, so the pager cannot move; LoadMediaTask applies
        // currentPosition again once the adapter exists.
        viewPager.setCurrentItem(currentPosition);

        operationLayout = (LinearLayout) findViewById(R.id.packllOperation);
        findViewById(R.id.packllPublic).setOnClickListener(this);
        findViewById(R.id.packllEdit).setOnClickListener(this);
        findViewById(R.id.packllDelete).setOnClickListener(this);
        findViewById(R.id.packllDetail).setOnClickListener(this);
        // Controls start hidden, matching controlsVisible = false.
        toolbar.setVisibility(View.GONE);
        operationLayout.setVisibility(View.GONE);
        // Loads the hidden media; the pager adapter is created only when this task finishes.
        new LoadMediaTask().execute();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.packmenu_fullimage2, menu);
        MenuItem slideshowItem = menu.findItem(R.id.menu_slide);
        // Slideshow and detail entries from the shared menu resource are hidden in this screen.
        slideshowItem.setVisible(false);
        MenuItem infoItem = menu.findItem(R.id.menu_detail);
        infoItem.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                // Up behaves like Back: it closes the database and removes the task.
                onBackPressed();
                break;

            case R.id.menu_rename:
                {
                    final Dialog dialog = new Dialog(context, R.style.CustomDialogStyle);
                    dialog.setContentView(R.layout.packdialog_rename);
                    final TextView copyCancel = (TextView) dialog.findViewById(R.id.packtvCopyCancel);
                    final TextView confirm = (TextView) dialog.findViewById(R.id.packtvDialogConfirm);
                    final EditText newName = (EditText) dialog.findViewById(R.id.packtvRename);
                    try {
                        // currentFile is set when the dialog opens and is reused by the confirm
                        // handler to recover the extension.
                        currentFile = new File(MediaCache.items.get(currentPosition).getMediaPath());
                        // Strips the extension for editing, e.g. "IMG_01.jpg" becomes "IMG_01".
                        // For a name without a dot, lastIndexOf returns -1, substring throws, and
                        // the field stays empty.
                        String fileName = currentFile.getName().substring(0, currentFile.getName().lastIndexOf("."));
                        newName.setText(fileName);
                        newName.setSelection(fileName.length());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    copyCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                String newFileName = newName.getText().toString();
                                if (!newFileName.isEmpty()) {
                                    // The old extension is re-appended, so typing "trip" for
                                    // "IMG_01.jpg" gives "trip.jpg"; the user cannot change the
                                    // extension through this dialog.
                                    String ext = currentFile.getName().substring(currentFile.getName().lastIndexOf("."), currentFile.getName().length());
                                    newFileName = newFileName + ext;
                                    // A null result means FileOps.resolvePrivatePath did not
                                    // accept the name; the dialog then stays open and a toast asks
                                    // for another name.
                                    String newPath = FileOps.resolvePrivatePath(context, MediaCache.items.get(currentPosition), newFileName);
                                    if (newPath != null) {
                                        // Only the cached item's path and the toolbar title are
                                        // updated here.
                                        MediaCache.items.get(currentPosition).setMediaPath(newPath);

                                        titleView.setText(new File(newPath).getName());
                                        dialog.dismiss();
                                    } else {
                                        Toast.makeText(context, "Try different name", Toast.LENGTH_SHORT).show();
                                    }

                                } else {
                                    // Empty input keeps the dialog open and marks the field with
                                    // an error.
                                    newName.requestFocus();
                                    newName.setError("Image name can not be empty!");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    dialog.show();
                }

                break;

            case R.id.menu_setas:
                try {
                    // Offers the private file, as a plain file URI, to apps that handle
                    // ACTION_ATTACH_DATA through a chooser titled "Set as".
                    currentFile = new File(MediaCache.items.get(currentPosition).getMediaNewPath());
                    Intent mediaIntent = new Intent(Intent.ACTION_ATTACH_DATA);
                    mediaIntent.addCategory(Intent.CATEGORY_DEFAULT);
                    mediaIntent.setDataAndType(Uri.fromFile(currentFile), "image/*");
                    mediaIntent.putExtra("mimeType", "image/*");
                    context.startActivity(Intent.createChooser(mediaIntent, "Set as"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.menu_share:
                currentFile = new File(MediaCache.items.get(currentPosition).getMediaNewPath());
                ArrayList<Uri> selectedUri = new ArrayList<>();
                try {
                    // The authority has to match the app's declared FileProvider; if getUriForFile
                    // throws, such as for a path outside its configured roots, a plain file URI is
                    // shared instead.
                    selectedUri.add(FileProvider.getUriForFile(context, "gallery.albums.barely.androidgallery.fileprovider", currentFile));
                } catch (Exception e) {
                    e.printStackTrace();
                    selectedUri.add(Uri.fromFile(currentFile));
                }
                FileOps.shareMedia(context, selectedUri);
                break;
        }
        // Returns the superclass result for every item, whether or not one of the cases above
        // handled it.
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
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Builds one page per entry of the shared MediaCache.items list, reading the list live each
     * time, so removals show up after notifyDataSetChanged.
     */
    public class ImagePagerAdapter extends PagerAdapter {
        public ImagePagerAdapter() {
            super();
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return MediaCache.items == null ? 0 : MediaCache.items.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Page keys are the inflated views rather than media items, so for them this lookup
            // misses and -2 (PagerAdapter.POSITION_NONE) is returned. The pager then discards and
            // rebuilds each page on notifyDataSetChanged, and that rebuild is what shifts the
            // pages after a removal.
            if (MediaCache.items.contains(object)) {
                return MediaCache.items.indexOf(object);
            } else {
                return -2;
            }
        }

        /**
         * Builds one page. Type 3 items get a play button, the image loads from the private path
         * with a loading animation, and the inflated view is returned as the page key, which
         * isViewFromObject compares by identity.
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View photoLayout = LayoutInflater.from(context).inflate(R.layout.packlayout_showimageitem, null);
            PhotoView photoView = (PhotoView) photoLayout.findViewById(R.id.packphotoView);
            ImageView playVideoButton = (ImageView) photoLayout.findViewById(R.id.packivVideo);
            if (MediaCache.items.get(position).getMediaType() == 3) {
                playVideoButton.setVisibility(View.VISIBLE);
                playVideoButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Looks up the item by this page's position at click time and plays its
                        // private file.
                        FileOps.playVideo(context, MediaCache.items.get(position).getMediaNewPath());
                    }
                });
            } else {
                playVideoButton.setVisibility(View.GONE);
            }
            DrawableRequestBuilder request = Glide.with(container.getContext())
                    .load(MediaCache.items.get(position).getMediaNewPath());
            // loading animation shown while the image loads
            request.thumbnail(Glide.with(container.getContext()).load(R.drawable.loading_gif));
            request.into(photoView);
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both bars always change together, which keeps controlsVisible in step with
                    // what is on screen.
                    if (controlsVisible) {
                        toolbar.setVisibility(View.GONE);
                        operationLayout.setVisibility(View.GONE);
                        controlsVisible = false;
                    } else {
                        toolbar.setVisibility(View.VISIBLE);
                        operationLayout.setVisibility(View.VISIBLE);
                        controlsVisible = true;
                    }
                }
            });
            // Added to the container here and removed again in destroyItem.
            container.addView(photoLayout);
            return photoLayout;
        }

        @Override
        public boolean isViewFromObject(View page, Object object) {
            // Matches because instantiateItem returns the same view it adds to the container.
            return page == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Reloads the hidden media list on a background thread and then attaches the pager adapter on
     * the UI thread.
     */
    public class LoadMediaTask extends AsyncTask<Void, Void, Void> {
        /**
         * Reference to the enclosing activity held by this task; the task itself is what gets
         * passed to PrivatePageChangeListener.
         */
        public final PackShowPrivateImageActivity activity = PackShowPrivateImageActivity.this;

        /**
         * Separate from the activity's database field: opened in onPreExecute and closed in
         * onPostExecute.
         */
        public PrivateMediaDatabase database;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Empties the shared list, or creates it if null, before the background load replaces
            // it with a new list.
            if (MediaCache.items != null) {
                MediaCache.items.clear();
            } else {
                MediaCache.items = new ArrayList<>();
            }
            database = new PrivateMediaDatabase(context);
        }

        @Override
        public Void doInBackground(Void... params) {
            // Swaps in the list returned by the database; a null result is tolerated by the checks
            // below and in onPostExecute.
            MediaCache.items = database.loadHiddenMedia(context);
            if (MediaCache.items != null && MediaCache.items.size() > 0) {
                try {

                    // Finds the item whose id matches the launching mediaId and records its
                    // private file. With duplicate ids the last match wins; with no match,
                    // currentFile is left unchanged.
                    for (int i = 0; i < MediaCache.items.size(); i++) {
                        if (mediaId == MediaCache.items.get(i).getMediaId()) {
                            currentFile = new File(MediaCache.items.get(i).getMediaNewPath());
                        }
                    }
                } catch (Exception e) {
                    Log.d("PrivateFetch", e.getMessage());
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void _no) {
            super.onPostExecute(_no);
            // Closed first, whether or not any media was found.
            database.close();
            // With no media, no adapter is set, so the pager stays empty and pagerAdapter stays
            // null.
            if (MediaCache.items != null && MediaCache.items.size() > 0) {
                pagerAdapter = new ImagePagerAdapter();
                viewPager.setAdapter(pagerAdapter);
                // Positions on the index from the "pPosition" extra now that pages exist; the
                // title uses the file name from that item's original path.
                viewPager.setCurrentItem(currentPosition);
                viewPager.setPageTransformer(true, new PageTransformer(PageTransformer.Style.DEPTH));
                viewPager.addOnPageChangeListener(new PrivatePageChangeListener(this));
                titleView.setText(new File(MediaCache.items.get(currentPosition).getMediaPath()).getName());
            }
        }
    }

    /**
     * Moves one private item back to public storage: the copy runs on the background thread, then
     * the list and pager are updated on the UI thread.
     */
    public class MoveToPublicTask extends AsyncTask<PackCustomMediaPrivate, String, String> {
        public PrivateMediaDatabase db;
        public Dialog progressDialog;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            db = new PrivateMediaDatabase(context);
            // A non-cancelable progress dialog blocks further input until onPostExecute dismisses
            // it.
            progressDialog = new Dialog(context, R.style.CustomDialogStyle);
            progressDialog.setContentView(R.layout.packdialog_progress);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public String doInBackground(PackCustomMediaPrivate... params) {
            String status;
            try {

                ArrayList<String> deleted = new ArrayList<>();
                File sourceFile = new File(params[0].getMediaNewPath());
                // Stays null for any type other than 1 or 3; the getAbsolutePath call below then
                // throws, and the catch returns "fail".
                File targetFile = null;

                // Images (type 1) and videos (type 3) go back under their own name and extension.
                if (params[0].getMediaType() == 1) {
                    targetFile = new File(params[0].getMediaPath());
                } else if (params[0].getMediaType() == 3) {
                    targetFile = new File(params[0].getMediaPath());
                }

                // The private copy is deleted only after copyFile reports success and the target
                // exists, so a failed copy leaves the hidden item in place; the new public file is
                // then passed to FileOps.scanMediaFile.
                if (FileOps.copyFile(sourceFile.getAbsolutePath(), targetFile.getAbsolutePath()) && targetFile.exists()) {
                    FileOps.deletePrivateMedia(
                            params[0]
                    );
                    FileOps.scanMediaFile(context, targetFile);
                    // Success only when the copy reached the public path.
                    status = "success";
                } else {
                    status = "fail";
                }
            } catch (Exception e) {
                e.printStackTrace();
                status = "fail";
            }
            return status;
        }

        @Override
        public void onPostExecute(String status) {
            super.onPostExecute(status);
            // The progress dialog and the database are released before the outcome is checked.
            progressDialog.dismiss();
            db.close();
            // On "fail" nothing changes: the item stays in the list and no message is shown.
            if (status.equalsIgnoreCase("success")) {
                try {
                    // Removes the entry at the page shown now, refreshes the pager, and closes the
                    // activity if no items are left.
                    currentPosition = viewPager.getCurrentItem();
                    MediaCache.items.remove(currentPosition);
                    pagerAdapter.notifyDataSetChanged();
                    Toast.makeText(context, getString(R.string.toastremveprivate), Toast.LENGTH_SHORT).show();

                    if (MediaCache.items.size() <= 0) {
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
