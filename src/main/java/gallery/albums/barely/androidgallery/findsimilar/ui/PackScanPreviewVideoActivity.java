/*
 * Shows the details of one video received as the serializable extra "packScanVideoItem": its name,
 * type, size, resolution, modified date and path, plus a micro thumbnail. onCreate fills the
 * public string and view fields and sets context and callback, and the share, delete, back and
 * play listeners are each built with this activity. deleteVideo replaces
 * AppState.selectedVideoFiles with this one item and opens a single-delete dialog.
 * onActivityResult handles request 432 from the document-tree picker. It keeps reopening the
 * picker until ToastHelper accepts the picked directory's name, then stores the tree URI in Prefs
 * and calls deleteVideo again.
 */
package gallery.albums.barely.androidgallery.findsimilar.ui;

import androidx.core.content.ContextCompat;
import androidx.documentfile.provider.DocumentFile;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanbetec.duplicates.VideoCallback;
import com.lanbetec.duplicates.PreviewShareClickListener;
import com.lanbetec.duplicates.PreviewBackClickListener;
import com.lanbetec.duplicates.PlayVideoClickListener;
import com.lanbetec.duplicates.CleanResultDialog;
import com.lanbetec.duplicates.HostActivity;
import com.lanbetec.duplicates.VideoItem;
import com.lanbetec.duplicates.ToastHelper;
import com.lanbetec.duplicates.NativeAdManager;
import com.lanbetec.duplicates.Prefs;
import com.lanbetec.duplicates.AppState;
import com.lanbetec.duplicates.PreviewDeleteClickListener;

