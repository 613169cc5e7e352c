/*
 * Holds one media item from a bucket (id, bucket id, parent, path, type, taken time as both a
 * string and milliseconds, and a selection flag) and lets it cross Android component boundaries as
 * a Parcelable. The Parcel constructor and writeToParcel must handle fields in the same order, and
 * CREATOR connects the reading side to the framework. The Image... and Media... accessors share
 * fields, so getImageLastModified and setImageLastModified both act on pMediaTakenTime.
 */
package gallery.albums.barely.androidgallery.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PackImagesOfBucket implements Parcelable {
    private int pMediaId;
    private String pMediaBucketId;
    private String pMediaPath;
    private int pMediaType;
    private String pMediaParent;
    private String pMediaTakenTime;
    private long pMediaTakenMilli;
    /**
     * Starts false in every constructor except the Parcel one, which restores the value that
     * writeToParcel wrote.
     */
    private boolean isSelected = false;

    public PackImagesOfBucket() {
    }

    /**
     * The three arguments go into pMediaPath, pMediaTakenTime and pMediaType in that order, while
     * id, bucket id, parent and milliseconds stay 0 or null.
     */
    public PackImagesOfBucket(String name, String datatype, int position) {
        this.pMediaPath = name;
        this.pMediaTakenTime = datatype;
        this.pMediaType = position;
    }

    public PackImagesOfBucket(int mediaId, int mediaType, long mediaTimeInMilliSeconds,
                              String mediaTakenTime, String mediaBucketId, String mediaParent,
                              String mediaPath) {
        this.pMediaId = mediaId;
        this.pMediaType = mediaType;
        this.pMediaTakenMilli = mediaTimeInMilliSeconds;
        this.pMediaTakenTime = mediaTakenTime;
        this.pMediaBucketId = mediaBucketId;
        this.pMediaParent = mediaParent;
        this.pMediaPath = mediaPath;
    }

    /**
     * The read order here must mirror writeToParcel exactly, because a Parcel stores values by
     * position. Swapping two reads of the same type would silently exchange those fields.
     */
    public PackImagesOfBucket(Parcel in) {
        pMediaId = in.readInt();
        pMediaBucketId = in.readString();
        pMediaParent = in.readString();
        pMediaPath = in.readString();
        pMediaTakenTime = in.readString();
        pMediaType = in.readInt();
        pMediaTakenMilli = in.readLong();
        // Any non-zero byte counts as selected, and writeToParcel only ever writes 1 or 0.
        isSelected = in.readByte() != 0;
    }

    public String getImageLastModified() {
        return pMediaTakenTime;
    }

    public String getImagePath() {
        return pMediaPath;
    }

    public int getImageType() {
        return pMediaType;
    }

    public void setImageLastModified(String imageLastModified) {
        this.pMediaTakenTime = imageLastModified;
    }

    public void setImagePath(String imagePath) {
        this.pMediaPath = imagePath;
    }

    public void setImageType(int imageType) {
        this.pMediaType = imageType;
    }

    public int getMediaId() {
        return pMediaId;
    }

    public void setMediaId(int mediaId) {
        this.pMediaId = mediaId;
    }

    public String getMediaBucketId() {
        return pMediaBucketId;
    }

    public void setMediaBucketId(String mediaBucketId) {
        this.pMediaBucketId = mediaBucketId;
    }

    public String getMediaParent() {
        return pMediaParent;
    }

    public void setMediaParent(String mediaParent) {
        this.pMediaParent = mediaParent;
    }

    public long getMediaTakenMilli() {
        return pMediaTakenMilli;
    }

    public void setMediaTakenMilli(long mediaTakenMilli) {
        this.pMediaTakenMilli = mediaTakenMilli;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * The framework looks up this static field to rebuild instances, and newArray returns an array
     * whose slots are all null.
     */
    public static final Creator<PackImagesOfBucket> CREATOR = new Creator<PackImagesOfBucket>() {
        @Override
        public PackImagesOfBucket createFromParcel(Parcel in) {
            return new PackImagesOfBucket(in);
        }

        @Override
        public PackImagesOfBucket[] newArray(int size) {
            return new PackImagesOfBucket[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pMediaId);
        dest.writeString(pMediaBucketId);
        dest.writeString(pMediaParent);
        dest.writeString(pMediaPath);
        dest.writeString(pMediaTakenTime);
        dest.writeInt(pMediaType);
        dest.writeLong(pMediaTakenMilli);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }
}
