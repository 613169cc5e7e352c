/*
 * Lets the user set up a PIN and a security question, and moves selected media into the private
 * folder. The pin view is put in setup mode with this activity as its PinLockListener, so onPinSet
 * is the one callback that swaps the top PIN layout for the bottom question layout; the close, dot
 * and Done clicks go to listener objects that hold this activity. The inner tasks share one path:
 * onPreExecute opens a PrivateMediaDatabase and shows a progress dialog, doInBackground walks
 * another screen's static selection array from the end, copying each selected file into
 * MediaCache.hiddenDirectory, deleting the original and removing it from a shared static list, and
 * onPostExecute closes the database, ends that screen's action mode and calls openPrivateActivity.
 * Those static lists and adapters belong to other screens and must keep the same order and length
 * while a task runs.
 */
package gallery.albums.barely.androidgallery.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.lanbetec.duplicates.AlbumStore;
import com.lanbetec.duplicates.FileOps;
import com.lanbetec.duplicates.HostActivity;
import com.lanbetec.duplicates.MediaCache;
import com.lanbetec.duplicates.MomentFragment;
import com.lanbetec.duplicates.NativeAdManager;
import com.lanbetec.duplicates.PhotoFolderFragment;
import com.lanbetec.duplicates.PinLockListener;
import com.lanbetec.duplicates.PrivateMediaDatabase;
import com.lanbetec.duplicates.SetPinCloseListener;
import com.lanbetec.duplicates.SetPinDoneClickListener;
import com.lanbetec.duplicates.SetPinDotClickListener;

import gallery.albums.barely.androidgallery.Packpinlock.PackPinView;
import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.model.PackCustomMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Only onPinSet reacts to the pin view; the other PinLockListener callbacks are left empty.
 */
public class PackSetLockPinActivity extends HostActivity implements PinLockListener {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Shown with slideUpAnimation in onPinSet, when topLayout is hidden.
     */
    public LinearLayout bottomLayout =null;

    public EditText answerEdit;
    public ImageView backgroundImage = null;
    public LinearLayout doneLayout = null;
    public Animation slideUpAnimation;

    public MaterialSpinner securitySpinner = null;
    /**
     * Ten key ids, ordered 1 to 9 and then 0; the loop in onCreate reads exactly ten of them, so
     * this array and that loop must change together.
     */
    public int[] pinButtonIds = null;
    /**
     * Set to this in onCreate; the tasks use it as the Context for dialogs, the database and
     * deletions, and some of them skip the dialog while it is still null.
     */
    public Activity hostActivity = null;
    /**
     * One view per entry of pinButtonIds, at the same index.
     */
    public ImageView[] pinDots = null;
    public LinearLayout topLayout = null;
    public PackPinView pinView = null;
    /**
     * Points to this object from construction on, before onCreate runs; MoveSingleMediaTask uses
     * it as its Context.
     */
    public HostActivity context = this;
    public RelativeLayout dotLayout;

    {
        // The instance initializer runs before the constructor body, so the ids exist before
        // onCreate reads them.
        this.pinButtonIds = new int[]{R.id.packpin1,R.id.packpin2,R.id.packpin3,R.id.packpin4,
                R.id.packpin5,R.id.packpin6,R.id.packpin7,R.id.packpin8,R.id.packpin9,R.id.packpin0};
    }

