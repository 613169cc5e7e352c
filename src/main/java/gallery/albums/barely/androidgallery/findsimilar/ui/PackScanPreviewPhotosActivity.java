/*
 * Shows one photo item from the launching intent: a downsampled preview if the file decodes and a
 * placeholder if not, along with its name, type, size, resolution, timestamp and path. The
 * constructor fetches the prefs store and calls AppState.init(). onCreate then passes that store
 * and this activity to AppState.init before reading the item. Share, open, back and delete are
 * each wired to a listener given this activity. confirmDelete narrows the shared photo selection
 * to this one item, and onActivityResult calls it again once the storage-tree picker returns an
 * accepted root under code 432.
 */
package gallery.albums.barely.androidgallery.findsimilar.ui;

import androidx.core.content.ContextCompat;
import androidx.documentfile.provider.DocumentFile;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanbetec.duplicates.HostActivity;
import com.app.common.DeletePhotoClickListener;
import com.lanbetec.duplicates.CleanResultDialog;
import com.lanbetec.duplicates.VideoCallback;
import com.lanbetec.duplicates.Prefs;
import com.lanbetec.duplicates.PhotoItem;
import com.lanbetec.duplicates.NativeAdManager;
import com.app.common.OpenPhotoClickListener;
import com.lanbetec.duplicates.PhotoCallback;
import com.lanbetec.duplicates.PrefsStore;
import com.lanbetec.duplicates.AppState;
import com.app.common.SharePhotoClickListener;
import com.lanbetec.duplicates.ToastHelper;
import com.lanbetec.duplicates.AudioCallback;
import com.app.common.BackPhotoClickListener;

import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.findsimilar.customviews.PackScanAutoScrollableTextView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Detail screen for one photo. It also implements VideoCallback and AudioCallback, so it
 * matches the dialog's listener types, though every such callback here is empty.
 */
public class PackScanPreviewPhotosActivity extends HostActivity implements PhotoCallback, VideoCallback, AudioCallback {
    public Button previewBackButton;
    public ImageView zoomableImageView, shareButton, previewDeleteButton;
    /**
     * Set in the constructor before AppState.init() runs there, and handed back to AppState in
     * onCreate.
     */
    public PrefsStore imageSet;
    /**
     * Null until onCreate reads the "packScanImageItem" extra; confirmDelete reuses it as the only
     * selected photo.
     */
    public PhotoItem imageItem;
    public TextView noPreviewView, fileNameView, fileTypeView, fileSizeView, imageResolutionView, modifiedDateView;
    public PackScanAutoScrollableTextView pathView;

    public String fileName, fileType, fileSize, imageResolution, modifiedDate, path;

    public Context appContext;

    /**
     * This activity typed as a PhotoCallback, passed by confirmDelete as the dialog's photo
     * listener.
     */
    public PhotoCallback listener;

    /**
     * Runs at construction, before onCreate, so AppState is initialized and the prefs store is in
     * hand when applyPrefs is later called with this activity.
     */
    public PackScanPreviewPhotosActivity() {
        this.imageSet = AppState.getPrefsStore();
        this.imageItem = null;
        AppState.init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.packscan_activity_preview);

        LinearLayout ll = findViewById(R.id.llBanner);
        NativeAdManager.loadBannerAd(this, ll);

        Log.e("RDFR", "preview Activity!!!");

        appContext= getApplicationContext();

        // Runs after the layout is set and before any item field is read, pairing the store
        // fetched in the constructor with this activity.
        AppState.init(imageSet, this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The caller must put an PhotoItem under "packScanImageItem". Without it,
            // imageItem stays null and the reads below cannot work.
            imageItem = (PhotoItem) extras.getSerializable("packScanImageItem");
        }

        fileName = AppState.getFileName(imageItem.path);
        fileType = AppState.getFileType(imageItem.path);
        fileSize = AppState.formatSize(imageItem.size);
        imageResolution = imageItem.resolution;
        // Treats the item date as epoch milliseconds and formats it in the default locale and
        // zone, with a 24-hour clock and a trailing space.
        modifiedDate = new SimpleDateFormat("MMM dd,yyyy HH:mm:ss ").format(new Date(imageItem.date));
        path = imageItem.path;

        noPreviewView = findViewById(R.id.tv_no_preview);
        zoomableImageView = findViewById(R.id.zoomableImageView);
        fileNameView = findViewById(R.id.fileName);
        fileTypeView = findViewById(R.id.fileType);
        fileSizeView = findViewById(R.id.fileSize);
        imageResolutionView = findViewById(R.id.imageResolution);
        modifiedDateView = findViewById(R.id.modifiedDate);
        pathView = findViewById(R.id.path);
        previewBackButton = findViewById(R.id.previewBack);
        shareButton = findViewById(R.id.share);
        previewDeleteButton = findViewById(R.id.previewDelete);

        int totalFileCount = getIntent().getIntExtra("totalNumberOfFiles",0);
        // A missing count extra reads as 0, so delete is offered only when the caller reports 2 or
        // more files.
        if(totalFileCount <= 1) {
            previewDeleteButton.setVisibility(View.GONE);
        }

