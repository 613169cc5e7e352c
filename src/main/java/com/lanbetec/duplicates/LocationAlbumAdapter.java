package com.lanbetec.duplicates;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.bumptech.glide.GifRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.widget.PackSquareImageView;
import gallery.albums.barely.androidgallery.model.ModelFolderLocation;
import gallery.albums.barely.androidgallery.model.ModelLocation;
import gallery.albums.barely.androidgallery.model.ModelLocationImages;
import gallery.albums.barely.androidgallery.model.ModelLocationsAlbums;
import gallery.albums.barely.androidgallery.widget.PackSquareFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Backs a RecyclerView of location albums built from one mixed list. ModelLocation entries become
 * icon cards, and all other entries are bound as ModelFolderLocation folder tiles. getItemViewType
 * picks the row kind, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills
 * it, loading images through Glide. Icon entries that have no icon trigger a Volley GET. Its JSON
 * reply fills the item and, if the row still shows that item, its image. Every clickable view
 * shares one listener and carries its adapter position as a tag.
 */
public class LocationAlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public ArrayList<ModelLocationsAlbums> locations;
    public View.OnClickListener clickListener;
    /**
     * View type for ModelLocation entries; every other entry gets 0. onCreateViewHolder compares
     * against this same field, so both sides stay in step if it changes.
     */
    public int headerViewType = 1;
    /**
     * Volley queue for icon lookups, built from the activity as context.
     */
    private RequestQueue requestQueue;

    public LocationAlbumAdapter(List<ModelLocationsAlbums> arrayListLocations,
            Activity activity,
            View.OnClickListener clickListener) {
        this.activity = activity;
        // The cast requires the caller to pass an ArrayList; any other List type throws
        // ClassCastException here. The list is kept by reference, so later changes to it show
        // through.
        this.locations = (ArrayList<ModelLocationsAlbums>) arrayListLocations;
        this.clickListener = clickListener;
        StringUtils.logList(locations, StringUtils.newBuilder("arrayListLocations--"), "LocationSize");
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a list [ModelLocation, ModelFolderLocation] yields types 1 and 0, which become
        // an IconViewHolder and then a FolderViewHolder.
        if (locations.get(position) instanceof ModelLocation) {
            return headerViewType;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FolderViewHolder) {

            // Every entry that is not a ModelLocation reaches this cast, so such entries must be
            // ModelFolderLocation instances or binding throws ClassCastException.
            final ModelFolderLocation item = (ModelFolderLocation) locations.get(position);

            FolderViewHolder viewHolder = (FolderViewHolder) holder;
            // Visibility is set on every bind because a recycled holder may still show another
            // row's state.
            viewHolder.createLayout.setVisibility(View.GONE);
            viewHolder.thumbnailImage.setVisibility(View.VISIBLE);
            viewHolder.countText.setVisibility(View.VISIBLE);
            viewHolder.videoIcon.setVisibility(View.GONE);

            // The selection overlay mirrors the item's isChecked flag.
            if (item.isChecked) {
                viewHolder.selectedOverlay.setVisibility(View.VISIBLE);
            } else {
                viewHolder.selectedOverlay.setVisibility(View.GONE);
            }

            viewHolder.folderNameText.setText(item.getCity());
            String mediaPath = "";

            // With an image list, the count and cover come from the list; three images show "(3)"
            // and the first image's path. An empty list sets neither, so mediaPath stays empty and
            // the placeholder loads. With no list, the stored count and cover path are used.
            if (item.getImages() != null) {
                if (item.getImages().size() != 0) {
                    viewHolder.countText.setText(
                            StringUtils.newBuilder("(").append(item.getImages().size()).append(")").toString());

                    mediaPath = ((ModelLocationImages) item.getImages().get(0)).getPath();
                }
            } else {
                viewHolder.countText.setText(
                        StringUtils.newBuilder("(").append(item.getCount()).append(")").toString());

                mediaPath = item.getCover();
            }

            // An empty path falls back to the placeholder drawable
            Glide.with(activity)
                    .load(mediaPath != null && mediaPath.isEmpty()
                            ? Integer.valueOf(R.drawable.placeholder) : mediaPath)
                                    .centerCrop()
                                    .placeholder(R.drawable.placeholder)
                    .into(viewHolder.thumbnailImage);

            // The position tag lets the shared clickListener tell which row was tapped. Both the
            // frame and the selection overlay carry it.
            viewHolder.albumFrame.setTag(position);
            viewHolder.albumFrame.setOnClickListener(clickListener);

            viewHolder.selectedOverlay.setTag(position);
            viewHolder.selectedOverlay.setOnClickListener(clickListener);
        } else if (holder instanceof IconViewHolder) {
            final ModelLocation item = (ModelLocation) locations.get(position);
            IconViewHolder iconViewHolder = (IconViewHolder) holder;

            // The icon card gets the same position tag and shared listener as folder tiles.
            iconViewHolder.iconCard.setTag(position);
            iconViewHolder.iconCard.setOnClickListener(clickListener);

            if (item.getIcon() != null) {

                // An icon path containing ".gif" loads as an animated GIF with centre cropping.
                // Any other path loads as a static image without an explicit crop.
                if (item.getIcon().contains(".gif")) {
                    RequestManager requestManager = Glide.with(activity);
                    GifRequestBuilder<String> gifRequest = requestManager.load(item.getIcon())
                            .asGif();
                    gifRequest.centerCrop()
                            .into(iconViewHolder.iconImage);
                } else {
                    Glide.with(activity)
                            .load(item.getIcon())
                            .into(iconViewHolder.iconImage);
                }
            } else {
                // No icon yet: fetch the app details and load the returned icon
                StringRequest stringRequest = new StringRequest(
                        0, "https://catalog.example/PackageBook/getimages.php",
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    // The reply must be a JSON array. Only its first object is
                                    // used, and an empty array leaves the item untouched.
                                    final JSONArray jsonArray = new JSONArray(response);
                                    if (jsonArray.length() > 0) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                                        // Fills the item from the keys name, icon and packege.
                                        // Once the icon is set, later binds of this item take the
                                        // direct-load branch instead of fetching again.
                                        item.setAppName(jsonObject.getString("name"));
                                        item.setIcon(jsonObject.getString("icon"));
                                        item.setPackageName(jsonObject.getString("packege"));

                                        // The request is asynchronous, so by the time the reply
                                        // arrives the holder may be recycled for another row.
                                        // Comparing its current adapter position with the bound
                                        // position keeps this icon out of the wrong row. The item
                                        // is updated either way.
                                        if (item.getIcon() != null && holder.getAdapterPosition() == position) {
                                            if (item.getIcon().contains(".gif")) {

                                                RequestManager requestManager = Glide.with(activity);
                                                GifRequestBuilder<String> gifRequest = requestManager
                                                        .load(item.getIcon()).asGif();
                                                gifRequest.centerCrop()
                                                        .into(((IconViewHolder) holder).iconImage);

                                            } else {
                                                Glide.with(activity)
                                                        .load(item.getIcon())
                                                        .centerCrop()
                                                        .into(((IconViewHolder) holder).iconImage);
                                            }
                                        }
                                    }
                                } catch (JSONException e) {
                                    // A malformed reply or a missing key is only logged. Fields
                                    // already set on the item before the failing key stay set.
                                    e.printStackTrace();
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            // Network errors do nothing, so the item keeps a null icon and the
                            // next bind of this row requests it again.
                            @Override
                            public void onErrorResponse(VolleyError error) {
                            }
                        });

                // Created on the first fetch and reused for all later ones, so all icon lookups
                // share one queue.
                if (requestQueue == null) {
                    requestQueue = Volley.newRequestQueue(activity);
                }
                requestQueue.add(stringRequest);

            }


        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater comes from the activity, so rows inflate with its theme and context.
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        // The header type gets the icon card layout; every other type gets the folder tile layout.
        if (viewType == headerViewType) {
            return new IconViewHolder(layoutInflater.inflate(
                    R.layout.placead_item_main, parent, false));
        } else {
            return new FolderViewHolder(layoutInflater.inflate(
                    R.layout.placeadapter_time_line, parent, false));
        }
    }

    /**
     * Swaps the backing list at once. The change notification is posted to the activity's UI
     * thread, whichever thread calls this.
     */
    public void setLocations(ArrayList<ModelLocationsAlbums> value) {
        this.locations = value;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });

        StringUtils.logList(locations, new StringBuilder().append("applyNewData--"), "LocationSize");
    }

    /**
     * Holds one folder tile's views, looked up once when the holder is created.
     */
    public class FolderViewHolder extends RecyclerView.ViewHolder {
        public PackSquareImageView thumbnailImage;
        public ImageView videoIcon;
        public TextView folderNameText, countText;
        public PackSquareFrameLayout albumFrame;
        public RelativeLayout selectedOverlay, createLayout;

        public FolderViewHolder(View itemView) {
            super(itemView);

            thumbnailImage = itemView.findViewById(R.id.ivSplash);
            videoIcon = itemView.findViewById(R.id.imgVideo);
            selectedOverlay = itemView.findViewById(R.id.llSelected);
            createLayout = itemView.findViewById(R.id.llCreat);
            LinearLayout llBucket = itemView.findViewById(R.id.llBucket);

            folderNameText = itemView.findViewById(R.id.tvFolderName);
            countText = itemView.findViewById(R.id.tvCount);
            albumFrame = itemView.findViewById(R.id.frmAlbum);
        }
    }

    /**
     * Holds an icon card's views. The card is found by the same frmAlbum id that the folder layout
     * uses for its frame.
     */
    public class IconViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconImage;
        public CardView iconCard;

        public IconViewHolder(View itemView) {
            super(itemView);

            iconImage = itemView.findViewById(R.id.ivAppIcon);
            iconCard = itemView.findViewById(R.id.frmAlbum);
        }
    }

}
