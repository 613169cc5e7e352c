package com.lanbetec.duplicates;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import gallery.albums.barely.androidgallery.R;

/**
 * The list of a duplicate tab: one row per group with its extension, a "select all" box and the
 * group's files. The box marks or unmarks every file but the first, which is kept as the original.
 * Each tab's adapter gives the kind of its files and groups, the marked list of that kind in
 * AppState, and the rows of a group's files.
 */
public abstract class GroupRowAdapter<T extends FileRecord, G extends DuplicateGroup<T>> extends RecyclerView.Adapter<GroupRowAdapter.GroupHolder> {
    public Context context;
    public Activity activity;
    public List<G> groups;
    /** The tab's marked files in AppState. */
    public List<T> markedFiles;
    public PrefsStore prefsStore;
    public FileHelper fileHelper;

    public GroupRowAdapter(Context context, Activity activity, List<G> groups, List<T> markedFiles, PrefsStore prefsStore, FileHelper fileHelper) {
        this.context = context;
        this.activity = activity;
        this.groups = groups;
        this.markedFiles = markedFiles;
        this.prefsStore = prefsStore;
        this.fileHelper = fileHelper;
    }

    /** One group's row. */
    public static class GroupHolder extends RecyclerView.ViewHolder {
        public TextView extension;
        public CheckBox selectAll;
        public LinearLayout items;

        public GroupHolder(View view) {
            super(view);
            extension = view.findViewById(R.id.groupExtension);
            selectAll = view.findViewById(R.id.groupCheckBox);
            items = view.findViewById(R.id.groupItems);
        }
    }

    /** The adapter of the group's files, bound to the row's "select all" box. */
    public abstract ListAdapter itemsAdapter(int position, CheckBox selectAll);

    /** Adds the bytes (less than 0 to take off) to the tab's marked size in AppState. */
    public abstract void addMarkedSize(long bytes);

    /** Tells the tab that its marked files changed. */
    public abstract void markedChanged();

    @Override
    public int getItemCount() {
        return groups == null ? 0 : groups.size();
    }

    /**
     * Marks or unmarks every file of the group but the first, which ends unmarked either way, keeping
     * the marked list and bytes.
     */
    public void markGroup(int position, boolean mark) {
        G group = groups.get(position);
        group.selected = mark;
        for (int i = 0; i < group.items.size(); i++) {
            T item = group.items.get(i);
            boolean marked = mark && i > 0;
            if (marked && !markedFiles.contains(item)) {
                markedFiles.add(item);
                addMarkedSize(item.size);
            } else if (!marked && markedFiles.remove(item)) {
                addMarkedSize(-item.size);
            }
            item.selected = marked;
        }
        markedChanged();
    }

    @Override
    public GroupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GroupHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.packscan_group_row, parent, false));
    }

    @Override
    public void onBindViewHolder(final GroupHolder holder, final int position) {
        ListAdapter files = itemsAdapter(position, holder.selectAll);
        holder.extension.setText(groups.get(position).extension + " (" + files.getCount() + ")");
        holder.selectAll.setChecked(groups.get(position).selected);
        holder.items.removeAllViews();
        for (int i = 0; i < files.getCount(); i++) {
            holder.items.addView(files.getView(i, null, holder.items));
        }
        holder.selectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                markGroup(position, holder.selectAll.isChecked());
                notifyDataSetChanged();
            }
        });
    }
}
