/*
 * Holds one album's display data: title, bucket, size, last-modified text, cover path, image total
 * and bucket path, plus a numeric id and a selection flag. It has plain getters and setters and no
 * logic of its own.
 */
package gallery.albums.barely.androidgallery.model;

public class AllImageAlbum {

    /**
     * Every value here is a String, including size and totalImages, so sorting or summing them
     * needs parsing first; each starts null until set.
     */
    public String title, bucket, size, last_modified, path, totalImages, pathOfBucket;
    /**
     * Defaults to 0 until setId is called.
     */
    public int id;
    /**
     * Selection state, false for a new instance, changed only through setChecked or direct
     * assignment.
     */
    public boolean isChecked;

    public String getBucket() {
        return bucket;
    }

    public int getId() {
        return id;
    }

    public String getLast_modified() {
        return last_modified;
    }

    public String getPath() {
        return path;
    }

    public String getPathOfBucket() {
        return pathOfBucket;
    }

    public String getSize() {
        return size;
    }

    public String getTitle() {
        return title;
    }

    public String getTotalImages() {
        return totalImages;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLast_modified(String last_modified) {
        this.last_modified = last_modified;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPathOfBucket(String pathOfBucket) {
        this.pathOfBucket = pathOfBucket;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalImages(String totalImages) {
        this.totalImages = totalImages;
    }
}
