/*
 * Displays one file of the "other" kind taken from the launching intent, with its name, type,
 * size, timestamp and path, and binds delete, share, open and back controls to listeners given
 * this activity. Every field is read and every view filled in onCreate. confirmDelete resets the
 * shared AppState other-file selection to just this file and shows a single-item delete dialog.
 * When a folder picker launched with code 432 comes back, onActivityResult either records an
 * accepted storage root and retries the delete, or warns and opens the picker again.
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
import com.lanbetec.duplicates.OtherCallback;
import com.lanbetec.duplicates.BackPressListener;
import com.app.common.DeleteOtherClickListener;
import com.lanbetec.duplicates.CleanResultDialog;
import com.lanbetec.duplicates.Prefs;
import com.lanbetec.duplicates.NativeAdManager;
import com.app.common.OpenOtherClickListener;
import com.lanbetec.duplicates.FileRecord;
import com.lanbetec.duplicates.AppState;
import com.lanbetec.duplicates.ShareFileClickListener;
import com.lanbetec.duplicates.ToastHelper;

import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.findsimilar.customviews.PackScanAutoScrollableTextView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Detail screen for one file of the "other" kind. It implements OtherCallback so it can be given
 * to the delete dialog, and all its callbacks are empty.
 */
public class PackScanPreviewOthersActivity extends HostActivity implements OtherCallback {
    public Button previewBackButton;
    public ImageView zoomableImageView, shareButton, previewDeleteButton;;
    /**
     * Filled from the "otherFiles" extra in onCreate; confirmDelete puts this same record into the
     * selection.
     */
    public FileRecord otherFile = null;
    public TextView fileNameView, fileTypeView, fileSizeView, modifiedDateView;
    public PackScanAutoScrollableTextView pathView;

    public String fileName, fileType, fileSize, modifiedDate, path;

    public Context appContext;

    /**
     * Refers back to this activity as an OtherCallback for the delete dialog.
     */
    public OtherCallback listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.packscan_activity_preview_other);

        LinearLayout ll = findViewById(R.id.llBanner);
        NativeAdManager.loadBannerAd(this, ll);

        Log.e("RDFR", "preview Others Activity!!!");

        appContext= getApplicationContext();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The extra key here is "otherFiles" and must hold an FileRecord. If it is absent,
            // otherFile stays null and the reads below cannot work.
            otherFile = (FileRecord) extras.getSerializable("otherFiles");
        }

        fileName = AppState.getFileName(otherFile.path);
        fileType = AppState.getFileType(otherFile.path);
        fileSize = AppState.formatSize(otherFile.size);
        // The date field is read as milliseconds since the epoch and rendered in the default
        // locale and zone with a 24-hour clock and a trailing space.
        modifiedDate = new SimpleDateFormat("MMM dd,yyyy HH:mm:ss ").format(new Date(otherFile.date));
        path = otherFile.path;

        zoomableImageView = findViewById(R.id.zoomableImageView);
        fileNameView = findViewById(R.id.fileName);
        fileTypeView = findViewById(R.id.fileType);
        fileSizeView = findViewById(R.id.fileSize);
        modifiedDateView = findViewById(R.id.modifiedDate);
        pathView = findViewById(R.id.path);
        previewBackButton = findViewById(R.id.previewBack);
        shareButton = findViewById(R.id.share);
        previewDeleteButton = findViewById(R.id.previewDelete);

        int totalFileCount = getIntent().getIntExtra("totalNumberOfFiles",0);
        // Without the count extra the value is 0, so delete stays hidden unless the caller reports
        // 2 or more files.
        if(totalFileCount <= 1) {
            previewDeleteButton.setVisibility(View.GONE);
        }

        fileNameView.setText(fileName);
        fileTypeView.setText(fileType);
        fileSizeView.setText(fileSize);
        modifiedDateView.setText(modifiedDate);
        pathView.setText(path);

        listener = this;

        previewDeleteButton.setOnClickListener(new DeleteOtherClickListener(this));

        shareButton.setOnClickListener(new ShareFileClickListener(this));

        zoomableImageView.setOnClickListener(new OpenOtherClickListener(this));

        previewBackButton.setOnClickListener(new BackPressListener(this));
    }

    public void confirmDelete(){
        // Because the selection is shared AppState, it is cleared before this record is added, so
        // the dialog sees one file only.
        AppState.selectedOtherFiles.clear();
        AppState.selectedOtherFiles.add(otherFile);
        // The listener is the last of the five callback arguments, with the first four null; the
        // other preview screens place their callbacks in earlier slots.
        new CleanResultDialog(appContext, this).showSingleDeleteDialog(getString(R.string.DELETE_ALERT_MESSAGE_OTHER_SINGLE), null, null, null, null, listener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        super.onActivityResult(requestCode, resultCode, resultIntent);

        // Only request code 432 with an OK result is acted on, so a cancelled picker leaves
        // everything unchanged.
        if (requestCode == 432) {
            if (resultCode == Activity.RESULT_OK) {
                // If ToastHelper accepts the picked tree's name as the external storage root, the
                // tree URI is saved as a string and confirmDelete runs again.
                if (ToastHelper.isExternalStorageRoot(this.appContext, DocumentFile.fromTreeUri(this, resultIntent.getData()).getName())) {
                    Prefs.setStorageAccessFrameworkPermissionPath(appContext,String.valueOf(resultIntent.getData()));
                    confirmDelete();
                } else {
                    Toast.makeText(this.appContext, this.appContext.getString(R.string.Please_select_parent_external_storage_dir), Toast.LENGTH_SHORT).show();
                    // The picker reopens with the same code, which brings the next choice back
                    // through this check until a root is accepted or the user cancels.
                    startActivityForResult(new Intent("android.intent.action.OPEN_DOCUMENT_TREE"), 432);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Sets the slide transition pair, then defers to the default back handling.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        super.onBackPressed();
    }

    @Override
    public void onItemRemoved(int numberOfFiles) {

    }

    @Override
    public void onItemChanged(int numberOfFiles) {

    }

    @Override
    public void onClose() {

    }

    @Override
    public void onError(String title, String message, int progressStatus, Object allMessageLog) {

    }
}
