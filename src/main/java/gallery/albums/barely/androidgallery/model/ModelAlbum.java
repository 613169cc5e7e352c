/*
 * Immutable album summary built in one constructor call, exposing only the bucket name plus a
 * toString dump of all five values.
 */
package gallery.albums.barely.androidgallery.model;

public class ModelAlbum {
    /**
     * pCount and pMediaType, like the bucket id and path, can be read only through toString, since
     * no getters exist for them.
     */
    private int pCount, pMediaType;

    public String getMediaBucketName() {
        return pMediaBucketName;
    }

    private String pMediaBucketId, pMediaBucketName, pMediaPath;

    public ModelAlbum(String mediaBucketId, String mediaBucketNames,
                      String mediaPath, int counts, int type) {
        pMediaBucketId = mediaBucketId;
        pMediaBucketName = mediaBucketNames;
        pMediaPath = mediaPath;
        pCount = counts;
        pMediaType = type;
    }

    @Override
    public String toString() {
        StringBuilder toReturn = new StringBuilder();
        toReturn.append("Album{ ");
        // For example, id "7", name "Camera", path "/a.jpg", count 3 and type 1 give "Album{ 7
        // Camera /a.jpg 3 1 }".
        toReturn.append(pMediaBucketId).append(" ").append(pMediaBucketName).append(" ").append(pMediaPath).append(" ").append(pCount).append(" ").append(pMediaType).append(" }");
        return toReturn.toString();
    }
}
