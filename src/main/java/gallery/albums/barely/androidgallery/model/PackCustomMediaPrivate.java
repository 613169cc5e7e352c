/*
 * Holds one media item with its type, times, bucket, parent and current path, plus pMediaNewPath,
 * a second path stored beside the first. Fields are public, so the getters and setters are one way
 * to reach them and direct access is another.
 */
package gallery.albums.barely.androidgallery.model;

public class PackCustomMediaPrivate {
    @Override
    public String toString() {
        StringBuilder toReturn = new StringBuilder();
        toReturn.append("CustomMediaPrivate{");
        // Lists all eight fields; for example id 5, type 1, millis 1000, time "t", bucket "b",
        // parent "p", path "/a" and new path "/b" give CustomMediaPrivate{pMediaId=5,
        // pMediaType=1, pMediaTakenMilli=1000, pMediaTakenTime='t', pMediaBucketId='b',
        // pMediaParent='p', pMediaPath='/a', pMediaNewPath='/b'}.
        toReturn.append("pMediaId=").append(pMediaId).append(", pMediaType=").append(pMediaType).append(", pMediaTakenMilli=").append(pMediaTakenMilli).append(", pMediaTakenTime='").append(pMediaTakenTime).append('\'').append(", pMediaBucketId='").append(pMediaBucketId).append('\'').append(", pMediaParent='").append(pMediaParent).append('\'').append(", pMediaPath='").append(pMediaPath).append('\'').append(", pMediaNewPath='").append(pMediaNewPath).append('\'').append('}');
        return toReturn.toString();
    }

    /**
     * Public and not copied by any accessor, so writing a field directly has the same effect as
     * calling its setter.
     */
    public int pMediaId, pMediaType;
    public String pMediaTakenTime;
    public String pMediaBucketId;
    public long pMediaTakenMilli;
    public String pMediaParent;
    public String pMediaPath;
    /**
     * Kept separate from pMediaPath and null until set.
     */
    public String pMediaNewPath;

    /**
     * The only constructor; numbers start at 0 and strings at null.
     */
    public PackCustomMediaPrivate() {
    }

    public String getMediaBucketId() {
        return pMediaBucketId;
    }

    public int getMediaId() {
        return pMediaId;
    }

    public String getMediaNewPath() {
        return pMediaNewPath;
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

    public void setMediaBucketId(String mediaBucketId) {
        pMediaBucketId = mediaBucketId;
    }

    public void setMediaId(int mediaId) {
        pMediaId = mediaId;
    }

    public void setMediaNewPath(String mediaNewPath) {
        pMediaNewPath = mediaNewPath;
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


}
