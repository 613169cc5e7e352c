/*
 * Location entry carrying its own package name, app name and icon, overriding the base accessors
 * for those three values.
 */
package gallery.albums.barely.androidgallery.model;

public class ModelLocation extends ModelLocationsAlbums {


    /**
     * Hides the base-class fields of the same names; city, count, cover, images, id and the
     * checked flag still come from ModelLocationsAlbums.
     */
    public String  packageName, appName, icon;

    public String getAppName() {
        return appName;
    }

    public String getIcon() {
        return icon;
    }


    public String getPackageName() {
        return packageName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
