package com.lanbetec.duplicates;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.model.PackBucket;

import java.util.ArrayList;

/**
 * The album grid of the "copy to" / "move to" dialog (lvFolder in dialog_folder_list): one cell
 * per album with its first image, name and item count. getItem gives the album back, so the
 * dialog's tap listener reads the very album the cell shows.
 */
public class FolderListAdapter extends BaseAdapter {

    public final Activity activity;
    public final ArrayList<PackBucket> buckets;

    public FolderListAdapter(Activity activity, ArrayList<PackBucket> buckets) {
        this.activity = activity;
        this.buckets = buckets;
    }

    @Override
    public int getCount() {
        return buckets.size();
    }

    @Override
    public PackBucket getItem(int position) {
        return buckets.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = activity.getLayoutInflater()
                    .inflate(R.layout.item_folder_list, parent, false);
        }
        PackBucket bucket = buckets.get(position);
        ImageView thumbnail = (ImageView) convertView.findViewById(R.id.ivFolderThumb);
        Glide.with(activity).load(bucket.getFirstImage()).placeholder(R.drawable.placeholder)
                .into(thumbnail);
        TextView name = (TextView) convertView.findViewById(R.id.tvFolderName);
        name.setText(bucket.getBucketName());
        TextView count = (TextView) convertView.findViewById(R.id.tvFolderCount);
        count.setText(String.valueOf(bucket.getCount()));
        return convertView;
    }
}
