/*
 * Fills one cell of the duplicate photo grid: the task runs with a PhotoItem and passes it through
 * unchanged, then on the main thread Glide loads the file into the cell's image and the cell's box
 * is checked to match the item's mark.
 */
package com.lanbetec.duplicates;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import gallery.albums.barely.androidgallery.R;

import java.io.File;
import java.lang.ref.WeakReference;

/** Loads a duplicate photo's thumbnail into its cell and shows the photo's mark. */
public class ThumbnailLoadTask extends AsyncTask<PhotoItem, Void, PhotoItem> {
    public final Context context;
    /**
     * Weak, so a pending task keeps no cell view alive after its screen is gone.
     */
    public final WeakReference<ImageView> imageRef;
    public final WeakReference<CheckBox> checkBoxRef;

    public ThumbnailLoadTask(Context context, ImageView imageView, CheckBox checkBox, PrefsStore prefsStore, FileHelper fileHelper) {
        this.context = context;
        this.imageRef = new WeakReference<>(imageView);
        this.checkBoxRef = new WeakReference<>(checkBox);
    }

    @Override
    public PhotoItem doInBackground(PhotoItem... items) {
        return items[0];
    }

    @Override
    public void onPostExecute(PhotoItem item) {
        ImageView imageView = imageRef.get();
        CheckBox checkBox = checkBoxRef.get();
        // The cell's image was collected, so there is nothing to fill.
        if (imageView == null) {
            return;
        }
        // With no path, the empty-photo drawable is shown and the box keeps its old state.
        if (item.path == null) {
            imageView.setImageResource(R.drawable.rsz_empty_photo);
            return;
        }
        Glide.with(context).load(Uri.fromFile(new File(item.path))).centerCrop().placeholder(R.drawable.img_no_preview).into(imageView);
        if (checkBox != null) {
            checkBox.setChecked(item.selected);
        }
    }
}
