/*
 * List adapter for one group of duplicate videos: each row has a thumbnail that opens a preview
 * screen and a checkbox whose changes go to SelectionListener. Rows reuse a ViewHolder stored as
 * the view's tag. On each bind, a ThumbnailLoadTask reads the item's path and selection in the
 * background, then loads the thumbnail with Glide and sets the checkbox on the main thread. The
 * item list, the select-all checkbox and the shared selection state are public fields that the
 * click handlers read and change.
 */
package com.lanbetec.duplicates;

import androidx.core.app.ActivityOptionsCompat;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.findsimilar.ui.PackScanPreviewVideoActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PackScanVideoAdapter extends ArrayAdapter {

    /**
     * Keeps the row's thumbnail and checkbox lookups, so recycled rows skip findViewById.
     */
    public class ViewHolder {
        public CheckBox checkBox;
        public ImageView thumbnail;

        public ViewHolder(View view) {
            this.thumbnail = (ImageView) view.findViewById(R.id.duplicate_video);
            this.checkBox = (CheckBox) view.findViewById(R.id.checkbox_video);
        }
    }

    /**
     * Per-row task: doInBackground captures the item's path and selected flag, and onPostExecute
     * applies them on the main thread, as AsyncTask guarantees.
     */
    public class ThumbnailLoadTask extends AsyncTask {

        /**
         * Weak references let the views of a destroyed row be collected while the task is still
         * pending.
         */
        public final WeakReference<ImageView> imageRef;
        public final WeakReference<CheckBox> checkBoxRef;
        /**
         * Written in doInBackground and read in onPostExecute, which AsyncTask always runs after
         * it.
         */
        public Boolean isSelected;

        public ThumbnailLoadTask(Context context, ImageView imageView, CheckBox checkBox,
                          PrefsStore imageLoader, FileHelper videoLoader) {
            this.imageRef = new WeakReference<>(imageView);
            this.checkBoxRef = new WeakReference<>(checkBox);
        }

        @Override
        public Object doInBackground(Object[] objArr) {
            VideoItem duplicateItem = (VideoItem) objArr[0];
            String str = duplicateItem.path;
            this.isSelected = Boolean.valueOf(duplicateItem.selected);
            return str;
        }

        @Override
        public void onPostExecute(Object obj) {
            String str = (String) obj;
            super.onPostExecute(str);
            WeakReference<ImageView> weakReference = this.imageRef;
            if (weakReference != null) {
                ImageView imageView = (ImageView) weakReference.get();
                CheckBox checkBox = checkBoxRef.get();
                if (imageView != null) {
                    if (str != null) {
                        Uri fromFile = Uri.fromFile(new File(str));
                        // Glide shows the video placeholder until the frame has loaded, then
                        // center-crops it into the view.
                        Glide.with(context).load(fromFile).centerCrop().placeholder(R.drawable.video).into(imageView);
                        // Setting the captured selection fires the row's SelectionListener if the
                        // state changes, because that listener was attached before the task
                        // started.
                        checkBox.setChecked(this.isSelected);
                        return;
                    }
                    // A null path shows the empty-photo drawable instead and leaves the checkbox
                    // as it was.
                    imageView.setImageDrawable(imageView.getContext().getResources().getDrawable(R.drawable.rsz_empty_photo));
                }
            }
        }
    }

    public Context context;
    public Activity activity;
    public VideoCallback selectionListener;
    public List<VideoItem> items = new ArrayList<VideoItem>();
    /**
     * Holds the last value getCount returned; the thumbnail click passes it to the preview as the
     * total number of files.
     */
    public int count;
    public VideoGroup selectionState;
    public PrefsStore imageLoader;
    public FileHelper videoLoader;
    public CheckBox selectAllCheckBox;

    public LayoutInflater inflater;

    public PackScanVideoAdapter(Context context, Activity activity, VideoCallback duplicateListListener, VideoGroup selectionState, List<VideoItem> list, CheckBox selectAllCheckBox, PrefsStore imageLoader, FileHelper videoLoader) {
        super(context, 0, list);
        this.context = context;
        this.activity = activity;
        this.selectionListener = duplicateListListener;
        this.items = list;
        this.selectionState = selectionState;
        this.imageLoader = imageLoader;
        this.videoLoader = videoLoader;
        this.selectAllCheckBox = selectAllCheckBox;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Each call refreshes count from the list size, and ClickListener uses the value it returns as
     * the group size.
     */
    public int getCount() {
        this.count = this.items.size();
        return this.count;
    }

    /**
     * Returns the boxed position, not the VideoItem, so code that needs the item reads items
     * directly.
     */
    public Object getItem(int i) {
        return Integer.valueOf(i);
    }

    public long getItemId(int i) {
        return (long) i;
    }

    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        VideoItem groupOfPhotoVideoItem = items.get(position);
        // Only a newly inflated row sets its initial checkbox state and position tag here. A
        // recycled row takes its holder from the tag and gets its checked state from the thumbnail
        // task.
        if (view == null) {
            view = inflater.inflate(R.layout.packscan_group_of_video, viewGroup, false);
            viewHolder = new ViewHolder(view);
            viewHolder.checkBox.setChecked(groupOfPhotoVideoItem.selected);
            viewHolder.checkBox.setTag(Integer.valueOf(position));
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Listeners are replaced on every bind, so a recycled row always acts on the position it
        // currently shows.
        viewHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                VideoItem groupOfPhotoVideoItem = items.get(position);
                Intent intent = new Intent(activity, PackScanPreviewVideoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("packScanVideoItem", groupOfPhotoVideoItem);
                intent.putExtras(bundle);
                intent.putExtra("totalNumberOfFiles", count);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                PackScanVideoAdapter.this.activity.startActivity(intent, ActivityOptionsCompat.makeCustomAnimation(context, R.anim.slide_in_right, R.anim.slide_out_left).toBundle());
            }
        });
        // A new SelectionListener captures this position and holder, and it installs the
        // ClickListener that does the selection work.
        viewHolder.checkBox.setOnCheckedChangeListener(new SelectionListener(this, position, viewHolder));
        if (viewHolder.thumbnail != null) {
            // A new task starts on every bind, including when a recycled row is bound again.
            new ThumbnailLoadTask(context, viewHolder.thumbnail, viewHolder.checkBox, imageLoader, videoLoader).execute(new VideoItem[]{groupOfPhotoVideoItem});
        }
        return view;
    }
}
