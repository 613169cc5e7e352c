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

import gallery.albums.barely.androidgallery.R;

/**
 * The list of a duplicate tab: one row per group with its extension, a "select all" box and the
 * group's files. The box marks or unmarks every file but the first, which is kept as the original.
 */
public abstract class GroupRowAdapter extends RecyclerView.Adapter<GroupRowAdapter.GroupHolder> {
    public Context context;
    public Activity activity;
    public PrefsStore prefsStore;
    public FileHelper fileHelper;

    public GroupRowAdapter(Context context, Activity activity, PrefsStore prefsStore, FileHelper fileHelper) {
        this.context = context;
        this.activity = activity;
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

    public abstract String extensionOf(int position);

    public abstract boolean isGroupSelected(int position);

    /** The adapter of the group's files, bound to the row's "select all" box. */
    public abstract ListAdapter itemsAdapter(int position, CheckBox selectAll);

    /** Marks or unmarks every file of the group but the first, keeping the marked list and bytes. */
    public abstract void markGroup(int position, boolean marked);

    @Override
    public GroupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GroupHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.packscan_group_row, parent, false));
    }

    @Override
    public void onBindViewHolder(final GroupHolder holder, final int position) {
        ListAdapter files = itemsAdapter(position, holder.selectAll);
        holder.extension.setText(extensionOf(position) + " (" + files.getCount() + ")");
        holder.selectAll.setChecked(isGroupSelected(position));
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
