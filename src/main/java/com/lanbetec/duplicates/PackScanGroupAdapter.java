/*
 * Lists the photos of one duplicate group as rows with a thumbnail and a checkbox. Each bind
 * attaches a click handler that opens a preview screen for the tapped photo, a
 * SelectionCheckListener that reaches back into this adapter's public items, photoGroup and
 * allCheckBox fields, and a new thumbnail loading task. totalCount is refreshed by each getCount
 * call and sent with the preview intent.
 */
package com.lanbetec.duplicates;

import androidx.core.app.ActivityOptionsCompat;
import android.app.Activity;
import android.app.ActivityOptions;

import androidx.core.app.ActivityCompat;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.findsimilar.ui.PackScanPreviewPhotosActivity;

import java.util.ArrayList;
import java.util.List;

public class PackScanGroupAdapter extends ArrayAdapter {

    public int totalCount;
    public Context context;
    public Activity activity;
    public List<PhotoItem> items = new ArrayList<>();
    public PhotoCallback photoCallback;
    public PhotoGroup photoGroup;
    public CheckBox allCheckBox;
    public LayoutInflater inflater;
    public PrefsStore itemListener;
    public FileHelper selectListener;

    public PackScanGroupAdapter(Context context, Activity activity, PhotoCallback photoCallback, PhotoGroup
            photoGroup, List<PhotoItem> items, CheckBox allCheckBox,
								PrefsStore itemListener, FileHelper selectListener) {
        // Resource id 0 is passed because getView inflates its own row layout.
        super(context, 0, items);
        this.context = context;
        this.activity = activity;
        this.photoCallback = photoCallback;
        this.itemListener = itemListener;
        this.selectListener = selectListener;
        this.items = items;
        this.photoGroup = photoGroup;
        this.allCheckBox = allCheckBox;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        totalCount = items.size();
        return totalCount;
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than the PhotoItem; callers needing the photo read
        // items directly.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final PhotoItem photoItem = items.get(position);
        final ViewHolder holder;
        // Checked state and tag are set only when a row is first inflated; a recycled row takes
        // its holder from the view tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.packscan_group_of_images, parent, false);
            holder = new ViewHolder(convertView);
            holder.checkBox.setChecked(photoItem.selected);
            holder.checkBox.setTag(position);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is looked up again at click time from the captured position.
                PhotoItem imageItem = items.get(position);
                Intent previewPhotosIntent = new Intent(activity, PackScanPreviewPhotosActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("packScanImageItem", imageItem);
                previewPhotosIntent.putExtras(bundle);
                previewPhotosIntent.putExtra("totalNumberOfFiles", totalCount);
                previewPhotosIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(activity, holder.imageView,
                        context.getString(R.string.transition_string));
                // Above API 21 the thumbnail is a shared element of a scene transition; otherwise
                // the preview slides in from the right.
                if (Build.VERSION.SDK_INT > 21) {
                    ActivityCompat.startActivity(activity, previewPhotosIntent, activityOptions.toBundle());
                } else {
                    activity.startActivity(previewPhotosIntent, ActivityOptionsCompat.makeCustomAnimation(context, R.anim.slide_in_right, R
                            .anim.slide_out_left).toBundle());
                }
            }
        });


        // Listeners are replaced on every bind, so a recycled row acts for its new position.
        holder.checkBox.setOnCheckedChangeListener(new SelectionCheckListener(this, position, holder));

        if (holder.imageView != null) {
            // A new load task starts on each bind, including rebinds of recycled rows.
            new ThumbnailLoadTask(context, holder.imageView, holder.checkBox, itemListener, selectListener).execute(photoItem);
        }

        return convertView;
    }




    /**
     * Caches the two child views so recycled rows skip findViewById.
     */
    public class ViewHolder {
        public ImageView imageView;
        public CheckBox checkBox;

        public ViewHolder(View view) {
            imageView = view.findViewById(R.id.img_duplicate_image);
            checkBox = view.findViewById(R.id.individualcheckbox);
        }
    }
}