import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.findsimilar.customviews.PackScanAutoScrollableTextView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PackScanPreviewVideoActivity extends HostActivity implements VideoCallback {
    /**
     * Set once in onCreate from item; the click listeners are given this activity, so they can
     * read these public fields.
     */
    public String fileName, fileType, fileSize, resolution, modifiedDate, filePath;
    public TextView fileNameView, fileTypeView, fileSizeView, resolutionView, modifiedDateView;
    public ImageView previewImage, shareButton, deleteButton;
    public PackScanAutoScrollableTextView pathView;
    public ImageButton playButton;
    public Button backButton;
    public VideoCallback callback;
    public Context context;
    /**
     * Stays null unless the launching intent carries "packScanVideoItem"; onCreate needs that
     * extra because it reads item.path straight away.
     */
    public VideoItem item = null;

    /**
     * Left empty, like the other VideoCallback methods below; nothing on this screen reacts to
     * these callbacks.
     */
    @Override
    public void updateMarkedLabel() {

    }

    @Override
    public void onDuplicatesChanged(String s, String tag, int position, Object array) {

    }

    public PackScanPreviewVideoActivity() {
        AppState.init();
        AppState.init();
    }


    /**
     * Adds the item to the shared AppState.selectedVideoFiles list before confirming. It relies on
     * context and callback from onCreate, so it must not run earlier.
     */
    public void deleteVideo() {
        // Clearing first makes the shared selection hold only this item, not anything left from an
        // earlier screen.
        AppState.selectedVideoFiles.clear();
        AppState.selectedVideoFiles.add(item);
        CleanResultDialog deleteDialog = new CleanResultDialog(context, PackScanPreviewVideoActivity.this);
        // The callback set in onCreate is this activity, so dialog results come back through its
        // VideoCallback methods.
        deleteDialog.showSingleDeleteDialog(getString(R.string.DELETE_ALERT_MESSAGE_VIDEO_SINGLE), null, callback, null, null, null);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // 432 is the request code this class uses for the document-tree picker. Results that are
        // cancelled or have other codes are ignored.
        if (requestCode == 432 && resultCode == RESULT_OK) {


            DocumentFile pickedDir = DocumentFile.fromTreeUri(PackScanPreviewVideoActivity.this, data.getData());
            String pickedDirPath = pickedDir.getName();

            boolean isAccessToSdCard = ToastHelper.isExternalStorageRoot(context, pickedDirPath);


            // On rejection the picker is reopened with the same code, so this repeats until an
            // accepted directory is picked or the user cancels.
            if (!isAccessToSdCard) {
                Toast.makeText(context, getApplicationContext().getString(R.string.Please_select_parent_external_storage_dir), Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                startActivityForResult(intent, 432);

            } else {
                // The tree URI is stored as a string, and then the delete that needed it is tried
                // again.
                Prefs.setStorageAccessFrameworkPermissionPath(context, String.valueOf(data.getData()));

                deleteVideo();
            }

        }

    }

    @Override
    public void onBackPressed() {
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        super.onBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.packscan_activity_preview_video);

        LinearLayout llBanner = findViewById(R.id.llBanner);
        NativeAdManager.loadBannerAd(this, llBanner);

        Log.e("RDFR", "preview video Activity!!!");
        context = getApplicationContext();

        Bundle b = getIntent().getExtras();
        if (b != null) {
            item = (VideoItem) b.getSerializable("packScanVideoItem");
        }

        fileName = AppState.getFileName(item.path);
        fileType = AppState.getFileType(item.path);
        fileSize = AppState.formatSize(item.size);
        resolution = item.resolution;
        // The pattern gives a month abbreviation, the day, a comma, the year and the time with a
        // trailing space, using the default locale.
        modifiedDate = new SimpleDateFormat("MMM dd,yyyy HH:mm:ss ").format(new Date(item.date));
        filePath = item.path;

        previewImage = findViewById(R.id.zoomableImageView);
        fileNameView = findViewById(R.id.fileName);
        fileTypeView = findViewById(R.id.fileType);
        fileSizeView = findViewById(R.id.fileSize);
        resolutionView = findViewById(R.id.imageResolution);
        modifiedDateView = findViewById(R.id.modifiedDate);
        pathView = findViewById(R.id.path);
        backButton = findViewById(R.id.previewBack);
        shareButton = findViewById(R.id.share);
        deleteButton = findViewById(R.id.previewDelete);
        playButton = findViewById(R.id.playVideo);

        //Check if files are more than one to show delete option.
        Intent intent = getIntent();
        // A missing extra defaults to 0, so delete is hidden both when the count is absent and
        // when only one file is in the group.
        int numberOfFiles = intent.getIntExtra("totalNumberOfFiles", 0);

        if (numberOfFiles <= 1) {
            deleteButton.setVisibility(View.GONE);
        }

        // The thumbnail is only displayed when resolution is not "NA"; otherwise a fixed
        // placeholder drawable is used.
        Bitmap previewBitmap = ThumbnailUtils.createVideoThumbnail(filePath, MediaStore.Images.Thumbnails.MICRO_KIND);
        fileNameView.setText(fileName);
        fileTypeView.setText(fileType);
        fileSizeView.setText(fileSize);
        resolutionView.setText(resolution);

        // resolution comes straight from item and must not be null here.
        if (resolution.equals("NA")) {
            previewImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.no_video_preview));
        } else {
            previewImage.setImageBitmap(previewBitmap);
        }

        modifiedDateView.setText(modifiedDate);
        pathView.setText(filePath);

        // deleteVideo passes this field to the dialog, so it is only valid after onCreate has run.
        callback = this;


        //Delete file
        deleteButton.setOnClickListener(new PreviewDeleteClickListener(PackScanPreviewVideoActivity.this));

        //Share file
        shareButton.setOnClickListener(new PreviewShareClickListener(PackScanPreviewVideoActivity.this));

        //Go back.
        backButton.setOnClickListener(new PreviewBackClickListener(PackScanPreviewVideoActivity.this));

        //Open file to Play
        playButton.setOnClickListener(new PlayVideoClickListener(PackScanPreviewVideoActivity.this));

    }

    @Override
    public void showDuplicateCount(int position) {

    }

    @Override
    public void updateCleanedCount(int position) {

    }
}
