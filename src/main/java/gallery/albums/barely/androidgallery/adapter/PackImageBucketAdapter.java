/*
 * Lists photo albums as rows that show up to five thumbnails, the upper-cased album name, a
 * "+count" text and a "new" label, and a tap opens PackAlbumItemActivity for that album. The album
 * list is a static field, so every instance of this adapter reads and replaces the same list.
 * updateData swaps that list and MediaCache.newMediaList on the caller's thread, then posts change
 * notifications to the UI thread, where RecyclerView calls getItemCount and onBindViewHolder
 * again. The "new" label compares bucket ids across both lists, so each of them must hold numeric
 * id strings.
 */
package gallery.albums.barely.androidgallery.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.lanbetec.duplicates.MediaCache;
import com.lanbetec.duplicates.StringUtils;

import gallery.albums.barely.androidgallery.R;
import gallery.albums.barely.androidgallery.activity.PackAlbumItemActivity;
import gallery.albums.barely.androidgallery.model.PackBucket;
import gallery.albums.barely.androidgallery.model.superCustomMediaNew;

import java.util.ArrayList;

public class PackImageBucketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Static and public, so it is shared by all instances and by any code that assigns it. It must
     * not be null, because getItemCount calls size() on it.
     */
    public static ArrayList<PackBucket> buckets = new ArrayList<>();
    public Activity activity;

    public PackImageBucketAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View packitem_photoalbum = StringUtils.inflate(parent, R.layout.packitem_photoalbum, parent, false);
        return new ImageViewHolder(packitem_photoalbum);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        try {
            // A position past the end of the static list throws here and is caught below, which
            // leaves the row as it was.
            final PackBucket bucket = buckets.get(position);
            if (holder instanceof ImageViewHolder) {
                ImageViewHolder imageViewHolder = (ImageViewHolder) holder;

                Log.d("AlbumData", "--" + bucket.getBucketName());

                boolean isNext = false;

                // the "new" label shows when any cached media belongs to this bucket
                int myBucketId = Integer.parseInt(bucket.getMediaBucketId());
                // Bucket ids on both sides must be numeric strings, or Integer.parseInt throws.
                // The loop stops at the first match, so it costs at most one pass over
                // MediaCache.newMediaList.
                for (superCustomMediaNew pviduri : MediaCache.newMediaList) {
                    int ig = Integer.parseInt(pviduri.getMediaBucketId());
                    if (ig == myBucketId) {
                        isNext = true;
                        break;
                    }
                }

                // Example: for bucket id "42" with cached items from buckets "7" and "42", the
                // second item matches and the label shows. With an empty MediaCache.newMediaList
                // the loop never runs, so the label is hidden.
                if (isNext) {
                    imageViewHolder.txtNew.setVisibility(View.VISIBLE);
                } else {
                    imageViewHolder.txtNew.setVisibility(View.GONE);
                }

                // Each slot loads only for a non-empty path. An empty path leaves that ImageView
                // untouched, so a recycled holder keeps its earlier picture, and a null path
                // throws and ends binding for the row.
                if (!bucket.getFirstImage().isEmpty()) {
                    // Glide ties the request to the activity and shows the placeholder drawable
                    // until the file has loaded.
                    DrawableRequestBuilder thumbnail = Glide.with(activity).load(bucket.getFirstImage()).placeholder(R.drawable.placeholder);
                    thumbnail.into(imageViewHolder.packivFirst);
                }

                if (!bucket.getSecondImage().isEmpty()) {
                    DrawableRequestBuilder thumbnail = Glide.with(activity).load(bucket.getSecondImage()).placeholder(R.drawable.placeholder);
                    thumbnail.into(imageViewHolder.packivSecond);
                }

                // The third view shows getLastImage.
                if (!bucket.getLastImage().isEmpty()) {
                    DrawableRequestBuilder thumbnail = Glide.with(activity).load(bucket.getLastImage()).placeholder(R.drawable.placeholder);
                    thumbnail.into(imageViewHolder.packivThird);
                }

                if (!bucket.getFourthImage().isEmpty()) {
                    DrawableRequestBuilder thumbnail = Glide.with(activity).load(bucket.getFourthImage()).placeholder(R.drawable.placeholder);
                    thumbnail.into(imageViewHolder.packivFourth);
                }

                if (!bucket.getFifthImage().isEmpty()) {
                    DrawableRequestBuilder thumbnail = Glide.with(activity).load(bucket.getFifthImage()).placeholder(R.drawable.placeholder);
                    thumbnail.into(imageViewHolder.packivFifth);
                }

                // A null name skips the label, so the label keeps any earlier text. toUpperCase
                // uses the default locale.
                if (bucket.getBucketName() != null) {
                    imageViewHolder.packtvBucketname.setText(bucket.getBucketName().toUpperCase());
                }

                // Example: a count of 12 shows "+12".
                imageViewHolder.packtvBucketcount.setText("+" + String.valueOf(bucket.getCount()));

                // The listener captures position and bucket from this bind. The intent therefore
                // carries the values from the last time the row was bound.
                imageViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent startAlbumItemsActivity = new Intent(activity, PackAlbumItemActivity.class);
                        startAlbumItemsActivity.putExtra(MediaCache.EXTRA_POSITION, position);
                        startAlbumItemsActivity.putExtra(MediaCache.EXTRA_BUCKET_NAME, bucket.getBucketName());
                        startAlbumItemsActivity.putExtra(MediaCache.EXTRA_BUCKET_ID, bucket.getMediaBucketId());
                        activity.startActivity(startAlbumItemsActivity);
                    }
                });
            }
        } catch (Exception e) {
            e.getMessage();
            // Any exception in the steps above stops binding for this row and is passed to
            // StringUtils.logException with "AlbumData". Views set before the failure keep their
            // new values.
            StringUtils.logException(e, new StringBuilder().append("ex--"), "AlbumData");
        }
    }

    @Override
    public int getItemCount() {
        return buckets.size();
    }


    public class ImageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.packivFirst)
        public ImageView packivFirst;
        @BindView(R.id.packivSecond)
        public ImageView packivSecond;
        @BindView(R.id.packivThird)
        public ImageView packivThird;
        @BindView(R.id.packtvBucketcount)
        public TextView packtvBucketcount;
        @BindView(R.id.packtvBucketname)
        public TextView packtvBucketname;
        @BindView(R.id.packivFourth)
        public ImageView packivFourth;
        @BindView(R.id.packivFifth)
        public ImageView packivFifth;
        @BindView(R.id.txtNew)
        public TextView txtNew;

        public View rootView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }

    /**
     * The old static list is passed to logListSize before it is replaced. The new buckets and
     * MediaCache.newMediaList are swapped on the calling thread.
     */
    public void updateData(ArrayList<PackBucket> buckets, ArrayList<superCustomMediaNew> imgevid) {
        StringBuilder builder = StringUtils.newBuilder("folder size adapter - ");
        StringUtils.logList(PackImageBucketAdapter.buckets, builder, "GalleryDataListAlbum - ");
        PackImageBucketAdapter.buckets = buckets;
        MediaCache.newMediaList = imgevid;
        // Only the notifications are posted. The static list and MediaCache.newMediaList change at
        // once on the calling thread, so any bind that runs before this Runnable already sees the
        // new data.
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    int newImageSize = PackImageBucketAdapter.buckets.size();
                    notifyItemRangeChanged(0, newImageSize);
                    // The full data-set change makes RecyclerView rebind every row and also covers
                    // a change in row count, which the range call alone does not report.
                    notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type lets any recycled holder serve any album.
        return 0;
    }
}
