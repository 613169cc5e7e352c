/*
 * Presents one document record from the launching intent with its name, type, size, timestamp and
 * path, and wires delete, share, open and back controls to listeners built with this activity.
 * onCreate does all of the reading and view setup in one pass. confirmDelete puts the document
 * alone into the shared AppState document selection and opens a single-item delete dialog. After
 * the folder picker returns with code 432 and an accepted external storage root, onActivityResult
 * saves the granted tree URI and calls confirmDelete again. Any other folder makes it reopen the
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
import com.app.common.BackDocumentClickListener;
import com.app.common.DeleteDocumentClickListener;
import com.lanbetec.duplicates.CleanResultDialog;
import com.lanbetec.duplicates.Prefs;
import com.lanbetec.duplicates.DocumentItem;
import com.lanbetec.duplicates.NativeAdManager;
import com.lanbetec.duplicates.OpenFileClickListener;
import com.lanbetec.duplicates.DocumentCallback;
import com.lanbetec.duplicates.AppState;
import com.app.common.ShareDocumentClickListener;
import com.lanbetec.duplicates.ToastHelper;

import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.findsimilar.customviews.PackScanAutoScrollableTextView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Detail screen for one document record. It implements DocumentCallback so it can be passed to the
 * delete dialog, with every callback left empty.
 */
public class PackScanPreviewDocumentActivity extends HostActivity implements DocumentCallback {
    public Button previewBackButton;
    public ImageView zoomableImageView, shareButton, previewDeleteButton;;
    /**
     * Stays null until onCreate reads the extra; confirmDelete later adds this same object to the
     * selection.
     */
    public DocumentItem documentFile = null;
    public TextView fileNameView, fileTypeView, fileSizeView, modifiedDateView;
    public PackScanAutoScrollableTextView pathView;

    public String fileName, fileType, fileSize, modifiedDate, path;

    public Context appContext;

    /**
     * This activity typed as a DocumentCallback, which confirmDelete passes to the dialog.
     */
    public DocumentCallback listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.packscan_activity_preview_document);

        LinearLayout ll = findViewById(R.id.llBanner);
        NativeAdManager.loadBannerAd(this, ll);

        Log.e("RDFR", "preview Document Activity!!!");

        appContext= getApplicationContext();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The caller must put an DocumentItem under "documentFile". Without it, documentFile
            // stays null and the reads below cannot work.
            documentFile = (DocumentItem) extras.getSerializable("documentFile");
        }

        fileName = AppState.getFileName(documentFile.path);
        fileType = AppState.getFileType(documentFile.path);
        fileSize = AppState.formatSize(documentFile.size);
        // Converts the stored millisecond timestamp with the default locale and time zone into a
        // pattern with an abbreviated month, a 24-hour clock and a trailing space.
        modifiedDate = new SimpleDateFormat("MMM dd,yyyy HH:mm:ss ").format(new Date(documentFile.date));
        path = documentFile.path;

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
        // The count extra defaults to 0 when absent, so delete shows only when the caller reports
        // at least 2 files.
        if(totalFileCount <= 1) {
            previewDeleteButton.setVisibility(View.GONE);
        }

        fileNameView.setText(fileName);
        fileTypeView.setText(fileType);
        fileSizeView.setText(fileSize);
        modifiedDateView.setText(modifiedDate);
        pathView.setText(path);

        listener = this;

        previewDeleteButton.setOnClickListener(new DeleteDocumentClickListener(this));

        shareButton.setOnClickListener(new ShareDocumentClickListener(this));

        zoomableImageView.setOnClickListener(new OpenFileClickListener(this));

        previewBackButton.setOnClickListener(new BackDocumentClickListener(this));
    }

    public void confirmDelete(){
        // The selection list is shared state, so it is emptied before adding this document to make
        // the dialog act on this file alone.
        AppState.selectedDocumentFiles.clear();
        AppState.selectedDocumentFiles.add(documentFile);
        // The listener takes the fifth callback slot and the other four are null; the other
        // preview screens use different slots for their own types.
        new CleanResultDialog(appContext, this).showSingleDeleteDialog(getString(R.string.DELETE_ALERT_MESSAGE_DOCUMENT_SINGLE), null, null, null, listener, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        super.onActivityResult(requestCode, resultCode, resultIntent);

        // Results with other request codes, or any result other than OK, are ignored.
        if (requestCode == 432) {
            if (resultCode == Activity.RESULT_OK) {
                // ToastHelper decides from the tree's display name whether the user chose the
                // external storage root; only then is the URI string stored and deletion retried.
                if (ToastHelper.isExternalStorageRoot(this.appContext, DocumentFile.fromTreeUri(this, resultIntent.getData()).getName())) {
                    Prefs.setStorageAccessFrameworkPermissionPath(appContext,String.valueOf(resultIntent.getData()));
                    confirmDelete();
                } else {
                    Toast.makeText(this.appContext, this.appContext.getString(R.string.Please_select_parent_external_storage_dir), Toast.LENGTH_SHORT).show();
                    // Same request code again, so the next pick is checked here as well, until an
                    // accepted root is chosen or the picker is cancelled.
                    startActivityForResult(new Intent("android.intent.action.OPEN_DOCUMENT_TREE"), 432);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Applies the slide-in-left and slide-out-right animations before the default back
        // handling runs.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        super.onBackPressed();
    }

    @Override
    public void updatePhotosCleaned(int numberOfFiles) {

    }

    @Override
    public void showDupesFound(int numberOfFiles) {

    }

    @Override
    public void updateMarkedLabel() {

    }

    @Override
    public void refreshCounts(String title, String message, int progressStatus, Object allMessageLog) {

    }
}
