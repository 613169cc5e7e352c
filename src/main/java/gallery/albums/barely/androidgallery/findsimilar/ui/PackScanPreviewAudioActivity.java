/*
 * Shows the details of one audio item passed in the launching intent and offers open, share, back
 * and single-item delete actions. onCreate reads the item, formats its fields through AppState,
 * fills the views, and wires each control to a listener that receives this activity. A delete goes
 * through confirmDelete, which narrows the shared AppState audio selection to this one item before
 * showing the dialog. When the storage-tree picker returns under request code 432,
 * onActivityResult either saves the chosen root and calls confirmDelete again, or reopens the
 * picker.
 */
package gallery.albums.barely.androidgallery.findsimilar.ui;

import androidx.documentfile.provider.DocumentFile;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanbetec.duplicates.HostActivity;
import com.lanbetec.duplicates.AudioCallback;
import com.lanbetec.duplicates.DocumentPermissionClickListener;
import com.lanbetec.duplicates.CleanResultDialog;
import com.lanbetec.duplicates.Prefs;
import com.lanbetec.duplicates.AudioItem;
import com.lanbetec.duplicates.NativeAdManager;
import com.app.common.OpenMediaClickListener;
import com.lanbetec.duplicates.AppState;
import com.app.common.ShareAudioClickListener;
import com.app.common.BackAudioClickListener;
import com.lanbetec.duplicates.ToastHelper;

import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.findsimilar.customviews.PackScanAutoScrollableTextView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Implements AudioCallback only so it can be handed to the delete dialog as its audio listener;
 * the four callbacks at the end do nothing.
 */
public class PackScanPreviewAudioActivity extends HostActivity implements AudioCallback {
    public Button previewBackButton;
    public ImageView zoomableImageView, shareButton, previewDeleteButton;;
    /**
     * Set once in onCreate from the intent extras, and read again by confirmDelete as the item to
     * delete.
     */
    public AudioItem audioFile = null;
    public TextView fileNameView, fileTypeView, fileSizeView, imageResolutionView, modifiedDateView;
    public PackScanAutoScrollableTextView pathView;

    public String fileName, fileType, fileSize, imageResolution, modifiedDate, path;

    public Context appContext;

    /**
     * Holds this activity as an AudioCallback so confirmDelete can pass it to the dialog.
     */
    public AudioCallback listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.packscan_activity_preview_audio);

        LinearLayout ll = findViewById(R.id.llBanner);
        NativeAdManager.loadBannerAd(this, ll);

        Log.e("RDFR", "preview Audio Activity!!!");

        appContext= getApplicationContext();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The caller must put a AudioItem under "audioFile". Without it, audioFile stays
            // null and the reads below cannot work.
            audioFile = (AudioItem) extras.getSerializable("audioFile");
        }

        fileName = AppState.getFileName(audioFile.path);
        fileType = AppState.getFileType(audioFile.path);
        fileSize = AppState.formatSize(audioFile.size);
        imageResolution = audioFile.resolution;
        // The item's date is taken as epoch milliseconds and formatted in the default locale and
        // time zone: abbreviated month, no space after the comma, 24-hour time and a trailing
        // space.
        modifiedDate = new SimpleDateFormat("MMM dd,yyyy HH:mm:ss ").format(new Date(audioFile.date));
        path = audioFile.path;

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
        // A missing extra reads as 0, so the delete button is hidden for 0 or 1 files and shown
        // from 2 up.
        if(totalFileCount <= 1) {
            previewDeleteButton.setVisibility(View.GONE);
        }

        fileNameView.setText(fileName);
        fileTypeView.setText(fileType);
        fileSizeView.setText(fileSize);
        imageResolutionView.setText(imageResolution);
        modifiedDateView.setText(modifiedDate);
        pathView.setText(path);

        listener = this;

        zoomableImageView.setOnClickListener(new OpenMediaClickListener(this));

        previewDeleteButton.setOnClickListener(new DocumentPermissionClickListener(this));

        shareButton.setOnClickListener(new ShareAudioClickListener(this));

        previewBackButton.setOnClickListener(new BackAudioClickListener(this));
    }

    public void confirmDelete(){
        // Clearing first makes the shared selection hold exactly this item, whatever an earlier
        // screen left in it.
        AppState.selectedAudioFiles.clear();
        AppState.selectedAudioFiles.add(audioFile);
        // The listener goes in the fourth of the five callback slots and the others are null; each
        // preview screen puts its own callback type in a different slot.
        new CleanResultDialog(appContext, this).showSingleDeleteDialog(getString(R.string.DELETE_ALERT_MESSAGE_AUDIO_SINGLE), null, null, listener, null, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        super.onActivityResult(requestCode, resultCode, resultIntent);

        // Only an OK result for code 432 is handled, so a cancelled picker deletes nothing.
        if (requestCode == 432) {
            if (resultCode == Activity.RESULT_OK) {
                // The picked tree is accepted only if ToastHelper judges its name to be the
                // external storage root; then the URI string is saved and the delete dialog is
                // shown again.
                if (ToastHelper.isExternalStorageRoot(this.appContext, DocumentFile.fromTreeUri(this, resultIntent.getData()).getName())) {
                    Prefs.setStorageAccessFrameworkPermissionPath(appContext,String.valueOf(resultIntent.getData()));
                    confirmDelete();
                } else {
                    Toast.makeText(this.appContext, this.appContext.getString(R.string.Please_select_parent_external_storage_dir), Toast.LENGTH_SHORT).show();
                    // Reopens the picker under the same code, so each wrong choice loops back here
                    // until a root is picked or the user cancels.
                    startActivityForResult(new Intent("android.intent.action.OPEN_DOCUMENT_TREE"), 432);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Sets the slide animation pair, then lets the default back handling close the screen.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        super.onBackPressed();
    }

    /**
     * Left empty, because this screen keeps no counts to refresh.
     */
    @Override
    public void updateCleanedCount(int numberOfFiles) {

    }

    @Override
    public void showDuplicatesFound(int numberOfFiles) {

    }

    @Override
    public void updateMarkedCount() {

    }

    @Override
    public void updateDuplicateCount(String title, String message, int progressStatus, Object allMessageLog) {

    }
}
