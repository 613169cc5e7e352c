/*
 * Describes one media bucket: its id, name, item count, last-modified text, five preview image
 * paths and a list of PackCustomMedia items. One constructor starts with an empty item list; the
 * other takes the caller's list.
 */
package gallery.albums.barely.androidgallery.model;

import java.util.ArrayList;

public class PackBucket {
    private int count;
    /**
     * Five preview slots are named first, second, fourth, fifth and last; no third slot exists.
     */
    private String dMediaBucketId, bucketName, firstImage, fourthImage, fifthImage,
            lastImage, secondImage;
    /**
     * Filled by either constructor, but no accessor reads it.
     */
    private String bucketModified;
    /**
     * Every new instance starts with this empty list unless the ten-argument constructor replaces
     * it.
     */
    public ArrayList<PackCustomMedia> dataAttary = new ArrayList<>();

    /**
     * Argument order is first, second, last, fourth, fifth, so passing the previews in display
     * order would put them in the wrong fields.
     */
    public PackBucket(String mediaBucketId, String bucketNames,
                      String firstImages, String secondImages,
                      String lastImages, String fourthImages, String fifthImages, int counts, String bucketModi) {
        dMediaBucketId = mediaBucketId;
        bucketName = bucketNames;
        firstImage = firstImages;
        secondImage = secondImages;
        fourthImage = fourthImages;
        fifthImage = fifthImages;
        lastImage = lastImages;
        // counts is stored as passed and does not have to match dataAttary.size(), which stays 0
        // here.
        count = counts;
        bucketModified = bucketModi;
    }

    private boolean isAd = false;

    public String getBucketName() {
        return bucketName;
    }

    public int getCount() {
        return count;
    }

    /**
     * Returns the live list, so adding to it changes this bucket.
     */
    public ArrayList<PackCustomMedia> getDataArray() {
        return dataAttary;
    }

    public String getFifthImage() {
        return fifthImage;
    }

    public String getFirstImage() {
        return firstImage;
    }

    public String getFourthImage() {
        return fourthImage;
    }

    public String getLastImage() {
        return lastImage;
    }

    public String getMediaBucketId() {
        return dMediaBucketId;
    }

    public String getSecondImage() {
        return secondImage;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Replaces the list reference, so later changes the caller makes to that list show here too;
     * passing null leaves getDataArray returning null.
     */
    public void setDataArray(ArrayList<PackCustomMedia> dataAttary) {
        this.dataAttary = dataAttary;
    }



    /**
     * Same argument order as the other constructor, plus the media list; mediaTakenTimes goes into
     * bucketModified, and data replaces the default empty list.
     */
    public PackBucket(String mediaBucketId, String bucketNames,
                      String firstImages,
                      String secondImages,
                      String lastImages,
                      String fourthImages, String fifthImages, int counts,
                      String mediaTakenTimes,
                      ArrayList<PackCustomMedia> data) {
        dMediaBucketId = mediaBucketId;
        bucketName = bucketNames;
        firstImage = firstImages;
        secondImage = secondImages;
        fourthImage = fourthImages;
        fifthImage = fifthImages;
        lastImage = lastImages;
        count = counts;
        bucketModified = mediaTakenTimes;
        dataAttary = data;
    }
}
