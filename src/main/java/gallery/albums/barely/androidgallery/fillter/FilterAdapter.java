/*
 * Backs the filter strip's RecyclerView. addItem fills items, and each bind draws the cell's
 * picture through FilterSpecs' matrix for its filter and labels the cell. A tap passes that filter
 * to clickListener, which is read at tap time, so it may be set after the cells are bound.
 */
package gallery.albums.barely.androidgallery.fillter;

import android.app.Activity;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import gallery.albums.barely.androidgallery.R;

import java.util.ArrayList;

/**
 * The filter strip: each cell shows its picture through its filter, with the filter's number,
 * and a tap hands the filter to clickListener.
 */
public class FilterAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public FilterClickListener clickListener;
    public ArrayList<FilterItem> items = new ArrayList<>();

    public interface FilterClickListener {
        void applyFilter(FilterSpecs.FILTERS filter);
    }

    public FilterAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * notifyDataSetChanged rebinds every cell on each add, so adding n items one by one refreshes
     * the strip n times.
     */
    public void addItem(FilterItem item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.ivFilter);
            name = itemView.findViewById(R.id.tvFilter);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The raw adapter type hands over the base holder; the cast holds because
        // onCreateViewHolder only makes this ViewHolder.
        ViewHolder holder = (ViewHolder) viewHolder;
        final FilterItem item = items.get(position);
        holder.image.setImageResource(item.drawable);
        // A new matrix is built on every bind, so a recycled cell never keeps the previous cell's
        // filter.
        holder.image.setColorFilter(new ColorMatrixColorFilter(FilterSpecs.matrix(item.filter)));
        // Ordinal plus one numbers the cells from 1, so Filter1 shows "1" and reordering the enum
        // renumbers them.
        holder.name.setText(String.valueOf(item.filter.ordinal() + 1));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing.
                if (clickListener != null) {
                    clickListener.applyFilter(item.filter);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; the parent still
        // supplies the layout params.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.packitem_filter, parent, false));
    }
}
