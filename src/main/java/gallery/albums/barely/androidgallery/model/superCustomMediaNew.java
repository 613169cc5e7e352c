/*
 * Holds one media item's id, type, taken time as milliseconds and as a string, bucket id, parent
 * and path, plus two flags, isChecked and isNew. It does not implement Parcelable, and because the
 * flags are public fields they can be changed without the setters.
 */
package gallery.albums.barely.androidgallery.model;

public class superCustomMediaNew {
    private int dMediaId;
    private int dMediaType;
    private long dMediaTakenMilli;
    private String dMediaTakenTime;
    private String dMediaBucketId, dMediaParent, dMediaPath;

    /**
     * These fields are public and are also exposed through isChecked/setChecked and isNew/setNew,
     * so direct writes and the accessors change the same value.
     */
    public boolean isChecked, isNew;

    /**
     * Leaves every field at its default: 0 for the numbers, null for the strings and false for
     * both flags.
     */
    public superCustomMediaNew() {
    }

    public superCustomMediaNew(int dMediaId, int dMediaType, long dMediaTakenMilli, String dMediaTakenTime, String dMediaBucketId, String dMediaParent, String dMediaPath,boolean isNew) {
        this.dMediaId = dMediaId;
        this.dMediaType = dMediaType;
        this.dMediaTakenMilli = dMediaTakenMilli;
        this.dMediaTakenTime = dMediaTakenTime;
        this.dMediaBucketId = dMediaBucketId;
        this.dMediaParent = dMediaParent;
        this.dMediaPath = dMediaPath;
        // isChecked is not a parameter, so an item built with this constructor always starts
        // unchecked.
        this.isNew = isNew;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public String getMediaBucketId() {
        return dMediaBucketId;
    }

    public void setMediaBucketId(String dMediaBucketId) {
        this.dMediaBucketId = dMediaBucketId;
    }

    public int getMediaId() {
        return dMediaId;
    }

    public void setMediaId(int dMediaId) {
        this.dMediaId = dMediaId;
    }

    public String getMediaParent() {
        return dMediaParent;
    }

    public void setMediaParent(String dMediaParent) {
        this.dMediaParent = dMediaParent;
    }

    public String getMediaPath() {
        return dMediaPath;
    }

    public void setMediaPath(String dMediaPath) {
        this.dMediaPath = dMediaPath;
    }

    public long getMediaTakenMilli() {
        return dMediaTakenMilli;
    }

    public void setMediaTakenMilli(long dMediaTakenMilli) {
        this.dMediaTakenMilli = dMediaTakenMilli;
    }

    public String getMediaTakenTime() {
        return dMediaTakenTime;
    }

    public void setMediaTakenTime(String dMediaTakenTime) {
        this.dMediaTakenTime = dMediaTakenTime;
    }

    public int getMediaType() {
        return dMediaType;
    }

    public void setMediaType(int dMediaType) {
        this.dMediaType = dMediaType;
    }


    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public String toString() {
        // Prints only the id, parent and path, leaving out the type, both times, the bucket id and
        // both flags.
        return "superCustomMedia{" +
                "dMediaId=" + dMediaId +
                ", dMediaParent='" + dMediaParent + '\'' +
                ", dMediaPath='" + dMediaPath + '\'' +
                '}';
    }
}
