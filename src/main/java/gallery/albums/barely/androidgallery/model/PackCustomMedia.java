/*
 * Describes one media item: id, type, capture time as millis and text, bucket id, parent, file
 * path, a selection flag and a viewType for list display. It can be built empty and filled through
 * setters, built from all seven values, or copied from another instance.
 */
package gallery.albums.barely.androidgallery.model;

public class PackCustomMedia {

    /**
     * Both default to 0 until set.
     */
    private int pMediaId, pMediaType;
    private String pMediaTakenTime;
    private String pMediaBucketId;
    /**
     * Millisecond time kept apart from pMediaTakenTime, its text form; nothing here keeps the two
     * in step.
     */
    private long pMediaTakenMilli;
    /**
     * Every constructor leaves this at 1, including the copy constructor, so a different value
     * must come from setViewType.
     */
    public int viewType = 1;
    private String pMediaParent;
    private String pMediaPath;
    /**
     * Starts false in every constructor except the copy constructor, which takes the source's
     * value.
     */
    private boolean isSelected = false;

    @Override
    public String toString() {
        StringBuilder toReturn = new StringBuilder();
        toReturn.append("PackCustomMedia{");
        // Prints only id, parent and path: id 5, parent "DCIM", path "/a.jpg" give
        // PackCustomMedia{pMediaId=5, pMediaParent='DCIM', pMediaPath='/a.jpg'}.
        toReturn.append("pMediaId=").append(pMediaId).append(", pMediaParent='").append(pMediaParent).append('\'').append(", pMediaPath='").append(pMediaPath).append('\'').append('}');
        return toReturn.toString();
    }

    /**
     * Leaves numbers at 0, strings null, selection false and viewType 1 until setters run.
     */
    public PackCustomMedia() {

    }

    public String getMediaBucketId() {
        return pMediaBucketId;
    }

    public int getMediaId() {
        return pMediaId;
    }

    public String getMediaParent() {
        return pMediaParent;
    }

    public String getMediaPath() {
        return pMediaPath;
    }

    public long getMediaTakenMilli() {
        return pMediaTakenMilli;
    }

    public String getMediaTakenTime() {
        return pMediaTakenTime;
    }

    public int getMediaType() {
        return pMediaType;
    }

    public int getViewType() {
        return viewType;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setMediaBucketId(String mediaBucketId) {
        pMediaBucketId = mediaBucketId;
    }

    public void setMediaId(int mediaId) {
        pMediaId = mediaId;
    }

    public void setMediaParent(String mediaParent) {
        pMediaParent = mediaParent;
    }

    public void setMediaPath(String mediaPath) {
        pMediaPath = mediaPath;
    }

    public void setMediaTakenMilli(long mediaTakenMilli) {
        pMediaTakenMilli = mediaTakenMilli;
    }

    public void setMediaTakenTime(String mediaTakenTime) {
        pMediaTakenTime = mediaTakenTime;
    }

    public void setMediaType(int mediaType) {
        pMediaType = mediaType;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Sets all seven media values at once; isSelected stays false and viewType stays 1.
     */
    public PackCustomMedia(int mediaId, int mediaType, long mediaTakenMilli,
                           String mediaTakenTime, String mediaBucketId, String mediaParent, String mediaPath) {
        pMediaId = mediaId;
        pMediaType = mediaType;
        pMediaTakenMilli = mediaTakenMilli;
        pMediaTakenTime = mediaTakenTime;
        pMediaBucketId = mediaBucketId;
        pMediaParent = mediaParent;
        pMediaPath = mediaPath;
    }

    /**
     * Copies the seven media values and isSelected from anotherMedia, which must not be null;
     * viewType is not copied and stays 1, and String fields share the same immutable objects.
     */
    public PackCustomMedia(PackCustomMedia anotherMedia) {
        pMediaBucketId = anotherMedia.pMediaBucketId;
        pMediaId = anotherMedia.pMediaId;
        pMediaParent = anotherMedia.pMediaParent;
        pMediaPath = anotherMedia.pMediaPath;
        pMediaTakenMilli = anotherMedia.pMediaTakenMilli;
        pMediaTakenTime = anotherMedia.pMediaTakenTime;
        pMediaType = anotherMedia.pMediaType;
        isSelected = anotherMedia.isSelected;
    }


}
