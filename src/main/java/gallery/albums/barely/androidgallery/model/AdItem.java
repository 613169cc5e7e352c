/*
 * Holds the package name, app name and icon string for an ad row, which can sit in a
 * ModelListItems list beside other row types.
 */
package gallery.albums.barely.androidgallery.model;

public class AdItem extends ModelListItems {


    /**
     * These fields hide the same-named ModelListItems fields: the getters and setters below use
     * these copies, but direct field access through a ModelListItems reference reads the base
     * copies.
     */
    public String packageName, appName, icon;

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