    /**
     * Finishing right after starting the private screen takes this PIN screen off the back stack,
     * so back from the private screen does not return here.
     */
    public final void openPrivateActivity() {
        Intent privateActivityIntent = new Intent(new Intent(this.context, PackPrivateActivity.class));
        startActivity(privateActivityIntent);
        finish();
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i == 1212 && i2 == -1) {
            openPrivateActivity();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A window feature must be requested before setContentView; Android throws if it is
        // requested afterwards.
        requestWindowFeature(1);
        setContentView(R.layout.packactivity_setlockpin);
        getWindow().setFlags(1024, 1024);
        this.hostActivity=this;

        LinearLayout llBanner = findViewById(R.id.llBanner);
        // Loads the banner ad into the llBanner container of this layout.
        NativeAdManager.loadBannerAd(this,llBanner);

        answerEdit = (EditText) findViewById(R.id.packedtAnswer);
        securitySpinner = (MaterialSpinner) findViewById(R.id.packsecuritySpinner);
        bottomLayout = (LinearLayout)findViewById(R.id.packbottomLayout);
        topLayout=(LinearLayout)findViewById(R.id.packtopLayout);
        findViewById(R.id.packivClose).setOnClickListener(new SetPinCloseListener(this));
        doneLayout = (LinearLayout) findViewById(R.id.packllDone);
        backgroundImage = (ImageView) findViewById(R.id.packivBg);
        pinView = (PackPinView) findViewById(R.id.packpinView);
        // Hands this activity, as PinLockListener, to the pin view, which reports PIN events
        // through the callbacks below.
        this.pinView.setModeSetup(this);
        dotLayout = (RelativeLayout) findViewById(R.id.packrelDot);

        // Kept in a field because onPinSet starts it later, after the PIN is entered.
        slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animslide_up);
        Animation slideDown = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.animslide_down);
        // The spinner shows the list in the order getSecurityQuestions builds it, so item index i
        // is question i.
        securitySpinner.setItems(getSecurityQuestions());
        pinDots = new ImageView[10];
        for (int i = 0; i < 10; i++) {
            pinDots[i] = (ImageView) findViewById(pinButtonIds[i]);
        }



        // The dot layout and the Done layout both get listeners built with this activity, which
        // they can use to reach its fields and tasks.
        dotLayout.setOnClickListener(new SetPinDotClickListener(this));
        doneLayout.setOnClickListener(new SetPinDoneClickListener(this));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Items with any other id go to the superclass; only this id is turned into a back press
        // and reported as handled.
        if (menuItem.getItemId() != 16908332) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }

    /**
     * Clearing, changing and deleting digits need no reaction on this screen.
     */
    @Override
    public void onPinCleared() {
    }

    @Override
    public void onPinChanged(String str) {

    }

    @Override
    public void onPinSet(String str) {

        bottomLayout.startAnimation(slideUpAnimation);
        bottomLayout.setVisibility(View.VISIBLE);
        topLayout.setVisibility(View.GONE);
    }

    @Override
    public void onPinDeleted(String str) {

    }

    // Moves the selected album items into the private folder.
    public class MoveAlbumItemsTask extends AsyncTask<Void, Void, Void> {
        /**
         * Opened in onPreExecute, used from the background thread to drop favorite records, and
         * closed in onPostExecute.
         */
        public PrivateMediaDatabase loader;
        /**
         * Not cancelable, so the user cannot dismiss it while files are moving.
         */
        public Dialog progressDialog;

        /**
         * Public, so the Done listener can start it for the album screen's selection.
         */
        public MoveAlbumItemsTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            this.loader = new PrivateMediaDatabase(PackSetLockPinActivity.this.hostActivity);
            this.progressDialog = new Dialog(PackSetLockPinActivity.this.hostActivity, R.style.CustomDialogStyle);
            this.progressDialog.setContentView(R.layout.packdialog_progress);
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
        }

        @Override
        public Void doInBackground(Void... voidArr) {
            try {
                // checkedStates[i] must line up with currentMedia index i; a shorter list throws
                // and ends the whole loop.
                int length = PackAlbumItemActivity.adapter.checkedStates.length;
                // Decrements first, so the walk starts at the last index and returns when the
                // index reaches -1; an empty array returns at once.
                while (true) {
                    length--;
                    if (length >= 0) {
                        if (PackAlbumItemActivity.adapter.checkedStates[length]) {
                            File file = new File(MediaCache.currentMedia.get(length).getMediaPath());
                            // The hidden folder is checked for each selected item and created when
                            // it is absent.
                            File file2 = new File(MediaCache.hiddenDirectory);
                            if (!file2.exists()) {
                                file2.mkdir();
                                file2.mkdirs();
                            }
                            // The target keeps the file name, with a number added when that name
                            // is already taken in the private folder.
                            File file3 = FileOps.uniqueTarget(file2, file.getName());

                            // The original is only deleted when the copy reports success and the
                            // target exists; a failed copy leaves the item where it was and in the
                            // list.
                            if (FileOps.copyFile(file.getAbsolutePath(), file3.getAbsolutePath()) && file3.exists()) {
                                FileOps.deleteMedia(PackSetLockPinActivity.this.hostActivity, MediaCache.currentMedia.get(length));
                                // The favorite record is removed while the item is still in the
                                // list, since it is read again by index here.
                                this.loader.removeFavorite(MediaCache.currentMedia.get(length).getMediaId());
                                // Removing from the back keeps every lower index, still to be
                                // visited, pointing at the same item as its checked flag.
                                MediaCache.currentMedia.remove(length);
                            }
                        }
                    } else {
                        return null;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public void onPostExecute(Void r2) {
            super.onPostExecute(r2);
            this.loader.close();
            if (PackAlbumItemActivity.actionMode != null) {
                PackAlbumItemActivity.actionMode.finish();
            }
            // Called after every file change, before the adapter is refreshed.
            FileOps.restartBackgroundServices(PackSetLockPinActivity.this.hostActivity);
            // Refreshes the album screen's list, whose backing list lost the moved items.
            PackAlbumItemActivity.adapter.notifyDataSetChanged();
            this.progressDialog.dismiss();
            Toast.makeText(PackSetLockPinActivity.this.hostActivity, PackSetLockPinActivity.this.getString(R.string.toastprivate), Toast.LENGTH_SHORT).show();
            PackSetLockPinActivity.this.openPrivateActivity();
        }
    }

    // Moves the selected video items into the private folder.
    public class MoveVideoItemsTask extends AsyncTask<Void, Void, Void> {
        /**
         * Opened in onPreExecute and closed in onPostExecute; the walk uses it to drop favorite
         * records.
         */
        public PrivateMediaDatabase loader;
        public Dialog progressDialog;

        public MoveVideoItemsTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            this.loader = new PrivateMediaDatabase(PackSetLockPinActivity.this.hostActivity);
            this.progressDialog = new Dialog(PackSetLockPinActivity.this.hostActivity, R.style.CustomDialogStyle);
            this.progressDialog.setContentView(R.layout.packdialog_progress);
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
        }

        @Override
        public Void doInBackground(Void... voidArr) {
            try {
                // Same backward walk as the album task; checkedItems must line up with
                // AlbumStore.currentMedia.
                int length = PackVideoItemActivity.adapter.checkedItems.length;
                while (true) {
                    length--;
                    if (length >= 0) {
                        if (PackVideoItemActivity.adapter.checkedItems[length]) {
                            File file = new File(AlbumStore.currentMedia.get(length).getMediaPath());
                            File file2 = new File(MediaCache.hiddenDirectory);
                            if (!file2.exists()) {
                                file2.mkdir();
                                file2.mkdirs();
                            }
                            File file3 = FileOps.uniqueTarget(file2, file.getName());
                            // On a failed copy or missing target the original stays in place and
                            // in the list.
                            if (FileOps.copyFile(file.getAbsolutePath(), file3.getAbsolutePath()) && file3.exists()) {
                                FileOps.deleteMedia(PackSetLockPinActivity.this.hostActivity, AlbumStore.currentMedia.get(length));
                                // Read by index before the removal on the next line, which shifts
                                // later entries.
                                this.loader.removeFavorite(AlbumStore.currentMedia.get(length).getMediaId());
                                AlbumStore.currentMedia.remove(length);
                            }
                        }
                    } else {
                        return null;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public void onPostExecute(Void r2) {
            super.onPostExecute(r2);
            this.loader.close();
            if (PackVideoItemActivity.actionMode != null) {
                PackVideoItemActivity.actionMode.finish();
            }
            FileOps.restartBackgroundServices(PackSetLockPinActivity.this.hostActivity);
            PackVideoItemActivity.adapter.notifyDataSetChanged();
            this.progressDialog.dismiss();
            Toast.makeText(PackSetLockPinActivity.this.hostActivity, PackSetLockPinActivity.this.getString(R.string.toastprivate), Toast.LENGTH_SHORT).show();
            PackSetLockPinActivity.this.openPrivateActivity();
        }
    }

    // Moves the videos checked in the video list into the private folder.
    public class MoveVideosTask extends AsyncTask<Void, Void, Void> {
        /**
         * Opened in onPreExecute and closed in onPostExecute; this task does not use it to touch
         * favorite records.
         */
        public PrivateMediaDatabase loader;
        public Dialog progressDialog;

        public MoveVideosTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            this.loader = new PrivateMediaDatabase(PackSetLockPinActivity.this.hostActivity);
            try {
                if (PackSetLockPinActivity.this.hostActivity != null) {
                    this.progressDialog = new Dialog(PackSetLockPinActivity.this.hostActivity, R.style.CustomDialogStyle);
                    this.progressDialog.setContentView(R.layout.packdialog_progress);
                    this.progressDialog.setCancelable(false);
                    this.progressDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public Void doInBackground(Void... voidArr) {
            try {
                List<gallery.albums.barely.androidgallery.model.PackCustomMedia> arrayList = new ArrayList();
                // checkedItems[i] must match AlbumStore.mediaList index i; walking backward keeps
                // later removals from shifting unvisited entries.
                int length = AllVideosActivity.adapter.checkedItems.length;
                while (true) {
                    length--;
                    if (length >= 0) {
                        if (AllVideosActivity.adapter.checkedItems[length]) {
                            File file = new File(((PackCustomMedia) AlbumStore.mediaList.get(length)).getMediaPath());
                            File file2 = new File(MediaCache.hiddenDirectory);
                            if (!file2.exists()) {
                                file2.mkdir();
                                file2.mkdirs();
                            }
                            File file3 = FileOps.uniqueTarget(file2, file.getName());
                            // Logs the source and target of each move.
                            Log.d("PrivateData", "addPrivate---from--" + file + "--to--" + file3.getAbsolutePath());
                            if (FileOps.copyFile(file.getAbsolutePath(), file3.getAbsolutePath()) && file3.exists()) {
                                FileOps.deleteMedia(PackSetLockPinActivity.this.hostActivity, ((PackCustomMedia) AlbumStore.mediaList.get(length)));
                                // Removes the moved item from the shared list; the walk from the
                                // end keeps lower indices valid.
                                AlbumStore.mediaList.remove(length);
                            }
                        }
                    } else {
                        return null;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public void onPostExecute(Void r2) {
            super.onPostExecute(r2);
            try {
                if (this.progressDialog != null) {
                    this.progressDialog.dismiss();
                }
                this.loader.close();
                if (AllVideosActivity.actionMode != null) {
                    AllVideosActivity.actionMode.finish();
                }
                FileOps.restartBackgroundServices(PackSetLockPinActivity.this.hostActivity);
                Toast.makeText(PackSetLockPinActivity.this.hostActivity, PackSetLockPinActivity.this.getString(R.string.toastprivate), Toast.LENGTH_SHORT).show();
                AllVideosActivity.adapter.notifyDataSetChanged();
                PackSetLockPinActivity.this.openPrivateActivity();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Moves the photos selected in the photo list into the private folder.
    public class MovePhotosTask extends AsyncTask<Void, Void, Void> {
        public PrivateMediaDatabase loader;
        /**
         * Created only when hostActivity is set, so it can be null in onPostExecute.
         */
        public Dialog progressDialog;

        public MovePhotosTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            this.loader = new PrivateMediaDatabase(PackSetLockPinActivity.this.hostActivity);
            try {
                if (PackSetLockPinActivity.this.hostActivity != null) {
                    this.progressDialog = new Dialog(PackSetLockPinActivity.this.hostActivity, R.style.CustomDialogStyle);
                    this.progressDialog.setContentView(R.layout.packdialog_progress);
                    this.progressDialog.setCancelable(false);
                    this.progressDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public Void doInBackground(Void... voidArr) {
            try {
                // selectedItems[i] must match mediaItems index i; the walk from the end keeps
                // removals from shifting unvisited entries.
                int length = AllPhotosActivity.adapter.selectedItems.length;
                while (true) {
                    length--;
                    if (length >= 0) {
                        if (AllPhotosActivity.adapter.selectedItems[length]) {
                            File file = new File(((PackCustomMedia) MediaCache.mediaItems.get(length)).getMediaPath());
                            File file2 = new File(MediaCache.hiddenDirectory);
                            if (!file2.exists()) {
                                file2.mkdir();
                                file2.mkdirs();
                            }
                            File file3 = FileOps.uniqueTarget(file2, file.getName());
                            Log.d("PrivateData", "addPrivate---from--" + file + "--to--" + file3.getAbsolutePath());
                            if (FileOps.copyFile(file.getAbsolutePath(), file3.getAbsolutePath()) && file3.exists()) {
                                FileOps.deleteMedia(PackSetLockPinActivity.this.hostActivity, ((PackCustomMedia) MediaCache.mediaItems.get(length)));
                                MediaCache.mediaItems.remove(length);
                            }
                        }
                    } else {
                        return null;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public void onPostExecute(Void r2) {
            super.onPostExecute(r2);
            try {
                if (this.progressDialog != null) {
                    this.progressDialog.dismiss();
                }
                this.loader.close();
                if (AllPhotosActivity.actionMode != null) {
                    AllPhotosActivity.actionMode.finish();
                }
                FileOps.restartBackgroundServices(PackSetLockPinActivity.this.hostActivity);
                Toast.makeText(PackSetLockPinActivity.this.hostActivity, PackSetLockPinActivity.this.getString(R.string.toastprivate), Toast.LENGTH_SHORT).show();
                // Refreshes the photo list after the moved items were removed from
                // MediaCache.mediaItems.
                AllPhotosActivity.adapter.notifyDataSetChanged();
                PackSetLockPinActivity.this.openPrivateActivity();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Moves the media selected in the moments view into the private folder.
    public class MoveGalleryMediaTask extends AsyncTask<Void, Void, Void> {
        public PrivateMediaDatabase loader;
        /**
         * Created only when hostActivity is set, so it can be null in onPostExecute.
         */
        public Dialog progressDialog;

        public MoveGalleryMediaTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            this.loader = new PrivateMediaDatabase(PackSetLockPinActivity.this.hostActivity);
            try {
                if (PackSetLockPinActivity.this.hostActivity != null) {
                    this.progressDialog = new Dialog(PackSetLockPinActivity.this.hostActivity, R.style.CustomDialogStyle);
                    this.progressDialog.setContentView(R.layout.packdialog_progress);
                    this.progressDialog.setCancelable(false);
                    this.progressDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public Void doInBackground(Void... voidArr) {
            try {
                // selectedFlags[i] must match momentItems index i; removals go from the end for the
                // same reason as above.
                int length = MomentFragment.adapter.selectedFlags.length;
                while (true) {
                    length--;
                    if (length >= 0) {
                        if (MomentFragment.adapter.selectedFlags[length]) {
                            File file = new File(((PackCustomMedia) MediaCache.momentItems.get(length)).getMediaPath());
                            File file2 = new File(MediaCache.hiddenDirectory);
                            if (!file2.exists()) {
                                file2.mkdir();
                                file2.mkdirs();
                            }
                            File file3 = FileOps.uniqueTarget(file2, file.getName());
                            Log.d("PrivateData", "addPrivate---from--" + file + "--to--" + file3.getAbsolutePath());

                            if (FileOps.copyFile(file.getAbsolutePath(), file3.getAbsolutePath()) && file3.exists()) {
                                FileOps.deleteMedia(PackSetLockPinActivity.this.hostActivity, ((PackCustomMedia) MediaCache.momentItems.get(length)));
                                MediaCache.momentItems.remove(length);
                            }
                        }
                    } else {
                        return null;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public void onPostExecute(Void r2) {
            super.onPostExecute(r2);
            try {
                if (this.progressDialog != null) {
                    this.progressDialog.dismiss();
                }
                this.loader.close();
                if (MomentFragment.actionMode != null) {
                    MomentFragment.actionMode.finish();
                }
                FileOps.restartBackgroundServices(PackSetLockPinActivity.this.hostActivity);
                Toast.makeText(PackSetLockPinActivity.this.hostActivity, PackSetLockPinActivity.this.getString(R.string.toastprivate), Toast.LENGTH_SHORT).show();
                PackSetLockPinActivity.this.openPrivateActivity();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    // Moves the media shown in the image viewer into the private folder.
    public class MoveSingleMediaTask extends AsyncTask<gallery.albums.barely.androidgallery.model.PackCustomMedia, Void, String> {
        public PrivateMediaDatabase loader;
        public Dialog progressDialog;

        public MoveSingleMediaTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Uses context, not hostActivity, as the Context for the database and the dialog.
            this.loader = new PrivateMediaDatabase(PackSetLockPinActivity.this.context);
            this.progressDialog = new Dialog(PackSetLockPinActivity.this.context, R.style.CustomDialogStyle);
            this.progressDialog.setContentView(R.layout.packdialog_progress);
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
        }

        @Override
        public String doInBackground(gallery.albums.barely.androidgallery.model.PackCustomMedia... customMediaArr) {
            // Stays "fail" unless the item was moved into the private folder.
            String str = "fail";
            try {
                List<gallery.albums.barely.androidgallery.model.PackCustomMedia> arrayList = new ArrayList();
                File file = new File(customMediaArr[0].getMediaPath());
                File file2 = new File(MediaCache.hiddenDirectory);
                if (!file2.exists())
                {
                    file2.mkdir();
                    file2.mkdirs();
                }
                // Unlike the list tasks, the target name is not made unique: it is the source
                // file's name placed directly in the hidden folder.
                File file3 = new File(file2 + File.separator + file.getName());

                if (FileOps.copyFile(file.getAbsolutePath(), file3.getAbsolutePath())) {
                    if(file3.exists()) {
                        // The favorite record gets the new path before the original is deleted.
                        loader.moveFavoriteToPrivate(customMediaArr[0], file3.getAbsolutePath());

                        // On a deletion error the copy is removed while the original remains, and
                        // the task reports fail.
                        try {
                            // Deletes the entry at currentPosition in mediaList, not necessarily
                            // the argument, so both must refer to the same item.
                            FileOps.deleteMedia(PackSetLockPinActivity.this.context, PackShowImageActivityPack.mediaList.get(PackShowImageActivityPack.currentPosition));
                            PackShowImageActivityPack.mediaList.remove(PackShowImageActivityPack.currentPosition);
                            str = "success";
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                            if (file.exists()) {
                                file3.delete();
                            }
                        }
                    }
                }
                Log.d("Setpinlockmove", "success--");
                // "fail" also when the copy failed or the target is missing: the item stays listed.
                return str;
            } catch (Exception e) {
                StringBuilder sb = new StringBuilder();
                sb.append("ex--");
                sb.append(e.getMessage());
                Log.d("Setpinlockmove", sb.toString());
                return str;
            }
        }

        @Override
        public void onPostExecute(String str) {
            super.onPostExecute(str);
            this.loader.close();
            this.progressDialog.dismiss();
            // The toast, service restart and list updates only happen on "success".
            if (str.equalsIgnoreCase("success")) {
                Toast.makeText(PackSetLockPinActivity.this.context, PackSetLockPinActivity.this.getString(R.string.toastprivate), Toast.LENGTH_SHORT).show();
                FileOps.restartBackgroundServices(PackSetLockPinActivity.this.hostActivity);

                final RecyclerView photoRecyclerView = PhotoFolderFragment.photoRecyclerView;

                // Removes at currentPosition, only when that is an index of the list.
                if(MediaCache.currentMedia.size()>PackShowImageActivityPack.currentPosition)
                {
                    MediaCache.currentMedia.remove(PackShowImageActivityPack.currentPosition);
                }

                // When the viewer list is now empty this activity finishes; openPrivateActivity
                // below runs either way.
                if(PackShowImageActivityPack.mediaList.size() > 0)
                {

                }
                else
                {
                    finish();
                }

            }
            PackSetLockPinActivity packSetLockPinActivity = PackSetLockPinActivity.this;
            int defaultPosition = DEFAULT_POSITION;
            // Runs for "fail" as well, so the private screen opens even when the item was not
            // moved.
            packSetLockPinActivity.openPrivateActivity();
        }
    }

    /**
     * Builds a new list of five questions on each call, at indices 0 to 4 in this order; the
     * spinner shows them in the same order.
     */
    public static ArrayList<String> getSecurityQuestions() {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(0, "What was your childhood nickname?");
        arrayList.add(1, "What is your favorite color?");
        arrayList.add(2, "In which city were you born?");
        arrayList.add(3, "What is your dream job?");
        arrayList.add(4, "What is your favorite movie?");
        return arrayList;
    }
}
