/*
 * Binds a list of ModelListItems to a two-type grid: each HeaderModel becomes a header row with
 * date and location, every other item a tile with a Glide thumbnail, a video icon when MediaTypes
 * reports the path as video, and the checked overlay. Taps and long taps go to listeners the
 * screen passes in. setItems swaps the shown list, while tile tags stay indices into
 * ActivitySelectedLocation.locationItems.
 */
package com.lanbetec.duplicates;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.activity.ActivitySelectedLocation;
import gallery.albums.barely.androidgallery.model.HeaderModel;
import gallery.albums.barely.androidgallery.model.ModelListItems;

import java.util.ArrayList;

/**
 * The grid of one city: a date header (view type 0, a whole row) over the photos and videos of
 * that day. A tile's frmAlbum and llSelected views carry the item's index in the screen's full list
 * as tag (the shown list may be a search result) and report taps to the screen; llSelected shows
 * while the item is checked.
 */
public class LocationMediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Activity activity;
    /**
     * Replaced by reference in setItems, not copied.
     */
    public ArrayList<ModelListItems> itemList;
    /**
     * Set on both the frame and the checked overlay of every tile.
     */
    public final View.OnClickListener clickListener;
    /**
     * Set on the frame only; the overlay has no long click.
     */
    public final View.OnLongClickListener longClickListener;

    public LocationMediaAdapter(Activity activity, ArrayList<ModelListItems> itemList,
                                View.OnClickListener clickListener, View.OnLongClickListener longClickListener) {
        this.activity = activity;
        this.itemList = itemList;
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
    }

    /** Shows another list (a search result, or the list after a change). */
    public void setItems(ArrayList<ModelListItems> items) {
        itemList = items;
        // Rebinds all rows, so every tile's tag is looked up again.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Decided per item, so headers and tiles may come in any order.
        return itemList.get(position) instanceof HeaderModel ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (viewType == 0) {
            return new HeaderHolder(inflater.inflate(R.layout.placeitem_header, parent, false));
        }
        return new TileHolder(inflater.inflate(R.layout.placeitem_media, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ModelListItems item = itemList.get(position);
        if (holder instanceof HeaderHolder) {
            ((HeaderHolder) holder).dateText.setText(((HeaderModel) item).getDate());
            ((HeaderHolder) holder).locationText.setText(((HeaderModel) item).getLocation());
            return;
        }
        TileHolder tile = (TileHolder) holder;
        String path = item.getAl_imagepath();
        // Set on every bind, since a reused tile may have shown a video before.
        tile.videoIcon.setVisibility(MediaTypes.isVideo(path) ? View.VISIBLE : View.GONE);
        // Also set each bind, so a recycled tile never keeps an old item's checked state.
        tile.selectedOverlay.setVisibility(item.isChecked() ? View.VISIBLE : View.GONE);
        // Shows the placeholder until Glide has loaded the path, cropped to fill the tile.
        Glide.with(activity).load(path).placeholder(R.drawable.placeholder).centerCrop().into(tile.thumbnail);
        // indexOf searches the full list by equals on every bind; an item missing from it gives
        // -1. E.g. the third tile of a search result may carry 40, its place in the full list.
        int index = ActivitySelectedLocation.locationItems.indexOf(item);
        tile.albumFrame.setTag(index);
        tile.albumFrame.setOnClickListener(clickListener);
        tile.albumFrame.setOnLongClickListener(longClickListener);
        tile.selectedOverlay.setTag(index);
        tile.selectedOverlay.setOnClickListener(clickListener);
    }

    /**
     * The two texts of a header row.
     */
    public static class HeaderHolder extends RecyclerView.ViewHolder {
        public final TextView dateText, locationText;

        public HeaderHolder(View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.tvDate);
            locationText = itemView.findViewById(R.id.tvLocation);
        }
    }

    /**
     * The views of one tile, looked up once when the holder is made.
     */
    public static class TileHolder extends RecyclerView.ViewHolder {
        public final View albumFrame, selectedOverlay;
        public final ImageView thumbnail, videoIcon;

        public TileHolder(View itemView) {
            super(itemView);
            albumFrame = itemView.findViewById(R.id.frmAlbum);
            selectedOverlay = itemView.findViewById(R.id.llSelected);
            thumbnail = itemView.findViewById(R.id.ivSplash);
            videoIcon = itemView.findViewById(R.id.imgVideo);
        }
    }
}
