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
import gallery.albums.barely.androidgallery.findsimilar.ui.PackScanPreviewDocumentActivity;

import java.util.List;

/**
 * The documents of one duplicate group: name and mark box per file; tapping a name opens its
 * preview.
 */
public class DocumentItemAdapter extends BaseAdapter {
    public Context context;
    public Activity activity;
    public DocumentCallback callback;
    public DocumentGroup selectState;
    public List<DocumentItem> items;
    public CheckBox selectAllBox;

    public DocumentItemAdapter(Context context, Activity activity, DocumentCallback callback, DocumentGroup selectState, CheckBox selectAllBox) {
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
        final DocumentItem item = items.get(position);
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
                Intent intent = new Intent(activity, PackScanPreviewDocumentActivity.class);
                intent.putExtra("documentFile", item);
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
    public void toggle(DocumentItem item, CheckBox checkBox) {
        if (checkBox.isChecked()) {
            int marked = 0;
            for (DocumentItem other : items) {
                if (other.selected) {
                    marked++;
                }
            }
            if (marked + 1 >= items.size()) {
                ToastHelper.show(context, "All documents of the same group cannot be selected.");
                checkBox.setChecked(false);
                return;
            }
            item.selected = true;
            AppState.selectedDocuments.add(item);
            AppState.addSelectedDocumentSize(item.size);
        } else {
            item.selected = false;
            if (AppState.selectedDocuments.remove(item)) {
                AppState.selectedDocumentsSize -= item.size;
            }
        }
        selectState.selected = marked() >= items.size() - 1;
        selectAllBox.setChecked(selectState.selected);
        callback.updateMarkedLabel();
    }

    public int marked() {
        int count = 0;
        for (DocumentItem item : items) {
            if (item.selected) {
                count++;
            }
        }
        return count;
    }
}
