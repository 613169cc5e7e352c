/*
 * Base row type for one mixed list: AdItem, HeaderModel and ModelContentItem extend it, so a
 * single ModelListItems collection can hold ad, header and content rows. It joins the fields all
 * of them need (image, title, size, app data) with private media metadata: bucket id, parent, type
 * and taken time. Subclasses override many accessors and redeclare fields, so the value read
 * depends on whether a getter or a direct field is used.
 */
package gallery.albums.barely.androidgallery.model;

public class ModelListItems {
    /**
     * These private values are not redeclared by any subclass, so every row type shares these
     * single copies through the getters and setters.
     */
    private String dMediaBucketId, dMediaParent;
   /**
    * Redeclared by ModelContentItem; for a content row, the overriding getAl_imagepath returns
    * that subclass's field, not this one.
    */
   public String al_imagepath;
    /**
     * Capture time in milliseconds, 0 until setTakenMilli is called.
     */
    private long dMediaTakenMilli;
    /**
     * Stored as set, with no range check; defaults to 0.
     */
    private int dMediaType;
    public int id;
    public boolean isChecked;
    /**
     * Each string starts null, and the app fields are the ones AdItem redeclares and overrides.
     */
    public String title, size, last_modified, appName, packageName, icon;

    public String getAl_imagepath() {
        return al_imagepath;
    }

    public String getAppName() {
        return appName;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getLast_modified() {
        return last_modified;
    }

    public String getMediaBucketId() {
        return dMediaBucketId;
    }

    public String getMediaParent() {
        return dMediaParent;
    }

    public int getMediaType() {
        return dMediaType;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getSize() {
        return size;
    }

    public long getTakenMilli() {
        return dMediaTakenMilli;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setAl_imagepath(String al_imagepath) {
        this.al_imagepath = al_imagepath;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLast_modified(String last_modified) {
        this.last_modified = last_modified;
    }

    public void setMediaBucketId(String dMediaBucketId) {
        this.dMediaBucketId = dMediaBucketId;
    }

    public void setMediaParent(String dMediaParent) {
        this.dMediaParent = dMediaParent;
    }

    public void setMediaType(int dMediaType) {
        this.dMediaType = dMediaType;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setTakenMilli(long dMediaTakenMilli) {
        this.dMediaTakenMilli = dMediaTakenMilli;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
