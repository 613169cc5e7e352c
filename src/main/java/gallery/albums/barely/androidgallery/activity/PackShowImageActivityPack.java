/*
 * A full-screen pager over the static mediaList, which onCreate fills from one of several cached
 * sources chosen by the "image_type" extra and opens at a start index. The bottom bar and the
 * options menu act on the shown item: delete, make private, edit, rename, move, copy, share, set
 * as, details and slide show. The tasks that change files do the file work in doInBackground, then
 * in onPostExecute drop the item from mediaList and the MediaCache lists, notify the pager and
 * reset the title through showCurrentTitle. mediaList and currentPosition are static and shared
 * with PageChangeListener, which updates currentPosition on each page change, and each task reads
 * the pager's current item again before it acts. onResume adds an image just saved by the editor
 * to the cached lists.
 */
package gallery.albums.barely.androidgallery.activity;

import com.bumptech.glide.Glide;
import android.app.Dialog;
import com.lanbetec.duplicates.AlbumStore;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.github.chrisbanes.photoview.PhotoView;
import com.lanbetec.duplicates.ActivityUtils;
import com.lanbetec.duplicates.HostActivity;
import com.lanbetec.duplicates.CancelClickListener;
import com.lanbetec.duplicates.AppState;
import com.lanbetec.duplicates.CopyCreateListener;
import com.lanbetec.duplicates.CopyItemClickListener;
import com.lanbetec.duplicates.FileOps;
import com.lanbetec.duplicates.FolderListAdapter;
import com.lanbetec.duplicates.HostActivity;
import com.lanbetec.duplicates.MediaCache;
import com.lanbetec.duplicates.PrivateMediaDatabase;
import com.lanbetec.duplicates.MediaRefreshRunnable;
import com.lanbetec.duplicates.MoveCreateListener;
import com.lanbetec.duplicates.MoveItemClickListener;
import com.lanbetec.duplicates.PrefsUtil;
import com.lanbetec.duplicates.StringUtils;
import androidx.viewpager.widget.PagerAdapter;

import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.fragment.PackEditPhotoFragment;
import gallery.albums.barely.androidgallery.model.PackCustomMedia;
import gallery.albums.barely.androidgallery.model.superCustomMediaNew;
import gallery.albums.barely.androidgallery.utils.HackyViewPager;

