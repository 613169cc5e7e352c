package com.lanbetec.duplicates;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.findsimilar.ui.PackScanPreviewAudioActivity;

import java.util.List;

/**
 * The audio files of one duplicate group: name and mark box per file; tapping a name opens its
 * preview.
 */
public class AudioAdapter extends BaseAdapter {
    public Context context;
    public Activity activity;
    public AudioCallback callback;
    public AudioGroup selectState;
    public List<AudioItem> items;
    public CheckBox selectAllBox;

    public AudioAdapter(Context context, Activity activity, AudioCallback callback, AudioGroup selectState, CheckBox selectAllBox) {
        this.context = context;
        this.activity = activity;
        this.callback = callback;
        this.selectState = selectState;
        this.items = selectState.items;
        this.selectAllBox = selectAllBox;
    }

    /** One file's row. */
    public class ViewHolder {
        public TextView name;
        public CheckBox checkBox;

        public ViewHolder(View view) {
            name = view.findViewById(R.id.fileItemName);
            checkBox = view.findViewById(R.id.fileItemCheckBox);
        }
    }

    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getCount() {
        return getItemCount();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.packscan_file_item, parent, false);
            view.setTag(new ViewHolder(view));
        }
        final ViewHolder holder = (ViewHolder) view.getTag();
        final AudioItem item = items.get(position);
        holder.name.setText(AppState.getFileName(item.path));
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(item.selected);
        holder.checkBox.setOnCheckedChangeListener(new AudioCheckListener(this, position, holder));
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, PackScanPreviewAudioActivity.class);
                intent.putExtra("audioFile", item);
                intent.putExtra("totalNumberOfFiles", items.size());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
        });
        return view;
    }
}
