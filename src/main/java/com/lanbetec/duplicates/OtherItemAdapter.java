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
import gallery.albums.barely.androidgallery.findsimilar.ui.PackScanPreviewOthersActivity;

import java.util.List;

/**
 * The files of one duplicate group: name and mark box per file; tapping a name opens its
 * preview.
 */
public class OtherItemAdapter extends BaseAdapter {
    public Context context;
    public Activity activity;
    public OtherCallback callback;
    public OtherGroup selectState;
    public List<FileRecord> items;
    public CheckBox selectAllBox;

    public OtherItemAdapter(Context context, Activity activity, OtherCallback callback, OtherGroup selectState, CheckBox selectAllBox) {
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
        final FileRecord item = items.get(position);
        holder.name.setText(AppState.getFileName(item.path));
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(item.selected);
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggle(item, holder.checkBox);
            }
        });
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, PackScanPreviewOthersActivity.class);
                intent.putExtra("otherFiles", item);
                intent.putExtra("totalNumberOfFiles", items.size());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Marks or unmarks one file. At least one file of the group stays unmarked: marking the last
     * one is refused with a toast.
     */
    public void toggle(FileRecord item, CheckBox checkBox) {
        if (checkBox.isChecked()) {
            int marked = 0;
            for (FileRecord other : items) {
                if (other.selected) {
                    marked++;
                }
            }
            if (marked + 1 >= items.size()) {
                ToastHelper.show(context, "All files of the same group cannot be selected.");
                checkBox.setChecked(false);
                return;
            }
            item.selected = true;
            AppState.selectedOthers.add(item);
            AppState.addSelectedOtherSize(item.size);
        } else {
            item.selected = false;
            if (AppState.selectedOthers.remove(item)) {
                AppState.selectedOthersSize -= item.size;
            }
        }
        selectState.selected = marked() >= items.size() - 1;
        selectAllBox.setChecked(selectState.selected);
        callback.onClose();
    }

    public int marked() {
        int count = 0;
        for (FileRecord item : items) {
            if (item.selected) {
                count++;
            }
        }
        return count;
    }
}