import java.io.File;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class PackShowImageActivityPack extends HostActivity implements View.OnClickListener {
  public HostActivity hostActivity = this;
  /**
   * Month names are always English whatever the device locale, with a 12-hour clock and an AM/PM
   * marker; only the details dialog uses it.
   */
  public SimpleDateFormat detailDateFormat = new SimpleDateFormat("MMMM dd, yyyy hh:mm:ss a",
      Locale.ENGLISH);
  /**
   * File of the shown item; page changes, showCurrentTitle, rename and the set-as, details and
   * rename menu actions set it, and share uses it as it stands.
   */
  public File currentFile;
  /**
   * Tracks whether the toolbar and operation bar are shown, so a tap on the photo knows which way
   * to toggle.
   */
  public boolean controlsVisible = false;
  public LinearLayout operationLayout;
  public ImagePagerAdapter pagerAdapter;
  public String imageName;
  public Toolbar toolbar;
  public TextView titleView;
  public HackyViewPager viewPager;
  /**
   * Index into mediaList of the shown item, taken from the intent and then overwritten by
   * PageChangeListener and by each task before it acts; set as, details and rename read it rather
   * than the pager.
   */
  public static int currentPosition;
  /**
   * Set by the tasks after a change; ImagePagerAdapter.getCount clears it and calls
   * notifyDataSetChanged.
   */
  public boolean dataChanged = false;
  /**
   * Target folder for CopyTask and MoveTask, so it must hold a folder path before either runs; the
   * file name is kept.
   */
  public String destinationPath;
  /**
   * Static so PageChangeListener and the tasks reach it through the class; every onCreate replaces
   * it.
   */
  public static ArrayList<PackCustomMedia> mediaList;

  /**
   * Adds a MediaStore image row holding only the "_data" path, so a copied file can be listed; any
   * failure is logged and not thrown.
   */
  public static void insertMedia(PackShowImageActivityPack activity, String str) {
    try {
      ContentValues contentValues = new ContentValues();
      contentValues.put("_data", str);
      activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
          contentValues);
    } catch (Exception e) {
      StringUtils.logException(e, StringUtils.newBuilder("broadcastUri: "), "insert");
    }
  }

  /**
   * Does nothing on an empty list; otherwise sets currentFile and the title from currentPosition
   * and attaches the adapter.
   */
  public final void initPager() {
    try {
      Log.d("lplplpl", "totoal images init() =====" + PackShowImageActivityPack.mediaList.size());
      if (PackShowImageActivityPack.mediaList != null && PackShowImageActivityPack.mediaList.size() > 0) {
        this.currentFile = new File(PackShowImageActivityPack.mediaList.get(currentPosition).getMediaPath());
        this.pagerAdapter = new ImagePagerAdapter();
        this.viewPager.setAdapter(this.pagerAdapter);
        this.viewPager.setCurrentItem(currentPosition);
        // The listener is attached after setCurrentItem, so it is not called for the start page,
        // which is why the title is set here by hand.
        this.viewPager.addOnPageChangeListener(new PageChangeListener(this));
        this.titleView.setText(new File(PackShowImageActivityPack.mediaList.get(this.viewPager.getCurrentItem()).getMediaPath()).getName());
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * After the shown item left the list (moved, deleted, made private) the pager shows the next one
   * without a page change, so its name and file are taken here, as PageChangeListener does.
   */
  public void showCurrentTitle() {
    // Keeps the index in range when the list has shrunk below the pager's current item; on an
    // empty list nothing changes.
    if (mediaList.size() > this.viewPager.getCurrentItem()) {
      this.currentFile = new File(mediaList.get(this.viewPager.getCurrentItem()).getMediaPath());
      this.titleView.setText(this.currentFile.getName());
    }
  }

  /**
   * Points every MediaStore image row whose path equals str2 at the new path str; MoveTask uses it
   * after a move, and failures are only logged.
   */
  public void updateMediaPath(String str, String str2) {

    ContentValues contentValues = new ContentValues();
    try {
      contentValues.put("_data", str);
      this.getContentResolver().update(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
          contentValues, "_data=?", new String[]{str2});
    } catch (Exception e) {
      StringUtils.logException(e, StringUtils.newBuilder("updateData: "), "update");
    }
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  @Override
  public void onClick(View view) {
    // Every clicked button bounces before the id is dispatched.
    view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce));
    int id = view.getId();
    // Only the delete, edit and private buttons do anything; any other id returns below.
    if (id == R.id.packllDelete) {
      try {
        // Below API 29 a confirmation dialog asks first; on API 29 and later DeleteTask starts at
        // once.
        if (Build.VERSION.SDK_INT < 29) {
          final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
          alertDialog.setTitle("Alert");
          String valueOf = String.valueOf("Are you sure to delete selected files?");
          alertDialog.setMessage(valueOf);
          // Not cancelable, so the dialog closes only through Yes or No.
          alertDialog.setCancelable(false);
          // -1 is the positive button, which starts DeleteTask; -2 is the negative one and only
          // dismisses.
          alertDialog.setButton(-1, "Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
              try {
                new DeleteTask()
                    .execute(new Void[0]);
              } catch (Exception e) {
                e.printStackTrace();
              }
              alertDialog.dismiss();
            }
          });
          alertDialog.setButton(-2, "No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
              alertDialog.dismiss();
            }
          });
          alertDialog.show();
        } else {
          try {
            new DeleteTask().execute(new Void[0]);
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else if (id != R.id.packllEdit) {
      if (id != R.id.packllPrivate) {
        return;
      }
      // When the stored preference "OneTimelotus" equals "0" the PIN screen opens instead, with
      // AppState.lockCaller and lockFlag set first; otherwise PrivateTask runs on the shown item.
      if (PrefsUtil.getStringPref(this, "OneTimelotus").equals("0")) {
        PackCustomMedia customMediaNew = mediaList.get(this.viewPager.getCurrentItem());
        AppState.lockCaller = "ShowImage";
        AppState.lockFlag = false;
        startActivity(new Intent(this, PackSetLockPinActivity.class));
      } else {
        new PrivateTask().execute(mediaList.get(this.viewPager.getCurrentItem()));
      }
    } else if (mediaList.get(viewPager.getCurrentItem()).getMediaType() == 3) {
      Toast.makeText(hostActivity, "video can not edit", Toast.LENGTH_SHORT)
           .show();
    } else {
      Intent intent = new Intent(this.hostActivity, PackEditPhotoActivity.class);
      intent.putExtra("inputUrl", mediaList.get(viewPager.getCurrentItem()).getMediaPath());
      startActivity(intent);
    }
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.packactivity_showimage);
    getWindow().setFlags(1024, 1024);
    ActivityUtils.showWithDelay(this);
    this.runOnUiThread(new MediaRefreshRunnable());
    new PrivateMediaDatabase(this.hostActivity);
    // The intent must carry extras, since getExtras() is dereferenced directly; for types 1 and 4
    // this index is kept as the start page.
    currentPosition = this.getIntent().getExtras().getInt(MediaCache.EXTRA_POSITION, 0);
    this.imageName = this.getIntent().getStringExtra("image_name");
    int intExtra = this.getIntent().getIntExtra("image_type", 0);
    StringUtils.logList(MediaCache.currentMedia, StringUtils.newBuilder("totoal images ====="), "lplplpl");
    // Type 1 copies MediaCache.currentMedia and type 4 copies AlbumStore.currentMedia; types 0, 2
    // and 3 filter momentItems, mediaItems or AlbumStore.mediaList; any other value leaves
    // mediaList as the last viewer left it.
    if (intExtra == 1) {
      PackShowImageActivityPack.mediaList = new ArrayList<>();
      ArrayList<PackCustomMedia> arrayList = new ArrayList<>();
      // A copy, so removals from mediaList do not change MediaCache.currentMedia itself.
      arrayList.addAll(MediaCache.currentMedia);
      PackShowImageActivityPack.mediaList = arrayList;
    } else if (intExtra == 0) {
      PackShowImageActivityPack.mediaList = new ArrayList<>();
      for (int i = 0; i < MediaCache.momentItems.size(); i++) {
        // Only PackCustomMedia entries are kept, so indexes shift. With entries [X, A, Y, B],
        // where X and Y are other objects and image_name is B's path, mediaList becomes [A, B] and
        // currentPosition becomes 1.
        if (MediaCache.momentItems.get(i) instanceof PackCustomMedia) {
          PackCustomMedia customMediaNew3 = (PackCustomMedia) MediaCache.momentItems.get(i);
          PackShowImageActivityPack.mediaList.add(customMediaNew3);
          // If several entries share the path the last one wins; with no match the index from the
          // intent stays.
          if (PackShowImageActivityPack.mediaList.get(PackShowImageActivityPack.mediaList.size() - 1).getMediaPath().equals(this.imageName)) {
            currentPosition = PackShowImageActivityPack.mediaList.size() - 1;
          }
        }
      }
    } else if (intExtra == 2) {
      PackShowImageActivityPack.mediaList = new ArrayList<>();
      for (int i = 0; i < MediaCache.mediaItems.size(); i++) {
        if (MediaCache.mediaItems.get(i) instanceof PackCustomMedia) {
          PackCustomMedia customMediaNew4 = (PackCustomMedia) MediaCache.mediaItems.get(i);
          PackShowImageActivityPack.mediaList.add(customMediaNew4);
          if (PackShowImageActivityPack.mediaList.get(PackShowImageActivityPack.mediaList.size() - 1).getMediaPath().equals(this.imageName)) {
            currentPosition = PackShowImageActivityPack.mediaList.size() - 1;
          }
        }
      }
    } else if (intExtra == 3) {
      PackShowImageActivityPack.mediaList = new ArrayList<>();
      for (int i = 0; i < AlbumStore.mediaList.size(); i++) {
        if (AlbumStore.mediaList.get(i) instanceof PackCustomMedia) {
          PackCustomMedia customMediaNew5 = (PackCustomMedia) AlbumStore.mediaList.get(i);
          PackShowImageActivityPack.mediaList.add(customMediaNew5);
          if (PackShowImageActivityPack.mediaList.get(PackShowImageActivityPack.mediaList.size() - 1).getMediaPath().equals(this.imageName)) {
            currentPosition = PackShowImageActivityPack.mediaList.size() - 1;
          }
        }
      }
    } else if (intExtra == 4) {
      PackShowImageActivityPack.mediaList = new ArrayList<>();
      ArrayList<PackCustomMedia> arrayList2 = new ArrayList<>();
      arrayList2.addAll(AlbumStore.currentMedia);
      PackShowImageActivityPack.mediaList = arrayList2;
    }
    this.toolbar = (Toolbar) this.findViewById(R.id.packtoolbar);
    this.setSupportActionBar(this.toolbar);
    this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    this.getSupportActionBar().setHomeAsUpIndicator(R.drawable.packicon_back);
    this.getSupportActionBar().setDisplayShowHomeEnabled(true);
    this.titleView = this.toolbar.findViewById(R.id.packtvTitle);
    this.titleView.setText("Image");
    this.viewPager = this.findViewById(R.id.packviewpager);
    this.operationLayout = this.findViewById(R.id.packllOperation);
    this.findViewById(R.id.packllPrivate).setOnClickListener(this);
    this.findViewById(R.id.packllEdit).setOnClickListener(this);
    this.findViewById(R.id.packllDelete).setOnClickListener(this);
    // The controls start hidden to match controlsVisible being false, and a tap on
    // the photo shows them.
    this.toolbar.setVisibility(View.GONE);
    this.operationLayout.setVisibility(View.GONE);
    // Any failure while building the pager is printed and the activity stays open with no pages.
    try {
      this.initPager();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.packmenu_fullimage2, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  /**
   * Each case ends by falling through to super.onOptionsItemSelected, whose result is returned.
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem menuItem) {
    switch (menuItem.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        break;
      case R.id.menu_slide:
        Intent intent = new Intent(this.hostActivity, PackSlideShowActivity.class);
        // The slide show starts at the pager's current item.
        intent.putExtra(MediaCache.EXTRA_POSITION, this.viewPager.getCurrentItem());
        this.startActivity(intent);
        break;
      case R.id.menu_setas:
        try {
          // Builds an ATTACH_DATA chooser for a FileProvider content Uri with read permission
          // granted; if the authority or path is not configured, getUriForFile throws, the error
          // is printed and nothing opens.
          this.currentFile = new File(PackShowImageActivityPack.mediaList.get(PackShowImageActivityPack.currentPosition).getMediaPath());
          Intent intent2 = new Intent("android.intent.action.ATTACH_DATA");
          intent2.addCategory("android.intent.category.DEFAULT");
          intent2.setDataAndType(FileProvider.getUriForFile(this.hostActivity, "gallery.albums.barely.androidgallery.fileprovider", this.currentFile), "image/*");
          intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
          intent2.putExtra("mimeType", "image/*");
          this.hostActivity.startActivity(Intent.createChooser(intent2, "Set as"));
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;
      case R.id.menu_detail:
        final Dialog dialog = new Dialog(this.hostActivity);
        dialog.setContentView(R.layout.packdialog_imagedetail);
        try {
          this.currentFile = new File(PackShowImageActivityPack.mediaList.get(PackShowImageActivityPack.currentPosition).getMediaPath());
          BitmapFactory.Options options = new BitmapFactory.Options();
          // With inJustDecodeBounds only the width and height are read into options, without
          // loading the pixels.
          options.inJustDecodeBounds = true;
          BitmapFactory.decodeFile(PackShowImageActivityPack.mediaList.get(PackShowImageActivityPack.currentPosition).getMediaPath(), options);
          TextView textView = (TextView) dialog.findViewById(R.id.packtvTitleFinal);
          TextView textView2 = (TextView) dialog.findViewById(R.id.packtvTimeAns);
          TextView textView3 = (TextView) dialog.findViewById(R.id.packtvSizeAns);
          TextView textView4 = (TextView) dialog.findViewById(R.id.packtvHeightAns);
          TextView textView5 = (TextView) dialog.findViewById(R.id.packtvPathAns);
          textView.setText(this.currentFile.getName());
          textView2.setText(this.detailDateFormat.format(new Date(PackShowImageActivityPack.mediaList.get(PackShowImageActivityPack.currentPosition).getMediaTakenMilli())));
          textView3.setText(FileOps.formatFileSize(this.currentFile.length()));
          ((TextView) dialog.findViewById(R.id.packtvWidthAns)).setText("" + options.outWidth);
          textView4.setText("" + options.outHeight);
          textView5.setText(this.currentFile.getAbsolutePath());
          // For videos the width and height rows are hidden.
          if (PackShowImageActivityPack.mediaList.get(PackShowImageActivityPack.currentPosition).getMediaType() == 3) {
            dialog.findViewById(R.id.rlWidth).setVisibility(View.GONE);
            dialog.findViewById(R.id.packrlHeight).setVisibility(View.GONE);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
        dialog.findViewById(R.id.packtvInfoClose).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            dialog.dismiss();
          }
        });
        dialog.show();
        break;
      case R.id.menu_rename:
        final Dialog dialog2 = new Dialog(this.hostActivity);
        dialog2.setContentView(R.layout.packdialog_rename);
        TextView textView7 = (TextView) dialog2.findViewById(R.id.packtvCopyCancel);
        TextView textView8 = (TextView) dialog2.findViewById(R.id.packtvDialogConfirm);
        final EditText editText = (EditText) dialog2.findViewById(R.id.packtvRename);
        try {
          this.currentFile = new File(PackShowImageActivityPack.mediaList.get(PackShowImageActivityPack.currentPosition).getMediaPath());
          // The field gets the name without its extension; a name with no dot makes substring
          // throw, which is caught and leaves the field empty.
          String substring = this.currentFile.getName().substring(0, this.currentFile.getName().lastIndexOf("."));
          editText.setText(substring);
          editText.setSelection(substring.length());
        } catch (Exception e) {
          e.printStackTrace();
        }
        textView7.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            dialog2.dismiss();
          }
        });
        textView8.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            try {
              String newName = editText.getText().toString();
              // An empty name sets an error on the field and keeps the dialog open.
              if (!newName.isEmpty()) {
                // The typed base gets the old extension back, e.g. "IMG_1.jpg" renamed to "trip"
                // becomes "trip.jpg"; renameMedia returns the new path, or null, which shows the
                // toast.
                String newPath = FileOps.renameMedia(PackShowImageActivityPack.this.hostActivity, PackShowImageActivityPack.mediaList.get(PackShowImageActivityPack.currentPosition), newName + PackShowImageActivityPack.this.currentFile.getName().substring(PackShowImageActivityPack.this.currentFile.getName().lastIndexOf("."), PackShowImageActivityPack.this.currentFile.getName().length()));
                if (newPath != null) {
                  // On success the list entry, title and currentFile all take the new path so
                  // later actions use it.
                  PackShowImageActivityPack.mediaList.get(PackShowImageActivityPack.currentPosition).setMediaPath(newPath);
                  PackShowImageActivityPack.this.titleView.setText(new File(newPath).getName());
                  PackShowImageActivityPack.this.currentFile = new File(newPath);
                  dialog2.dismiss();
                  return;
                }
                Toast.makeText(PackShowImageActivityPack.this.hostActivity, "Try different name", Toast.LENGTH_SHORT).show();
                return;
              }
              editText.requestFocus();
              editText.setError("Image name can not be empty!");
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        });
        dialog2.show();
        break;
      case R.id.menu_move:
        final Dialog dialog3 = new Dialog(this.hostActivity);
        dialog3.setContentView(R.layout.dialog_folder_list);
        // ColorDrawable(0) makes the window background transparent; the dialog closes only through
        // its cancel button or the listeners.
        dialog3.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog3.setCancelable(false);
        ((TextView) dialog3.findViewById(R.id.tvCopyTitle)).setText(getString(R.string.moveto));
        dialog3.findViewById(R.id.tvCopyCancel).setOnClickListener(new CancelClickListener(dialog3));
        GridView gridView2 = (GridView) dialog3.findViewById(R.id.lvFolder);
        // Folders come from MediaCache.albumBuckets; MoveItemClickListener and MoveCreateListener
        // get this activity and the dialog to act on.
        gridView2.setAdapter(new FolderListAdapter(this.hostActivity, MediaCache.albumBuckets));
        gridView2.setOnItemClickListener(new MoveItemClickListener(this, dialog3));
        dialog3.findViewById(R.id.tvCreateNew).setOnClickListener(new MoveCreateListener(this, dialog3));
        dialog3.show();
        break;
      case R.id.menu_share:
        ArrayList<Uri> arrayList = new ArrayList<>();
        try {
          // Shares currentFile through the FileProvider authority; if that throws, a plain file
          // Uri is shared instead.
          arrayList.add(FileProvider.getUriForFile(this.hostActivity, "gallery.albums.barely.androidgallery.fileprovider", this.currentFile));
        } catch (Exception e) {
          e.printStackTrace();
          arrayList.add(Uri.fromFile(this.currentFile));
        }
        FileOps.shareMedia(this.hostActivity, arrayList);
        break;
      case R.id.menu_copy:
        final Dialog dialog4 = new Dialog(this.hostActivity);
        dialog4.setContentView(R.layout.dialog_folder_list);
        dialog4.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog4.setCancelable(false);
        ((TextView) dialog4.findViewById(R.id.tvCopyTitle)).setText(getString(R.string.menycopyto));
        dialog4.findViewById(R.id.tvCopyCancel).setOnClickListener(new CancelClickListener(dialog4));
        GridView gridView = (GridView) dialog4.findViewById(R.id.lvFolder);
        // Same folder dialog as move, with the copy listeners.
        gridView.setAdapter(new FolderListAdapter(this.hostActivity, MediaCache.albumBuckets));
        gridView.setOnItemClickListener(new CopyItemClickListener(this, dialog4));
        dialog4.findViewById(R.id.tvCreateNew).setOnClickListener(new CopyCreateListener(this, dialog4));
        dialog4.show();
        break;
      default:
        break;
    }
    return super.onOptionsItemSelected(menuItem);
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
    // Works only when the editor left a saved path; otherwise only the pager is notified.
    if (!PackEditPhotoFragment.savedImagePath.equals("")) {
      // Lists images and videos (media_type 1 or 3) with the most recently modified first, and the
      // loop skips rows whose file no longer exists.
      Cursor cursor = this.getContentResolver()
          .query(MediaStore.Files.getContentUri("external"),
              new String[]{"_id", "_data", "media_type", "datetaken", "bucket_id", "bucket_display_name"}, "media_type=1 OR media_type=3", null, "date_modified DESC");
      try {
        if (cursor.moveToFirst()) {
          Calendar instance = Calendar.getInstance();
          while (!cursor.isAfterLast()) {
            if (new File(cursor.getString(cursor.getColumnIndex("_data"))).exists()) {
              long takenMillis = cursor.getLong(cursor.getColumnIndex("datetaken"));
              instance.setTimeInMillis(takenMillis);
              // The label is the taken time formatted as day, short month and year.
              PackCustomMedia customMediaNew = new PackCustomMedia(cursor.getInt(cursor.getColumnIndex("_id")), cursor.getInt(cursor.getColumnIndex("media_type")), takenMillis, DateFormat.format("dd MMM yyyy", instance).toString(), cursor.getString(cursor.getColumnIndex("bucket_id")), cursor.getString(cursor.getColumnIndex("bucket_display_name")), cursor.getString(cursor.getColumnIndex("_data")));
              // Only the image just saved by the editor is added to the cached lists
              if (customMediaNew.getMediaPath().equals(PackEditPhotoFragment.savedImagePath)) {
                Log.e("getTodayDataMedia: ", customMediaNew.getMediaPath());
                // Inserted at index 0 so the cached lists stay newest first, as the query is
                // ordered.
                MediaCache.recentList.add(0, customMediaNew);
                MediaCache.latestList.add(0, customMediaNew);
                MediaCache.currentMedia.add(0, customMediaNew);
                // Formatting then parsing reduces each date to what FileOps.dateFormat holds, so
                // the three dates compare at that precision.
                String format = FileOps.dateFormat.format(PrefsUtil.getRecentDate(this));
                Date parse = FileOps.dateFormat.parse(format, new ParsePosition(0));
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(parse);
                // Field 5 is Calendar.DATE, so the window ends three days after the stored recent
                // date.
                calendar.add(5, 3);
                Date date = new Date(calendar.getTimeInMillis());
                Date parse2 = FileOps.dateFormat.parse(FileOps.dateFormat.format(date));
                File mediaFile = new File(customMediaNew.getMediaPath());
                Date parse3 = FileOps.dateFormat.parse(FileOps.dateFormat.format(new Date(mediaFile.lastModified())));
                // Both ends count. With a stored day D, a file last modified on D+3 is marked new,
                // and one modified on D+4 is not.
                if (parse3.compareTo(parse) >= 0 && parse3.compareTo(parse2) <= 0) {
                  // The copy carries the same fields with isNew set; PageChangeListener clears
                  // that flag once the item is shown.
                  superCustomMediaNew newMedia = new superCustomMediaNew();
                  newMedia.setMediaId(customMediaNew.getMediaId());
                  newMedia.setMediaBucketId(customMediaNew.getMediaBucketId());
                  newMedia.setMediaParent(customMediaNew.getMediaParent());
                  newMedia.setMediaPath(customMediaNew.getMediaPath());
                  newMedia.setMediaType(customMediaNew.getMediaType());
                  newMedia.setChecked(customMediaNew.isSelected());
                  newMedia.setMediaTakenMilli(customMediaNew.getMediaTakenMilli());
                  newMedia.setMediaTakenTime(customMediaNew.getMediaTakenTime());
                  newMedia.setNew(true);
                  MediaCache.newMediaList.add(newMedia);
                }
                // The saved path is matched once, so the scan stops at the first hit, and it is
                // cleared so a later resume does not insert the same file again.
                PackEditPhotoFragment.savedImagePath = "";
                break;
              }
            }
            cursor.moveToNext();
          }
          // The refresh is posted only when the query returned at least one row.
          this.runOnUiThread(new MediaRefreshRunnable());
        }
      } catch (Exception e) {
        e.printStackTrace();
      } finally {
        cursor.close();
      }
    }
    // Runs on every resume, so pages are rebuilt after returning from another screen.
    PagerAdapter adapter = this.pagerAdapter;
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  /**
   * Copies the current item into destinationPath under the same name behind a progress dialog;
   * mediaList does not change.
   */
  public class CopyTask extends AsyncTask<Void, Void, Void> {
    public Dialog dialog;
    public File file;
    public boolean copied;

    @Override
    protected Void doInBackground(Void... voids) {
      try {
        // The item is taken from the pager when the task runs, not when it was created.
        currentPosition = viewPager.getCurrentItem();
        File file = new File(mediaList.get(currentPosition).getMediaPath());
        this.file = new File(destinationPath, file.getName());
        if (FileOps.copyFile(file.getAbsolutePath(), this.file.getAbsolutePath())){
          if (this.file.exists()) {
            // The copy is both scanned and inserted into MediaStore so it can appear in other
            // lists.
            FileOps.scanMediaFile(PackShowImageActivityPack.this.hostActivity, this.file);
            insertMedia(PackShowImageActivityPack.this, this.file.getAbsolutePath());
            copied = true;
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      return null;
    }

    @Override
    protected void onPostExecute(Void voids) {
      super.onPostExecute(voids);
      pagerAdapter.notifyDataSetChanged();
      if (copied) {
        // The toast shows only when the copy exists; the dialog is dismissed either way.
        Toast.makeText(hostActivity, PackShowImageActivityPack.this.getString(R.string.toastcopy), Toast.LENGTH_SHORT).show();
      }
      FileOps.restartBackgroundServices(PackShowImageActivityPack.this);
      dialog.dismiss();
      if (currentPosition == mediaList.size()) {
        finish();
      }

    }

    @Override
    protected void onPreExecute() {
      super.onPreExecute();
      dialog = new Dialog(hostActivity);
      dialog.setContentView(R.layout.packdialog_progress);
      dialog.setCancelable(false);
      dialog.show();
    }
  }

  /**
   * Deletes the current item's file and favorite entry in the background, then removes it from
   * mediaList, currentMedia and recentList on the UI thread.
   */
  public class DeleteTask extends AsyncTask<Void, Void, Void> {
    public PrivateMediaDatabase database;
    /**
     * Stays -1 if the background step threw before its end, and then no list changes.
     */
    public int removeIndex = -1;
    public Dialog dialog;

    @Override
    protected Void doInBackground(Void... voids) {
      try {

        ArrayList<String> arrayList = new ArrayList<>();
        currentPosition = viewPager.getCurrentItem();
        FileOps.deleteMedia(hostActivity, mediaList.get(currentPosition));
        Log.d("POSITIONCHECK", "pos-" + currentPosition + "--" + mediaList.size());
        // database is opened in onPreExecute and closed in onPostExecute, so it is open for this
        // call.
        database.removeFavorite(mediaList.get(currentPosition).getMediaId());
        Log.d("POSITIONCHECK", "pos-" + currentPosition + "--" + mediaList.size());
        removeIndex = currentPosition;
      } catch (Exception e) {
        e.printStackTrace();
      }
      return null;
    }

    @Override
    protected void onPostExecute(Void voids) {
      super.onPostExecute(voids);
      database.close();
      int mediaId = 0;
      if (removeIndex >= 0) {
        // The id is kept so the same item can be found in the cache lists, whose indexes differ
        // from mediaList.
        mediaId = mediaList.remove(removeIndex).getMediaId();
      }
      // The toast shows even when removeIndex stayed -1.
      Toast.makeText(hostActivity, PackShowImageActivityPack.this.getString(R.string.toastdelete), Toast.LENGTH_SHORT).show();
      FileOps.restartBackgroundServices(PackShowImageActivityPack.this);
      dialog.dismiss();
      // Finishes when the removed item was the last one. With 3 items, deleting index 2 leaves
      // size 2, which equals the index; deleting the only item gives 0 == 0.
      if (currentPosition == mediaList.size()) {
        finish();
      }
      PackShowImageActivityPack.this.dataChanged = true;
      try {
        // Only the first entry with the matching id is removed from each cache list.
        for (int i = 0; removeIndex >= 0 && i < MediaCache.currentMedia.size(); i++) {
          if (mediaId == MediaCache.currentMedia.get(i).getMediaId()) {
            MediaCache.currentMedia.remove(i);
            break;
          }
        }
        // The album grid screen, if one exists, gets the updated lists.
        PackAlbumItemActivity.MediaGridAdapter albumAdapter = PackAlbumItemActivity.adapter;
        if (albumAdapter != null) {
          albumAdapter.setData(MediaCache.currentMedia, MediaCache.newMediaList);
        }
        for (int i = 0; removeIndex >= 0 && i < MediaCache.recentList.size(); i++) {
          if (mediaId == MediaCache.recentList.get(i).getMediaId()) {
            MediaCache.recentList.remove(i);
            break;
          }
        }
        pagerAdapter.notifyDataSetChanged();
        showCurrentTitle();
      } catch (Exception e) {
        StringUtils.logException(e, StringUtils.newBuilder("delete catch--"), "PackShowImageActivity");
      }
    }

    @Override
    protected void onPreExecute() {
      super.onPreExecute();
      database = new PrivateMediaDatabase(hostActivity);
      // Unlike the other tasks, the progress dialog here uses CustomDialogStyle.
      dialog = new Dialog(hostActivity,R.style.CustomDialogStyle);
      dialog.setContentView(R.layout.packdialog_progress);
      dialog.setCancelable(false);
      dialog.show();
    }
  }

  public class ImagePagerAdapter extends PagerAdapter {

    @Override
    public void destroyItem(ViewGroup viewGroup, int pagePosition, Object obj) {
      viewGroup.removeView((View) obj);
    }

    /**
     * The first call after a task set dataChanged clears it before calling notifyDataSetChanged,
     * so the nested getCount call sees false and does not loop; a null list gives 0 pages.
     */
    @Override
    public int getCount() {
      if (dataChanged) {
        dataChanged = false;
        notifyDataSetChanged();
      }
      ArrayList<PackCustomMedia> arrayList = PackShowImageActivityPack.mediaList;
      if (arrayList != null) {
        return arrayList.size();
      }
      return 0;
    }

    @Override
    public int getItemPosition(Object obj) {
      if (PackShowImageActivityPack.mediaList.contains(obj)) {
        return PackShowImageActivityPack.mediaList.indexOf(obj);
      }
      // -2 is PagerAdapter.POSITION_NONE, which makes the pager destroy and rebuild that page on
      // notifyDataSetChanged; this is how a removed item's page gets replaced.
      return -2;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int pagePosition) {
      View inflate = LayoutInflater.from(hostActivity)
          .inflate(R.layout.packlayout_showimageitem, null);
      PhotoView photoView = inflate.findViewById(R.id.packphotoView);
      ImageView imageView = inflate.findViewById(R.id.packivVideo);
      // Videos get the play overlay and no zoom; the overlay plays the file through
      // FileOps.playVideo, reading mediaList at tap time with this page's index.
      if (mediaList.get(pagePosition).getMediaType() == 3) {
        imageView.setVisibility(View.VISIBLE);
        photoView.setZoomable(false);
        imageView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            FileOps.playVideo(PackShowImageActivityPack.this.hostActivity, PackShowImageActivityPack.mediaList.get(pagePosition).getMediaPath());
          }
        });
      } else {
        imageView.setVisibility(View.GONE);
      }
      // Glide decodes at an 800 by 800 target size rather than full resolution.
      Glide.with(viewGroup.getContext())
          .load(PackShowImageActivityPack.mediaList.get(pagePosition).getMediaPath())
          .override(800, 800)
          .into(photoView);
      // Tapping the image toggles the toolbar and the operation bar
      photoView.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
               if (controlsVisible) {
                 toolbar.setVisibility(View.GONE);
                 operationLayout.setVisibility(View.GONE);
                 controlsVisible = false;
                 return;
               }
               toolbar.setVisibility(View.VISIBLE);
               operationLayout.setVisibility(View.VISIBLE);
               controlsVisible = true;

             }
           });
      // The inflated view is both added to the container and returned as the page key, which
      // isViewFromObject matches by identity.
      viewGroup.addView(inflate);
      return inflate;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
      return view == obj;
    }
  }

  /**
   * Moves the current item into destinationPath by copy, scan and delete, then points its
   * MediaStore row at the new path; moved is true only when all of that ran.
   */
  public class MoveTask extends AsyncTask<Void, Void, Void> {
    public PrivateMediaDatabase database;
    public boolean moved;
    public Dialog dialog;

    @Override
    protected Void doInBackground(Void... voids) {
      try {
        ArrayList arrayList = new ArrayList();
        currentPosition = PackShowImageActivityPack.this.viewPager.getCurrentItem();
        File file2 = new File(PackShowImageActivityPack.mediaList.get(PackShowImageActivityPack.currentPosition).getMediaPath());
        File file3 = new File(PackShowImageActivityPack.this.destinationPath, file2.getName());
        // A target equal to the source path does nothing, and moved stays false.
        if (!file3.getAbsolutePath().equals(file2.getAbsolutePath())){
          if (FileOps.copyFile(file2.getAbsolutePath(),
              file3.getAbsolutePath())){
            if (file3.exists()) {
              FileOps.scanMediaFile(PackShowImageActivityPack.this.hostActivity, file3);
              FileOps.deleteMedia(PackShowImageActivityPack.this.hostActivity, PackShowImageActivityPack.mediaList.get(PackShowImageActivityPack.currentPosition));
              PackShowImageActivityPack.this.dataChanged = true;
              // The id is read here; the item leaves mediaList in onPostExecute.
              int mediaId = PackShowImageActivityPack.mediaList.get(PackShowImageActivityPack.currentPosition).getMediaId();
              // Every entry with the id is removed here, not just the first.
              for (int i = 0; i < MediaCache.recentList.size(); i++) {
                if (mediaId == MediaCache.recentList.get(i).getMediaId()) {
                  MediaCache.recentList.remove(i);
                }
              }

              for (int i = 0; i < MediaCache.currentMedia.size(); i++) {
                if (mediaId == MediaCache.currentMedia.get(i).getMediaId()) {
                  MediaCache.currentMedia.remove(i);
                }
              }

              // The row still holding the old path now gets the new one.
              PackShowImageActivityPack.this.updateMediaPath(file3.getAbsolutePath(), file2.getAbsolutePath());
              moved = true;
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
      if (moved) {
        // The item leaves mediaList only after a move, on the UI thread.
        PackShowImageActivityPack.mediaList.remove(PackShowImageActivityPack.currentPosition);
      }
      database.close();
      FileOps.restartBackgroundServices(PackShowImageActivityPack.this);
      PackAlbumItemActivity.MediaGridAdapter albumAdapter = PackAlbumItemActivity.adapter;
      if (albumAdapter != null) {
        albumAdapter.setData(MediaCache.currentMedia, MediaCache.newMediaList);
      }
      PackShowImageActivityPack.this.pagerAdapter.notifyDataSetChanged();
      showCurrentTitle();
      dialog.dismiss();
      // Finishes when the removed item was the last one, or below when the list is empty.
      if (PackShowImageActivityPack.currentPosition == PackShowImageActivityPack.mediaList.size()) {
        PackShowImageActivityPack.this.finish();
      }
      if (moved) {
        Toast.makeText(PackShowImageActivityPack.this.hostActivity, PackShowImageActivityPack.this.getString(R.string.toastmove), Toast.LENGTH_SHORT).show();
      }
      if (PackShowImageActivityPack.mediaList.size() <= 0) {
        PackShowImageActivityPack.this.finish();
      }
    }

    @Override
    public void onPreExecute() {
      super.onPreExecute();
      database = new PrivateMediaDatabase(PackShowImageActivityPack.this.hostActivity);
      dialog = new Dialog(PackShowImageActivityPack.this.hostActivity);
      dialog.setContentView(R.layout.packdialog_progress);
      dialog.setCancelable(false);
      dialog.show();
    }
  }

  /**
   * Moves the given item into MediaCache.hiddenDirectory, deletes the original and drops it from
   * mediaList. It returns "fail" when the copy is not made or an exception escapes the outer block.
   */
  public class PrivateTask extends AsyncTask<PackCustomMedia, Void, String> {
    public PrivateMediaDatabase database;
    public int privateId = -1;
    public Dialog dialog;

    @Override
    protected String doInBackground(PackCustomMedia... customMediaNews) {
      try{

        ArrayList<String> arrayList = new ArrayList<>();

        File file = new File(customMediaNews[0].getMediaPath());
        // The hidden folder is created, parents included, if it is missing.
        File file2 = new File(MediaCache.hiddenDirectory);
        if (!file2.exists()) {
          file2.mkdir();
          file2.mkdirs();
        }
        // The copy keeps the original file name inside the hidden folder.
        File file3 = new File(file2 + File.separator + file.getName());
        if (FileOps.copyFile(file.getAbsolutePath(), file3.getAbsolutePath()) && file3.exists()) {
          try {
            currentPosition = viewPager.getCurrentItem();
            // dataChanged follows deleteMedia's result, but privateId is set whether or not the
            // delete succeeded.
            if (FileOps.deleteMedia(hostActivity, mediaList.get(PackShowImageActivityPack.currentPosition))) {
              dataChanged = true;
            } else {
              dataChanged = false;
            }
            privateId = mediaList.get(PackShowImageActivityPack.currentPosition).getMediaId();
          } catch (Exception e) {
            e.printStackTrace();
          }
        } else {
          return "fail";
        }
        Log.d("AddPrivateFull", "success--");
        return "success";
      } catch (Exception e) {

        e.printStackTrace();
        StringUtils.logException(e, new StringBuilder().append("ex--"), "AddPrivateFull");
        return "fail";
      }
    }

    @Override
    protected void onPostExecute(String str) {
      super.onPostExecute(str);
      database.close();
      // On "fail" only the progress dialog is dismissed.
      if (str.equalsIgnoreCase("success")) {
        if (privateId != -1) {
          mediaList.remove(PackShowImageActivityPack.currentPosition);
        }
        pagerAdapter.notifyDataSetChanged();
        showCurrentTitle();
        Toast.makeText(hostActivity, PackShowImageActivityPack.this.getString(R.string.toastprivate), Toast.LENGTH_SHORT)
             .show();
        FileOps.restartBackgroundServices(PackShowImageActivityPack.this);
        Log.d("lplplpl","post call----"+MediaCache.currentMedia.size());
        Log.d("lplplpl", "post position----" + PackShowImageActivityPack.currentPosition);
        // Removes from allMedia the entry with the same id as the item made private.
        for (int i = 0; privateId != -1 && i < MediaCache.currentMedia.size(); i++) {
          if (privateId == MediaCache.currentMedia.get(i).getMediaId()) {
            MediaCache.currentMedia.remove(i);
            break;
          }
        }
        // With no items left the viewer closes.
        if (mediaList == null || mediaList.size() <= 0) {
          finish();
        }
      }
      dialog.dismiss();
    }

    @Override
    protected void onPreExecute() {
      super.onPreExecute();
      database = new PrivateMediaDatabase(hostActivity);
      dialog = new Dialog(hostActivity,R.style.CustomDialogStyle);
      dialog.setContentView(R.layout.packdialog_progress);
      dialog.setCancelable(false);
      dialog.show();
    }
  }
}
