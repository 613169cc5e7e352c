/*
 * Lists video albums with up to five thumbnails, the upper-cased name, a "+count" text and a "new"
 * label, and a tap opens PackVideoItemActivity for that album. The album list here belongs to each
 * instance, while MediaCache.newMediaList is shared and replaced by updateData. The Context given
 * to the constructor must be an Activity, because updateData casts it to post the notification to
 * the UI thread.
 */
package gallery.albums.barely.androidgallery.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import gallery.albums.barely.androidgallery.activity.PackVideoItemActivity;
import gallery.albums.barely.androidgallery.model.PackBucket;
import gallery.albums.barely.androidgallery.model.superCustomMediaNew;

import java.util.ArrayList;

public class PackVideoBucketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read by getItemCount and onBindViewHolder and replaced by updateData. It must not be null.
     */
    public ArrayList<PackBucket> buckets = new ArrayList<>();
    public Context context;

    public PackVideoBucketAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses packitem_videoalbum, and getItemViewType returns 0, so holders are
        // interchangeable.
        View packitem_videoalbum = StringUtils.inflate(parent, R.layout.packitem_videoalbum, parent, false);
        return new VideoViewHolder(packitem_videoalbum);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        try {
            // An out-of-range position throws, and the empty catch below swallows it, leaving the
            // row unchanged.
            final PackBucket bucket = this.buckets.get(position);
            if (holder instanceof VideoViewHolder) {
                VideoViewHolder videoViewHolder = (VideoViewHolder) holder;

                boolean isNext = false;

                // the "new" label shows when any cached media belongs to this bucket
                int myBucketId = Integer.parseInt(bucket.getMediaBucketId());
                for (superCustomMediaNew pviduri : MediaCache.newMediaList) {
                    // A non-numeric id or a null MediaCache.newMediaList throws and ends binding.
                    // Example: bucket "5" with cached items from "3" and "5" stops at the second
                    // item and shows the label.
                    int ig = Integer.parseInt(pviduri.getMediaBucketId());
                    if (ig == myBucketId) {
                        isNext = true;
                        break;
                    }
                }

                if (isNext) {
                    videoViewHolder.txtNew.setVisibility(View.VISIBLE);
                } else {
                    videoViewHolder.txtNew.setVisibility(View.GONE);
                }

                // A slot loads only for a non-empty path. Otherwise a recycled holder keeps its
                // earlier thumbnail.
                if (!bucket.getFirstImage().isEmpty()) {

                    // The placeholder drawable shows until Glide has loaded the frame.
                    DrawableRequestBuilder thumbnail = Glide.with(context).load(bucket.getFirstImage()).placeholder(R.drawable.placeholder);
                    thumbnail.into(videoViewHolder.packivFirst);
                }

                if (!bucket.getSecondImage().isEmpty()) {

                    DrawableRequestBuilder thumbnail = Glide.with(context).load(bucket.getSecondImage()).placeholder(R.drawable.placeholder);
                    thumbnail.into(videoViewHolder.packivSecond);
                }

                if (!bucket.getLastImage().isEmpty()) {

                    // The third view shows getLastImage.
                    DrawableRequestBuilder thumbnail = Glide.with(context).load(bucket.getLastImage()).placeholder(R.drawable.placeholder);
                    thumbnail.into(videoViewHolder.packivThird);
                }

                if (!bucket.getFourthImage().isEmpty()) {

                    DrawableRequestBuilder thumbnail = Glide.with(context).load(bucket.getFourthImage()).placeholder(R.drawable.placeholder);
                    thumbnail.into(videoViewHolder.packivFourth);
                }

                if (!bucket.getFifthImage().isEmpty()) {

                    DrawableRequestBuilder thumbnail = Glide.with(context).load(bucket.getFifthImage()).placeholder(R.drawable.placeholder);
                    thumbnail.into(videoViewHolder.packivFifth);
                }

                // A null name leaves the text as it was.
                if (bucket.getBucketName() != null) {
                    videoViewHolder.packtvBucketname.setText(bucket.getBucketName().toUpperCase());
                }

                // Example: a count of 3 shows "+3".
                videoViewHolder.packtvBucketcount.setText("+" + String.valueOf(bucket.getCount()));
                // The listener captures position and bucket from this bind, and the started
                // activity receives them together with the name under MediaCache's extra keys.
                videoViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent startAlbumItemsActivity = new Intent(context, PackVideoItemActivity.class);
                        startAlbumItemsActivity.putExtra(MediaCache.EXTRA_POSITION, position);
                        startAlbumItemsActivity.putExtra(MediaCache.EXTRA_BUCKET_NAME, bucket.getBucketName());
                        startAlbumItemsActivity.putExtra(MediaCache.EXTRA_BUCKET_ID, bucket.getMediaBucketId());
                        context.startActivity(startAlbumItemsActivity);
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        return this.buckets.size();
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.packivFirst)
        public ImageView packivFirst;
        @BindView(R.id.packivSecond)
        public ImageView packivSecond;
        @BindView(R.id.packivThird)
        public ImageView packivThird;
        @BindView(R.id.packivFourth)
        public ImageView packivFourth;
        @BindView(R.id.packivFifth)
        public ImageView packivFifth;
        @BindView(R.id.packtvBucketcount)
        public TextView packtvBucketcount;
        @BindView(R.id.packtvBucketname)
        public TextView packtvBucketname;
        @BindView(R.id.txtNew)
        public TextView txtNew;

        public View rootView;

        public VideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
        }
    }

    /**
     * The old list is passed to logListSize before this adapter's list and the shared
     * MediaCache.newMediaList are replaced on the calling thread.
     */
    public void updateData(ArrayList<PackBucket> buckets, ArrayList<superCustomMediaNew> imgevid) {
        StringBuilder builder = StringUtils.newBuilder("folder size adapter - ");
        StringUtils.logList(this.buckets, builder, "GalleryVideoAlbum - ");
        // Both swaps happen at once on the calling thread, so a bind that runs before the posted
        // Runnable already sees the new data.
        this.buckets = buckets;
        MediaCache.newMediaList = imgevid;
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs on the UI thread through the Activity cast of context, which throws
                    // ClassCastException for any other Context. The full rebind also reports a
                    // change in row count.
                    notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