        final String mCurrentPhotoPath = path;
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        // The first pass fills only outWidth and outHeight, without allocating pixels. If the file
        // cannot be read they are -1, so neither exceeds 300, the factor stays 1 and the second
        // decode below returns null.
        bmOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mCurrentPhotoPath, bmOptions);
        int photoW = bmOptions.outWidth;
        int photoH = bmOptions.outHeight;
        int minSize = 300;

        // Determine how much to scale down the image
        int scaleFactor = 1;
        // The factor is the shorter side divided by 300 and rounded, so the short edge ends up
        // near 300. For 1200x1600 the width is shorter: 1200/300 = 4. A square 450x450 takes the
        // else branch: 1.5 rounds to 2. For 400x350, 350/300 rounds to 1, so there is no
        // reduction.
        if (photoW > minSize || photoH > minSize) {
            if (photoW < photoH) {
                scaleFactor = Math.round((float)photoW/(float)minSize);
            } else {
                scaleFactor = Math.round((float)photoH/(float)minSize);
            }
        }

        bmOptions.inJustDecodeBounds = false;
        // The decoder rounds this down to a power of two, so a factor of 3 samples by 2; the
        // 1200x1600 example decodes at about 300x400.
        bmOptions.inSampleSize = scaleFactor;
        Bitmap bitmap = BitmapFactory.decodeFile(mCurrentPhotoPath, bmOptions);

        // On success the view shows the bitmap and stays enabled and clickable, so the open
        // listener attached below can respond.
        if (bitmap != null) {
            noPreviewView.setVisibility(View.GONE);
            zoomableImageView.setImageBitmap(bitmap);
            zoomableImageView.setEnabled(true);
            zoomableImageView.setClickable(true);
        }else {
            noPreviewView.setVisibility(View.VISIBLE);
            zoomableImageView.setImageDrawable(ContextCompat.getDrawable(appContext, R.drawable.img_no_preview));
            zoomableImageView.setEnabled(false);
            zoomableImageView.setClickable(false);
        }

        fileNameView.setText(fileName);
        fileTypeView.setText(fileType);
        fileSizeView.setText(fileSize);
        imageResolutionView.setText(imageResolution);
        modifiedDateView.setText(modifiedDate);
        pathView.setText(path);

        listener = this;

        previewDeleteButton.setOnClickListener(new DeletePhotoClickListener(this));

        shareButton.setOnClickListener(new SharePhotoClickListener(this));

        zoomableImageView.setOnClickListener(new OpenPhotoClickListener(this));

        previewBackButton.setOnClickListener(new BackPhotoClickListener(this));
    }

    public void confirmDelete(){
        // The shared selection is emptied first, so the dialog acts on this photo alone and not on
        // anything an earlier screen selected.
        AppState.selectedPhotoFiles.clear();
        AppState.selectedPhotoFiles.add(imageItem);
        // The listener fills the first of the five callback slots and the rest are null; the
        // audio, document and other preview screens use later slots.
        new CleanResultDialog(appContext, this).showSingleDeleteDialog(getString(R.string.DELETE_ALERT_MESSAGE_PHOTO_SINGLE), listener, null, null, null, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        super.onActivityResult(requestCode, resultCode, resultIntent);

        // Nothing happens unless request 432 returns OK, so cancelling the picker ends the delete
        // attempt.
        if (requestCode == 432) {
            if (resultCode == Activity.RESULT_OK) {
                // Only a tree that ToastHelper recognises by name as the external storage root is
                // saved to Prefs; the delete dialog then opens again.
                if (ToastHelper.isExternalStorageRoot(this.appContext, DocumentFile.fromTreeUri(this, resultIntent.getData()).getName())) {
                    Prefs.setStorageAccessFrameworkPermissionPath(appContext,String.valueOf(resultIntent.getData()));
                    confirmDelete();
                } else {
                    Toast.makeText(this.appContext, this.appContext.getString(R.string.Please_select_parent_external_storage_dir), Toast.LENGTH_SHORT).show();
                    // Reopening with code 432 sends the next pick through this same check,
                    // repeating until a root is chosen or the user cancels.
                    startActivityForResult(new Intent("android.intent.action.OPEN_DOCUMENT_TREE"), 432);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Sets the slide-in-left and slide-out-right pair, then lets the default back behaviour
        // finish the activity.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        super.onBackPressed();
    }

    /**
     * Left empty, like the callbacks below, because this screen holds no counts or labels to
     * update.
     */
    @Override
    public void updateCleanedCount(int numberOfFiles) {

    }

    @Override
    public void onDuplicatesChanged(String title, String message, int progressStatus, Object allMessageLog) {

    }

    @Override
    public void refreshDuplicateCount(String title, String message, int progressStatus, Object allMessageLog) {

    }

    @Override
    public void showDuplicatesFound(int numberOfFiles) {

    }

    public void onAudiosRemoved(int numberOfFiles) {

    }

    public void onAudioDialogClosed() {

    }

    @Override
    public void updateMarkedLabel() {

    }

    @Override
    public void updateDuplicateCount(String title, String message, int progressStatus, Object allMessageLog) {

    }

    @Override
    public void showDuplicateCount(int numberOfFiles) {

    }

    @Override
    public void updateMarkedCount() {

    }

    @Override
    public void updateDuplicateCount(int numberOfFiles) {

    }

    @Override
    public void updatePhotosCleaned(int numberOfFiles) {

    }
}
