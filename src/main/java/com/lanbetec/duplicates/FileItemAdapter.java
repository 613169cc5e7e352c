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

import java.util.List;

/**
 * The files of one duplicate group: name and mark box per file; tapping a name opens its preview.
 * Each tab's adapter gives the kind of its files, group and tab callback, the preview screen with
 * the extra it reads, the tab's marked list and size in AppState, and the word the toast uses.
 */
public abstract class FileItemAdapter<T extends FileRecord, G extends DuplicateGroup<T>, C> extends BaseAdapter {
    public Context context;
    public Activity activity;
    public C callback;
    public G selectState;
    public List<T> items;
    public CheckBox selectAllBox;
    public Class<? extends Activity> previewActivity;
    public String previewExtra;
    /** The tab's marked files in AppState. */
    public List<T> markedFiles;
    /** What the toast calls the files, e.g. "documents". */
    public String filesWord;

    public FileItemAdapter(Context context, Activity activity, C callback, G selectState, CheckBox selectAllBox, Class<? extends Activity> previewActivity, String previewExtra, List<T> markedFiles, String filesWord) {
        this.context = context;
        this.activity = activity;
        this.callback = callback;
        this.selectState = selectState;
        this.items = selectState.items;
        this.selectAllBox = selectAllBox;
        this.previewActivity = previewActivity;
        this.previewExtra = previewExtra;
        this.markedFiles = markedFiles;
        this.filesWord = filesWord;
    }

    /** One file's row. */
    public static class ViewHolder {
        public TextView name;
        public CheckBox checkBox;

        public ViewHolder(View view) {
            name = view.findViewById(R.id.fileItemName);
            checkBox = view.findViewById(R.id.fileItemCheckBox);
        }
    }

    /** Adds the bytes (less than 0 to take off) to the tab's marked size in AppState. */
    public abstract void addMarkedSize(long bytes);

    /** Tells the tab that its marked files changed. */
    public abstract void markedChanged();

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
        final T item = items.get(position);
        holder.name.setText(AppState.getFileName(item.path));
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(item.selected);
        bindMarkBox(position, holder, item);
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, previewActivity);
                intent.putExtra(previewExtra, item);
                intent.putExtra("totalNumberOfFiles", items.size());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
        });
        return view;
    }

    /** Makes a tap on the row's mark box mark or unmark the file. */
    public void bindMarkBox(int position, final ViewHolder holder, final T item) {
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggle(item, holder.checkBox);
            }
        });
    }

    /**
     * Marks or unmarks one file. At least one file of the group stays unmarked: marking the last
     * one is refused with a toast.
     */
    public void toggle(T item, CheckBox checkBox) {
        if (checkBox.isChecked()) {
            if (marked() + 1 >= items.size()) {
                ToastHelper.show(context, "All " + filesWord + " of the same group cannot be selected.");
                checkBox.setChecked(false);
                return;
            }
            item.selected = true;
            markedFiles.add(item);
            addMarkedSize(item.size);
        } else {
            item.selected = false;
            if (markedFiles.remove(item)) {
                addMarkedSize(-item.size);
            }
        }
        selectState.selected = marked() >= items.size() - 1;
        selectAllBox.setChecked(selectState.selected);
        markedChanged();
    }

    public int marked() {
        int count = 0;
        for (T item : items) {
            if (item.selected) {
                count++;
            }
        }
        return count;
    }
}
